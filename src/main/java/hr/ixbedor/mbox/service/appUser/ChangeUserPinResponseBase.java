/*
 * Abstract PIN change response with a header and a message string. fromJson produces the concrete
 * ChangeUserPinResponse.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

/**
 * Base generated object corresponding to a service response for ChangeUserPin service
 */
public abstract class ChangeUserPinResponseBase extends ServiceModel {

	/**
	 * Uses the concrete subclass as the deserialization target.
	 */
	public static ChangeUserPinResponse fromJson(final String json) {
		return ServiceModel.fromJson(json, ChangeUserPinResponse.class);
	}

	public ResponseHeader getHeader() {
		return header;
	}

	public String getMessage() {
		return message;
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Both fields are public and default to null.
	 */
	public ResponseHeader header;
	public String message;

	public ChangeUserPinResponseBase() {
	}

}
