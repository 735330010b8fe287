/*
 * Sends a ConfirmPrizeContestRequest as a POST body to the confirmPrizeContest path, with
 * ConfirmPrizeContestResponse as the response type and the result going to the given listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.contest.ConfirmPrizeContestRequest;
import hr.ixbedor.mbox.service.contest.ConfirmPrizeContestResponse;

public class ConfirmPrizeContestApi extends ApiRequestBase {

    public ConfirmPrizeContestApi(String baseUrl) {
        super(baseUrl);
    }

	public void send(ConfirmPrizeContestRequest request, ResponseListener<ConfirmPrizeContestResponse> listener) {
		confirmPrizeContest(request, listener, null);
    }

	/**
	 * The tag is passed unchanged to the three-argument execute; send calls this with a null tag.
	 */
	public void confirmPrizeContest(ConfirmPrizeContestRequest request, ResponseListener<ConfirmPrizeContestResponse> listener, String tag) {
    	ApiRequestBuilder builder = new ApiRequestBuilder<>();
    	builder.setPath("/mbox/api/confirmPrizeContest");
    	builder.setMethod(HttpMethod.POST);
    	builder.setResponseClass(ConfirmPrizeContestResponse.class);
    	builder.setBody(request);
    	execute(builder, listener, tag);
    }
}
