/*
 * Posts a telegram gift list request to /mbox/api/getTelegramGiftList and has the inherited
 * execute deliver a GetTelegramGiftListResponse to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.telegram.GetTelegramGiftListRequest;
import hr.ixbedor.mbox.service.telegram.GetTelegramGiftListResponse;

public class GetTelegramGiftListApi extends ApiRequestBase {

    public GetTelegramGiftListApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetTelegramGiftListRequest request, ResponseListener<GetTelegramGiftListResponse> listener) {
        // A new builder per call, so sends share no builder state.
        ApiRequestBuilder<GetTelegramGiftListResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getTelegramGiftList");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetTelegramGiftListResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
