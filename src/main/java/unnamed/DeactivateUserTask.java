/*
 * Deactivates the user off the UI thread. deactivate wraps the PIN in a request and starts the
 * task, doInBackground sends it through MboxComm, and onPostExecute sends the reply to the
 * callback according to the header's success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.appUser.DeactivateUserRequest;
import hr.ixbedor.mbox.service.appUser.DeactivateUserResponse;

public class DeactivateUserTask extends AsyncTask<DeactivateUserRequest, Void, DeactivateUserResponse> {

    public interface DeactivateUserCallback {
        void onSuccess(DeactivateUserResponse response);
        void onFailure(DeactivateUserResponse response);
    }

    public DeactivateUserCallback listener;

    public DeactivateUserTask(DeactivateUserCallback l) {
        listener = l;
    }

    public void deactivate(String pin) {
        DeactivateUserRequest deactivateUserRequest = null;
        try {
            deactivateUserRequest = new DeactivateUserRequest(pin);
        } catch (Exception e) {
            // Any failure while building the request comes out as an IllegalStateException, and
            // the task is not started.
            throw new IllegalStateException("error generating DeactivateUserRequest");
        }

        // An AsyncTask instance runs only once, so each deactivation needs a new task.
        execute(deactivateUserRequest);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public DeactivateUserResponse doInBackground(DeactivateUserRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error DeactivateUserRequest is null");
        }
        return MboxComm.deactivateUser(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(DeactivateUserResponse response) {
        // A missing reply or header throws on the UI thread instead of calling onFailure.
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("DeactivateUserResponse is null or incomplete");
        }

        if (response.getHeader().getSuccess()) {
            listener.onSuccess(response);
        } else {
            listener.onFailure(response);
        }
    }

}
