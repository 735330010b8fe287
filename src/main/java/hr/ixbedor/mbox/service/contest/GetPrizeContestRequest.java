/*
 * Concrete request filled from a uuid and a contest id through the base setters; toString lists
 * both values.
 */
package hr.ixbedor.mbox.service.contest;

public class GetPrizeContestRequest extends GetPrizeContestRequestBase {

	public GetPrizeContestRequest() {

	}

	public GetPrizeContestRequest(String uuid, Integer contestId) {
		setUuid(uuid);
		setContestId(contestId);
	}

	@Override
	public String toString() {
		return GetPrizeContestRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", contestId=" + getContestId() + "]";
	}

}
