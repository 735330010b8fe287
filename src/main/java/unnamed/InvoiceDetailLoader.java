package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.invoice.GetInvoiceDetailRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoiceDetailResponse;

/**
 * Loads the details of one invoice off the main thread and reports the result by the header's
 * success flag. An AsyncTask runs only once, so each load needs a new loader.
 */
public class InvoiceDetailLoader extends AsyncTask<GetInvoiceDetailRequest, Void, GetInvoiceDetailResponse> {

    public interface Callback {
        void onSuccess(GetInvoiceDetailResponse response);
        void onError(GetInvoiceDetailResponse response);
    }

    public Callback listener;

    public InvoiceDetailLoader(Callback listener) {
        this.listener = listener;
    }

    public void loadInvoiceDetail(String uuid, String documentId, String documentTypeCode) {
        execute(new GetInvoiceDetailRequest(uuid, documentId, documentTypeCode));
    }

    @Override
    public GetInvoiceDetailResponse doInBackground(GetInvoiceDetailRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error GetInvoiceDetailRequest is null");
        }
        return MboxComm.getInvoiceDetail(params[0], "https://api.example");
    }

    @Override
    public void onPostExecute(GetInvoiceDetailResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetInvoiceDetailResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onSuccess(response);
        } else {
            listener.onError(response);
        }
    }
}
