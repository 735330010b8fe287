package hr.ixbedor.hpmbox.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.ApplicationStateDataService;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.service.appUser.GetUserPreferencesResponse;
import hr.ixbedor.mbox.service.appUser.SetUserPreferencesResponse;
import hr.ixbedor.mbox.utils.StringUtility;
import hr.ixbedor.mbox.utils.ValidationUtility;

import unnamed.GetUserPreferencesTask;
import unnamed.SetUserPreferencesTask;

/**
 * User settings fragment class
 */
public class UserSettingsFragment extends Fragment implements GetUserPreferencesTask.GetUserPreferencesListener, SetUserPreferencesTask.SetUserPreferencesListener {

	// activity instance
	public HpMboxNavigationDrawerActivity activity;
	/**
	 * Null until onCreateOptionsMenu runs, which can come after onCreateView; disableEditing
	 * checks for that.
	 */
	public Menu menu;

	// edit mode flag
	public boolean editing;

	// email address edit text
	@InjectView(R.id.et_user_email)
	public EditText etUserEmail;
	// phone number edit text
	@InjectView(R.id.et_user_phone)
	public EditText etUserPhone;
	// mobile number edit text
	@InjectView(R.id.et_user_mobile)
	public EditText etUserMobile;
	// e-mail notification check box
	@InjectView(R.id.cb_user_email_notifications)
	public CheckBox cbEmailNotification;
	// data is public check box
	@InjectView(R.id.cb_user_data_public)
	public CheckBox cbDataPublic;
	// hp promotional check box
	@InjectView(R.id.cb_user_hp_promo)
	public CheckBox cbHpPromo;
	// user prefers e-mail notifications when 3rd party issuer publishes new offer
	@InjectView(R.id.cb_user_third_party_promo)
	public CheckBox cbThirdPartyPromo;
	// user archive check box
	@InjectView(R.id.cb_user_archive)
	public CheckBox cbArchive;
	// user prefers notifications when new invoice or offer has been received from
	// any issuer
	@InjectView(R.id.cb_all_issuer_invoices)
	public CheckBox cbAllIssuerInvoices;


	/**
	 * Static method to instantiate
	 * this fragment.
	 */
	public static UserSettingsFragment newInstance() {
		UserSettingsFragment fragment = new UserSettingsFragment();
		return fragment;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			this.activity = (HpMboxNavigationDrawerActivity) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement PaymentListerner and be implemented from HpMboxNavigationDrawerActivity");
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called and the edit/save items never appear.
		setHasOptionsMenu(true);
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_user_settings, menu);

		// Kept so disableEditing and enableEditing can switch between the edit and save items
		// later.
		this.menu = menu;

