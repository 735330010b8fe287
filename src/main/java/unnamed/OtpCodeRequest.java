package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.eDelivery.GetOTPCodeRequest;
import hr.ixbedor.mbox.service.eDelivery.GetOTPCodeResponse;

/**
 * Requests a one-time password code off the main thread and reports the result to the listener
 * by the header's success flag. An AsyncTask runs only once, so each request needs a new
 * instance.
 */
public class OtpCodeRequest extends AsyncTask<GetOTPCodeRequest, Void, GetOTPCodeResponse> {

    public interface OtpCodeListener {
        void showOtpCode(GetOTPCodeResponse response);
        void onOtpCodeError(GetOTPCodeResponse response);
    }

    public OtpCodeListener listener;

    public OtpCodeRequest(OtpCodeListener listener) {
        this.listener = listener;
    }

    /**
     * GetOTPCodeRequest has no device field, so deviceInfo is not sent.
     */
    public void request(String uuid, DeviceInfo deviceInfo) {
        execute(new GetOTPCodeRequest(uuid));
    }

    @Override
    public GetOTPCodeResponse doInBackground(GetOTPCodeRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error GetOTPCodeRequest is null");
        }
        return MboxComm.getOTPCode(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(GetOTPCodeResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetOTPCodeResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.showOtpCode(response);
        } else {
            listener.onOtpCodeError(response);
        }
    }
}
