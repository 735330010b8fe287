/*
 * Runs one user activation off the UI thread. requestActivation builds the request and starts the
 * task, doInBackground sends it through MboxComm, and onPostExecute routes the reply to the
 * listener by the header's success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.appUser.ActivateUserRequest;
import hr.ixbedor.mbox.service.appUser.ActivateUserResponse;

public class ActivateUserTask extends AsyncTask<ActivateUserRequest, Void, ActivateUserResponse> {

	public interface ActivateUserListener {
		public void onActivationSucceeded(ActivateUserResponse response);
		public void onActivationFailed(ActivateUserResponse response);
	}
	
	public ActivateUserListener listener;
	
	public ActivateUserTask(ActivateUserListener listener) {
		super();
		this.listener = listener;
	}

	/**
	 * Any exception from the request constructor becomes an IllegalStateException, so the task is
	 * not started; as with any AsyncTask, a second call on the same instance fails in execute.
	 */
	public void requestActivation(String who, String what, DeviceInfo deviceInfo) {
		ActivateUserRequest request = null;
		try {
			request = new ActivateUserRequest(who, what, deviceInfo);
		} catch (Exception ex) {
			throw new IllegalStateException("error generating ActivateUserRequest");
		}
		execute(request);
	}
	
	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}
	
	/**
	 * Only the first request is used, and a null request throws on the worker thread.
	 */
	@Override
	public ActivateUserResponse doInBackground(
			ActivateUserRequest... requests) {
		ActivateUserRequest request = requests[0];
		ActivateUserResponse response = null;

		if (request == null) {
			throw new IllegalStateException("error ActivateUserRequest is null");
		}

		response = MboxComm.activateUser(request, "https://service.example");
		
		return response;
	}

	/**
	 * Runs on the UI thread; a null response or header throws here instead of reaching either
	 * listener callback.
	 */
	@Override
	public void onPostExecute(ActivateUserResponse response) {
		if (response == null || response.getHeader() == null) {
			throw new IllegalStateException("ActivateUserResponse is null or incomplete");
		}
		
		if (response.getHeader().getSuccess()) {
			listener.onActivationSucceeded(response);
		} else {
			listener.onActivationFailed(response);
		}
	}

	
}
