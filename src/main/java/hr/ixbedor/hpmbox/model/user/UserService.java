/*
 * Reads and writes the current user's stored data and moves the user through the UserState
 * lifecycle. Each call creates a fresh ApplicationStateData or UserStateService from the context,
 * so the only state this class keeps is the context. registerUser, activateUser and enrollUser
 * each store one lifecycle stage. deactivateUser goes back to INITIAL, and startSession and
 * invalidateSession toggle a session flag that isSessionValid checks.
 */
package hr.ixbedor.hpmbox.model.user;

import android.content.Context;

import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.mbox.model.appUser.UserInfo;
import hr.ixbedor.mbox.model.appUser.UserInfoBase;

public class UserService {
    public Context context;

    public UserService(Context context) {
        this.context = context;
    }

    public void activateUser() {
        new UserStateService(context).setActivatedState();
    }

    /**
     * The state always returns to INITIAL. Profile, codes, cart and the session flag are wiped
     * only when isClearAppData is true.
     */
    public void deactivateUser(boolean isClearAppData) {
        new UserStateService(context).setInitialState();
        if (isClearAppData) deleteUserData();
    }

    /**
     * Also writes UserState.INITIAL itself, so calling this alone resets the lifecycle as well as
     * nulling every stored field.
     */
    public void deleteUserData() {
        ApplicationStateData stateData = new ApplicationStateData(context);
        stateData.setUserName(null);
        stateData.setUserSurname(null);
        stateData.setUserEmail(null);
        stateData.setUuid(null);
        stateData.setAcode(null);
        stateData.setUserPlaceName(null);
        stateData.setUserAddress(null);

        stateData.setCart(null);

        stateData.setUserState(UserState.INITIAL);

        stateData.setSessionValidity(false);
    }

    public void enrollUser() {
        new UserStateService(context).setEnrolledState();
    }

    public String getAcode() {
        return new ApplicationStateData(context).getAcode();
    }

    /**
     * Builds a snapshot from two sources. Profile fields come from the stored UserInfo, while
     * acode, uuid and state come from separate stored entries. The returned User is not linked
     * back to storage.
     */
    public User getFromPrefs() {
        ApplicationStateData stateData = new ApplicationStateData(context);

        User user = new User();
        UserInfoBase userInfo = stateData.getUserInfo();
        // When no UserInfo has been stored yet, an empty UserInfo stands in so the getter calls
        // below do not hit a null.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        user.setName(userInfo.getFirstName());
        user.setSurname(userInfo.getLastName());

        user.setCompanyName(userInfo.getCompanyName());
        user.setAddress(userInfo.getAddress());
        user.setPlaceName(userInfo.getPlaceName());
        user.setEmail(userInfo.getEmail());
        user.setAcode(stateData.getAcode());
        user.setUuid(stateData.getUuid());
        user.setState(stateData.getUserState());

        return user;
    }

    public UserStateService getUserStateService() {
        return new UserStateService(context);
    }

    public String getUuid() {
        return new ApplicationStateData(context).getUuid();
    }

    /**
     * Clears only the session flag and the cart. User state, codes and profile stay stored.
     */
    public void invalidateSession() {
        ApplicationStateData stateData = new ApplicationStateData(context);
        stateData.setSessionValidity(false);
        stateData.deleteCart();
    }

    public Boolean isSessionValid() {
        ApplicationStateData stateData = new ApplicationStateData(context);
        UserStateService userStateService = new UserStateService(context);
        // Only an ENROLLED user needs the session flag; any other state, including a null one,
        // gives true. For example, REGISTERED with the flag false gives true, and ENROLLED with
        // the flag false gives false.
        return !UserState.ENROLLED.equals(userStateService.getUserState()) || stateData.getSessionValidity();
    }

    public void registerUser(Boolean isLegalEntit) {
        new UserStateService(context).setRegisteredState();
        new ApplicationStateData(context).setIsLegalEntit(isLegalEntit);
    }

    /**
     * Writes profile, codes and state together. The session flag and the cart are left as they
     * were.
     */
    public void saveToPrefs(UserInfo userInfo, String acode, String uuid, UserState state) {
        ApplicationStateData stateData = new ApplicationStateData(context);
        stateData.setUserInfo(userInfo);
        stateData.setAcode(acode);
        stateData.setUuid(uuid);
        stateData.setUserState(state);
    }

    public void setAcode(String acode) {
        new ApplicationStateData(context).setAcode(acode);
    }

    public void setUserEmail(String userEmail) {
        new ApplicationStateData(context).setUserEmail(userEmail);
    }

    public void setUserInfo(UserInfo userInfo) {
        new ApplicationStateData(context).setUserInfo(userInfo);
    }

    public void setUuid(String uuid) {
        new ApplicationStateData(context).setUuid(uuid);
    }

    /**
     * Sets the flag that isSessionValid checks for ENROLLED users.
     */
    public void startSession() {
        new ApplicationStateData(context).setSessionValidity(true);
    }
}
