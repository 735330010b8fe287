/*
 * Builds a POST request for the user preferences path, with the given request as body and
 * GetUserPreferencesResponse as the expected reply type, and hands it with the listener to the
 * inherited execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.appUser.GetUserPreferencesRequest;
import hr.ixbedor.mbox.service.appUser.GetUserPreferencesResponse;

public class GetUserPreferencesApi extends ApiRequestBase {

    public GetUserPreferencesApi(String baseUrl) {
        super(baseUrl);
    }

    /**
     * Each call makes a new builder, so separate calls share no request state.
     */
    public void send(GetUserPreferencesRequest request, ResponseListener<GetUserPreferencesResponse> listener) {
        ApiRequestBuilder<GetUserPreferencesResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getUserPreferences");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetUserPreferencesResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
