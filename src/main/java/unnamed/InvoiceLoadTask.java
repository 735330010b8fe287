/*
 * Wraps one invoice fetch. load builds a GetInvoiceRequest from the uuid, document id and type
 * code and starts the task. doInBackground calls MboxComm.getInvoice with a fixed address, and
 * onPostExecute passes the response to the success or error callback.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.invoice.GetInvoiceRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoiceResponse;

/**
 * Loads one invoice off the main thread and reports the result by the header's success flag. An
 * AsyncTask runs only once, so each load needs a new task.
 */
public class InvoiceLoadTask extends AsyncTask<GetInvoiceRequest, Void, GetInvoiceResponse> {

    public interface InvoiceLoadCallback {
        void onGetInvoiceSuccess(GetInvoiceResponse response);
        void onGetInvoiceError(GetInvoiceResponse response);
    }

    /**
     * Called in onPostExecute without a null check, so it must be set.
     */
    public InvoiceLoadCallback listener;

    public InvoiceLoadTask(InvoiceLoadCallback listener) {
        this.listener = listener;
    }

    public void load(String uuid, String documentId, String documentTypeCode) {
        execute(new GetInvoiceRequest(uuid, documentId, documentTypeCode));
    }

    @Override
    public GetInvoiceResponse doInBackground(GetInvoiceRequest... params) {
        // Only the first parameter is used, and a null request ends the task with an exception.
        if (params[0] == null) {
            throw new IllegalStateException("error GetInvoiceRequest is null");
        }
        return MboxComm.getInvoice(params[0], "https://api.example");
    }

    @Override
    public void onPostExecute(GetInvoiceResponse response) {
        // A null response or header throws rather than reaching either callback.
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetInvoiceResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onGetInvoiceSuccess(response);
        } else {
            listener.onGetInvoiceError(response);
        }
    }
}
