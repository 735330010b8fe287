/*
 * Sends an attached-document list request as the body of a POST to
 * /mbox/api/getAttachedDocumentList and has the inherited execute deliver a
 * GetAttachedDocumentListResponse to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.document.GetAttachedDocumentListRequest;
import hr.ixbedor.mbox.service.document.GetAttachedDocumentListResponse;

public class GetAttachedDocumentListApi extends ApiRequestBase {

    public GetAttachedDocumentListApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetAttachedDocumentListRequest request, ResponseListener<GetAttachedDocumentListResponse> listener) {
        // A new builder per call, so sends share no builder state.
        ApiRequestBuilder<GetAttachedDocumentListResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getAttachedDocumentList");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetAttachedDocumentListResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
