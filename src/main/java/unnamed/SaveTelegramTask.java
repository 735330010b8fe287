/*
 * Wraps uuid, device info and a telegram into a SaveTelegramRequest, sends it through
 * MboxComm.saveTelegram on a background thread, and then, on the main thread, calls the Listener's
 * onSuccess or onFailure by the response header's success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.model.telegram.Telegram;
import hr.ixbedor.mbox.service.telegram.SaveTelegramRequest;
import hr.ixbedor.mbox.service.telegram.SaveTelegramResponse;

public class SaveTelegramTask extends AsyncTask<SaveTelegramRequest,Void,SaveTelegramResponse> {

    public Listener listener;

    public SaveTelegramTask(Listener listener) {
        this.listener=listener;
    }

    public void send(String uuid, DeviceInfo deviceInfo, Telegram telegram) {
        SaveTelegramRequest request = new SaveTelegramRequest(uuid);
        request.setDeviceInfo(deviceInfo);
        request.setTelegram(telegram);
        // An AsyncTask executes once, so each save needs a new SaveTelegramTask.
        execute(request);
    }

    @Override
    public SaveTelegramResponse doInBackground(SaveTelegramRequest... req) {
        // req[0] is the request that send passed to execute; a null one throws here, so
        // onPostExecute never runs and no callback fires.
        if(req[0]==null)
            throw new IllegalStateException("error SaveTelegramRequest is null");
        return MboxComm.saveTelegram(req[0],"https://api.example");
    }

    @Override
    public void onPostExecute(SaveTelegramResponse response){
        // A missing response or header throws on the main thread instead of reaching either
        // callback.
        if(response==null || response.getHeader()==null)
            throw new IllegalStateException("SaveTelegramResponse is null or incomplete");
        if(response.getHeader().getSuccess()){
            listener.onSuccess(response);
        } else{
            listener.onFailure(response);
        }
    }


    public interface Listener{
        void onSuccess(SaveTelegramResponse response);
        void onFailure(SaveTelegramResponse response);
    }
}
