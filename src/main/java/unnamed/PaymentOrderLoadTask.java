/*
 * Fetches one payment order by user uuid and order id off the main thread, then on the main thread
 * calls onSuccess or onError by the response header's success flag. A null response or header
 * throws instead of calling either.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.payment.GetPaymentOrderRequest;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderResponse;

/**
 * Loads one payment order in the background and reports to the callback given at construction.
 * An AsyncTask runs only once, so each load needs a new task.
 */
public class PaymentOrderLoadTask extends AsyncTask<GetPaymentOrderRequest, Void, GetPaymentOrderResponse> {

    public interface Callback {
        public void onSuccess(GetPaymentOrderResponse response);
        public void onError(GetPaymentOrderResponse response);
    }

    public Callback listener;

    public PaymentOrderLoadTask(Callback listener) {
        this.listener = listener;
    }

    /**
     * Calls execute, so it can run only once for each task instance.
     */
    public void load(String uuid, String paymentOrderId) {
        execute(new GetPaymentOrderRequest(uuid, paymentOrderId));
    }

    @Override
    public GetPaymentOrderResponse doInBackground(GetPaymentOrderRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error GetPaymentOrderRequest is null");
        }
        return MboxComm.getPaymentOrder(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(GetPaymentOrderResponse response) {
        // This throws on the main thread, where no callback sees it.
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetPaymentOrderResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onSuccess(response);
        } else {
            listener.onError(response);
        }
    }
}
