/*
 * Posts an e-delivery letter list request to /mbox/api/getEdeliveryLetterList with the base URL
 * given at construction, and has execute pass a GetEDeliveryLetterListResponse to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryLetterListRequest;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryLetterListResponse;

public class GetEDeliveryLetterListApi extends ApiRequestBase {

    public GetEDeliveryLetterListApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetEDeliveryLetterListRequest request, ResponseListener<GetEDeliveryLetterListResponse> listener) {
        ApiRequestBuilder<GetEDeliveryLetterListResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getEdeliveryLetterList");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetEDeliveryLetterListResponse.class);
        // The request object itself is the body; all four settings are made before execute gets
        // the builder.
        builder.setBody(request);
        execute(builder, listener);
    }
}
