/*
 * Sends a CheckCartOrderRequest as the body of a POST to the /mbox/api/checkCartOrder path. It
 * names CheckCartOrderResponse as the reply type and hands the builder and listener to the
 * inherited execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.cart.CheckCartOrderRequest;
import hr.ixbedor.mbox.service.cart.CheckCartOrderResponse;

public class CheckCartOrderApi extends ApiRequestBase {

    public CheckCartOrderApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(CheckCartOrderRequest request, ResponseListener<CheckCartOrderResponse> listener) {
        ApiRequestBuilder<CheckCartOrderResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/checkCartOrder");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(CheckCartOrderResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
