/*
 * Builds a POST to the activateUser path with the given request as its body and
 * ActivateUserResponse as the response type, then hands the builder and listener to the inherited
 * execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.appUser.ActivateUserRequest;
import hr.ixbedor.mbox.service.appUser.ActivateUserResponse;

public class ActivateUserApi extends ApiRequestBase {

    public ActivateUserApi(String baseUrl) {
        super(baseUrl);
    }

	public void send(ActivateUserRequest request, ResponseListener<ActivateUserResponse> listener) {
    	ApiRequestBuilder builder = new ApiRequestBuilder<>();
    	builder.setPath("/mbox/api/activateUser");	
    	builder.setMethod(HttpMethod.POST);
    	builder.setResponseClass(ActivateUserResponse.class);
    	builder.setBody(request);
    	execute(builder, listener);
    }
}
