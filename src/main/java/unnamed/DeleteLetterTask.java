package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.letter.DeleteLetterRequest;
import hr.ixbedor.mbox.service.letter.DeleteLetterResponse;

import java.util.List;

/**
 * Deletes letters in the background and hands the result to the callback given at construction.
 * A task instance can be executed only once.
 */
public class DeleteLetterTask extends AsyncTask<DeleteLetterRequest, Void, DeleteLetterResponse> {

    public interface DeleteLetterCallback {
        public void onDeleteSuccess(DeleteLetterResponse response);
        public void onDeleteFailure(DeleteLetterResponse response);
    }

    public DeleteLetterCallback listener;

    public DeleteLetterTask(DeleteLetterCallback listener) {
        this.listener = listener;
    }

    /**
     * permanentDelete is set for letters deleted from the Deleted category.
     */
    public void delete(String uuid, List<String> letterIds, boolean permanentDelete) {
        execute(new DeleteLetterRequest(uuid, letterIds, permanentDelete));
    }

    @Override
    public DeleteLetterResponse doInBackground(DeleteLetterRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error DeleteLetterRequest is null");
        }
        return MboxComm.deleteLetter(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(DeleteLetterResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("DeleteLetterResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onDeleteSuccess(response);
        } else {
            listener.onDeleteFailure(response);
        }
    }
}
