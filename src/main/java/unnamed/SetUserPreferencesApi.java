package unnamed;

import hr.ixbedor.mbox.service.appUser.SetUserPreferencesRequest;
import hr.ixbedor.mbox.service.appUser.SetUserPreferencesResponse;

public class SetUserPreferencesApi extends ApiService {

    public SetUserPreferencesApi(String baseUrl) {
        super(baseUrl);
    }

    /**
     * Sends the request as the POST body to the setUserPreferences path. The reply is parsed as
     * SetUserPreferencesResponse and passed to responseCallback.
     */
    public void setUserPreferences(SetUserPreferencesRequest request, ResponseCallback<SetUserPreferencesResponse> responseCallback) {
        RequestBuilder<SetUserPreferencesResponse> builder = new RequestBuilder<>();
        builder.setPath("/mbox/api/setUserPreferences");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(SetUserPreferencesResponse.class);
        builder.setBody(request);

        execute(builder, responseCallback);
    }
}
