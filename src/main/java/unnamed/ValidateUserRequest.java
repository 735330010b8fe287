package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.appUser.ValidateUserResponse;

/**
 * Task that sends the PIN check off the main thread (the request itself is
 * hr.ixbedor.mbox.service.appUser.ValidateUserRequest) and reports the result to the callback by the
 * header's success flag. An AsyncTask runs only once, so each attempt needs a new instance.
 */
public class ValidateUserRequest extends AsyncTask<hr.ixbedor.mbox.service.appUser.ValidateUserRequest, Void, ValidateUserResponse> {

    public interface Callback {
        void onSuccess(ValidateUserResponse response);
        void onError(ValidateUserResponse response);
    }

    public Callback callback;

    public ValidateUserRequest(Callback callback) {
        this.callback = callback;
    }

    public void validateUser(String uuid, String pin, String code, DeviceInfo deviceInfo) {
        hr.ixbedor.mbox.service.appUser.ValidateUserRequest request;
        try {
            request = new hr.ixbedor.mbox.service.appUser.ValidateUserRequest(uuid, pin, code, deviceInfo);
        } catch (Exception ex) {
            throw new IllegalStateException("error generating ValidateUserRequest");
        }
        execute(request);
    }

    @Override
    public ValidateUserResponse doInBackground(hr.ixbedor.mbox.service.appUser.ValidateUserRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error ValidateUserRequest is null");
        }
        return MboxComm.validateUser(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(ValidateUserResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("ValidateUserResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            callback.onSuccess(response);
        } else {
            callback.onError(response);
        }
    }
}
