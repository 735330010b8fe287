/*
 * send builds a POST to /mbox/api/cancelCartOrder with the request as its body. It names
 * CancelCartOrderResponse as the response type and passes the builder, with the caller's listener,
 * to the inherited execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.cart.CancelCartOrderRequest;
import hr.ixbedor.mbox.service.cart.CancelCartOrderResponse;

public class CancelCartOrderApi extends ApiRequestBase {

    public CancelCartOrderApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(CancelCartOrderRequest request, ResponseListener<CancelCartOrderResponse> listener) {
        ApiRequestBuilder<CancelCartOrderResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/cancelCartOrder");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(CancelCartOrderResponse.class);
        builder.setBody(request);
        // The listener receives the result from execute; send itself returns nothing.
        execute(builder, listener);
    }
}
