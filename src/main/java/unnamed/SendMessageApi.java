/*
 * Posts a SendMessageRequest as the body to the /mbox/api/sendMessage path, passes the base URL to
 * ApiRequestBase, and lets execute read the reply as SendMessageResponse for the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.message.SendMessageRequest;
import hr.ixbedor.mbox.service.message.SendMessageResponse;

public class SendMessageApi extends ApiRequestBase {

    public SendMessageApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(SendMessageRequest request, ResponseListener<SendMessageResponse> listener) {
        ApiRequestBuilder<SendMessageResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/sendMessage");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(SendMessageResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
