/*
 * Fetches one received e-delivery letter off the main thread. fetchReceivedLetter builds a request
 * from the mailbox id and access code and executes the task, and doInBackground calls
 * MboxComm.getEDeliveryReceivedLetter. onPostExecute then sends the response to onSuccess or
 * onFailure according to the header's success flag. As with any AsyncTask, each instance can be
 * executed only once.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryReceivedLetterRequest;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryReceivedLetterResponse;

public class GetReceivedLetterTask extends AsyncTask<GetEDeliveryReceivedLetterRequest, Void, GetEDeliveryReceivedLetterResponse> {

    public ReceivedLetterListener listener;

    public GetReceivedLetterTask(ReceivedLetterListener listener) {
        this.listener = listener;
    }

    public void fetchReceivedLetter(String mboxId, String accessCode) {
        execute(new GetEDeliveryReceivedLetterRequest(mboxId, accessCode));
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public GetEDeliveryReceivedLetterResponse doInBackground(GetEDeliveryReceivedLetterRequest... params) {
        // fetchReceivedLetter always passes a new request, so null here can only come from calling
        // execute directly with a null argument.
        if (params[0] == null)
            throw new IllegalStateException("error GetEDeliveryLetterRequest is null");

        return MboxComm.getEDeliveryReceivedLetter(params[0], "https://mailbox.example");
    }

    @Override
    public void onPostExecute(GetEDeliveryReceivedLetterResponse response) {
        // A missing response or header throws on the main thread and never reaches the listener,
        // so the listener sees only complete responses.
        if (response == null || response.getHeader() == null)
            throw new IllegalStateException("GetEDeliveryLetterResponse is null or incomplete");

        if (response.getHeader().getSuccess()) {
            listener.onSuccess(response);
        } else {
            listener.onFailure(response);
        }
    }

    public interface ReceivedLetterListener {
        void onSuccess(GetEDeliveryReceivedLetterResponse response);
        void onFailure(GetEDeliveryReceivedLetterResponse response);
    }
}
