/*
 * Builds a POST to the changeUserPin path with the request as its body, then hands the builder and
 * the listener to the inherited execute, which does the sending.
 */
package unnamed;

import hr.ixbedor.mbox.service.appUser.ChangeUserPinRequest;
import hr.ixbedor.mbox.service.appUser.ChangeUserPinResponse;

public class ChangeUserPinService extends ApiRequestBase {

    public ChangeUserPinService(String apiBaseUrl) {
        super(apiBaseUrl);
    }

    public void send(ChangeUserPinRequest request, ResponseListener<ChangeUserPinResponse> listener) {
        ApiRequestBuilder builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/changeUserPin");
        builder.setMethod(HttpMethod.POST);
        // Tells execute which type to read the reply into.
        builder.setResponseClass(ChangeUserPinResponse.class);
        builder.setBody(request);

        execute(builder, listener);
    }

}
