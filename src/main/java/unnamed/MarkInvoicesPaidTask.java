/*
 * Runs a mark-invoices-paid call off the UI thread with AsyncTask and reports the outcome on the
 * UI thread to a listener given at construction. markInvoicesPaid builds the request and starts
 * the task, doInBackground hands it to MboxComm with the base URL, and onPostExecute picks
 * onSuccess or onFailure from the response header's success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.invoice.InvoiceBrief;
import hr.ixbedor.mbox.service.invoice.MarkInvoicesPaidRequest;
import hr.ixbedor.mbox.service.invoice.MarkInvoicesPaidResponse;

import java.util.List;

public class MarkInvoicesPaidTask extends AsyncTask<MarkInvoicesPaidRequest, Void, MarkInvoicesPaidResponse> {

    public MarkInvoicesPaidListener l;

    public interface MarkInvoicesPaidListener {
        void onSuccess(MarkInvoicesPaidResponse response);
        void onFailure(MarkInvoicesPaidResponse response);
    }

    public MarkInvoicesPaidTask(MarkInvoicesPaidListener listener) {
        l = listener;
    }

    /**
     * AsyncTask allows execute only once per instance, so each call needs a new task.
     */
    public void markInvoicesPaid( String uuid, List<InvoiceBrief> invoiceBriefs) {
        this.execute(new MarkInvoicesPaidRequest(uuid, invoiceBriefs));
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    public MarkInvoicesPaidResponse doInBackground(MarkInvoicesPaidRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error MarkInvoicesPaidRequest is null");
        }

        return MboxComm.markInvoicesPaid(params[0], "https://api.example");
    }

    @Override
    public void onPostExecute(MarkInvoicesPaidResponse markInvoicesPaidResponse) {
        // A null response or header throws on the UI thread, and neither listener method runs.
        if(markInvoicesPaidResponse == null || markInvoicesPaidResponse.getHeader() == null) {
            throw new IllegalStateException("MarkInvoicesPaidResponse is null or incomplete");
        }

        if(markInvoicesPaidResponse.getHeader().getSuccess()) {
            l.onSuccess(markInvoicesPaidResponse);
        } else {
            l.onFailure(markInvoicesPaidResponse);
        }
    };

}
