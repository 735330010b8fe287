/*
 * Posts a SetUserPinRequest as the body to the /mbox/api/setUserPin path, passes the base URL to
 * ApiRequestBase, and lets execute read the reply as SetUserPinResponse for the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.appUser.SetUserPinRequest;
import hr.ixbedor.mbox.service.appUser.SetUserPinResponse;

public class SetUserPinApi extends ApiRequestBase {

    public SetUserPinApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(SetUserPinRequest request, ResponseListener<SetUserPinResponse> listener) {
        ApiRequestBuilder<SetUserPinResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/setUserPin");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(SetUserPinResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
