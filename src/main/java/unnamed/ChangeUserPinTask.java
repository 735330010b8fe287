package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.appUser.ChangeUserPinRequest;
import hr.ixbedor.mbox.service.appUser.ChangeUserPinResponse;

/**
 * Sends one PIN change off the main thread and reports the result to the listener by the header's
 * success flag. An AsyncTask runs only once, so each attempt needs a new task.
 */
public class ChangeUserPinTask extends AsyncTask<ChangeUserPinRequest, Void, ChangeUserPinResponse> {

    public interface ChangeUserPinListener {
        void onChangeSucceeded(ChangeUserPinResponse response);
        void onChangeFailed(ChangeUserPinResponse response);
    }

    public ChangeUserPinListener listener;

    public ChangeUserPinTask(ChangeUserPinListener listener) {
        this.listener = listener;
    }

    /**
     * The old PIN proves the user (totp of acode + hash(oldPin), as in ValidateUserRequest); the
     * new PIN is sent hashed.
     */
    public void changePin(String uuid, String oldPin, String newPin, String acode, DeviceInfo deviceInfo) {
        ChangeUserPinRequest request;
        try {
            request = new ChangeUserPinRequest(uuid, oldPin, newPin, acode, deviceInfo);
        } catch (Exception ex) {
            throw new IllegalStateException("error generating ChangeUserPinRequest");
        }
        execute(request);
    }

    @Override
    public ChangeUserPinResponse doInBackground(ChangeUserPinRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error ChangeUserPinRequest is null");
        }
        return MboxComm.changeUserPin(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(ChangeUserPinResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("ChangeUserPinResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onChangeSucceeded(response);
        } else {
            listener.onChangeFailed(response);
        }
    }
}
