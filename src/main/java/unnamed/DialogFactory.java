/*
 * Builds ready-configured platform dialogs from app string resources. The caller shows each dialog
 * and supplies the listener for the positive choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import hr.ixbedor.hpmbox.R;

public class DialogFactory {

    public static ProgressDialog createProgressDialog(Context context) {
        // Indeterminate and not cancelable, so the user cannot close it with back; the code that
        // shows it must dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getResources().getText(R.string.please_wait));
        return progressDialog;
    }

    public static Dialog createYesNoDialog(Context context, String message, DialogInterface.OnClickListener yesListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_yes, yesListener);
        // No only dismisses, so yesListener is the sole place the positive choice is handled.
        builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * A single-button notice; okListener runs on OK and no negative or cancel handling is added.
     */
    public static Dialog createOkDialog(Context context, String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_ok, okListener);
        return builder.create();
    }

}
