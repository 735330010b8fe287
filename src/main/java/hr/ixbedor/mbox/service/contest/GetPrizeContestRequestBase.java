/*
 * Holds a uuid and a contest id with accessors, and its fromJson parses into the concrete request
 * through ServiceModel; equals and hashCode depend on the uuid only.
 */
package hr.ixbedor.mbox.service.contest;

import unnamed.ServiceModel;

public abstract class GetPrizeContestRequestBase extends ServiceModel {
	public GetPrizeContestRequestBase() {
	}

	public String uuid;
	public Integer contestId;

	public static GetPrizeContestRequest fromJson(String jsonString) {
		return ServiceModel.fromJson(jsonString, GetPrizeContestRequest.class);
	}

	@Override
	public boolean equals(Object obj) {
		// Example: two requests with uuid "a" and contest ids 1 and 2 are equal; if this side has
		// a null uuid, the result is false whatever is passed.
		if (uuid != null && obj instanceof GetPrizeContestRequestBase) {
			return uuid.equals(((GetPrizeContestRequestBase) obj).uuid);
		} else {
			return false;
		}
	}

	public Integer getContestId() {
		return contestId;
	}

	public String getUuid() {
		return uuid;
	}

	@Override
	public int hashCode() {
		return uuid != null ? uuid.hashCode() : 0;
	}

	/**
	 * @param contestId
	 *            the contestId to set
	 */
	public void setContestId(Integer contestId) {
		this.contestId = contestId;
	}

	/**
	 * @param uuid
	 *            the uuid to set
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public GetPrizeContestRequestBase(String uuid) {
		this.uuid = uuid;
	}

}
