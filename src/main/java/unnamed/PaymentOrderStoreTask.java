package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.payment.PaymentOrder;
import hr.ixbedor.mbox.service.payment.StorePaymentOrderRequest;
import hr.ixbedor.mbox.service.payment.StorePaymentOrderResponse;

/**
 * Stores a new payment order in the background and reports to the listener given at
 * construction. An AsyncTask runs only once, so each attempt needs a new task.
 */
public class PaymentOrderStoreTask extends AsyncTask<StorePaymentOrderRequest, Void, StorePaymentOrderResponse> {

    public interface Listener {
        void handleStoreSuccess(StorePaymentOrderResponse response);
        void handleStoreError(StorePaymentOrderResponse response);
    }

    public Listener listener;

    public PaymentOrderStoreTask(Listener listener) {
        this.listener = listener;
    }

    /**
     * instructionIdChanged asks the server for the eBox contact control; it is false once the
     * user has confirmed the instruction id.
     */
    public void store(String uuid, PaymentOrder paymentOrder, boolean instructionIdChanged) {
        execute(new StorePaymentOrderRequest(uuid, paymentOrder, instructionIdChanged));
    }

    @Override
    public StorePaymentOrderResponse doInBackground(StorePaymentOrderRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error StorePaymentOrderRequest is null");
        }
        return MboxComm.storePaymentOrder(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(StorePaymentOrderResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("StorePaymentOrderResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.handleStoreSuccess(response);
        } else {
            listener.handleStoreError(response);
        }
    }
}
