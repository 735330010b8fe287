/*
 * Counts the app's started activities. It reapplies the saved language on every resume and
 * invalidates the user session when the app returns after too long in the background.
 * onActivityStopped records the time when the count drops to zero, and onActivityStarted compares
 * the time since then with the lock timeout before counting itself.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxApplication;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.utils.Logger;

import java.util.Date;

public class SessionTracker implements Application.ActivityLifecycleCallbacks {

    public Context context;
    /**
     * Number of activities started and not yet stopped; zero means the app is in the background.
     */
    public int startedCount;
    /**
     * Epoch millis of the last drop to zero. It stays 0 until the first stop, so the very first
     * start sees a huge gap and invalidates the session.
     */
    public long lastStoppedTime;

    public SessionTracker(Context context) {
        this.context = context;
    }

    public boolean isInBackground() {
        return startedCount == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        ApplicationStateData applicationStateData = new ApplicationStateData(context);
        UserLanguage userLanguage = applicationStateData.getUserLanguage();
        Logger.log("hpmboxtag", "activity " + activity.getLocalClassName() + " resumed. Setting language: " + userLanguage);
        ((HpMboxApplication)activity.getApplication()).updateLanguage(userLanguage);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The check runs before the increment, so only the start that brings the count up from
        // zero is checked.
        if (isInBackground()) {
            final long DEFAULT_REAUTH_PERIOD = 30000;
            long reauthPeriod = DEFAULT_REAUTH_PERIOD;

            // only application which has been in background will check session validity
            ApplicationStateData applicationStateData = new ApplicationStateData(context);

            // get server reauth period if any
            if (applicationStateData.getAppParams() != null && applicationStateData.getAppParams().getLockTimeout() != null) {
                // The lock timeout is turned into milliseconds, so 60 gives 60000; without one,
                // the 30000 default holds.
                reauthPeriod = applicationStateData.getAppParams().getLockTimeout().intValue() * 1000L;
            }

            // get time difference
            long diff = new Date().getTime() - lastStoppedTime;

            // invalidate session if the app stayed in background longer than the reauth period
            if (diff > reauthPeriod) {
                UserService userService = new UserService(context);
                userService.invalidateSession();
            }
        }

        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Once this brings the count to zero, the stop time is recorded for the next start to
        // compare against.
        startedCount--;
        if (isInBackground()) {
            lastStoppedTime = new Date().getTime();
        }
    }

}
