/*
 * Validates a cart by sending the ValidateCartRequest as a POST body to a fixed API path. The
 * inherited execute reads the reply as ValidateCartResponse and passes it to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.cart.ValidateCartRequest;
import hr.ixbedor.mbox.service.cart.ValidateCartResponse;

public class ValidateCartApi extends ApiRequestBase {

    public ValidateCartApi(String endPointUrl) {
        super(endPointUrl);
    }

    public void send(ValidateCartRequest request, ResponseListener<ValidateCartResponse> listener) {
        ApiRequestBuilder<ValidateCartResponse> requestBuilder = new ApiRequestBuilder<>();
        requestBuilder.setPath("/mbox/api/validateCart");
        requestBuilder.setMethod(HttpMethod.POST);
        requestBuilder.setResponseClass(ValidateCartResponse.class);
        requestBuilder.setBody(request);

        execute(requestBuilder, listener);
    }

}
