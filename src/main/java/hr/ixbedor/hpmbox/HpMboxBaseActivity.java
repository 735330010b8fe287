/*
 * Common base for the app's screens. It applies the stored UI language to each activity's context,
 * fixes the orientation by device type, owns a progress dialog whose lifetime follows onCreate,
 * onPause and onResume, and re-checks the session every time a screen starts. When the session is
 * invalid and the user is enrolled, validateUser opens ValidateUserActivity with request code 99.
 * Cancelling that screen makes onActivityResult restart WelcomeScreenActivity with the exit flag
 * in a cleared task. The language dialog stores the choice through
 * HpMboxApplication.updateLanguage and then recreates the activity so that attachBaseContext
 * applies it.
 */
package hr.ixbedor.hpmbox;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import hr.ixbedor.hpmbox.enrollment.ValidateUserActivity;
import hr.ixbedor.hpmbox.enrollment.WelcomeScreenActivity;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.hpmbox.model.user.UserState;
import hr.ixbedor.hpmbox.model.user.UserStateService;
import hr.ixbedor.hpmbox.telegram.TelegramDataEntryActivity;

import unnamed.DialogFactory;
import unnamed.DrawableArrayAdapter;
import unnamed.LocaleContextWrapper;
import unnamed.UserLanguage;

public abstract class HpMboxBaseActivity extends AppCompatActivity {

    /**
     * Created in onCreate, dismissed and set to null in onPause, and created again in onResume.
     * While it is null, every show or hide call does nothing.
     */
    public ProgressDialog progressDialog;
    /**
     * Reset to false on each onCreate. While it is false, onStart starts validation whenever the
     * session has expired.
     */
    public boolean enrollmentChecked;
    /**
     * Read once in onCreate from the isTablet boolean resource, so it follows the device's
     * resource configuration.
     */
    public boolean tablet;
    /**
     * Grey colouring of the screens that honour it; false keeps the layout colours.
     */
    public boolean greyStyle;

    @Override
    public void attachBaseContext(Context base) {
        // Runs before onCreate, so every resource this activity loads uses the wrapped locale. The
        // language is read again on each attach, which is why the language dialog calls recreate
        // after storing a new choice.
        super.attachBaseContext(LocaleContextWrapper.wrap(base, new ApplicationStateData(base).getUserLanguage().getValue()));
    }

