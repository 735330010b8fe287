/*
 * Concrete response that can be created with only a header; toString prints the header and the
 * held PrizeContest.
 */
package hr.ixbedor.mbox.service.contest;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class GetPrizeContestResponse extends GetPrizeContestResponseBase {

	public GetPrizeContestResponse() {
		super();
	}

	public GetPrizeContestResponse(ResponseHeader header) {
		setHeader(header);
	}

	@Override
	public String toString() {
		return GetPrizeContestResponse.class.getSimpleName() + " [header=" + getHeader() + ", prizeContest=" + getPrizeContest() + "]";
	}

}
