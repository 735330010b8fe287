/*
 * Sends a DeleteLetterRequest as a POST body to the deleteLetter path with DeleteLetterResponse as
 * the response type, handing the builder and the listener to the inherited execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.letter.DeleteLetterRequest;
import hr.ixbedor.mbox.service.letter.DeleteLetterResponse;

public class DeleteLetterApi extends ApiRequestBase {

    public DeleteLetterApi(String baseUrl) {
        super(baseUrl);
    }

	public void send(DeleteLetterRequest request, ResponseListener<DeleteLetterResponse> listener) {
    	ApiRequestBuilder builder = new ApiRequestBuilder<>();
    	builder.setPath("/mbox/api/deleteLetter");	
    	builder.setMethod(HttpMethod.POST);
    	builder.setResponseClass(DeleteLetterResponse.class);
    	builder.setBody(request);
    	execute(builder, listener);
    }
}
