/*
 * Sends a GetInvoiceDetailRequest as a POST body to the invoice detail path. execute handles the
 * request and delivers a response parsed as GetInvoiceDetailResponse to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.invoice.GetInvoiceDetailRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoiceDetailResponse;

public class GetInvoiceDetailService extends ApiRequestBase {

    public GetInvoiceDetailService(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetInvoiceDetailRequest request, ResponseListener<GetInvoiceDetailResponse> responseListener) {
        ApiRequestBuilder builder = new ApiRequestBuilder();
        builder.setPath("/mbox/api/getInvoiceDetail");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetInvoiceDetailResponse.class);
        builder.setBody(request);
        execute(builder, responseListener);
    }
}
