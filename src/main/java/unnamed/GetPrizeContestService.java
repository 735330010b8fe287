/*
 * Sends a prize contest request as a POST to the getPrizeContest path and passes an optional
 * validation token along to the inherited execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.contest.GetPrizeContestRequest;
import hr.ixbedor.mbox.service.contest.GetPrizeContestResponse;

public class GetPrizeContestService extends ApiRequestBase {

    public GetPrizeContestService(String apiBaseUrl) {
        super(apiBaseUrl);
    }

    public void send(GetPrizeContestRequest request, ResponseListener<GetPrizeContestResponse> listener) {
        // Plain send carries no validation token; callers that have one use getPrizeContest
        // directly.
        getPrizeContest(request, listener, null);
    }

    public void getPrizeContest(GetPrizeContestRequest request, ResponseListener<GetPrizeContestResponse> listener, String validationToken) {
        ApiRequestBuilder builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getPrizeContest");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetPrizeContestResponse.class);
        builder.setBody(request);

        execute(builder, listener, validationToken);
    }

}
