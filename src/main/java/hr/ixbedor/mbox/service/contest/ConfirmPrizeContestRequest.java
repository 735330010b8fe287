/*
 * Concrete request built from a uuid and a contest id, both stored through the base-class setters
 * and printed together by toString.
 */
package hr.ixbedor.mbox.service.contest;

public class ConfirmPrizeContestRequest extends ConfirmPrizeContestRequestBase {

	public ConfirmPrizeContestRequest() {
	}

	public ConfirmPrizeContestRequest(String uuid, Integer contestId) {
		setUuid(uuid);
		setContestId(contestId);
	}

	@Override
	public String toString() {
		return ConfirmPrizeContestRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", " + "contestId=" + getContestId() + "]";
	}

}