		// setup action bar options
		this.menu.findItem(R.id.action_user_settings_edit).setVisible(true);
		this.menu.findItem(R.id.action_user_settings_save).setVisible(false);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.activity_user_settings, container, false);

		// do ButterKnife injection
		ButterKnife.inject(this, v);

		// disable editing mode
		disableEditing();

		// The user's uuid identifies whose preferences are loaded here and saved in saveSettings.
		UserService us = new UserService(getActivity().getApplicationContext());

		// check whether current user is natural or legal entity
		ApplicationStateData applicationStateData = new ApplicationStateData(getActivity().getApplicationContext());
		// Legal entities only have these boxes hidden; saveSettings still sends their loaded
		// values.
		if (applicationStateData.isLegalEntity()) {
			hidePromoOptions();
		}

		// show progress dialog and request user preferences
		showProgress();
		// The reply arrives in onSuccess or onFailure, and both hide the progress shown above.
		GetUserPreferencesTask task = new GetUserPreferencesTask(this);
		task.getUserPreferences(us.getUuid());

		return v;
	}


	/**
	 * Creates new archive confirmation dialog for archive check box
	 */
	public Dialog createArchiveConfirmDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setMessage(getString(R.string.activity_user_settings_archive_confirm_message_text));
		builder.setCancelable(false);

		// positive button (user affirms)
		builder.setPositiveButton(R.string.dialog_yes, new Dialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cbArchive.setChecked(true);
			}
		});

		// negative button (user declines)
		builder.setNegativeButton(R.string.dialog_no, new Dialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cbArchive.setChecked(false);
			}
		});

		return builder.create();
	}


	/**
	 * While editing, checking the archive check box asks for confirmation
	 * if archive enabling is allowed, otherwise shows a warning that
	 * unchecks the check box again.
	 */
	@OnCheckedChanged(R.id.cb_user_archive)
	public void archiveCheck() {

		// Runs on every change, including setChecked from onSuccess and the dialog buttons. The
		// editing check keeps loaded data from opening a dialog, and unchecking never opens one.
		boolean arhCheck = cbArchive.isChecked();
		boolean archiveEnablingAllowed = ApplicationStateDataService
				.isArchiveEnablingAllowed(getActivity().getApplicationContext());

		if (arhCheck && editing && !archiveEnablingAllowed) {

			Dialog newDialog = createArchiveNotAllowedDialog();
			newDialog.show();

		} else if (arhCheck && editing) {

			Dialog newDialog = createArchiveConfirmDialog();
			newDialog.show();
		}
	}


	/**
	 * Creates new dialog with information for warning that
	 * archive can't be activated
	 */
	public Dialog createArchiveNotAllowedDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setMessage(getString(R.string.activity_user_settings_archive_enabling_not_allowed_message));
		builder.setCancelable(false);

		builder.setPositiveButton(R.string.dialog_ok, new Dialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cbArchive.setChecked(false);
				dialog.dismiss();
			}
		});

		return builder.create();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_user_settings_edit:
				enableEditing();
				return true;
			case R.id.action_user_settings_save:
				// save data
				saveSettings();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Disables editing mode, setups menu to active the editing mode.
	 */
	public final void disableEditing() {

		// set editing flag to false
		editing = false;

		// set menu options
		if (menu != null) {
			menu.findItem(R.id.action_user_settings_edit).setVisible(true);
			menu.findItem(R.id.action_user_settings_save).setVisible(false);
		}

		// set views to disabled / non focusable
		etUserEmail.setEnabled(false);
		etUserEmail.setFocusable(false);

		// Phone is only disabled, not made non-focusable, because enableEditing turns it back on
		// with setEnabled alone.
		etUserPhone.setEnabled(false);

		etUserMobile.setEnabled(false);
		etUserMobile.setFocusable(false);

		cbEmailNotification.setEnabled(false);
		cbDataPublic.setEnabled(false);
		cbHpPromo.setEnabled(false);
		cbThirdPartyPromo.setEnabled(false);
		cbThirdPartyPromo.setEnabled(false);

		cbAllIssuerInvoices.setEnabled(false);
		// Archive is also disabled here, and enableEditing reopens it only while it is unchecked.
		cbArchive.setEnabled(false);
	}


	/**
	 * Enables editing mode, setups menu to save user settings.
	 */
	public final void enableEditing() {

		// set editing flag to true
		editing = true;

		// set menu options
		menu.findItem(R.id.action_user_settings_edit).setVisible(false);
		menu.findItem(R.id.action_user_settings_save).setVisible(true);

		// enable views
		etUserPhone.setEnabled(true);

		// Email and mobile stay disabled; phone is the only text field editable here.
		cbEmailNotification.setEnabled(true);

		cbDataPublic.setEnabled(true);

		cbHpPromo.setEnabled(true);

		cbThirdPartyPromo.setEnabled(true);

		cbAllIssuerInvoices.setEnabled(true);


		// Once archive is on, it cannot be switched off from this screen.
		if (!cbArchive.isChecked()) {
			cbArchive.setEnabled(true);
		}
	}


	/**
	 * Hides notification, data visibility and promotional check boxes.
	 */
	public final void hidePromoOptions() {

		cbEmailNotification.setVisibility(View.GONE);
		cbDataPublic.setVisibility(View.GONE);
		cbHpPromo.setVisibility(View.GONE);
		cbThirdPartyPromo.setVisibility(View.GONE);
	}


	/**
	 * Sends request to save settings.
	 */
	public final void saveSettings() {

		// check phone number correctness
		if (!validatePhoneNumber()) {
			// The request is not sent, editing stays on, and the error is shown on the phone
			// field.
			return;
		}

		// show progress dialog and set user preferences
		showProgress();
		UserService us = new UserService(getActivity().getApplicationContext());
		SetUserPreferencesTask task = new SetUserPreferencesTask(this);

		// Every field is sent, including read-only email and mobile and any hidden promo boxes, so
		// their loaded values are kept.
		task.setUserPreferences(us.getUuid(),
				etUserEmail.getText().toString(),
				etUserPhone.getText().toString(),
				etUserMobile.getText().toString(),
				cbDataPublic.isChecked(),
				cbEmailNotification.isChecked(),
				cbHpPromo.isChecked(),
				cbThirdPartyPromo.isChecked(),
				cbArchive.isChecked(),
				cbAllIssuerInvoices.isChecked());
	}


	/**
	 * Shows progress dialog
	 */
	public final void showProgress() {
		// The activity is null after onDetach, so late task callbacks skip this.
		if (activity != null) activity.showProgress();
	}


	/**
	 * Hides progress dialog
	 */
	public final void hideProgress() {
		if (activity != null) activity.hideProgressDialog();
	}


	/**
	 * Validates entered phone number
	 */
	public final boolean validatePhoneNumber() {

		String phone = etUserPhone.getText().toString();
		boolean errors = false;

		// The length is checked first: 20 characters can pass, 21 cannot, whatever the format
		// check says.
		if ((phone.length() > 20) || (!ValidationUtility.validateSimplePhoneNumber(phone))) {
			errors = true;
			etUserPhone.setError(getString(R.string.activity_user_settings_phone_error));
		}

		return !errors;
	}


	/**
	 * editing is false at this point, so setting cbArchive below does not open a dialog.
	 */
	@Override
	public void onSuccess(GetUserPreferencesResponse result) {

		// hide progress dialog
		hideProgress();

		// e-mail
		etUserEmail.setText(StringUtility.checkNull(result.getElectronicMail()));

		// phone
		etUserPhone.setText(StringUtility.checkNull(result.getPhoneNumber()));

		// gsm
		etUserMobile.setText(StringUtility.checkNull(result.getGsmNumber()));

		// edit e-mail notification check box
		cbEmailNotification.setChecked(result.isEmailNotification());

		// data public check box
		cbDataPublic.setChecked(result.isAddressDataVisible());

		// hp promotions check box
		cbHpPromo.setChecked(result.isHpEmailNotification());

		// THE 3RD PARTY ISSUER PROMOTIONS CHECK BOX
		cbThirdPartyPromo.setChecked(result.isIssuerEmailNotification());

		// ALL ISSUER INVOICES CHECK BOX
		cbAllIssuerInvoices.setChecked(result.isAllIssuerInvoices());

		// archive check box
		cbArchive.setChecked(result.isUserArchive());
	}


	@Override
	public void onFailure(GetUserPreferencesResponse result) {

		// hide progress dialog
		hideProgress();

		// This code gets a generic server message; other failures show the server text, or nothing
		// if it is null.
		if (result.getHeader().getErrorCode().equals("SE9000")) {

			showToastResource(R.string.general_server_error);

		} else if (result.getHeader().getErrorText() != null) {

			// show error message
			showToastText(result.getHeader().getErrorText());
		}

		// finish activity
		if (getActivity() != null) {
			// Without loaded preferences there is nothing to show, so the screen closes whatever
			// the error.
			getActivity().finish();
		}
	}


	@Override
	public void onFailure(SetUserPreferencesResponse result) {

		// hide progress dialog
		hideProgress();

		// Unlike a failed load, the screen stays open in editing mode so the user can retry
		// saving.
		if (result.getHeader().getErrorCode().equals("SE9000")) {

			showToastResource(R.string.general_server_error);

		} else if (result.getHeader().getErrorText() != null) {

			// show error message
			showToastText(result.getHeader().getErrorText());
		}
	}


	@Override
	public void onSuccess(SetUserPreferencesResponse result) {

		// hide progress dialog
		hideProgress();

		// show message
		String msg = result.getMessage();
		// A null message shows no toast, but editing is still turned off.
		if (msg != null) {
			showToastText(result.getMessage());
		}

		// disable edit mode
		disableEditing();
	}


	/**
	 * Shows toast with text message (string resource id)
	 */
	public void showToastResource(int resId) {

		// Callbacks can arrive after the fragment has left its activity; the toast is then
		// skipped.
		if ((getActivity() != null) && (getActivity().getApplicationContext() != null)) {

			Toast.makeText(getActivity().getApplicationContext(),
					getString(resId), Toast.LENGTH_LONG)
					.show();
		}
	}


	/**
	 * Shows toast with text message
	 */
	public void showToastText(String msg) {

		if ((getActivity() != null) && (getActivity().getApplicationContext() != null)) {

			Toast.makeText(getActivity().getApplicationContext(),
					msg, Toast.LENGTH_LONG)
					.show();
		}
	}


	@Override
	public void onDetach() {
		super.onDetach();

		// Cleared so showProgress and hideProgress do nothing once detached.
		this.activity = null;
	}

}
