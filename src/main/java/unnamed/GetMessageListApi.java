/*
 * Builds a POST request carrying a GetMessageListRequest body and passes it, with the listener, to
 * the inherited execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.message.GetMessageListRequest;
import hr.ixbedor.mbox.service.message.GetMessageListResponse;

public class GetMessageListApi extends ApiRequestBase {
    public GetMessageListApi(String baseUrl) {
        super(baseUrl);
    }
    // POST /mbox/api/getMessageList

    public void send(GetMessageListRequest request, final ResponseListener<GetMessageListResponse> responseListener) {
        ApiRequestBase.ApiRequestBuilder builder =
                new ApiRequestBase.ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getMessageList");
        builder.setMethod(HttpMethod.POST);
        // The response class set here matches the type the listener is declared for,
        // GetMessageListResponse.
        builder.setResponseClass(GetMessageListResponse.class);
        builder.setBody(request);
        execute(builder, responseListener);
    }
}
