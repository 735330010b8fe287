/*
 * Posts a SendLetterRequest as the body to the /mbox/api/sendLetter path, passes the base URL to
 * ApiRequestBase, and lets execute read the reply as SendLetterResponse and hand it to the
 * listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.letter.SendLetterRequest;
import hr.ixbedor.mbox.service.letter.SendLetterResponse;

public class SendLetterApi extends ApiRequestBase {

    public SendLetterApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(SendLetterRequest request, ResponseListener<SendLetterResponse> listener) {
        ApiRequestBuilder<SendLetterResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/sendLetter");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(SendLetterResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
