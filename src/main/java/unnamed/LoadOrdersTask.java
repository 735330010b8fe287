package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.payment.GetPaymentOrderListRequest;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderListResponse;

import java.util.Calendar;

/**
 * Loads one page of payment orders of a category in the background and reports to the listener
 * given at construction. An AsyncTask runs only once, so each page needs a new task.
 */
public class LoadOrdersTask extends AsyncTask<GetPaymentOrderListRequest, Void, GetPaymentOrderListResponse> {

    public interface LoadOrdersListener {
        void onOrderListSuccess(GetPaymentOrderListResponse response);
        void onOrderListFailure(GetPaymentOrderListResponse response);
    }

    public LoadOrdersListener listener;

    public LoadOrdersTask(LoadOrdersListener listener) {
        this.listener = listener;
    }

    /**
     * Calendar.MONTH counts from zero, so one is added. A null date leaves that bound unset
     * (MboxComm then defaults it).
     */
    public void load(String uuid, Integer category, int offset, String searchText, Calendar dateFrom, Calendar dateTo) {
        GetPaymentOrderListRequest request = new GetPaymentOrderListRequest(uuid, category, offset, searchText);
        if (dateFrom != null) request.setDateFrom(dateFrom.get(Calendar.YEAR), dateFrom.get(Calendar.MONTH) + 1, dateFrom.get(Calendar.DAY_OF_MONTH));
        if (dateTo != null) request.setDateTo(dateTo.get(Calendar.YEAR), dateTo.get(Calendar.MONTH) + 1, dateTo.get(Calendar.DAY_OF_MONTH));
        execute(request);
    }

    @Override
    public GetPaymentOrderListResponse doInBackground(GetPaymentOrderListRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error GetPaymentOrderListRequest is null");
        }
        return MboxComm.getPaymentOrderList(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(GetPaymentOrderListResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetPaymentOrderListResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onOrderListSuccess(response);
        } else {
            listener.onOrderListFailure(response);
        }
    }
}
