/*
 * Abstract activation response holding a ResponseHeader. fromJson deserializes into the concrete
 * ActivateUserResponse.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

/**
 * Base generated object corresponding to a service response for ActivateUser service
 */
public abstract class ActivateUserResponseBase extends ServiceModel {

	/**
	 * Targets the concrete subclass because this base is abstract.
	 */
	public static ActivateUserResponse fromJson(final String json) {
		return ServiceModel.fromJson(json, ActivateUserResponse.class);
	}

	public ResponseHeader getHeader() {
		return header;
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

	public ResponseHeader header;

	public ActivateUserResponseBase() {
	}

}
