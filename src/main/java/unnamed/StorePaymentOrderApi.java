/*
 * Posts a StorePaymentOrderRequest as the body to the /mbox/api/storePaymentOrder path, passes the
 * base URL to ApiRequestBase, and lets execute read the reply as StorePaymentOrderResponse and
 * hand it to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.payment.StorePaymentOrderRequest;
import hr.ixbedor.mbox.service.payment.StorePaymentOrderResponse;

public class StorePaymentOrderApi extends ApiRequestBase {

    public StorePaymentOrderApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(StorePaymentOrderRequest request, ResponseListener<StorePaymentOrderResponse> listener) {
        ApiRequestBuilder<StorePaymentOrderResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/storePaymentOrder");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(StorePaymentOrderResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
