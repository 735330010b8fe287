package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.telegram.PayTelegramRequest;
import hr.ixbedor.mbox.service.telegram.PayTelegramResponse;

/**
 * Pays one telegram off the main thread and reports the response to the listener as success or
 * failure from the header's success flag.
 */
public class PayTelegramTask extends AsyncTask<PayTelegramRequest,Void,PayTelegramResponse> {

    public PayTelegramListener listener;

    public PayTelegramTask(PayTelegramListener listener) {
        this.listener=listener;
    }

    public void payTelegram(String transactionId, DeviceInfo deviceInfo, Integer telegramId) {
        PayTelegramRequest request = new PayTelegramRequest(transactionId);
        // The transaction id is used both as the constructor argument and as the uuid.
        request.setUuid(transactionId);
        request.setDeviceInfo(deviceInfo);
        request.setTelegramId(telegramId);
        // The AsyncTask can be executed only once, so each payment needs a new PayTelegramTask.
        execute(request);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public PayTelegramResponse doInBackground(PayTelegramRequest... req) {
        if(req[0]==null)
            throw new IllegalStateException("error PayTelegramRequest is null");
        return MboxComm.payTelegram(req[0],"https://api.example");
    }

    @Override
    public void onPostExecute(PayTelegramResponse response){
        // This runs on the main thread, so a null response or header throws there instead of
        // reaching the listener.
        if(response==null || response.getHeader()==null)
            throw new IllegalStateException("PayTelegramResponse is null or incomplete");
        boolean success=response.getHeader().getSuccess();
        // The listener is called without a null check, so it must be set before the task finishes.
        if(success){
            listener.onSuccess(response);
        } else{
            listener.onFailure(response);
        }
    }


    public interface PayTelegramListener{
        void onSuccess(PayTelegramResponse response);
        void onFailure(PayTelegramResponse response);
    }
}
