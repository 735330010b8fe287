package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.cart.ValidateCartRequest;
import hr.ixbedor.mbox.service.cart.ValidateCartResponse;

import java.util.List;

/**
 * Validates the would-be cart (the new payment orders plus those already in it) with the server
 * off the main thread. Callers change the local cart only on success. An AsyncTask runs only once,
 * so each attempt needs a new task.
 */
public class AddToCartTask extends AsyncTask<ValidateCartRequest, Void, ValidateCartResponse> {

    public interface AddToCartListener {
        void onValidateCartSuccess(ValidateCartResponse response);
        void onValidateCartError(ValidateCartResponse response);
    }

    public AddToCartListener listener;

    public AddToCartTask(AddToCartListener listener) {
        this.listener = listener;
    }

    public void addToCart(String uuid, List<String> paymentOrderIds) {
        execute(new ValidateCartRequest(uuid, paymentOrderIds));
    }

    @Override
    public ValidateCartResponse doInBackground(ValidateCartRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error ValidateCartRequest is null");
        }
        return MboxComm.validateCart(params[0], "https://api.example");
    }

    @Override
    public void onPostExecute(ValidateCartResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("ValidateCartResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onValidateCartSuccess(response);
        } else {
            listener.onValidateCartError(response);
        }
    }
}
