/*
 * Sends a telegram check request on a background thread and reports the result to a listener on
 * the main thread. checkTelegram copies recipient, content and sender fields from the parcelable
 * into a CheckTelegramRequest and executes the task. doInBackground calls MboxComm.checkTelegram
 * against HOST, and onPostExecute picks onSuccess or onFailure from the response header's success
 * flag. As with any AsyncTask, an instance can run only once, so each check needs a new task.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.hpmbox.model.telegram.TelegramParcelable;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.telegram.CheckTelegramRequest;
import hr.ixbedor.mbox.service.telegram.CheckTelegramResponse;

public class TelegramSubmitTask extends AsyncTask<CheckTelegramRequest, Void, CheckTelegramResponse> {

    private static final String HOST = "https://api.example";

    public interface TelegramSubmitListener {
        void onFailure(CheckTelegramResponse response);
        void onSuccess(CheckTelegramResponse response);
    }

    public TelegramSubmitListener listener;

    public TelegramSubmitTask(TelegramSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called on the main thread, as AsyncTask.execute requires.
     */
    public void checkTelegram(String userUuid, DeviceInfo deviceInfo,
                              TelegramParcelable telegramParcelable) {
        CheckTelegramRequest req = new CheckTelegramRequest(userUuid);
        req.setDeviceInfo(deviceInfo);
        req.setRecipientName(telegramParcelable.getRecipientName());
        req.setRecipientSurname(telegramParcelable.getRecipientSurname());
        req.setRecipientStreet(telegramParcelable.getRecipientStreet());
        req.setRecipientStreetNumber(telegramParcelable.getRecipientStreetNumber());
        req.setContent(telegramParcelable.getContent());
        req.setIsR1(telegramParcelable.getIsR1());
        req.setSenderOIB(telegramParcelable.getSenderOIB());
        execute(req);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public CheckTelegramResponse doInBackground(CheckTelegramRequest... params) {
        if(params[0] == null) {
            throw new IllegalStateException("error CheckTelegramRequest is null");
        }
        CheckTelegramResponse response = MboxComm.checkTelegram(params[0], HOST);
        return response;
    }

    @Override
    public void onPostExecute(CheckTelegramResponse response) {
        // A missing response or header throws on the main thread instead of reaching the listener.
        if(response == null || response.getHeader() == null) {
            throw new IllegalStateException("CheckTelegramResponse is null or incomplete");
        }
        if(response.getHeader().getSuccess()) {
            listener.onSuccess(response);
        }else {
            listener.onFailure(response);
        }
    }
}
