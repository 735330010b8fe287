/*
 * Marks a set of payment orders as paid through the remote service, off the main thread. markPaid
 * wraps the account id and id list in one request and executes the task. The service's reply is
 * routed on the main thread to onSuccess or onError by its header's success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.payment.MarkPaymentOrderPaidRequest;
import hr.ixbedor.mbox.service.payment.MarkPaymentOrderPaidResponse;

import java.util.List;

public class PaymentOrderMarkTask extends AsyncTask<MarkPaymentOrderPaidRequest, Void, MarkPaymentOrderPaidResponse> {

    public interface PaymentOrderPaidCallback {
        public void onSuccess(MarkPaymentOrderPaidResponse response);
        public void onError(MarkPaymentOrderPaidResponse response);
    }

    public PaymentOrderPaidCallback listener;

    public PaymentOrderMarkTask(PaymentOrderPaidCallback attachedDocumentListCallback) {
        listener = attachedDocumentListCallback;
    }

    /**
     * All ids go in a single request. This method executes the task, so it can be called only once
     * per instance.
     */
    public void markPaid(String accountId, List<String> ids) {
        MarkPaymentOrderPaidRequest request = new MarkPaymentOrderPaidRequest(accountId, ids);
        execute(request);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public MarkPaymentOrderPaidResponse doInBackground(MarkPaymentOrderPaidRequest... params) {
        MarkPaymentOrderPaidResponse response;

        if (params[0] != null) {
            response = MboxComm.markPaymentOrderPaid(params[0], "https://service.example");
        } else {
            throw new IllegalStateException("error MarkPaymentOrderPaidRequest is null");
        }

        return response;
    }

    @Override
    public void onPostExecute(MarkPaymentOrderPaidResponse response) {


        // A missing response or header throws rather than notifying the listener.
        if (response != null && response.getHeader() != null) {
            if (response.getHeader().getSuccess()) {
                listener.onSuccess(response);
            } else {
                listener.onError(response);
            }
        } else {
            throw new IllegalStateException("MarkPaymentOrderPaidResponse is null or incomplete");
        }
    }
}