    public void setOrientationForDevice() {
        // The resource picks the orientation: landscape when isTablet is true, portrait otherwise.
        if (getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enrollmentChecked = false;
        tablet = this.getResources().getBoolean(R.bool.isTablet);
        setOrientationForDevice();
        this.progressDialog = DialogFactory.createProgressDialog(this);
    }

    public void openTelegrams() {
        startActivity(new Intent(this, TelegramDataEntryActivity.class));
    }

    public void showTelegramDisabledDialog() {
        // Parses the string resource's markup into spans so that its anchors can be made tappable
        // below.
        Spanned message = Html.fromHtml(getResources().getString(R.string.activity_telegram_functionality_disabled_link));
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // The empty handler is enough, because an AlertDialog button dismisses the
                    // dialog by itself.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
        // The message view exists only after show() has built the dialog, so this lookup must
        // follow it. LinkMovementMethod makes the link spans respond to taps.
        TextView msgTelefonBrojTxt = (TextView) alertDialog.findViewById(android.R.id.message);
        msgTelefonBrojTxt.setMovementMethod(LinkMovementMethod.getInstance());
        msgTelefonBrojTxt.setLinkTextColor(Color.BLUE);
    }

    /**
     * Za razliku od isSessionExpired(...) koja provjerava radi li se zapravo o istekloj sesji,
     * isTablet(...) bi trebala imati samo jedno značenje, a to je da se radi o tabletu ili ne.
     */
    public boolean isTablet() {
        return tablet;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 is the request code validateUser uses when it starts ValidateUserActivity.
        if (requestCode == 99) {
            if (resultCode == RESULT_CANCELED) {
                String debugMessage = "back pressed on authenticate - finishing " + toString();
                debugMessage = "starting WelcomeScreenActivity with EXIT flag " + toString();
                // The exit_app extra together with NEW_TASK and CLEAR_TASK removes every activity
                // in the task before WelcomeScreenActivity starts. finish() then ends this
                // activity as well.
                Intent intent = new Intent(getApplicationContext(), WelcomeScreenActivity.class);
                intent.putExtra("exit_app", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the dialog that onPause dropped, so the show methods work again once the
        // activity is in the foreground.
        if (progressDialog == null) {
            this.progressDialog = DialogFactory.createProgressDialog(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // dismiss the old progress dialog, if any
        if (progressDialog != null) {
            // The dialog is dismissed before its reference is cleared, so its window is not left
            // open over a paused activity.
            hideProgressDialog();

        }
        progressDialog = null;
    }

    /**
     * Does nothing when there is no dialog or it is already showing. Passing true makes the dialog
     * cancelable; false leaves whatever setting it had. A null listener keeps any listener set
     * earlier.
     */
    public void showProgressDialog(boolean indeterminate, DialogInterface.OnCancelListener onCancelListener) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            if (indeterminate) {
                progressDialog.setCancelable(true);
            }
            if (onCancelListener != null) {
                progressDialog.setOnCancelListener(onCancelListener);
            }
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the session is checked again each
        // time, not only at creation.
        boolean sessionExpired = isSessionExpired();

        if (sessionExpired && !enrollmentChecked) {
            validateUser();
        }
    }

    public void validateUser() {
        // The user state is read fresh. Only an ENROLLED user is sent to validation; in any other
        // state the method does nothing.
        UserState userState = new UserStateService(getApplicationContext()).getUserState();

        if (userState.equals(UserState.ENROLLED)) {
            Intent intent = new Intent(this, ValidateUserActivity.class);
            intent.putExtra("start_default", false);
            startActivityForResult(intent, 99);
        }
    }

    public boolean isSessionExpired() {

        UserService userService = new UserService(getApplicationContext());
        // A new UserService is built on each call, and the result is the negation of
        // isSessionValid.
        return !userService.isSessionValid();
    }

    public void showToast(int stringResourceId) {
        if (getApplicationContext() != null && getResources() != null) {
            Toast.makeText(getApplicationContext(), getString(stringResourceId), Toast.LENGTH_LONG).show();
        }
    }

    public void showToastText(String messageText) {
        if (getApplicationContext() != null) {
            Toast.makeText(getApplicationContext(), messageText, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as showProgressDialog, but it leaves the cancelable flag and cancel listener untouched.
     */
    public void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public Dialog createLanguageDialog(ImageButton languageButton) {
        // The order of these arrays fixes the index the click handler receives: 0 is Croatian and
        // 1 is English.
        String[] items = {getString(R.string.language_croatian), getString(R.string.language_english)};
        Integer[] images = {R.drawable.ic_hr, R.drawable.ic_gb};
        DrawableArrayAdapter adapter = new DrawableArrayAdapter(this, items, images);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    ((HpMboxApplication) getApplication()).updateLanguage(UserLanguage.HR);
                    updateLanguageButton(languageButton, UserLanguage.HR);
                    dialog.dismiss();
                    // recreate() runs attachBaseContext again, so the new language takes effect on
                    // this screen straight away.
                    recreate();
                } else if (which == 1) {
                    ((HpMboxApplication) getApplication()).updateLanguage(UserLanguage.EN);
                    updateLanguageButton(languageButton, UserLanguage.EN);
                    dialog.dismiss();
                    recreate();
                }
            }
        });

        return builder.create();
    }

    public void updateLanguageButton(ImageButton languageButton, UserLanguage userLanguage) {
        switch (userLanguage) {
            case HR:
                languageButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_hr));
                break;
            case EN:
                languageButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_gb));
                break;
            // Any other language value falls back to the Croatian flag.
            default:
                languageButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_hr));
                break;
        }
    }


}
