/*
 * Fetches a page of attached documents from the remote service on a background thread and delivers
 * the result to a callback on the main thread. fetch builds the request from the folder, paging
 * and filter arguments plus optional date bounds, and execute hands it to doInBackground. The
 * response then reaches onPostExecute, which picks onSuccess or onError from the header's success
 * flag. An AsyncTask instance can be executed only once, so each fetch needs a new task.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.document.GetAttachedDocumentListRequest;
import hr.ixbedor.mbox.service.document.GetAttachedDocumentListResponse;

import java.util.Calendar;

public class AttachedDocumentListTask extends AsyncTask<GetAttachedDocumentListRequest, Void, GetAttachedDocumentListResponse> {

    public interface AttachedDocumentListCallback {
        public void onSuccess(GetAttachedDocumentListResponse response);
        public void onError(GetAttachedDocumentListResponse response);
    }

    public AttachedDocumentListCallback listener;

    public AttachedDocumentListTask(AttachedDocumentListCallback attachedDocumentListCallback) {
        listener = attachedDocumentListCallback;
    }

    public void fetch(String folderId, Integer offset, Integer size, String filterText, Calendar dateFrom, Calendar dateTo) {
        GetAttachedDocumentListRequest request = new GetAttachedDocumentListRequest(folderId, offset, size, filterText);
        // Calendar.MONTH is zero-based, so one is added. A month field of 2 (March) is sent as 3.
        // Null bounds leave the request without that date.
        if (dateFrom != null) request.setDateFrom(dateFrom.get(Calendar.YEAR), dateFrom.get(Calendar.MONTH) + 1, dateFrom.get(Calendar.DAY_OF_MONTH));
        if (dateTo != null) request.setDateTo(dateTo.get(Calendar.YEAR), dateTo.get(Calendar.MONTH) + 1, dateTo.get(Calendar.DAY_OF_MONTH));

        execute(request);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public GetAttachedDocumentListResponse doInBackground(GetAttachedDocumentListRequest... params) {
        GetAttachedDocumentListResponse response;

        if (params[0] != null) {
            response = MboxComm.getAttachedDocumentList(params[0], "https://service.example");
        } else {
            throw new IllegalStateException("error GetAttachedDocumentListRequest is null");
        }

        return response;
    }

    @Override
    public void onPostExecute(GetAttachedDocumentListResponse response) {


        // A missing response or header throws on the main thread instead of reaching either
        // callback. A failed header still counts as a delivered response and goes to onError.
        if (response != null && response.getHeader() != null) {
            if (response.getHeader().getSuccess()) {
                listener.onSuccess(response);
            } else {
                listener.onError(response);
            }
        } else {
            throw new IllegalStateException("GetAttachedDocumentListResponse is null or incomplete");
        }
    }
}
