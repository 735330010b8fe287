/*
 * Sends a SetUserPreferencesRequest as the body of a POST to /mbox/api/setUserPreferences on the
 * base URL given at construction, with SetUserPreferencesResponse as the response type, and passes
 * the listener to the base class's execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.appUser.SetUserPreferencesRequest;
import hr.ixbedor.mbox.service.appUser.SetUserPreferencesResponse;

public class SetUserPreferencesApi extends ApiRequestBase {

    public SetUserPreferencesApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(SetUserPreferencesRequest request, ResponseListener<SetUserPreferencesResponse> responseCallback) {
        ApiRequestBuilder<SetUserPreferencesResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/setUserPreferences");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(SetUserPreferencesResponse.class);
        builder.setBody(request);

        execute(builder, responseCallback);
    }
}
