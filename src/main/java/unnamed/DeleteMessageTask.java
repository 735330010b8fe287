package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.message.DeleteMessageRequest;
import hr.ixbedor.mbox.service.message.DeleteMessageResponse;

import java.util.List;

/**
 * Deletes messages off the main thread and picks the callback from the header's success flag. An
 * AsyncTask instance runs only once, so each delete needs a new task.
 */
public class DeleteMessageTask extends AsyncTask<DeleteMessageRequest, Void, DeleteMessageResponse> {

    public interface DeleteMessageCallback {
        void onDeleteMessageSuccess(DeleteMessageResponse response);
        void onDeleteMessageError(DeleteMessageResponse response);
    }

    public DeleteMessageCallback listener;

    public DeleteMessageTask(DeleteMessageCallback l) {
        listener = l;
    }

    /**
     * permanentDelete is set for messages already in the deleted category.
     */
    public void deleteMessages(String uuid, List<String> messageIds, boolean permanentDelete) {
        execute(new DeleteMessageRequest(uuid, messageIds, permanentDelete));
    }

    @Override
    public DeleteMessageResponse doInBackground(DeleteMessageRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error DeleteMessageRequest is null");
        }
        return MboxComm.deleteMessage(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(DeleteMessageResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("DeleteMessageResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onDeleteMessageSuccess(response);
        } else {
            listener.onDeleteMessageError(response);
        }
    }
}
