/*
 * Plain holder for a response header and a message string, each with a getter and setter, plus a
 * static fromJson that parses into the concrete response type through ServiceModel.
 */
package hr.ixbedor.mbox.service.contest;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class ConfirmPrizeContestResponseBase extends ServiceModel {
	public ConfirmPrizeContestResponseBase() {
	}

	public String message;

	public ResponseHeader header;

	public static ConfirmPrizeContestResponse fromJson(String jsonString) {
		return ServiceModel.fromJson(jsonString, ConfirmPrizeContestResponse.class);
	}

	public String getMessage() {
		return message;
	}

	public ResponseHeader getHeader() {
		return header;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

}
