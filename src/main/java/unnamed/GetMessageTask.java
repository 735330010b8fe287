/*
 * Fetches one message, chosen by folder and uid, off the UI thread. getMessage builds the request
 * and starts the task, doInBackground sends it through MboxComm, and onPostExecute calls onSuccess
 * or onFailure based on the reply header's success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.message.GetMessageRequest;
import hr.ixbedor.mbox.service.message.GetMessageResponse;

public class GetMessageTask extends AsyncTask<GetMessageRequest, Void, GetMessageResponse> {

    public interface GetMessageCallback {
        void onSuccess(GetMessageResponse response);
        void onFailure(GetMessageResponse response);
    }

    public GetMessageCallback listener;

    public GetMessageTask(GetMessageCallback l) {
        listener = l;
    }

    public void getMessage(String folder, String uid) {
        GetMessageRequest getMessageRequest = new GetMessageRequest(folder, uid);
        // An AsyncTask instance runs only once, so a second getMessage on the same task fails.
        execute(getMessageRequest);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public GetMessageResponse doInBackground(GetMessageRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error GetMessageRequest is null");
        }
        return MboxComm.getMessage(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(GetMessageResponse response) {
        // Replies with no header never reach the callback; they throw here on the UI thread.
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetMessageResponse is null or incomplete");
        }

        if (response.getHeader().getSuccess()) {
            listener.onSuccess(response);
        } else {
            listener.onFailure(response);
        }
    }

}
