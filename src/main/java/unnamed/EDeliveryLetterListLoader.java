package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryLetterListRequest;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryLetterListResponse;

import java.util.Calendar;

/**
 * Loads one page of e-delivery letters of a category off the main thread and reports to the
 * listener given at construction. An AsyncTask runs only once, so each page needs a new loader.
 */
public class EDeliveryLetterListLoader extends AsyncTask<GetEDeliveryLetterListRequest, Void, GetEDeliveryLetterListResponse> {

    public interface LetterListListener {
        void onLetterListLoaded(GetEDeliveryLetterListResponse response);
        void onLetterListError(GetEDeliveryLetterListResponse response);
    }

    public LetterListListener listener;

    public EDeliveryLetterListLoader(LetterListListener listener) {
        this.listener = listener;
    }

    /**
     * Calendar.MONTH counts from zero, so one is added. A null date leaves that bound unset.
     */
    public void load(String uuid, String category, int offset, String searchText, Calendar dateFrom, Calendar dateTo) {
        GetEDeliveryLetterListRequest request = new GetEDeliveryLetterListRequest(uuid, category, offset, searchText);
        if (dateFrom != null) request.setDateFrom(dateFrom.get(Calendar.YEAR), dateFrom.get(Calendar.MONTH) + 1, dateFrom.get(Calendar.DAY_OF_MONTH));
        if (dateTo != null) request.setDateTo(dateTo.get(Calendar.YEAR), dateTo.get(Calendar.MONTH) + 1, dateTo.get(Calendar.DAY_OF_MONTH));
        execute(request);
    }

    @Override
    public GetEDeliveryLetterListResponse doInBackground(GetEDeliveryLetterListRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error GetEDeliveryLetterListRequest is null");
        }
        return MboxComm.getEDeliveryLetterList(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(GetEDeliveryLetterListResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetEDeliveryLetterListResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onLetterListLoaded(response);
        } else {
            listener.onLetterListError(response);
        }
    }
}
