/*
 * Sends a CheckTelegramRequest as a POST body to the checkTelegram path, with
 * CheckTelegramResponse as the response type, and delivers the result to the given listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.telegram.CheckTelegramRequest;
import hr.ixbedor.mbox.service.telegram.CheckTelegramResponse;

public class CheckTelegramApi extends ApiRequestBase {

    public CheckTelegramApi(String baseUrl) {
        super(baseUrl);
    }

	/**
	 * Same as checkTelegram with a null tag, for callers that attach no tag to the request.
	 */
	public void send(CheckTelegramRequest request, ResponseListener<CheckTelegramResponse> listener) {
		checkTelegram(request, listener, null);
    }

	public void checkTelegram(CheckTelegramRequest request, ResponseListener<CheckTelegramResponse> listener, String tag) {
    	ApiRequestBuilder builder = new ApiRequestBuilder<>();
    	builder.setPath("/mbox/api/checkTelegram");
    	builder.setMethod(HttpMethod.POST);
    	builder.setResponseClass(CheckTelegramResponse.class);
    	builder.setBody(request);
    	execute(builder, listener, tag);
    }
}
