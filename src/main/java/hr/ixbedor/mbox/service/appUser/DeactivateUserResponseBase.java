/*
 * Abstract deactivation response with a header and a message. fromJson deserializes into the
 * concrete DeactivateUserResponse.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

/**
 * Base generated object corresponding to a service response for DeactivateUser service
 */
public abstract class DeactivateUserResponseBase extends ServiceModel {

	/**
	 * Targets the concrete subclass, since this base is abstract.
	 */
	public static DeactivateUserResponse fromJson(final String json) {
		return ServiceModel.fromJson(json, DeactivateUserResponse.class);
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

	public ResponseHeader header;
	public String message;

	public DeactivateUserResponseBase() {
	}

}
