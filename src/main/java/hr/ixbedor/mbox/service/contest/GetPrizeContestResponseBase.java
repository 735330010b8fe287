/*
 * Holds a response header and a PrizeContest, each with a getter and setter, and parses JSON into
 * the concrete response through ServiceModel's fromJson.
 */
package hr.ixbedor.mbox.service.contest;

import hr.ixbedor.mbox.model.contest.PrizeContest;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class GetPrizeContestResponseBase extends ServiceModel {
	public GetPrizeContestResponseBase() {
	}

	public PrizeContest prizeContest;

	public ResponseHeader header;

	/**
	 * Returns the concrete subclass, so callers get its constructors and toString.
	 */
	public static GetPrizeContestResponse fromJson(String jsonString) {
		return ServiceModel.fromJson(jsonString, GetPrizeContestResponse.class);
	}

	public PrizeContest getPrizeContest() {
		return prizeContest;
	}

	public ResponseHeader getHeader() {
		return header;
	}

	public void setPrizeContest(PrizeContest prizeContest) {
		this.prizeContest = prizeContest;
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

}
