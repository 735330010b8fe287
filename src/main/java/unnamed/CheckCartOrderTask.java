/*
 * Runs one cart-order check off the main thread and reports the response to an optional listener
 * as success or failure, using the response header's success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.cart.CheckCartOrderRequest;
import hr.ixbedor.mbox.service.cart.CheckCartOrderResponse;

public class CheckCartOrderTask extends AsyncTask<CheckCartOrderRequest,Void,CheckCartOrderResponse>{

    public CheckCartOrderListener listener;

    public CheckCartOrderTask(CheckCartOrderListener listener) {
        this.listener=listener;
    }

    public void checkOrder(String serverUrl, String transactionId){
        // An AsyncTask instance can be executed only once, so each check needs a new
        // CheckCartOrderTask.
        execute(new CheckCartOrderRequest(serverUrl,transactionId));
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public CheckCartOrderResponse doInBackground(CheckCartOrderRequest... request) {
        if(request[0]==null)
            throw new IllegalStateException("error CheckCartOrderRequest is null");
        // The request carries serverUrl, and the fixed address is passed to MboxComm as a separate
        // argument.
        return MboxComm.checkCartOrder(request[0],"https://api.example");
    }

    @Override
    public void onPostExecute(CheckCartOrderResponse response){
        // This runs on the main thread, so a null response or header throws there instead of
        // reaching the listener.
        if(response==null || response.getHeader()==null)
            throw new IllegalStateException("CheckCartOrderResponse is null or incomplete");
        boolean success=response.getHeader().getSuccess();
        // With no listener the result is dropped without error.
        if(listener!=null){
            if(success){
                listener.onSuccess(response);
            } else{
                listener.onFailure(response);
            }
        }
    }


    public interface CheckCartOrderListener{
        void onSuccess(CheckCartOrderResponse response);
        void onFailure(CheckCartOrderResponse response);
    }
}
