package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.appUser.SetUserPinResponse;

/**
 * Task that sends the new PIN off the main thread (the request itself is
 * hr.ixbedor.mbox.service.appUser.SetUserPinRequest) and reports the result to the callback by the
 * header's success flag. An AsyncTask runs only once, so each attempt needs a new instance.
 */
public class SetUserPinRequest extends AsyncTask<hr.ixbedor.mbox.service.appUser.SetUserPinRequest, Void, SetUserPinResponse> {

    public interface Callback {
        void onSuccess(SetUserPinResponse response);
        void onError(SetUserPinResponse response);
    }

    public Callback callback;

    public SetUserPinRequest(Callback callback) {
        this.callback = callback;
    }

    public void setUserPin(String uuid, String pin, String code, DeviceInfo deviceInfo) {
        hr.ixbedor.mbox.service.appUser.SetUserPinRequest request;
        try {
            request = new hr.ixbedor.mbox.service.appUser.SetUserPinRequest(uuid, pin, code, deviceInfo);
        } catch (Exception ex) {
            throw new IllegalStateException("error generating SetUserPinRequest");
        }
        execute(request);
    }

    @Override
    public SetUserPinResponse doInBackground(hr.ixbedor.mbox.service.appUser.SetUserPinRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error SetUserPinRequest is null");
        }
        return MboxComm.setUserPin(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(SetUserPinResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("SetUserPinResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            callback.onSuccess(response);
        } else {
            callback.onError(response);
        }
    }
}
