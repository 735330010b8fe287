/*
 * Sends a DeletePaymentOrderRequest as the body of a POST to /mbox/api/deletePaymentOrder on the
 * base URL given at construction, with DeletePaymentOrderResponse as the response type, and passes
 * the listener to the base class's execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.payment.DeletePaymentOrderRequest;
import hr.ixbedor.mbox.service.payment.DeletePaymentOrderResponse;

public class DeletePaymentOrderApi extends ApiRequestBase {

    public DeletePaymentOrderApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(DeletePaymentOrderRequest request, ResponseListener<DeletePaymentOrderResponse> responseCallback) {
        ApiRequestBuilder<DeletePaymentOrderResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/deletePaymentOrder");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(DeletePaymentOrderResponse.class);
        builder.setBody(request);

        execute(builder, responseCallback);
    }
}
