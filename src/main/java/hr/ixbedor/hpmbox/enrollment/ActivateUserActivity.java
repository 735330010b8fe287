/*
 * Screen where a registered user enters the numeric activation code and can ask for a new one. A
 * code of at least 8 characters enables the activate button. A click checks the code is digits
 * only, then sends uuid, code and device info through ActivateUserTask. On success the returned
 * code hash is stored, the user is marked active and SetUserPinActivity replaces this screen. The
 * resend button calls RequestActivationCodeTask, whose reply is shown in a dialog. Every listener
 * callback first hides the progress dialog that its click handler showed.
 */
package hr.ixbedor.hpmbox.enrollment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.appUser.ActivateUserResponse;
import hr.ixbedor.mbox.service.appUser.RequestNewActivationCodeResponse;

import unnamed.ActivateUserTask;
import unnamed.DeviceInfoProvider;
import unnamed.RequestActivationCodeTask;

public class ActivateUserActivity extends HpMboxBaseActivity implements ActivateUserTask.ActivateUserListener,
        RequestActivationCodeTask.RequestActivationCodeListener {

    @InjectView(R.id.btActivate)
    public Button btActivate;

    @InjectView(R.id.btResendActivationCode)
    public Button btResendActivationCode;

    @InjectView(R.id.etActivationCode)
    public EditText etActivationCode;

    /**
     * Error code E10011 puts the server's text on the code field and focuses it. SE9000 shows a
     * generic server error string from resources instead of the server text. Any other code shows
     * the server text as a toast.
     */
    @Override
    public void onActivationFailed(ActivateUserResponse response) {
        hideProgressDialog();
        if (response.getHeader().getErrorCode().equals("E10011")){
            etActivationCode.setError(response.getHeader().getErrorText());
            etActivationCode.requestFocus();
        } else if (response.getHeader().getErrorCode().equals("SE9000")){
            showToast(R.string.general_server_error);
        } else
            showToastText(response.getHeader().getErrorText());
    }

    /**
     * A missing uuid is treated as a broken state and throws, rather than showing an error. An
     * empty or non-digit code only sets a field error and sends nothing. For example, "1234abcd"
     * is long enough to enable the button but fails the digit check here. Progress is shown before
     * the task starts, so the result callback is expected to hide it.
     */
    @OnClick(R.id.btActivate)
    public void activateClick(){
        UserService userService = new UserService(getApplicationContext());
        String uuid = userService.getUuid();
        if (uuid == null) {
            throw new IllegalStateException("uuid not set, cannot initiate activation");
        }

        String acode = etActivationCode.getText().toString();

        if (TextUtils.isEmpty(acode) || !TextUtils.isDigitsOnly(acode)){
            etActivationCode.setError(getResources().getString(R.string.activity_activate_user_activateion_code_error));
        } else {
            showProgress();
            DeviceInfo deviceInfo = DeviceInfoProvider.getDeviceInfo(getApplicationContext());
            ActivateUserTask aut = new ActivateUserTask(this);
            aut.requestActivation(uuid, acode, deviceInfo);
        }
    }


    /**
     * The progress dialog is hidden before the hash check, so a null hash throws with nothing
     * stored. The hash is saved before activateUser is called. finish removes this screen, so back
     * from the PIN screen does not return here.
     */
    @Override
    public void onActivationSucceeded(ActivateUserResponse response) {
        hideProgressDialog();
        String acodeHash = response.getActivationCodeHash();
        if (response.getActivationCodeHash() == null){
            throw new IllegalStateException("ActivateUserActivity - acodeHash is null");
        }
        UserService userService = new UserService(getApplicationContext());
        userService.setAcode(acodeHash);
        userService.activateUser();
        Intent intent = new Intent(this, SetUserPinActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a cancelable dialog with an OK button that only dismisses it. The dialog is returned
     * unshown, and the caller must call show.
     */
    public Dialog createDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.dialog_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }

    /**
     * The button is enabled only at 8 or more characters: 7 characters disables it and 8 enables
     * it. Digits are not checked here; activateClick does that check.
     */
    @OnTextChanged(R.id.etActivationCode)
    public void onAcodeChange(){

        if (TextUtils.isEmpty(etActivationCode.getText()) || ( etActivationCode.getText().toString().length() < 8)){
            btActivate.setEnabled(false);
        } else {
            btActivate.setEnabled(true);
        }

    }

    /**
     * ButterKnife.inject must follow setContentView, because the views are looked up in the layout
     * that setContentView inflates. The inherited enrollmentChecked flag is set before either
     * call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enrollmentChecked = true;
        setContentView(R.layout.activity_activate_user);
        ButterKnife.inject(this);
    }

    /**
     * No local validation is done here; the uuid is passed to the task as stored.
     */
    @OnClick(R.id.btResendActivationCode)
    public void  resendActivationCodeClick(){
        showProgress();
        UserService userService = new UserService(getApplicationContext());
        String uuid = userService.getUuid();
        RequestActivationCodeTask rat = new RequestActivationCodeTask(this);
        rat.requestActivationCode(uuid);
    }

    @Override
    public void onRequestFailed(RequestNewActivationCodeResponse response) {
        hideProgressDialog();
        showToastText(response.getHeader().getErrorText());
    }

    /**
     * If the response carries no message, a fixed success string is shown instead. In both cases
     * the text appears in an OK dialog rather than a toast.
     */
    @Override
    public void onRequestSucceeded(RequestNewActivationCodeResponse response) {
        hideProgressDialog();
        String message = "";
        if (response.getMessage() == null){
            message = getString(R.string.activity_register_user_success_message);
        } else {
            message = response.getMessage();
        }
        createDialog(message).show();
    }
}
