/*
 * Posts an invoice request to /mbox/api/getInvoice and has the inherited execute hand a
 * GetInvoiceResponse to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.invoice.GetInvoiceRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoiceResponse;

public class GetInvoiceApi extends ApiRequestBase {

    public GetInvoiceApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetInvoiceRequest request, ResponseListener<GetInvoiceResponse> listener) {
        ApiRequestBuilder<GetInvoiceResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getInvoice");
        builder.setMethod(HttpMethod.POST);
        // The response class matches the builder's type parameter and the listener's.
        builder.setResponseClass(GetInvoiceResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
