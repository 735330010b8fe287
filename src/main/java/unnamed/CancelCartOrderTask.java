/*
 * cancelOrder wraps the uuid and order id in a request and starts the task. doInBackground sends
 * that request through MboxComm.cancelCartOrder. onPostExecute picks onSuccess or onFailure by the
 * header's success flag. The listener given to the constructor is called without a null check, so
 * it must be set.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.cart.CancelCartOrderRequest;
import hr.ixbedor.mbox.service.cart.CancelCartOrderResponse;

/**
 * cancelCartOrder runs on a background thread, and onPostExecute reports on the main thread.
 */
public class CancelCartOrderTask extends AsyncTask<CancelCartOrderRequest,Void,CancelCartOrderResponse>{

    public CancelCartOrderListener listener;

    public CancelCartOrderTask(CancelCartOrderListener listener) {
        this.listener=listener;
    }

    /**
     * An AsyncTask executes once, so calling this twice on one instance throws
     * IllegalStateException.
     */
    public void cancelOrder(String uuid, String orderId){
        execute(new CancelCartOrderRequest(uuid,orderId));
    }

    @Override
    public CancelCartOrderResponse doInBackground(CancelCartOrderRequest... request) {
        // cancelOrder always passes a new request, so this triggers only when execute is called
        // directly with null.
        if(request[0]==null)
            throw new IllegalStateException("error CancelCartOrderRequest is null");
        return MboxComm.cancelCartOrder(request[0],"https://api.example");
    }

    @Override
    public void onPostExecute(CancelCartOrderResponse response){
        // A null response or header throws on the main thread instead of reaching the listener.
        if(response==null || response.getHeader()==null)
            throw new IllegalStateException("CancelCartOrderResponse is null or incomplete");
        if(response.getHeader().getSuccess()){
            listener.onSuccess(response);
        } else{
            listener.onFailure(response);
        }
    }


    public interface CancelCartOrderListener{
        void onSuccess(CancelCartOrderResponse response);
        void onFailure(CancelCartOrderResponse response);
    }
}
