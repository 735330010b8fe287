/*
 * Fetches one e-delivery message by user uuid and message id through MboxComm on a background
 * thread, then hands the response to one of the two listener callbacks according to the header's
 * success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageRequest;
import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageResponse;

/**
 * Runs one e-delivery message request off the main thread and reports the result to listener on
 * the main thread.
 */
public class EDeliveryMessageLoader extends AsyncTask<GetEDeliveryMessageRequest, Void, GetEDeliveryMessageResponse> {

	public MessageListener listener;

	public interface MessageListener {
		void onMessageLoaded(GetEDeliveryMessageResponse response);
		void onMessageFailed(GetEDeliveryMessageResponse response);
	}

	public EDeliveryMessageLoader(MessageListener listener) {
		this.listener = listener;
	}

	/**
	 * Must be called on the main thread; a second call on the same instance throws
	 * IllegalStateException, so each message needs a new loader.
	 */
	public void load(String userUuid, String messageId) {
		execute(new GetEDeliveryMessageRequest(userUuid, messageId));
	}

	@Override
	public GetEDeliveryMessageResponse doInBackground(GetEDeliveryMessageRequest... requests) {
		if (requests[0] == null)
			throw new IllegalStateException("error GetEDeliveryMessageRequest is null");

		return MboxComm.getEDeliveryMessage(requests[0], "https://service.example");
	}

	@Override
	public void onPostExecute(GetEDeliveryMessageResponse response) {
		// A missing response or header throws here, so neither callback runs.
		if (response == null || response.getHeader() == null)
			throw new IllegalStateException("GetEDeliveryMessageResponse is null or incomplete");

		if (response.getHeader().getSuccess())
			listener.onMessageLoaded(response);
		else
			listener.onMessageFailed(response);
	}
}
