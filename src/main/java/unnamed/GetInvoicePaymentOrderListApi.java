/*
 * Posts an invoice payment-order list request to /mbox/api/getInvoicePaymentOrderList with the
 * base URL given at construction, and has the inherited execute pass a
 * GetInvoicePaymentOrderListResponse to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.invoice.GetInvoicePaymentOrderListRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoicePaymentOrderListResponse;

public class GetInvoicePaymentOrderListApi extends ApiRequestBase {

    public GetInvoicePaymentOrderListApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetInvoicePaymentOrderListRequest request, ResponseListener<GetInvoicePaymentOrderListResponse> listener) {
        ApiRequestBuilder<GetInvoicePaymentOrderListResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getInvoicePaymentOrderList");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetInvoicePaymentOrderListResponse.class);
        // The request object is the body; every setting is made before execute.
        builder.setBody(request);
        execute(builder, listener);
    }
}
