/*
 * Sends a request to mark invoices paid as a POST body to a fixed API path. The inherited execute
 * reads the reply as MarkInvoicesPaidResponse and hands it to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.invoice.MarkInvoicesPaidRequest;
import hr.ixbedor.mbox.service.invoice.MarkInvoicesPaidResponse;

public class MarkInvoicesPaidApi extends ApiRequestBase {

    public MarkInvoicesPaidApi(String endPointUrl) {
        super(endPointUrl);
    }

    public void send(MarkInvoicesPaidRequest request, ResponseListener<MarkInvoicesPaidResponse> listener) {
        ApiRequestBuilder<MarkInvoicesPaidResponse> requestBuilder = new ApiRequestBuilder<>();
        requestBuilder.setPath("/mbox/api/markInvoicesPaid");
        requestBuilder.setMethod(HttpMethod.POST);
        requestBuilder.setResponseClass(MarkInvoicesPaidResponse.class);
        requestBuilder.setBody(request);

        execute(requestBuilder, listener);
    }

}
