/*
 * Posts a cart-order request to /mbox/api/getCartOrder and has the inherited execute hand a
 * GetCartOrderResponse to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.cart.GetCartOrderRequest;
import hr.ixbedor.mbox.service.cart.GetCartOrderResponse;

public class GetCartOrderApi extends ApiRequestBase {

    public GetCartOrderApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetCartOrderRequest request, ResponseListener<GetCartOrderResponse> listener) {
        ApiRequestBuilder<GetCartOrderResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getCartOrder");
        builder.setMethod(HttpMethod.POST);
        // The response class matches the builder's type parameter and the listener's.
        builder.setResponseClass(GetCartOrderResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
