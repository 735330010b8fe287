/*
 * Sends a GetEDeliveryMessageRequest as the body of a POST to /mbox/api/getEdeliveryMessageDetail
 * on the base URL given at construction, declares GetEDeliveryMessageResponse as the response
 * type, and hands the built request and listener to the base class's execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageRequest;
import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageResponse;

public class GetEDeliveryMessageApi extends ApiRequestBase {

    public GetEDeliveryMessageApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetEDeliveryMessageRequest request, ResponseListener<GetEDeliveryMessageResponse> responseCallback) {
        ApiRequestBuilder<GetEDeliveryMessageResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getEdeliveryMessageDetail");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetEDeliveryMessageResponse.class);
        builder.setBody(request);

        execute(builder, responseCallback);
    }
}
