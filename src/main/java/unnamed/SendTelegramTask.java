/*
 * Sends a telegram, named by telegramId and orderId and carrying the device info, through
 * MboxComm.sendTelegram off the main thread. It then calls the SendTelegramListener's onSuccess or
 * onFailure by the response header's success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.telegram.SendTelegramRequest;
import hr.ixbedor.mbox.service.telegram.SendTelegramResponse;

public class SendTelegramTask extends AsyncTask<SendTelegramRequest,Void,SendTelegramResponse> {

    public SendTelegramListener listener;

    public SendTelegramTask(SendTelegramListener listener) {
        this.listener=listener;
    }

    /**
     * Sends the paid telegram; orderId is the order id that payTelegram returned.
     */
    public void sendTelegram(String uuid, DeviceInfo deviceInfo, Integer telegramId, String orderId) {
        SendTelegramRequest request = new SendTelegramRequest(uuid);
        request.setDeviceInfo(deviceInfo);
        request.setTelegramId(telegramId);
        request.setOrderId(orderId);
        // An AsyncTask executes once, so each send needs a new SendTelegramTask.
        execute(request);
    }

    @Override
    public SendTelegramResponse doInBackground(SendTelegramRequest... req) {
        // req[0] comes from sendTelegram; a null request throws in the background, so no listener
        // method runs.
        if(req[0]==null)
            throw new IllegalStateException("error SendTelegramRequest is null");
        return MboxComm.sendTelegram(req[0],"https://api.example");
    }

    @Override
    public void onPostExecute(SendTelegramResponse response){
        // A null response or header throws on the main thread instead of reaching onFailure.
        if(response==null || response.getHeader()==null)
            throw new IllegalStateException("SendTelegramResponse is null or incomplete");
        if(response.getHeader().getSuccess()){
            listener.onSuccess(response);
        } else{
            listener.onFailure(response);
        }
    }


    /**
     * For each response with a header, exactly one of these runs, on the main thread.
     */
    public interface SendTelegramListener{
        void onSuccess(SendTelegramResponse response);
        void onFailure(SendTelegramResponse response);
    }
}
