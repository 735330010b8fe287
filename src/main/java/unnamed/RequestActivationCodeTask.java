package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.appUser.RequestNewActivationCodeRequest;
import hr.ixbedor.mbox.service.appUser.RequestNewActivationCodeResponse;

/**
 * Asks for a new activation code off the main thread and reports the result to the listener by
 * the header's success flag. An AsyncTask runs only once, so each request needs a new task.
 */
public class RequestActivationCodeTask extends AsyncTask<RequestNewActivationCodeRequest, Void, RequestNewActivationCodeResponse> {

    public interface RequestActivationCodeListener {
        void onRequestSucceeded(RequestNewActivationCodeResponse response);
        void onRequestFailed(RequestNewActivationCodeResponse response);
    }

    public RequestActivationCodeListener listener;

    public RequestActivationCodeTask(RequestActivationCodeListener listener) {
        this.listener = listener;
    }

    public void requestActivationCode(String uuid) {
        execute(new RequestNewActivationCodeRequest(uuid));
    }

    @Override
    public RequestNewActivationCodeResponse doInBackground(RequestNewActivationCodeRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error RequestNewActivationCodeRequest is null");
        }
        return MboxComm.requestNewActivationCode(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(RequestNewActivationCodeResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("RequestNewActivationCodeResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onRequestSucceeded(response);
        } else {
            listener.onRequestFailed(response);
        }
    }
}
