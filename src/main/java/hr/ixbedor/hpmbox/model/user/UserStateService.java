/*
 * Reads the stored UserState and sets it through one setter per value, each writing via a fresh
 * ApplicationStateData. validateState lowers the stored state when the codes that state depends on
 * are missing.
 */
package hr.ixbedor.hpmbox.model.user;

import android.content.Context;

import hr.ixbedor.hpmbox.model.ApplicationStateData;

public class UserStateService {
    public Context context;

    public UserStateService(Context context) {
        this.context = context;
    }

    public UserState getUserState() {
        return new ApplicationStateData(context).getUserState();
    }

    public void setActivatedState() {
        new ApplicationStateData(context).setUserState(UserState.ACTIVATED);
    }

    public void setEnrolledState() {
        new ApplicationStateData(context).setUserState(UserState.ENROLLED);
    }

    public void setInitialState() {
        new ApplicationStateData(context).setUserState(UserState.INITIAL);
    }

    public void setRegisteredState() {
        new ApplicationStateData(context).setUserState(UserState.REGISTERED);
    }


    /**
     * REGISTERED needs a uuid, while ACTIVATED and ENROLLED need both an acode and a uuid. INITIAL
     * is left alone. Both checks run in order, so ENROLLED with only the acode missing drops to
     * REGISTERED. With both codes missing it passes through REGISTERED and ends at INITIAL.
     */
    public void validateState() {
        UserState currentState = getUserState();
        UserService userService = new UserService(context);
        String uuid = userService.getUuid();
        String aCode = userService.getAcode();

        if (currentState.equals(UserState.REGISTERED)) {
            if (uuid == null) {
                setInitialState();
            }
        } else if (currentState.equals(UserState.ACTIVATED) || currentState.equals(UserState.ENROLLED)) {
            if (aCode == null) {
                setRegisteredState();
            }
            if (uuid == null) {
                setInitialState();
            }
        }


    }
}
