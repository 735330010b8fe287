/*
 * Posts an e-delivery message list request to /mbox/api/getEdeliveryMessageList with the base URL
 * given at construction, and has the inherited execute pass a GetEDeliveryMessageListResponse to
 * the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageListRequest;
import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageListResponse;

public class GetEDeliveryMessageListApi extends ApiRequestBase {

    public GetEDeliveryMessageListApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetEDeliveryMessageListRequest request, ResponseListener<GetEDeliveryMessageListResponse> listener) {
        ApiRequestBuilder<GetEDeliveryMessageListResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getEdeliveryMessageList");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetEDeliveryMessageListResponse.class);
        // The request object is sent as the body; path, method and response class are set before
        // execute.
        builder.setBody(request);
        execute(builder, listener);
    }
}
