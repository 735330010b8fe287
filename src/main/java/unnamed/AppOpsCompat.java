/*
 * Wraps app-op calls behind API-level checks so callers get a value on every release. Below M,
 * permissionToOp gives null and noteOpNoThrow gives MODE_IGNORED. From Q on, noteProxiedOp runs
 * two checkOpNoThrow calls through the AppOpsApi29 helpers; below Q it falls back to
 * noteOpNoThrow.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

public final class AppOpsCompat {

    public static String permissionToOp(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return AppOpsManager.permissionToOp(permission);
        }
        return null;
    }

    public static int noteOpNoThrow(Context context, String op,
                                    String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            // Notes the op with this app as proxy for packageName. The NoThrow form reports a
            // denied op as a mode instead of throwing.
            return appOpsManager.noteProxyOpNoThrow(op, packageName);
        }
        return AppOpsManager.MODE_IGNORED;
    }

    public static int noteProxiedOp(Context context, int proxiedUid, String op,
                                    String proxiedPackageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppOpsManager appOpsManager = AppOpsApi29.getAppOpsManager(context);
            // The first check pairs the Binder calling uid with the proxied package. Any mode
            // other than MODE_ALLOWED ends the method, so the second check runs only when this one
            // allows.
            int proxyResult = AppOpsApi29.checkOp(appOpsManager, op, Binder.getCallingUid(), proxiedPackageName);
            if (proxyResult != AppOpsManager.MODE_ALLOWED) {
                return proxyResult;
            }
            // The second check pairs proxiedUid with this context's op package name, and its mode
            // is the result.
            return AppOpsApi29.checkOp(appOpsManager, op, proxiedUid, AppOpsApi29.getOpPackageName(context));
        } else {
            return noteOpNoThrow(context, op, proxiedPackageName);
        }
    }

    public static class AppOpsApi29 {
        public static int checkOp(AppOpsManager appOpsManager, String op, int uid,
                                    String packageName) {
            // With no manager, the op reads as MODE_IGNORED.
            if (appOpsManager == null) {
                return AppOpsManager.MODE_IGNORED;
            }
            return appOpsManager.checkOpNoThrow(op, uid, packageName);
        }

        public static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }
    }

}
