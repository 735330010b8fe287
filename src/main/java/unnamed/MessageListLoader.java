package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.message.GetMessageListRequest;
import hr.ixbedor.mbox.service.message.GetMessageListResponse;

import java.util.Calendar;

/**
 * Loads one page of messages of a category in the background and reports to the listener
 * given at construction. An AsyncTask runs only once, so each page needs a new loader.
 */
public class MessageListLoader extends AsyncTask<GetMessageListRequest, Void, GetMessageListResponse> {

    public interface MessageListListener {
        void onMessageListLoaded(GetMessageListResponse response);
        void onMessageListError(GetMessageListResponse response);
    }

    public MessageListListener listener;

    public MessageListLoader(MessageListListener listener) {
        this.listener = listener;
    }

    /**
     * Calendar.MONTH counts from zero, so one is added. A null date leaves that bound unset
     * (MboxComm then defaults it).
     */
    public void load(String uuid, Integer category, int offset, String searchText, Calendar dateFrom, Calendar dateTo) {
        GetMessageListRequest request = new GetMessageListRequest(uuid, category, offset, searchText);
        if (dateFrom != null) request.setDateFrom(dateFrom.get(Calendar.YEAR), dateFrom.get(Calendar.MONTH) + 1, dateFrom.get(Calendar.DAY_OF_MONTH));
        if (dateTo != null) request.setDateTo(dateTo.get(Calendar.YEAR), dateTo.get(Calendar.MONTH) + 1, dateTo.get(Calendar.DAY_OF_MONTH));
        execute(request);
    }

    @Override
    public GetMessageListResponse doInBackground(GetMessageListRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error GetMessageListRequest is null");
        }
        return MboxComm.getMessageList(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(GetMessageListResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetMessageListResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onMessageListLoaded(response);
        } else {
            listener.onMessageListError(response);
        }
    }
}
