/*
 * A click checks the two fields, builds a request with device info and the customer user type,
 * shows progress and starts RegisterUserTask. The task posts the request off the main thread. On
 * the main thread it calls onRegisterSucceeded or onRegisterFailed by the header's success flag,
 * carrying along the legal-entity checkbox value read at click time.
 */
package hr.ixbedor.hpmbox.enrollment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.appUser.UserType;
import hr.ixbedor.mbox.service.appUser.RegisterUserRequest;
import hr.ixbedor.mbox.service.appUser.RegisterUserResponse;

import unnamed.DeviceInfoProvider;
import unnamed.MboxComm;

/**
 * First enrollment step: registers the user with the server. On success the uuid is stored, the
 * user becomes REGISTERED and the activation screen opens; the welcome screen stays below.
 */
public class RegisterUserActivity extends HpMboxBaseActivity {

    public EditText etUsername;
    public EditText etPassword;
    public CheckBox cbLegalEntity;
    public Button btRegister;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enrollmentChecked = true;
        setContentView(R.layout.activity_register_user);
        etUsername = (EditText) findViewById(R.id.etUsername);
        etPassword = (EditText) findViewById(R.id.etPassword);
        cbLegalEntity = (CheckBox) findViewById(R.id.cbLegalEntity);
        btRegister = (Button) findViewById(R.id.btRegister);
        btRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerClick();
            }
        });
    }

    /**
     * The username is trimmed but the password is not. The first empty field gets the error and
     * focus, and no request is sent; for example, a username of "  " trims to "" and stops here.
     */
    public void registerClick() {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            etUsername.setError(getString(R.string.activity_register_user_username_error));
            etUsername.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            etPassword.setError(getString(R.string.activity_register_user_password_error));
            etPassword.requestFocus();
            return;
        }
        RegisterUserRequest request;
        try {
            // The user type sent is CUSTOMER's value, 1. Any exception while building the request
            // ends in IllegalStateException, before progress is shown or a task starts.
            request = new RegisterUserRequest(username, password, DeviceInfoProvider.getDeviceInfo(getApplicationContext()), UserType.CUSTOMER.getValue());
        } catch (Exception ex) {
            throw new IllegalStateException("error generating RegisterUserRequest");
        }
        showProgress();
        // The checkbox is read now and travels with the task, so a later change to it has no
        // effect on this request.
        new RegisterUserTask(this, cbLegalEntity.isChecked()).execute(request);
    }

    public void onRegisterSucceeded(RegisterUserResponse response, boolean isLegalEntity) {
        hideProgressDialog();
        UserService userService = new UserService(getApplicationContext());
        // The server's uuid is stored first, and then the user is marked registered with the
        // legal-entity choice.
        userService.setUuid(response.getUuid());
        userService.registerUser(isLegalEntity);
        // The server's message is preferred; the local success text is used only when the server
        // sends none.
        showToastText(response.getMessage() != null ? response.getMessage() : getString(R.string.activity_register_user_success_message));
        startActivity(new Intent(this, ActivateUserActivity.class));
        // Finishing removes this screen, so Back from activation does not return to the
        // registration form.
        finish();
    }

    /**
     * Same error mapping as elsewhere: SE9000 gives the generic server error, and any other code
     * gives the server's text.
     */
    public void onRegisterFailed(RegisterUserResponse response) {
        hideProgressDialog();
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else {
            showToastText(response.getHeader().getErrorText());
        }
    }

    /**
     * Sends one registration request off the main thread and reports to the screen by the
     * header's success flag.
     */
    public static class RegisterUserTask extends AsyncTask<RegisterUserRequest, Void, RegisterUserResponse> {

        /**
         * The task keeps this activity and calls back into it once the response arrives.
         */
        public RegisterUserActivity activity;
        public boolean isLegalEntity;

        public RegisterUserTask(RegisterUserActivity activity, boolean isLegalEntity) {
            this.activity = activity;
            this.isLegalEntity = isLegalEntity;
        }

        @Override
        public RegisterUserResponse doInBackground(RegisterUserRequest... requests) {
            // Only the first request passed to execute is sent.
            return MboxComm.registerUser(requests[0], "https://service.example");
        }

        @Override
        public void onPostExecute(RegisterUserResponse response) {
            // This runs on the main thread, so the activity callbacks may update views directly.
            if (response.getHeader().getSuccess()) {
                activity.onRegisterSucceeded(response, isLegalEntity);
            } else {
                activity.onRegisterFailed(response);
            }
        }
    }
}
