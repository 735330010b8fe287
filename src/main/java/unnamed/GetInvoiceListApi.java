/*
 * Posts an invoice list request to /mbox/api/getInvoiceList and has the inherited execute deliver
 * a GetInvoiceListResponse to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.invoice.GetInvoiceListRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoiceListResponse;

public class GetInvoiceListApi extends ApiRequestBase {

    public GetInvoiceListApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetInvoiceListRequest request, ResponseListener<GetInvoiceListResponse> listener) {
        // A new builder per call, so sends share no builder state.
        ApiRequestBuilder<GetInvoiceListResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getInvoiceList");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetInvoiceListResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
