/*
 * Sets up process-wide state when the app starts: it sets the scanning SDK's license file and
 * intent data mode, builds the shared PostOfficeCache that getComponent returns, and registers a
 * SessionTracker for the lifecycle of every activity. updateLanguage is what the base activity's
 * language dialog calls to store a new UI language.
 */
package hr.ixbedor.hpmbox;

import android.app.Application;

import com.microblink.photopay.MicroblinkSDK;
import com.microblink.photopay.intent.IntentDataTransferMode;

import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.utils.Logger;

import unnamed.PostOfficeCache;
import unnamed.SessionTracker;
import unnamed.UserLanguage;

public class HpMboxApplication extends Application {

    public PostOfficeCache component;

    /**
     * Returns true only when the stored language differed and was overwritten. The log line runs
     * in both cases.
     */
    public boolean updateLanguage(UserLanguage language) {
        boolean isChanged;
        ApplicationStateData applicationStateData = new ApplicationStateData(getApplicationContext());
        if (applicationStateData.getUserLanguage().equals(language)) {
            isChanged = false;
        } else {
            applicationStateData.setUserLanguage(language);
            isChanged = true;
        }
        Logger.log("hpmboxtag", "Setting language: " + language);
        return isChanged;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        UserService userService = new UserService(getApplicationContext());

        // Set the license file.
        MicroblinkSDK.setLicenseFile("license.key", this);

        MicroblinkSDK.setIntentDataTransferMode(IntentDataTransferMode.PERSISTED_OPTIMISED);

        component = PostOfficeCache.create();

        // The tracker receives lifecycle callbacks from every activity in the process.
        registerActivityLifecycleCallbacks(new SessionTracker(this));
    }

    public PostOfficeCache getComponent() {
        return component;
    }

}
