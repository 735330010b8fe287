/*
 * Builds a DeviceInfo from the OS build fields, this package's version name and the user's saved
 * language.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;

/**
 * Describes this device and app for the requests that carry a DeviceInfo.
 */
public class DeviceInfoProvider {

    public static DeviceInfo getDeviceInfo(Context context) {
        String appVersion = null;
        try {
            // Looks up this app's own package. If the lookup throws NameNotFoundException,
            // appVersion stays null and the DeviceInfo is still built.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays unknown
        }
        // The SDK level is passed as text, for example "33". The platform name is the fixed string
        // "Android".
        DeviceInfo deviceInfo = new DeviceInfo(String.valueOf(Build.VERSION.SDK_INT), appVersion, Build.MODEL, "Android", Build.VERSION.RELEASE);
        // The language is not a constructor argument, so it is set afterwards from the value
        // ApplicationStateData holds for the user.
        deviceInfo.setLanguage(new ApplicationStateData(context).getUserLanguage().getValue());
        return deviceInfo;
    }
}
