package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.message.Attachment;
import hr.ixbedor.mbox.service.message.SendMessageRequest;
import hr.ixbedor.mbox.service.message.SendMessageResponse;

/**
 * Sends one message off the main thread. The callback hears of success or failure by the header's
 * success flag, or of a cancel (cancel(true)) instead of either. An AsyncTask instance runs only
 * once, so each send needs a new task.
 */
public class SendMessageTask extends AsyncTask<SendMessageRequest, Void, SendMessageResponse> {

    public interface Callback {
        void onSendSuccess(SendMessageResponse response);
        void onSendError(SendMessageResponse response);
        void onSendCanceled();
    }

    public Callback listener;

    public SendMessageTask(Callback l) {
        listener = l;
    }

    public void send(String uuid, String receiverName, String subject, String content, Attachment attachment) {
        SendMessageRequest request = new SendMessageRequest(uuid);
        request.setReceiverName(receiverName);
        request.setSubject(subject);
        request.setContent(content);
        request.setAttachment(attachment);
        execute(request);
    }

    @Override
    public SendMessageResponse doInBackground(SendMessageRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error SendMessageRequest is null");
        }
        return MboxComm.sendMessage(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(SendMessageResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("SendMessageResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onSendSuccess(response);
        } else {
            listener.onSendError(response);
        }
    }

    @Override
    public void onCancelled() {
        listener.onSendCanceled();
    }
}
