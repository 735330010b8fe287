/*
 * Runs a letter-list query for a folder on a background thread and reports it to a
 * LetterListCallback on the main thread. fetch converts the optional Calendar bounds and executes
 * the task. doInBackground sends the request to the service, and onPostExecute routes the response
 * by the header's success flag. Like any AsyncTask, an instance runs only once.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.letter.GetLetterListRequest;
import hr.ixbedor.mbox.service.letter.GetLetterListResponse;

import java.util.Calendar;

public class LetterListTask extends AsyncTask<GetLetterListRequest, Void, GetLetterListResponse> {

    public interface LetterListCallback {
        public void onSuccess(GetLetterListResponse response);
        public void onError(GetLetterListResponse response);
    }

    public LetterListCallback listener;

    public LetterListTask(LetterListCallback attachedDocumentListCallback) {
        listener = attachedDocumentListCallback;
    }

    public void fetch(String folderId, Integer offset, Integer size, String filterText, Calendar dateFrom, Calendar dateTo) {
        GetLetterListRequest request = new GetLetterListRequest(folderId, offset, size, filterText);
        // One is added to the zero-based Calendar month, so a month field of 0 (January) is sent
        // as 1.
        if (dateFrom != null) request.setDateFrom(dateFrom.get(Calendar.YEAR), dateFrom.get(Calendar.MONTH) + 1, dateFrom.get(Calendar.DAY_OF_MONTH));
        if (dateTo != null) request.setDateTo(dateTo.get(Calendar.YEAR), dateTo.get(Calendar.MONTH) + 1, dateTo.get(Calendar.DAY_OF_MONTH));

        execute(request);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public GetLetterListResponse doInBackground(GetLetterListRequest... params) {
        GetLetterListResponse response;

        if (params[0] != null) {
            response = MboxComm.getLetterList(params[0], "https://service.example");
        } else {
            throw new IllegalStateException("error GetLetterListRequest is null");
        }

        return response;
    }

    @Override
    public void onPostExecute(GetLetterListResponse response) {


        // A null response or null header throws instead of calling the listener. A header
        // reporting failure goes to onError.
        if (response != null && response.getHeader() != null) {
            if (response.getHeader().getSuccess()) {
                listener.onSuccess(response);
            } else {
                listener.onError(response);
            }
        } else {
            throw new IllegalStateException("GetLetterListResponse is null or incomplete");
        }
    }
}
