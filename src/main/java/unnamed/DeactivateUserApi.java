/*
 * Sends a DeactivateUserRequest as the body of a POST to the /mbox/api/deactivateUser path. It
 * names DeactivateUserResponse as the reply type and hands the builder and listener to the
 * inherited execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.appUser.DeactivateUserRequest;
import hr.ixbedor.mbox.service.appUser.DeactivateUserResponse;

public class DeactivateUserApi extends ApiRequestBase {

    public DeactivateUserApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(DeactivateUserRequest request, ResponseListener<DeactivateUserResponse> listener) {
        ApiRequestBuilder<DeactivateUserResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/deactivateUser");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(DeactivateUserResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
