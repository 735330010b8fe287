package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.model.invoice.InvoiceBrief;
import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCategory;
import hr.ixbedor.mbox.service.invoice.GetInvoicePaymentOrderListRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoicePaymentOrderListResponse;

import java.util.List;

/**
 * Loads the payment orders of the given invoices off the main thread. The tag given at
 * construction comes back with the result, so one callback can serve several flows. An AsyncTask
 * runs only once, so each load needs a new loader.
 */
public class PaymentOrderListLoader extends AsyncTask<GetInvoicePaymentOrderListRequest, Void, GetInvoicePaymentOrderListResponse> {

    public interface Callback {
        void onSuccess(GetInvoicePaymentOrderListResponse response, int responseTag);
        void onFailure(GetInvoicePaymentOrderListResponse response, int responseTag);
    }

    public Callback listener;
    public int responseTag;

    public PaymentOrderListLoader(Callback listener, int responseTag) {
        this.listener = listener;
        this.responseTag = responseTag;
    }

    public void loadPaymentOrders(String uuid, List<InvoiceBrief> invoices, PaymentOrderStatusCategory statusCategory) {
        execute(new GetInvoicePaymentOrderListRequest(uuid, invoices, statusCategory));
    }

    @Override
    public GetInvoicePaymentOrderListResponse doInBackground(GetInvoicePaymentOrderListRequest... params) {
        if (params[0] == null) {
            throw new IllegalStateException("error GetInvoicePaymentOrderListRequest is null");
        }
        return MboxComm.getInvoicePaymentOrderList(params[0], "https://api.example");
    }

    @Override
    public void onPostExecute(GetInvoicePaymentOrderListResponse response) {
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("GetInvoicePaymentOrderListResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onSuccess(response, responseTag);
        } else {
            listener.onFailure(response, responseTag);
        }
    }
}
