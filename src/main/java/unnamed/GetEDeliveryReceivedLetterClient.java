/*
 * POSTS A RECEIVED LETTER DETAIL REQUEST THROUGH APIREQUESTBASE AND HANDS THE PARSED RESPONSE TO
 * THE LISTENER.
 */
package unnamed;

import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryReceivedLetterRequest;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryReceivedLetterResponse;

public class GetEDeliveryReceivedLetterClient extends ApiRequestBase {

    public GetEDeliveryReceivedLetterClient(String apiURL) {
        super(apiURL);
    }

    public void send(GetEDeliveryReceivedLetterRequest request, ResponseListener<GetEDeliveryReceivedLetterResponse> listener) {
        // EACH CALL BUILDS A FRESH REQUEST, SETTING THE PATH, THE POST METHOD, THE RESPONSE CLASS
        // AND THE REQUEST OBJECT AS BODY. ONLY THEN DOES EXECUTE SEND IT.
        ApiRequestBuilder<GetEDeliveryReceivedLetterResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getEdeliveryReceivedLetterDetail");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetEDeliveryReceivedLetterResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
