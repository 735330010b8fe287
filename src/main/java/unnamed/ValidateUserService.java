/*
 * Validates a user by posting a ValidateUserRequest to the validate-user path. execute delivers a
 * response typed as ValidateUserResponse to the given listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.appUser.ValidateUserRequest;
import hr.ixbedor.mbox.service.appUser.ValidateUserResponse;

public class ValidateUserService extends ApiRequestBase {

    public ValidateUserService(String baseUrl) {
        super(baseUrl);
    }

    public void send(ValidateUserRequest request, ResponseListener<ValidateUserResponse> responseListener) {
        ApiRequestBuilder builder = new ApiRequestBuilder();
        builder.setPath("/mbox/api/validateUser");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(ValidateUserResponse.class);
        builder.setBody(request);
        execute(builder, responseListener);
    }
}
