/*
 * Sends a DeleteAttachedDocumentRequest as the body of a POST to the
 * /mbox/api/deleteAttachedDocument path. It names DeleteAttachedDocumentResponse as the reply type
 * and passes the builder and listener to ApiRequestBase's execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.document.DeleteAttachedDocumentRequest;
import hr.ixbedor.mbox.service.document.DeleteAttachedDocumentResponse;

public class DeleteAttachedDocumentApi extends ApiRequestBase {

    public DeleteAttachedDocumentApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(DeleteAttachedDocumentRequest request, ResponseListener<DeleteAttachedDocumentResponse> listener) {
        ApiRequestBuilder<DeleteAttachedDocumentResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/deleteAttachedDocument");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(DeleteAttachedDocumentResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
