/*
 * Lets a user choose a four-digit PIN twice, sends it to the server, and on success enrolls the
 * user, starts a session and opens the main menu. Text changes in either field re-evaluate whether
 * the submit button is enabled. The click handler validates the stored uuid and acode and both
 * PINs, then shows progress and fires SetUserPinRequest. That request answers through onSuccess or
 * onError, and each first hides the progress dialog. Errors either reset the user to the welcome
 * screen, with or without deactivation, or just show a toast.
 */
package hr.ixbedor.hpmbox.enrollment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import hr.ixbedor.hpmbox.mainmenu.MainMenuActivity;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.appUser.AppParams;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.model.appUser.UserInfo;
import hr.ixbedor.mbox.service.appUser.SetUserPinResponse;

import unnamed.DeviceInfoProvider;
import unnamed.SetUserPinRequest;

/**
 * Implements the request's Callback so SetUserPinRequest can report its result back into this
 * activity.
 */
public class SetUserPinActivity extends HpMboxBaseActivity implements
		SetUserPinRequest.Callback {
	@InjectView(R.id.etNewPin)
	public EditText etNewPin;
	@InjectView(R.id.etNewPinRepeated)
	public EditText etNewPinRepeated;

	@InjectView(R.id.btSubmitNewPin)
	public Button btSubmitNewPin;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enrollmentChecked = true;
		setContentView(R.layout.activity_set_user_pin);

		// Must run after setContentView, because the injector finds the views in the inflated
		// layout. Every handler below uses the injected fields.
		ButterKnife.inject(this);
	}

	@OnTextChanged(R.id.etNewPin)
	public void onNewPinChange() {
		String pin1 = etNewPin.getText().toString();
		String pin2 = etNewPinRepeated.getText().toString();

		// The check is only a minimum length on both fields. For example "12" and "1234" disable
		// the button, while "12345" and "1234" enable it.
		if (TextUtils.isEmpty(pin1) || pin1.length() < 4
				|| TextUtils.isEmpty(pin2) || pin2.length() < 4) {
			btSubmitNewPin.setEnabled(false);
		} else {
			btSubmitNewPin.setEnabled(true);
		}
	}

	@OnTextChanged(R.id.etNewPinRepeated)
	public void onNewPinRepeatedChange() {
		// when pin repeated changes, check pin1 and pin2
		onNewPinChange();
	}

	/**
	 * Checks run in a fixed order: stored uuid, stored acode, first PIN, repeated PIN, then
	 * equality. The first failure stops the method.
	 */
	@OnClick(R.id.btSubmitNewPin)
	public void setPinClick() {
		String pin1 = etNewPin.getText().toString();
		String pin2 = etNewPinRepeated.getText().toString();

		UserService us = new UserService(getApplicationContext());

		// uuid not set
		final String uuid = us.getUuid();
		// A missing uuid or acode throws before any PIN is checked, so the user sees no field
		// error in that case.
		if (uuid == null) {
			throw new IllegalStateException(
					"uuid not set, cannot initiate new pin");
		}
		// acode not set
		final String acode = us.getAcode();
		if (acode == null) {
			throw new IllegalStateException(
					"acode not set, cannot initiate new pin");
		}

		// Requires exactly four characters, which is stricter than the enable check. With "12345"
		// in both fields the button is enabled, but this branch sets the error on the first field
		// and returns.
		if (TextUtils.isEmpty(pin1) || pin1.length() != 4) {
			etNewPin.setError(getResources().getString(
					R.string.activity_new_pin_new_pin_error));
			etNewPin.requestFocus();
			return;
		}

		if (TextUtils.isEmpty(pin2) || pin2.length() != 4) {
			etNewPinRepeated.setError(getResources().getString(
					R.string.activity_new_pin_repeat_new_pin_error));
			etNewPinRepeated.requestFocus();
			return;
		}

		// Reached only when both PINs have length four. For example "1234" and "1235" put the
		// mismatch error on the repeated field.
		if (!pin1.equals(pin2)) {
			etNewPinRepeated.setError(getResources().getString(
					R.string.activity_new_pin_repeat_missmatch_error));
			etNewPinRepeated.requestFocus();
			return;
		}

		// check pins here and in server
		DeviceInfo deviceInfo = DeviceInfoProvider
				.getDeviceInfo(getApplicationContext());

		// Every callback calls hideProgressDialog() first to balance this showProgress().
		showProgress();
		// Only pin1 is sent. By this point it equals pin2. The result arrives later in onSuccess
		// or onError.
		new SetUserPinRequest(this).setUserPin(uuid, pin1, acode, deviceInfo);
	}

	// onSucess
	@Override
	public void onSuccess(SetUserPinResponse response) {
		// Hides the dialog opened in setPinClick before any branch, so none of the exits below
		// leaves it showing.
		hideProgressDialog();

		UserService us = new UserService(getApplicationContext());
		UserInfo ui = response.getUserInfo();
		if (ui != null) {
			us.setUserInfo(ui);
		}

		ApplicationStateData asd = new ApplicationStateData(
				getApplicationContext());
		AppParams ap = response.getApplicationParameters();
		if (ap == null) {
			throw new IllegalStateException(
					"SetUserPinActivity - app params are null on success!");
		}
		asd.setAppParams(ap);

		// App params are stored before this test. When an update is required, the method returns
		// after showing the dialog, without enrolling the user, starting a session or leaving this
		// screen.
		if (ap.isUpdateRequired()) {
			Dialog dialog = createUpdateRequiredDialog();
			dialog.show();
			return;
		} else {
			// A missing UserInfo or a null qualified-service value both store false for
			// e-delivery.
			if (ui != null && ui.getQualifiedService() != null) {
				asd.setEDeliveryActivated(ui.getQualifiedService());
			} else {
				asd.setEDeliveryActivated(false);
			}
		}

		// Enrollment comes before startSession and the switch to the main menu. finish then
		// removes this screen from the back stack.
		us.enrollUser();

		// open main menu
		us.startSession();

		Intent finishintent = new Intent(this, MainMenuActivity.class);
		startActivity(finishintent);
		finish();
	}

	// onError
	@Override
	public void onError(SetUserPinResponse response) {
		hideProgressDialog();
		// The error code is matched exactly as returned. The nine codes below deactivate the user
		// and clear the task down to a fresh WelcomeScreenActivity after showing the server's
		// text.
		String errorcode = response.getHeader().getErrorCode();
		if (errorcode.equals("E10009") || errorcode.equals("E10010")
				|| errorcode.equals("E10080") || errorcode.equals("E10081")
				|| errorcode.equals("E10074") || errorcode.equals("E10075")
				|| errorcode.equals("E10082") || errorcode.equals("E10083")
				|| errorcode.equals("E10084")) {
			// on this errors, we must re activate user and show error to user
			showToastText(response.getHeader().getErrorText());
			UserService us = new UserService(this);
			us.deactivateUser(true);
			Intent finishintent = new Intent(this, WelcomeScreenActivity.class);
			finishintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(finishintent);
			finish();
		} else if (response.getHeader().getErrorCode().equals("E10073")) {
			showToastText(response.getHeader().getErrorText());
			// E10073 takes the same route to the welcome screen but without deactivateUser.
			Intent finishintent = new Intent(this, WelcomeScreenActivity.class);
			finishintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(finishintent);
			finish();

		} else if (response.getHeader().getErrorCode().equals("SE9000")) {
			// SE9000 shows a fixed local message instead of the server's text. Like the final
			// branch, it keeps the user on this screen.
			showToast(R.string.general_server_error);
		} else {
			showToastText(response.getHeader().getErrorText());
		}
	}

	/**
	 * Creates dialog for action when update is required.
	 * 
	 * @return the update dialog
	 */
	public Dialog createUpdateRequiredDialog() {
		// Offers to open the app's own store page via its package name, or to cancel. Cancel only
		// closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.update_required_message));
		builder.setPositiveButton(R.string.update_dialog_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						final String appName = getPackageName();
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse("market://details?id=" + appName)));
						} catch (ActivityNotFoundException anfe) {
							// If no app handles the market scheme, the ActivityNotFoundException
							// falls back to the web URL for the same package id.
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ appName)));
						}
					}
				});
		builder.setNegativeButton(R.string.update_dialog_cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// ignore
					}
				});

		return builder.create();
	}

}
