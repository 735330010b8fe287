package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageListRequest;
import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageListResponse;

import java.util.Calendar;

/**
 * Loads one page of e-delivery messages off the main thread and reports to the listener given at
 * construction. The list has no categories, so none is sent. An AsyncTask runs only once, so each
 * page needs a new loader.
 */
public class EDeliveryMessageListLoader extends AsyncTask<GetEDeliveryMessageListRequest, Void, GetEDeliveryMessageListResponse> {

    public interface MessageListListener {
        void onMessageListLoaded(GetEDeliveryMessageListResponse response);
        void onMessageListError(GetEDeliveryMessageListResponse response);
    }

    public MessageListListener listener;

    public EDeliveryMessageListLoader(MessageListListener listener) {
        this.listener = listener;
    }

    /**
     * Calendar.MONTH counts from zero, so one is added. A null date leaves that bound unset.
     */
    public void load(String uuid, int offset, String searchText, Calendar dateFrom, Calendar dateTo) {
        GetEDeliveryMessageListRequest request = new GetEDeliveryMessageListRequest(uuid, null, offset, searchText);
        if (dateFrom != null) request.setDateFrom(dateFrom.get(Calendar.YEAR), dateFrom.get(Calendar.MONTH) + 1, dateFrom.get(Calendar.DAY_OF_MONTH));
        if (dateTo != null) request.setDateTo(dateTo.get(Calendar.YEAR), dateTo.get(Calendar.MONTH) + 1, dateTo.get(Calendar.DAY_OF_MONTH));
        execute(request);
    }

    @Override
    public GetEDeliveryMessageListResponse doInBackground(GetEDeliveryMessageListRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error GetEDeliveryMessageListRequest is null");
        }
        return MboxComm.getEDeliveryMessageList(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(GetEDeliveryMessageListResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetEDeliveryMessageListResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onMessageListLoaded(response);
        } else {
            listener.onMessageListError(response);
        }
    }
}
