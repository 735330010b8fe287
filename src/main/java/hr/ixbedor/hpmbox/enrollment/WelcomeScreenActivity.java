/*
 * Serves as the entry screen: an enrolled user is forwarded to validation, and anyone else can
 * start the enrollment step that matches their stored state or open demo screens. onCreate hands
 * the stored language to the application, inflates the layout, binds views through ButterKnife and
 * may finish at once when asked to exit. Otherwise it validates the stored user state and, for
 * ENROLLED, opens ValidateUserActivity and finishes. The next button reads the state again and
 * maps it to a step: INITIAL or no state to RegisterUserActivity, REGISTERED to
 * ActivateUserActivity, ACTIVATED to SetUserPinActivity, ENROLLED to ValidateUserActivity.
 */
package hr.ixbedor.hpmbox.enrollment;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import hr.ixbedor.hpmbox.HpMboxApplication;
import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.demo.app.DemoAppActivity;
import hr.ixbedor.hpmbox.demo.pay.DemoPayActivity;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.user.UserState;
import hr.ixbedor.hpmbox.model.user.UserStateService;
import hr.ixbedor.hpmbox.postoffices.PostOfficeDemoSearchActivity;
import hr.ixbedor.mbox.utils.Logger;

import unnamed.NetworkChecker;
import unnamed.UserLanguage;

public class WelcomeScreenActivity extends HpMboxBaseActivity {

    /**
     * These fields stay public because the view injector assigns them directly. They are null
     * until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.btNext)
    public Button btNext;
    @InjectView(R.id.btDemoApp)
    public RelativeLayout btDemoApp;
    @InjectView(R.id.btDemoPay)
    public RelativeLayout btDemoPay;
    @InjectView(R.id.btPostOffices)
    public RelativeLayout btPostOffices;
    @InjectView(R.id.btTelegrams)
    public RelativeLayout btTelegrams;
    @InjectView(R.id.btLang)
    public ImageButton btLang;

    @InjectView(R.id.tvWelcomeText2)
    public TextView tvWelcome2;

    @OnClick(R.id.btNext)
    public void nextClick() {

    	// The network check comes before any state lookup. When offline, only a toast is shown and
    	// the welcome screen stays put, with no enrollment screen started.
    	if (! NetworkChecker.isNetworkAvailable(getApplicationContext())) {
    		showToast(R.string.no_network_connection_message);
    		return;
    	}
    	
        UserStateService userStateService = new UserStateService(getApplicationContext());

        UserState state = userStateService.getUserState();

        Intent nextIntent = null;
        
        // The null test comes before equals, so a user with no stored state is sent to
        // registration like an INITIAL one.
        if (state == null || state.equals(UserState.INITIAL)) {
            // a new user goes to registration; the welcome screen stays open
            startActivity(new Intent(this, RegisterUserActivity.class));
            return;
        } else if (state.equals(UserState.REGISTERED)) {
            nextIntent = new Intent(this, ActivateUserActivity.class);
        } else if (state.equals(UserState.ACTIVATED)) {
            nextIntent = new Intent(this, SetUserPinActivity.class);
        } else if (state.equals(UserState.ENROLLED)) {
        	nextIntent = new Intent(this, ValidateUserActivity.class);
        	// onCreate's redirect for an enrolled user sets the same extra, so both paths start
        	// the validation screen with it set to true.
        	nextIntent.putExtra("start_default", true);
        }
        startActivity(nextIntent);
        // This finish runs only for the three states that reach it, since registration returns
        // earlier. Going back from those steps therefore does not land on the welcome screen.
        this.finish();
    }
    
    @OnClick(R.id.btDemoApp)
    public void demoAppClick() {	
        startActivity(new Intent(this, DemoAppActivity.class));
    }
    
    @OnClick(R.id.btDemoPay)
    public void demoPayClick() {	
        startActivity(new Intent(this, DemoPayActivity.class));
    }
    
    @OnClick(R.id.btPostOffices)
    public void postOfficesClick() {	
        startActivity(new Intent(this, PostOfficeDemoSearchActivity.class));
    }
    
    @OnClick(R.id.btTelegrams)
    public void telegramsClick() {

    	// Telegrams use the same offline guard as nextClick. openTelegrams is reached only when a
    	// network is reported available.
    	if (! NetworkChecker.isNetworkAvailable(getApplicationContext())) {
    		showToast(R.string.no_network_connection_message);
    		return;
    	}
    	
        openTelegrams();     
    }
    
    @OnClick(R.id.btLang)
    public void onLangClick() {
        // The dialog is built from the inherited createLanguageDialog and is given the language
        // button.
        createLanguageDialog(btLang).show();
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enrollmentChecked is an inherited flag. It is set here before any other work in
        // onCreate.
        enrollmentChecked = true;
        ApplicationStateData appStateData = new ApplicationStateData(getApplicationContext());
        UserLanguage appLang = appStateData.getUserLanguage();
        
        // The stored language is logged and then handed to the application before setContentView
        // inflates the layout below.
        Logger.log("hpmboxtag", "activity " + getLocalClassName() + " created. Setting language: " + appLang );
        
        ((HpMboxApplication)getApplication()).updateLanguage(appLang);

        setContentView(R.layout.activity_welcome_screen);
        // inject must follow setContentView, because the injector looks up every required view in
        // the content just set.
        ButterKnife.inject(this);
        // LinkMovementMethod lets links in the second welcome text respond to taps.
        tvWelcome2.setMovementMethod(LinkMovementMethod.getInstance());
        
        // Another screen can start this activity with exit_app set to true to close it. The check
        // runs before the state is validated, so no redirect to validation happens on that path.
        if ((getIntent().getExtras() != null) && getIntent().getBooleanExtra("exit_app", false)) {
        	this.finish();
        	return;
        }
        UserStateService userStateService = new UserStateService(getApplicationContext());
        // validateState is called before the state is read, and the state read next is used only
        // for the redirect check below.
        userStateService.validateState();
        
        UserState state = userStateService.getUserState();
        
		// The language is read from appStateData again to set the language button's display.
		updateLanguageButton(btLang, appStateData.getUserLanguage());


        // An enrolled user skips the welcome screen: validation opens and this activity finishes.
        // In any other state the welcome screen stays shown.
        if (state.equals(UserState.ENROLLED)) {
        	Intent nextIntent = new Intent(this, ValidateUserActivity.class);
        	nextIntent.putExtra("start_default", true);
            startActivity(nextIntent);
            this.finish();
        }
    }
}
