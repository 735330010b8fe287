/*
 * Builds a POST to the getLetterList path with the request as body and GetLetterListResponse as
 * the reply type, then passes it and the listener to the inherited execute to send.
 */
package unnamed;

import hr.ixbedor.mbox.service.letter.GetLetterListRequest;
import hr.ixbedor.mbox.service.letter.GetLetterListResponse;

public class GetLetterListService extends ApiRequestBase {

    public GetLetterListService(String apiBaseUrl) {
        super(apiBaseUrl);
    }

    public void send(GetLetterListRequest request, ResponseListener<GetLetterListResponse> listener) {
        ApiRequestBuilder builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getLetterList");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetLetterListResponse.class);
        builder.setBody(request);

        execute(builder, listener);
    }

}
