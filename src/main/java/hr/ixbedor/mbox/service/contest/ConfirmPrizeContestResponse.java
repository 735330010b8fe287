/*
 * Concrete response that can be built from a header alone; toString reports the header and the
 * message held in the base class.
 */
package hr.ixbedor.mbox.service.contest;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class ConfirmPrizeContestResponse extends ConfirmPrizeContestResponseBase {

	public ConfirmPrizeContestResponse() {
		super();
	}

	public ConfirmPrizeContestResponse(ResponseHeader header) {
		setHeader(header);
	}

	@Override
	public String toString() {
		return ConfirmPrizeContestResponse.class.getSimpleName() + " [header=" + getHeader() + ", message=" + getMessage() + "]";
	}

}
