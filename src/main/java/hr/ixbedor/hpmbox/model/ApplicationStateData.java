/*
 * Persists the signed-in user's profile fields, user state, language, session and e-delivery
 * flags, app parameters, cart and user info in one private SharedPreferences file. Simple values
 * go into typed keys, while AppParams, Cart and UserInfo are stored as Gson JSON strings and
 * rebuilt on each read. Every getter and setter goes through the private read and setOrRemove
 * helpers, so passing null to a setter deletes the key instead of storing a value. The file is
 * opened by name, so separate instances built from any Context of the app read and write the same
 * data.
 */
package hr.ixbedor.hpmbox.model;

import android.content.Context;
import android.content.SharedPreferences;

import hr.ixbedor.hpmbox.model.cart.Cart;
import hr.ixbedor.hpmbox.model.user.UserState;
import hr.ixbedor.mbox.model.appUser.AppParams;
import hr.ixbedor.mbox.model.appUser.UserInfo;

import com.google.gson.Gson;

import unnamed.LanguageDefaults;
import unnamed.UserLanguage;

public class ApplicationStateData {
    /**
     * These key strings are what is written to disk, so changing the file name or any key makes
     * values saved under the old text unreadable to the app.
     */
    public static final String PREFERENCES_FILE = "mBoxPreferencesFile";
    public static final String PREFS_USER_ACODE = "prefs_user_acode";
    public static final String PREFS_USER_ADDRESS = "prefs_user_address";
    public static final String PREFS_USER_EMAIL = "prefs_user_email";
    public static final String PREFS_USER_NAME = "prefs_user_name";
    public static final String PREFS_USER_PLACE_NAME = "prefs_user_place_name";
    public static final String PREFS_USER_SURNAME = "prefs_user_surname";
    public static final String PREFS_USER_UUID = "prefs_user_uuid";
    public static final String PREFS_USER_STATE = "prefs_user_state";
    public static final String PREFS_USER_IS_LEGAL_ENTITY = "prefs_user_is_legal_entity";
    public static final String PREFS_USER_LANGUAGE = "prefs_user_language";
    public static final String PREFS_EDELIVERY_ACTIVATED = "prefs_edelivery_activeted";
    public static final String PREFS_SESSION_VALIDITY = "prefs_session_validity";
    public static final String PREFS_APP_PARAMS = "prefs_app_params";
    public static final String PREFS_CART = "prefs_cart";
    public static final String PREFS_USER_INFO = "prefs_user_info";

    /**
     * Stays null when the constructor got a null Context; then every read returns null regardless
     * of its default, and every write does nothing.
     */
    public SharedPreferences sharedPreferences;

    public ApplicationStateData(Context context) {
        if (context != null) {
            this.sharedPreferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        }
    }

    /**
     * An absent key yields false, but a missing preferences object yields null rather than false.
     */
    private Boolean readBooleanValueFromSharedPreferences(String prefKey) {
        return sharedPreferences != null ? sharedPreferences.getBoolean(prefKey, false) : null;
    }

    /**
     * An absent key yields 0, which getUserState then maps to the first UserState constant.
     */
    private Integer readIntegerValueFromSharedPreferences(String prefKey) {
        return sharedPreferences != null ? sharedPreferences.getInt(prefKey, 0) : null;
    }

    /**
     * The default applies only to an absent key; with no preferences object the result is null
     * whatever default was given.
     */
    private String readStringValueFromSharedPreferences(String prefKey, String defaultValue) {
        return sharedPreferences != null ? sharedPreferences.getString(prefKey, defaultValue) : null;
    }

    private String readStringValueFromSharedPreferences(String prefKey) {
        return readStringValueFromSharedPreferences(prefKey, null);
    }

