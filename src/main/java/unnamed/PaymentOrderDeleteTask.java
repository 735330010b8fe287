package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.payment.DeletePaymentOrderRequest;
import hr.ixbedor.mbox.service.payment.DeletePaymentOrderResponse;

import java.util.List;

/**
 * Deletes payment orders in the background and reports to the callback given at construction. An
 * AsyncTask runs only once, so each call needs a new task.
 */
public class PaymentOrderDeleteTask extends AsyncTask<DeletePaymentOrderRequest, Void, DeletePaymentOrderResponse> {

    public interface Callback {
        public void onSuccess(DeletePaymentOrderResponse response);
        public void onError(DeletePaymentOrderResponse response);
    }

    public Callback listener;

    public PaymentOrderDeleteTask(Callback listener) {
        this.listener = listener;
    }

    /**
     * permanentDelete is set for orders already in the deleted category.
     */
    public void delete(String uuid, List<String> paymentOrderIds, boolean permanentDelete) {
        execute(new DeletePaymentOrderRequest(uuid, paymentOrderIds, permanentDelete));
    }

    @Override
    public DeletePaymentOrderResponse doInBackground(DeletePaymentOrderRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error DeletePaymentOrderRequest is null");
        }
        return MboxComm.deletePaymentOrder(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(DeletePaymentOrderResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("DeletePaymentOrderResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onSuccess(response);
        } else {
            listener.onError(response);
        }
    }
}
