/*
 * Posts a payment-order request to /mbox/api/getPaymentOrder and has the inherited execute hand a
 * GetPaymentOrderResponse to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.payment.GetPaymentOrderRequest;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderResponse;

public class GetPaymentOrderApi extends ApiRequestBase {

    public GetPaymentOrderApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetPaymentOrderRequest request, ResponseListener<GetPaymentOrderResponse> listener) {
        // A new builder per call, so sends share no builder state.
        ApiRequestBuilder<GetPaymentOrderResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getPaymentOrder");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetPaymentOrderResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
