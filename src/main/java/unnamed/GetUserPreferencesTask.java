/*
 * Wraps one user preferences call in an AsyncTask. getUserPreferences builds the request from a
 * uuid and starts the task, doInBackground calls MboxComm with a fixed service address, and
 * onPostExecute passes the response to onSuccess or onFailure by its header's success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.appUser.GetUserPreferencesRequest;
import hr.ixbedor.mbox.service.appUser.GetUserPreferencesResponse;

/**
 * Loads the user preferences off the main thread and reports the result on the main thread. Each
 * instance can execute only once.
 */
public class GetUserPreferencesTask extends AsyncTask<GetUserPreferencesRequest, Void, GetUserPreferencesResponse> {

    /**
     * Set in the constructor and called in onPostExecute without a null check, so it must not be
     * null.
     */
    public GetUserPreferencesListener l;

    public interface GetUserPreferencesListener {
        void onSuccess(GetUserPreferencesResponse response);
        void onFailure(GetUserPreferencesResponse response);
    }

    public GetUserPreferencesTask(GetUserPreferencesListener listener) {
        l = listener;
    }

    public void getUserPreferences(String uuid) {
        this.execute(new GetUserPreferencesRequest(uuid));
    }

    @Override
    public GetUserPreferencesResponse doInBackground(GetUserPreferencesRequest... params) {
        // Only the first parameter is read, and a null one ends the task with an exception.
        if (params[0] == null) {
            throw new IllegalStateException("error GetUserPreferencesRequest is null");
        }
        return MboxComm.getUserPreferences(params[0], "https://api.example");
    }

    @Override
    public void onPostExecute(GetUserPreferencesResponse response) {
        // A missing response or header throws instead of reaching either callback, so the listener
        // never receives null.
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetUserPreferencesResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            l.onSuccess(response);
        } else {
            l.onFailure(response);
        }
    }
}
