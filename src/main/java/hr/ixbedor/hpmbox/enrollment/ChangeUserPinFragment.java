/*
 * Form for changing the user's four-character PIN, with fields for the old PIN, the new PIN and a
 * repeat. Editing any field re-runs one check that enables submit only when every field has at
 * least 4 characters. Submit then requires exactly 4 characters in each field and matching new
 * PINs. Only then is ChangeUserPinTask called with the stored uuid and activation code hash. The
 * task answers through onChangeFailed or onChangeSucceeded, which hide the host's progress. They
 * then mark a field, toast, deactivate and restart at the welcome screen, or close the screen. The
 * host activity is held only between onAttach and onDetach.
 */
package hr.ixbedor.hpmbox.enrollment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.appUser.ChangeUserPinResponse;

import unnamed.ChangeUserPinTask;
import unnamed.DeviceInfoProvider;

public class ChangeUserPinFragment extends Fragment
        implements ChangeUserPinTask.ChangeUserPinListener {

    @InjectView(R.id.btSubmitNewPin)
    public Button btSubmitNewPin;

    @InjectView(R.id.etNewPin)
    public EditText etNewPin;

    @InjectView(R.id.etOldPin)
    public EditText etOldPin;

    @InjectView(R.id.etNewPinRepeated)
    public EditText etNewPinRepeated;

    /**
     * Set in onAttach and cleared in onDetach, so the progress helpers check it for null before
     * use.
     */
    public HpMboxNavigationDrawerActivity activity;

    /**
     * Takes no arguments and sets none, so the fragment needs nothing passed in.
     */
    public static ChangeUserPinFragment newInstance() {
        ChangeUserPinFragment changeUserPinFragment = new ChangeUserPinFragment();
        return changeUserPinFragment;
    }

    /**
     * Becomes a no-op once the fragment is detached, so a late task callback does not fail here.
     */
    public final void hideActivityProgress() {
        if (this.activity != null) {
            activity.hideProgressDialog();
        }
    }

    public final void showActivityProgress() {
        if (this.activity != null) {
            activity.showProgress();
        }
    }

    public ChangeUserPinFragment() {
        // Required empty public constructor
    }

    /**
     * Any host that is not an HpMboxNavigationDrawerActivity is rejected at attach time, with a
     * message naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.activity = ((HpMboxNavigationDrawerActivity) activity);
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement PaymentListerner and be implemented from HpMboxNavigationDrawerActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_change_user_pin, container, false);
        // Binds against the inflated view, not the activity, because the fields live in this
        // fragment's layout.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * The fields are checked in order new, repeat, old, and the first short one disables submit.
     * For example, old "123", new "1234" and repeat "1234" disables submit. Old "1234" with the
     * same new PINs enables it. Matching and exact length are left to setPinClick.
     */
    @OnTextChanged(R.id.etOldPin)
    public void onOldPinChange(){
        String oldpin = etOldPin.getText().toString();
        String newpin = etNewPin.getText().toString();
        String pinRepeated = etNewPinRepeated.getText().toString();
        if (TextUtils.isEmpty(newpin) || newpin.length() < 4){
            btSubmitNewPin.setEnabled(false);
        } else if (TextUtils.isEmpty(pinRepeated) || pinRepeated.length() < 4){
            btSubmitNewPin.setEnabled(false);
        } else if (TextUtils.isEmpty(oldpin) || oldpin.length() < 4){
            btSubmitNewPin.setEnabled(false);
        } else {
            btSubmitNewPin.setEnabled(true);
        }
    }

    /**
     * Delegates to the shared check, so all three fields are judged together on any edit.
     */
    @OnTextChanged(R.id.etNewPin)
    public void onNewPinChange(){
        onOldPinChange();
    }
    @OnTextChanged(R.id.etNewPinRepeated)
    public void onNewPinRepeatChange(){
        onOldPinChange();
    }

    /**
     * A missing uuid or activation code hash throws before any field is checked. Validation stops
     * at the first failing field, so only one error is shown at a time. For example, new "1234"
     * with repeat "1243" passes the length checks and marks the repeat field as a mismatch.
     * Progress is shown just before the task starts.
     */
    @OnClick(R.id.btSubmitNewPin)
    public void setPinClick(){
        String oldPin = etOldPin.getText().toString();
        String newPin = etNewPin.getText().toString();
        String newRepeatedPin = etNewPinRepeated.getText().toString();

        // get required data from user service
        UserService userService = new UserService(getActivity().getApplicationContext());

        String uuid = userService.getUuid();
        if (uuid == null){
            throw new IllegalStateException("uuid not set, cannot initiate new pin");
        }

        String acodeHash = userService.getAcode();
        if (acodeHash == null){
            throw new IllegalStateException("acode not set, cannot initiate new pin");
        }

        if (TextUtils.isEmpty(oldPin) || oldPin.length() != 4){
            etOldPin.setError(getResources().getString(R.string.activity_change_pin_old_pin_error));
        } else if (TextUtils.isEmpty(newPin) || newPin.length() != 4){
            etNewPin.setError(getResources().getString(R.string.activity_change_pin_new_pin_error));
        } else if (TextUtils.isEmpty(newRepeatedPin) || newRepeatedPin.length() != 4){
            etNewPinRepeated.setError(getResources().getString(R.string.activity_change_pin_repeat_new_pin_error));
        } else if (!newPin.equals(newRepeatedPin)){
            etNewPinRepeated.setError(getResources().getString(R.string.activity_change_pin_repeat_missmatch_error));
        } else {
            // all prerequisites are verifide, issue request
            DeviceInfo deviceInfo = DeviceInfoProvider.getDeviceInfo(getActivity().getApplicationContext());
            showActivityProgress();
            ChangeUserPinTask changeUserPinTask = new ChangeUserPinTask(this);
            changeUserPinTask.changePin(uuid, oldPin, newPin, acodeHash, deviceInfo);
        }

    }
    /**
     * Shows a string resource as a long toast, skipped when the fragment has no activity.
     */
    public void showToastResource(int resourceId){
        if (getActivity() != null) {
            if (getActivity().getApplicationContext() != null) {
                Toast.makeText(getActivity().getApplicationContext(), getString(resourceId), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * E10014 marks the old PIN field and focuses it. The listed group of nine codes toasts,
     * deactivates the user and restarts at the welcome screen. E10073 does the same restart
     * without deactivating. SE9000 shows a generic server string. Any other code toasts the server
     * text.
     */
    @Override
    public void onChangeFailed(ChangeUserPinResponse response) {
        hideActivityProgress();
        String errorCode = response.getHeader().getErrorCode();

        if (errorCode.equals("E10014")){
            etOldPin.setError(response.getHeader().getErrorText());
            etOldPin.requestFocus();
        } else if (errorCode.equals("E10009") || errorCode.equals("E10010") || errorCode.equals("E10080") ||
                errorCode.equals("E10081") || errorCode.equals("E10074") || errorCode.equals("E10075") ||
                errorCode.equals("E10082") || errorCode.equals("E10083") || errorCode.equals("E10084")){
            showToast(response.getHeader().getErrorText());
            if (getActivity() != null) {
                UserService userService = new UserService(getActivity());
                userService.deactivateUser(true);
                Intent intent = new Intent(getActivity(), WelcomeScreenActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so the welcome screen
                // becomes the only screen and back cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        } else if (errorCode.equals("E10073")){
            showToast(response.getHeader().getErrorText());
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), WelcomeScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        } else if (response.getHeader().getErrorCode().equals("SE9000")){
            showToastResource(R.string.general_server_error);
        } else
            showToast(response.getHeader().getErrorText());

    }

    /**
     * The server message is optional and is toasted only when present. The screen then closes
     * through its host activity, if one is still attached.
     */
    @Override
    public void onChangeSucceeded(ChangeUserPinResponse response) {
        hideActivityProgress();
        if (response.getMessage() != null){
            showToast(response.getMessage());
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Shows the given text as a long toast; it is skipped when the fragment is detached, for
     * example when a task reply arrives late.
     */
    public void showToast(String message){
        if (getActivity() != null) {
            if (getActivity().getApplicationContext() != null) {
                Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
