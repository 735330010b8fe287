package hr.ixbedor.hpmbox.model.payment;

import android.content.Context;
import android.content.SharedPreferences;

import hr.ixbedor.mbox.model.payment.PaymentOrder;

import com.google.gson.Gson;

/**
 * Service for saving and restoring {@link PaymentOrder} to and from SharedPreferences
 */
public class PaymentOrderService {
    /**
     * Only one order is stored, under fixed keys. Each save replaces the previous one.
     */
    public static final String PAYMENT_ORDER_PREFERENCES_FILE = "mBoxPaymentOrderPreferencesFile";
    public static final String PREFS_NEW_PAYMENT_ORDER = "prefs_new_payment_order";
    public static final String PREFS_NEW_PAYMENT_ORDER_ID = "prefs_new_payment_order_id";

    public SharedPreferences sharedPreferences;


    /**
     * Standard Context constructor.
     *
     * @param context - {@link android.content.Context} to create SharedPreferences from
     */
    public PaymentOrderService(android.content.Context context) {
        // With a null context, sharedPreferences stays null. Every read then returns null and
        // every write does nothing.
        if (context != null)
            sharedPreferences = context.getSharedPreferences(
                    PAYMENT_ORDER_PREFERENCES_FILE,
                    Context.MODE_PRIVATE
            );
    }

    private String readStringValueFromSharedPreferences(String key) {
        String value = null;

        if (sharedPreferences != null)
            value = sharedPreferences.getString(key, null);

        return value;
    }

    private void saveStringToSharedPreferences(String key, String value) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // A null value deletes the key instead of storing it, so a later read sees "absent".
            if (value != null) {
                editor.putString(key, value);
            } else
                editor.remove(key);

            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        }
    }

    /**
     * Retrieves {@link PaymentOrder} from SharedPreferences, if its id corresponds with passed id.
     *
     * @param paymentOrderId - id used for retrieving the corresponding {@link PaymentOrder}
     *
     * @return - restored {@link PaymentOrder}, or null if id does not match or nothing is saved
     */
    public PaymentOrder getPaymentOrder(String paymentOrderId) {
        String savedPaymentOrderId = readStringValueFromSharedPreferences(PREFS_NEW_PAYMENT_ORDER_ID);
        PaymentOrder paymentOrder = null;

        // paymentOrderId must be non-null, because equals is called on it. A mismatch returns
        // null, so an order saved under another id is never restored.
        if (savedPaymentOrderId != null && paymentOrderId.equals(savedPaymentOrderId)) {
            String serializedOrder = readStringValueFromSharedPreferences(PREFS_NEW_PAYMENT_ORDER);

            if (serializedOrder != null) {
                Gson gson = new Gson();
                paymentOrder = gson.fromJson(serializedOrder, PaymentOrder.class);
            }
        }

        return paymentOrder;
    }

    /**
     * Remove any stored {@link PaymentOrder} from SharedPreferences
     */
    public void removeSavedPaymentOrder() {
        // The order and its id are removed in two separate edits.
        saveStringToSharedPreferences(PREFS_NEW_PAYMENT_ORDER, null);
        saveStringToSharedPreferences(PREFS_NEW_PAYMENT_ORDER_ID, null);
    }

    /**
     * Saves {@link PaymentOrder} to application's SharedPreferences, with passed id
     *
     * @param paymentOrder   - {@link PaymentOrder} to save
     * @param paymentOrderId - id under which the {@link PaymentOrder} will be saved
     */
    public void savePaymentOrder(PaymentOrder paymentOrder, String paymentOrderId) {
        Gson gson = new Gson();
        // The order goes in first and the id second. A null id removes the id key, which makes
        // getPaymentOrder return null for any id.
        saveStringToSharedPreferences(PREFS_NEW_PAYMENT_ORDER, gson.toJson(paymentOrder));
        saveStringToSharedPreferences(PREFS_NEW_PAYMENT_ORDER_ID, paymentOrderId);
    }
}
