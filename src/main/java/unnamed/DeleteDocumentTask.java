package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.document.AttachedDocument;
import hr.ixbedor.mbox.model.document.DocumentStatusCategory;
import hr.ixbedor.mbox.service.document.DeleteAttachedDocumentRequest;
import hr.ixbedor.mbox.service.document.DeleteAttachedDocumentResponse;

import java.util.List;

/**
 * Deletes attached documents in the background and reports to the listener given at
 * construction. A task instance can be executed only once.
 */
public class DeleteDocumentTask extends AsyncTask<DeleteAttachedDocumentRequest, Void, DeleteAttachedDocumentResponse> {

    public interface DeleteDocumentListener {
        void onDocumentDeleteDone(DeleteAttachedDocumentResponse response);
        void onDocumentDeleteResult(DeleteAttachedDocumentResponse response);
    }

    public DeleteDocumentListener listener;

    public DeleteDocumentTask(DeleteDocumentListener listener) {
        this.listener = listener;
    }

    /**
     * The request carries no category. Outside the all-documents list, documents that are all
     * already deleted are deleted permanently, as orders and messages in their deleted category are.
     */
    public void delete(String uuid, Integer category, List<AttachedDocument> documents, boolean allCategory) {
        boolean permanentDelete = !allCategory;
        for (AttachedDocument document : documents) {
            if (document.getStatusCategoryEnum() != DocumentStatusCategory.DELETED) {
                permanentDelete = false;
            }
        }
        execute(new DeleteAttachedDocumentRequest(uuid, documents, permanentDelete));
    }

    @Override
    public DeleteAttachedDocumentResponse doInBackground(DeleteAttachedDocumentRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error DeleteAttachedDocumentRequest is null");
        }
        return MboxComm.deleteAttachedDocument(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(DeleteAttachedDocumentResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("DeleteAttachedDocumentResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onDocumentDeleteDone(response);
        } else {
            listener.onDocumentDeleteResult(response);
        }
    }
}
