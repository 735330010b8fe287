package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.cart.GetCartOrderRequest;
import hr.ixbedor.mbox.service.cart.GetCartOrderResponse;

import java.util.List;

/**
 * Asks the server for a cart order (the payment order ids, total and fee) on a background thread;
 * onPostExecute reports on the main thread. An AsyncTask executes once, so each order needs a new
 * instance.
 */
public class CartOrderRequest extends AsyncTask<GetCartOrderRequest,Void,GetCartOrderResponse>{

    public Listener listener;

    public CartOrderRequest(Listener listener) {
        this.listener=listener;
    }

    public void send(String uuid, List<String> paymentOrderIds, String amount, String ipgPaymentFee){
        execute(new GetCartOrderRequest(uuid, paymentOrderIds, amount, ipgPaymentFee));
    }

    @Override
    public GetCartOrderResponse doInBackground(GetCartOrderRequest... request) {
        if(request[0]==null)
            throw new IllegalStateException("error GetCartOrderRequest is null");
        return MboxComm.getCartOrder(request[0],"https://api.example");
    }

    @Override
    public void onPostExecute(GetCartOrderResponse response){
        if(response==null || response.getHeader()==null)
            throw new IllegalStateException("GetCartOrderResponse is null or incomplete");
        if(response.getHeader().getSuccess()){
            listener.onCartOrderSuccess(response);
        } else{
            listener.onCartOrderError(response);
        }
    }


    public interface Listener{
        void onCartOrderSuccess(GetCartOrderResponse response);
        void onCartOrderError(GetCartOrderResponse response);
    }
}
