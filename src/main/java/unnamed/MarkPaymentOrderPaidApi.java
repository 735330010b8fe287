/*
 * Builds a POST request for the mark-order-paid path, with the given request as body and
 * MarkPaymentOrderPaidResponse as the expected reply type, and hands it with the listener to the
 * inherited execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.payment.MarkPaymentOrderPaidRequest;
import hr.ixbedor.mbox.service.payment.MarkPaymentOrderPaidResponse;

public class MarkPaymentOrderPaidApi extends ApiRequestBase {

    public MarkPaymentOrderPaidApi(String baseUrl) {
        super(baseUrl);
    }

    /**
     * Each call makes a new builder, so separate calls share no request state.
     */
    public void send(MarkPaymentOrderPaidRequest request, ResponseListener<MarkPaymentOrderPaidResponse> listener) {
        ApiRequestBuilder<MarkPaymentOrderPaidResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/markPaymentOrderPaid");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(MarkPaymentOrderPaidResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