    /**
     * A null value removes the key, so later reads fall back to their default; apply() updates the
     * in-memory copy at once and writes to disk in the background, so a read right after sees the
     * new value.
     */
    private void setOrRemoveBooleanFromSharedPreferences(String prefkey, Boolean val) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (val != null) {
                editor.putBoolean(prefkey, val);
            } else {
                editor.remove(prefkey);
            }
            editor.apply();
        }
    }

    private void setOrRemoveStringFromSharedPreferences(String prefkey, String val) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (val != null) {
                editor.putString(prefkey, val);
            } else {
                editor.remove(prefkey);
            }
            editor.apply();
        }
    }

    private void setOrRemoveIntegerFromSharedPreferences(String prefkey, Integer val) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (val != null) {
                editor.putInt(prefkey, val);
            } else {
                editor.remove(prefkey);
            }
            editor.apply();
        }
    }

    public String getAcode() {
        return readStringValueFromSharedPreferences(PREFS_USER_ACODE);
    }

    public void setAcode(String acode) {
        setOrRemoveStringFromSharedPreferences(PREFS_USER_ACODE, acode);
    }

    public String getUserAddress() {
        return readStringValueFromSharedPreferences(PREFS_USER_ADDRESS);
    }

    public void setUserAddress(String userAddress) {
        setOrRemoveStringFromSharedPreferences(PREFS_USER_ADDRESS, userAddress);
    }

    public String getUserEmail() {
        return readStringValueFromSharedPreferences(PREFS_USER_EMAIL);
    }

    public void setUserEmail(String userEmail) {
        setOrRemoveStringFromSharedPreferences(PREFS_USER_EMAIL, userEmail);
    }

    public String getUserPlaceName() {
        return readStringValueFromSharedPreferences(PREFS_USER_PLACE_NAME);
    }

    public void setUserPlaceName(String userPlaceName) {
        setOrRemoveStringFromSharedPreferences(PREFS_USER_PLACE_NAME, userPlaceName);
    }

    public String getUserName() {
        return readStringValueFromSharedPreferences(PREFS_USER_NAME);
    }

    public void setUserName(String userName) {
        setOrRemoveStringFromSharedPreferences(PREFS_USER_NAME, userName);
    }

    public String getUserSurname() {
        return readStringValueFromSharedPreferences(PREFS_USER_SURNAME);
    }

    public void setUserSurname(String surname) {
        setOrRemoveStringFromSharedPreferences(PREFS_USER_SURNAME, surname);
    }

    public String getUuid() {
        return readStringValueFromSharedPreferences(PREFS_USER_UUID);
    }

    public void setUuid(String uuid) {
        setOrRemoveStringFromSharedPreferences(PREFS_USER_UUID, uuid);
    }

    /**
     * States are stored by ordinal, so reordering or inserting UserState constants changes which
     * state a saved number means; a stored 2 is always read back as values()[2], whatever constant
     * is third at that time.
     */
    public UserState getUserState() {
        int usStInt = readIntegerValueFromSharedPreferences(PREFS_USER_STATE);
        return UserState.values()[usStInt];
    }

    public void setUserState(UserState us) {
        setOrRemoveIntegerFromSharedPreferences(PREFS_USER_STATE, us.ordinal());
    }

    public Boolean isLegalEntity() {
        return readBooleanValueFromSharedPreferences(PREFS_USER_IS_LEGAL_ENTITY);
    }

    public void setIsLegalEntit(Boolean isLegal) {
        setOrRemoveBooleanFromSharedPreferences(PREFS_USER_IS_LEGAL_ENTITY, isLegal);
    }

    /**
     * When no language is stored, LanguageDefaults.DEFAULT_LANGUAGE is passed to
     * UserLanguage.getLang in place of a saved code.
     */
    public UserLanguage getUserLanguage() {
        return UserLanguage.getLang(readStringValueFromSharedPreferences(PREFS_USER_LANGUAGE, LanguageDefaults.DEFAULT_LANGUAGE));
    }

    public void setUserLanguage(UserLanguage userLanguage) {
        setOrRemoveStringFromSharedPreferences(PREFS_USER_LANGUAGE, userLanguage.getValue());
    }

    public Boolean getSessionValidity() {
        return readBooleanValueFromSharedPreferences(PREFS_SESSION_VALIDITY);
    }

    public void setSessionValidity(Boolean ssd) {
        setOrRemoveBooleanFromSharedPreferences(PREFS_SESSION_VALIDITY, ssd);
    }

    public boolean getEDeliveryActivated() {
        return readBooleanValueFromSharedPreferences(PREFS_EDELIVERY_ACTIVATED);
    }

    public void setEDeliveryActivated(boolean eDeliAct) {
        setOrRemoveBooleanFromSharedPreferences(PREFS_EDELIVERY_ACTIVATED, eDeliAct);
    }

    /**
     * The whole object is serialised with a new Gson instance and replaces the previous string as
     * one value; there is no partial update of single fields.
     */
    public void setAppParams(AppParams params) {
        setOrRemoveStringFromSharedPreferences(PREFS_APP_PARAMS, new Gson().toJson(params));
    }

    /**
     * Returns null when nothing is stored, before Gson is called.
     */
    public AppParams getAppParams() {
        String json = readStringValueFromSharedPreferences(PREFS_APP_PARAMS);

        if (json == null) {
            return null;
        }

        return new Gson().fromJson(json, AppParams.class);
    }

    public void setCart(Cart cart) {
        setOrRemoveStringFromSharedPreferences(PREFS_CART, new Gson().toJson(cart));
    }

    /**
     * Each call deserialises a fresh Cart, so changes made to the returned object are not
     * persisted until it is passed back to setCart.
     */
    public Cart getCart() {
        String json = readStringValueFromSharedPreferences(PREFS_CART);

        if (json == null) {
            return null;
        }

        return new Gson().fromJson(json, Cart.class);
    }

    /**
     * Removes the key, so getCart returns null afterwards, unlike saving an empty cart, which
     * reads back as a zero-total cart.
     */
    public void deleteCart() {
        setOrRemoveStringFromSharedPreferences(PREFS_CART, null);
    }

    public void setUserInfo(UserInfo userInfo) {
        setOrRemoveStringFromSharedPreferences(PREFS_USER_INFO, new Gson().toJson(userInfo));
    }

    public UserInfo getUserInfo() {
        String json = readStringValueFromSharedPreferences(PREFS_USER_INFO);

        if (json == null) {
            return null;
        }

        return new Gson().fromJson(json, UserInfo.class);
    }

}
