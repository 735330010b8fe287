/*
 * Posts a RegisterUserRequest to the registerUser path and hands the response, typed as
 * RegisterUserResponse, to the listener through the inherited execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.appUser.RegisterUserRequest;
import hr.ixbedor.mbox.service.appUser.RegisterUserResponse;

public class RegisterUserApi extends ApiRequestBase {
    public RegisterUserApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(RegisterUserRequest registerUserRequest, final ResponseListener<RegisterUserResponse> responseListener) {
        ApiRequestBase.ApiRequestBuilder builder =
                new ApiRequestBase.ApiRequestBuilder<>();
        builder.setPath("/mbox/api/registerUser");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(RegisterUserResponse.class);
        builder.setBody(registerUserRequest);
        execute(builder, responseListener);
    }
}
