/*
 * Fetches one sent letter off the main thread. fetchSentLetter builds the request from the user
 * uuid and message id and starts the task, and doInBackground calls MboxComm. onPostExecute then
 * passes the response to onSuccess or onFailure according to its header's success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliverySentLetterRequest;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliverySentLetterResponse;

public class SentLetterTask extends AsyncTask<GetEDeliverySentLetterRequest, Void, GetEDeliverySentLetterResponse> {

	public SentLetterListener listener;

	public interface SentLetterListener {
		void onSuccess(GetEDeliverySentLetterResponse response);
		void onFailure(GetEDeliverySentLetterResponse response);
	}

	public SentLetterTask(SentLetterListener listener) {
		this.listener = listener;
	}

	public void fetchSentLetter(String userUuid, String messageId) {
		// An AsyncTask runs only once, so each fetch needs a new SentLetterTask.
		execute(new GetEDeliverySentLetterRequest(userUuid, messageId));
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	public GetEDeliverySentLetterResponse doInBackground(GetEDeliverySentLetterRequest... getEDeliveryLetterRequests) {
		if (getEDeliveryLetterRequests[0] == null)
			throw new IllegalStateException("error GetEDeliveryLetterRequest is null");

		return MboxComm.getEDeliverySentLetter(getEDeliveryLetterRequests[0], "https://service.example");
	}

	@Override
	public void onPostExecute(GetEDeliverySentLetterResponse response) {
		// A null response or header throws on the main thread instead of reaching the listener.
		if (response == null || response.getHeader() == null)
			throw new IllegalStateException("GetEDeliveryLetterResponse is null or incomplete");

		if (response.getHeader().getSuccess())
			listener.onSuccess(response);
		else
			listener.onFailure(response);
	}
}
