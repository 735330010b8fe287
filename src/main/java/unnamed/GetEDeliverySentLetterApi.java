/*
 * Posts a sent-letter request to /mbox/api/getEDeliverySentLetter with the base URL given at
 * construction, and has the inherited execute deliver a GetEDeliverySentLetterResponse to the
 * listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliverySentLetterRequest;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliverySentLetterResponse;

public class GetEDeliverySentLetterApi extends ApiRequestBase {

    public GetEDeliverySentLetterApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetEDeliverySentLetterRequest request, ResponseListener<GetEDeliverySentLetterResponse> listener) {
        ApiRequestBuilder<GetEDeliverySentLetterResponse> builder = new ApiRequestBuilder<>();
        // A new builder per call, so sends share no builder state.
        builder.setPath("/mbox/api/getEDeliverySentLetter");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetEDeliverySentLetterResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
