/*
 * Sends the user's preference settings off the UI thread with AsyncTask and reports the outcome to
 * a listener on the UI thread. setUserPreferences packs its arguments into one request and starts
 * the task; doInBackground passes that request to MboxComm with the base URL, and onPostExecute
 * calls onSuccess or onFailure by the header's success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.appUser.SetUserPreferencesRequest;
import hr.ixbedor.mbox.service.appUser.SetUserPreferencesResponse;

public class SetUserPreferencesTask extends AsyncTask<SetUserPreferencesRequest, Void, SetUserPreferencesResponse> {

    public SetUserPreferencesListener l;

    public interface SetUserPreferencesListener {
        void onSuccess(SetUserPreferencesResponse response);
        void onFailure(SetUserPreferencesResponse response);
    }

    public SetUserPreferencesTask(SetUserPreferencesListener listener) {
        l = listener;
    }

    /**
     * Arguments go into the request constructor in the same order, three category strings then
     * seven flags, so swapping two booleans here still compiles; AsyncTask allows only one execute
     * per instance, so each call needs a new task.
     */
    public void setUserPreferences(String uuid, String categoryNewPaymentOrder, String categoryUnpaidPaymentOrder,
                      String categoryDeletePaymentOrder, boolean summaryPaidPaymentOrdersByCards,
                      boolean summaryUnpaidPaymentOrdersExpiration, boolean summaryUnpaidPaymentOrdersNotDue,
                      boolean summaryPaidAndDeletedPaymentOrdersNotDeleted, boolean summaryNewPaymentOrders,
                      boolean automaticallyMarkPaidInvoices) {
        this.execute(new SetUserPreferencesRequest(uuid, categoryNewPaymentOrder, categoryUnpaidPaymentOrder, categoryDeletePaymentOrder,
                summaryPaidPaymentOrdersByCards, summaryUnpaidPaymentOrdersExpiration, summaryUnpaidPaymentOrdersNotDue,
                summaryPaidAndDeletedPaymentOrdersNotDeleted, summaryNewPaymentOrders, automaticallyMarkPaidInvoices));
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    public SetUserPreferencesResponse doInBackground(SetUserPreferencesRequest... params) {
        // Only the first request is used; a null one throws before any call is made.
        if (params[0] == null) {
            throw new IllegalStateException("error SetUserPreferencesRequest is null");
        }

        return MboxComm.setUserPreferences(params[0], "https://api.example");
    }

    @Override
    public void onPostExecute(SetUserPreferencesResponse setUserPreferencesResponse) {
        // A null response or header throws rather than reaching either listener method.
        if(setUserPreferencesResponse == null || setUserPreferencesResponse.getHeader() == null) {
            throw new IllegalStateException("SetUserPreferencesResponse is null or incomplete");
        }

        if(setUserPreferencesResponse.getHeader().getSuccess()) {
            l.onSuccess(setUserPreferencesResponse);
        } else {
            l.onFailure(setUserPreferencesResponse);
        }
    };

}
