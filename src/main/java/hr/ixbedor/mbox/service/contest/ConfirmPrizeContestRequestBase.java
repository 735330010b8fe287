/*
 * Holds the uuid and contest id fields with their accessors, and its fromJson parses into the
 * concrete subclass through ServiceModel. Equality and hash code rest on the uuid alone, so the
 * contest id never affects equals or hashCode.
 */
package hr.ixbedor.mbox.service.contest;

import unnamed.ServiceModel;

public abstract class ConfirmPrizeContestRequestBase extends ServiceModel {
	public ConfirmPrizeContestRequestBase() {
	}

	public String uuid;
	public Integer contestId;

	public static ConfirmPrizeContestRequest fromJson(String jsonString) {
		return ServiceModel.fromJson(jsonString, ConfirmPrizeContestRequest.class);
	}

	@Override
	public boolean equals(Object obj) {
		// A null uuid makes this unequal to every object, even itself; otherwise any instance of
		// this base type with an equal uuid matches.
		if (uuid != null && obj instanceof ConfirmPrizeContestRequestBase) {
			return uuid.equals(((ConfirmPrizeContestRequestBase) obj).uuid);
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

	public ConfirmPrizeContestRequestBase(String uuid) {
		this.uuid = uuid;
	}

}
