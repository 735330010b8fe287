/*
 * Asks an enrolled user for the four-digit PIN, validates it with the server, and on success
 * restarts the session. Depending on the start_default extra, it either opens the main menu or
 * just returns RESULT_OK to its caller. onCreate applies the stored language, ends any current
 * session and prepares the language button. The submit handler checks the stored uuid, acode and
 * PIN length, then fires ValidateUserRequest, which answers through onSuccess or onError. A
 * wrong-PIN error stays on screen, while the other error branches mirror SetUserPinActivity.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import hr.ixbedor.hpmbox.HpMboxApplication;
import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.mainmenu.MainMenuActivity;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.appUser.AppParams;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.model.appUser.UserInfo;
import hr.ixbedor.mbox.service.appUser.ValidateUserResponse;
import hr.ixbedor.mbox.utils.Logger;

import unnamed.DeviceInfoProvider;
import unnamed.UserLanguage;
import unnamed.ValidateUserRequest;

public class ValidateUserActivity extends HpMboxBaseActivity implements 
	ValidateUserRequest.Callback {

    @InjectView(R.id.etPin)
    public EditText etPin;

    @InjectView(R.id.btSubmitPin)
    public Button btSubmitPin;

    @InjectView(R.id.btLang)
    public ImageButton btLang;

    /**
     * Read from the start_default extra in onCreate. It decides whether the language button is
     * visible and whether success opens the main menu.
     */
    public Boolean startDefault;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enrollmentChecked = true;

		// The stored language is applied before setContentView, so the layout is inflated only
		// after the language update.
		ApplicationStateData asd = new ApplicationStateData(getApplicationContext());
		UserLanguage ul = asd.getUserLanguage();
		Logger.log("hpmboxtag","activity "+getLocalClassName() + " created. Setting language: "+ul);
		((HpMboxApplication)getApplication()).updateLanguage(ul);
		
		setContentView(R.layout.activity_validate_user);
		Bundle e = getIntent().getExtras();
        // The extra defaults to true when absent, giving the full flow with the language button
        // and main menu.
        startDefault = e.getBoolean("start_default",true);
		ButterKnife.inject(this);
		UserService us = new UserService(getApplicationContext());
		// Any current session is invalidated every time this screen is created. Only onSuccess
		// starts a new one, so leaving by back or by an error leaves no session.
		us.invalidateSession();
		
		// INVISIBLE keeps the button's space in the layout while hiding it.
		if (!startDefault){
			btLang.setVisibility(View.INVISIBLE);
			
		} else {
			updateLanguageButton(btLang,asd.getUserLanguage());
		}
	}
    @OnClick(R.id.btLang)
	public void onLangClick(){
		// createLanguageDialog receives the button so the dialog's choice can update that button.
		createLanguageDialog(btLang).show();
		
	}
    
    @OnTextChanged(R.id.etPin)
    public void onPinChange(){
    	String pin = etPin.getText().toString();
    	// Only a minimum length gates the button. For example "123" disables it and "1234" enables
    	// it.
    	if (TextUtils.isEmpty(pin) || pin.length() < 4){
    		btSubmitPin.setEnabled(false);
    	} else {
    		btSubmitPin.setEnabled(true);
    	}
    }
    
    @OnClick(R.id.btSubmitPin)
    public void submitPinClick(){
    	String pin = etPin.getText().toString();
    	UserService us = new UserService(getApplicationContext());
    	
		// uuid not set
		final String uuid = us.getUuid();
		if (uuid == null){
			throw new IllegalStateException("uuid not set, cannot validate user");
		}
		// acode not set
		final String acode = us.getAcode();
		if (acode == null){
			throw new IllegalStateException("acode not set, cannot validate user");
		}
		
		
		// Unlike the enable check, this requires exactly four characters. "12345" enables the
		// button but lands here with the PIN error and no request.
		if (TextUtils.isEmpty(pin) || pin.length() != 4){
			etPin.setError(getResources().getString(R.string.activity_validate_user_pin_error));
			return;
		}
		
    	// check pin here and in server
		
		DeviceInfo di = DeviceInfoProvider.getDeviceInfo(getApplicationContext());
		
		// Each callback calls hideProgressDialog() first to balance this showProgress().
		showProgress();
		// The PIN goes to the server together with the stored uuid, acode and device info. The
		// result comes back through onSuccess or onError.
		new ValidateUserRequest(this).validateUser(uuid,pin,acode,di);
			
		
    }

    // onSucess
    @Override
    public void onSuccess(ValidateUserResponse response){
    	// Hiding the dialog first balances showProgress on every path, including the
    	// update-required early return.
    	hideProgressDialog();
    	
    	UserService us = new UserService(getApplicationContext());
		UserInfo ui = response.getUserInfo();
		if (ui != null){
			us.setUserInfo(ui);
		}
		ApplicationStateData asd = new ApplicationStateData(getApplicationContext());
		AppParams ap = response.getApplicationParameters();
		if (ap == null){
			throw new IllegalStateException("ValidateUserActivity - app params are null on success!");
		}
		asd.setAppParams(ap);
		if (ap.isUpdateRequired()){
			Dialog dialog = createUpdateRequiredDialog();
			dialog.show();
			return;
		} else {
			if (ui != null && ui.getQualifiedService() != null){
				asd.setEDeliveryActivated(ui.getQualifiedService());
			} else {
				asd.setEDeliveryActivated(false);
			}
		}
		
		// Unlike SetUserPinActivity, no enrollUser call precedes startSession here. The session
		// that onCreate invalidated is started again.
		us.startSession();
		
		
		// Only the default flow opens the main menu. When the server sent a system message, its
		// id, text and type travel as extras.
		if (startDefault){
			Intent finishintent = new Intent(this, MainMenuActivity.class);
			if (response.getSystemMessage() != null){
				finishintent.putExtra("validate_user_system_message_id", response.getSystemMessage().getMessageId());
				finishintent.putExtra("validate_user_system_message_text", response.getSystemMessage().getMessageText());
				finishintent.putExtra("validate_user_system_message_type", response.getSystemMessage().getMessageType());
			}
			startActivity(finishintent);
		}
		
		// Both flows return RESULT_OK and finish. A caller using a non-default start gets only the
		// result code.
		setResult(RESULT_OK);
    	finish();
		
		
		
    }
    // onError
    @Override
    public void onError(ValidateUserResponse response){
    	hideProgressDialog();
    	String errorcode = response.getHeader().getErrorCode();
    	// E10014 keeps the user on this screen with the server's text shown as the PIN field's
    	// error.
    	if (errorcode.equals("E10014")){
    		// wrong pin
    		etPin.setError(response.getHeader().getErrorText());
    	} else if (
    			errorcode.equals("E10009") ||
    			errorcode.equals("E10010") ||
    			errorcode.equals("E10080") ||
    			errorcode.equals("E10081") ||
    			errorcode.equals("E10074") ||
    			errorcode.equals("E10075") ||
    			errorcode.equals("E10082") ||
    			errorcode.equals("E10083") ||
    			errorcode.equals("E10084")
    			){
    		// on this errors, we must re activate user and show error to user
    		showToastText(response.getHeader().getErrorText());
    		UserService us = new UserService(this);
    		us.deactivateUser(true);
    		Intent finishintent = new Intent(this, WelcomeScreenActivity.class);
			// These flags replace the whole task with the welcome screen, so back cannot return
			// here.
			finishintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(finishintent);
			finish();
    	} else if (response.getHeader().getErrorCode().equals("E10073")){
    		showToastText(response.getHeader().getErrorText());
    		Intent finishintent = new Intent(this, WelcomeScreenActivity.class);
			finishintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(finishintent);
			finish();
    		
    	} else if (response.getHeader().getErrorCode().equals("SE9000")){
    		showToast(R.string.general_server_error);
    	} else {
    		showToastText(response.getHeader().getErrorText());
    	}
    }
    
	/**
	 * Mirrors onSuccess's RESULT_OK with RESULT_CANCELED, so the two exits differ only by result
	 * code.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		setResult(RESULT_CANCELED);
    	finish();
		
	}

	/**
	 * Creates dialog for action when update is required.
	 * @return the update dialog
	 */
	public Dialog createUpdateRequiredDialog(){
		// Same update dialog as in SetUserPinActivity: the store app is tried first, with the web
		// URL as fallback, and cancel just dismisses.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.update_required_message));
		builder.setPositiveButton(R.string.update_dialog_ok, new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int id) {
			       final String appName = getPackageName();//your application package name i.e com.my.app etc
			       try {
			    	   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
			       } catch (ActivityNotFoundException anfe) {
			    	   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
			                       }			       
			   }
			});
		builder.setNegativeButton(R.string.update_dialog_cancel, new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int id) {
			   }});
		
		return builder.create();
	}
}
