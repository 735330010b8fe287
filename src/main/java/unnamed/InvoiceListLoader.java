package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.invoice.GetInvoiceListRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoiceListResponse;

import java.util.Calendar;

/**
 * Loads one page of invoices of a category off the main thread and hands the result to the
 * callback. An AsyncTask runs only once, so each page needs a new loader.
 */
public class InvoiceListLoader extends AsyncTask<GetInvoiceListRequest, Void, GetInvoiceListResponse> {

    public interface Callback {
        void onSuccess(GetInvoiceListResponse response);
        void onFailure(GetInvoiceListResponse response);
    }

    public Callback listener;

    public InvoiceListLoader(Callback listener) {
        this.listener = listener;
    }

    /**
     * Calendar.MONTH counts from zero, so one is added. A null date leaves that bound unset
     * (MboxComm then defaults it).
     */
    public void loadInvoices(String uuid, Integer category, int offset, String searchText, Calendar dateFrom, Calendar dateTo) {
        GetInvoiceListRequest request = new GetInvoiceListRequest(uuid, category, offset, searchText);
        if (dateFrom != null) request.setDateFrom(dateFrom.get(Calendar.YEAR), dateFrom.get(Calendar.MONTH) + 1, dateFrom.get(Calendar.DAY_OF_MONTH));
        if (dateTo != null) request.setDateTo(dateTo.get(Calendar.YEAR), dateTo.get(Calendar.MONTH) + 1, dateTo.get(Calendar.DAY_OF_MONTH));
        execute(request);
    }

    @Override
    public GetInvoiceListResponse doInBackground(GetInvoiceListRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error GetInvoiceListRequest is null");
        }
        return MboxComm.getInvoiceList(params[0], "https://api.example");
    }

    @Override
    public void onPostExecute(GetInvoiceListResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetInvoiceListResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onSuccess(response);
        } else {
            listener.onFailure(response);
        }
    }
}
