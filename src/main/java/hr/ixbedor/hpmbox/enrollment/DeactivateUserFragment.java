/*
 * A button opens a yes/no dialog, and confirming calls deactivate(). That shows the host's
 * progress and sends the stored uuid through DeactivateUserTask, which answers through onSuccess
 * or onFailure. Both callbacks hide the progress and show a toast. Success also clears the local
 * user data and replaces the whole task with the welcome screen.
 */
package hr.ixbedor.hpmbox.enrollment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.service.appUser.DeactivateUserResponse;

import unnamed.DeactivateUserTask;
import unnamed.DialogFactory;

/**
 * Deactivates the user on the server after a confirmation. On success the local enrollment data is
 * wiped and the app restarts at the welcome screen.
 */
public class DeactivateUserFragment extends Fragment implements DeactivateUserTask.DeactivateUserCallback {

    public static DeactivateUserFragment newInstance() {
        return new DeactivateUserFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deactivate_user, container, false);
        view.findViewById(R.id.btDeactivate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.createYesNoDialog(getActivity(), getString(R.string.fragment_deactivate_user_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deactivate();
                    }
                }).show();
            }
        });
        return view;
    }

    /**
     * This is reached only from the confirmation dialog. The progress shown here is hidden by
     * whichever callback the task reports to.
     */
    public void deactivate() {
        ((HpMboxBaseActivity) getActivity()).showProgress();
        // the request carries the uuid alone
        new DeactivateUserTask(this).deactivate(new UserService(getActivity().getApplicationContext()).getUuid());
    }

    @Override
    public void onSuccess(DeactivateUserResponse response) {
        HpMboxBaseActivity activity = (HpMboxBaseActivity) getActivity();
        // The task can finish after the fragment has left its activity. Then getActivity is null,
        // and the result is dropped.
        if (activity == null) {
            return;
        }
        activity.hideProgressDialog();
        if (response.getMessage() != null) {
            activity.showToastText(response.getMessage());
        }
        // The local user is deactivated before the welcome screen starts, so that screen opens
        // with the user already cleared.
        new UserService(activity.getApplicationContext()).deactivateUser(true);
        Intent intent = new Intent(activity, WelcomeScreenActivity.class);
        // CLEAR_TASK removes every activity of the current task, so Back cannot return to screens
        // of the deactivated user.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFailure(DeactivateUserResponse response) {
        HpMboxBaseActivity activity = (HpMboxBaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.hideProgressDialog();
        // The error code SE9000 maps to the app's generic server error string. Any other code
        // shows the server's own error text.
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            activity.showToast(R.string.general_server_error);
        } else {
            activity.showToastText(response.getHeader().getErrorText());
        }
    }
}
