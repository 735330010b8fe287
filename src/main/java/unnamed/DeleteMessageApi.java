/*
 * Sends a DeleteMessageRequest as the body of a POST to the /mbox/api/deleteMessage path. It names
 * DeleteMessageResponse as the reply type and hands the builder and listener to the inherited
 * execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.message.DeleteMessageRequest;
import hr.ixbedor.mbox.service.message.DeleteMessageResponse;

public class DeleteMessageApi extends ApiRequestBase {

    public DeleteMessageApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(DeleteMessageRequest request, ResponseListener<DeleteMessageResponse> listener) {
        ApiRequestBuilder<DeleteMessageResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/deleteMessage");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(DeleteMessageResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
