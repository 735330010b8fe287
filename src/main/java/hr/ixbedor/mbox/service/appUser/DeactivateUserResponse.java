/*
 * Deactivation response carrying the inherited header and message, printed together by toString.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

/**
 * Agregate object extending DeactivateUserResponseBase
 */
public class DeactivateUserResponse extends DeactivateUserResponseBase {

	public DeactivateUserResponse() {
	}

	@Override
	public String toString() {
		return DeactivateUserResponse.class.getSimpleName() +
				" [header=" +
				getHeader() +
				", message=" +
				getMessage() +
				"]";
	}

	/**
	 * Only the header is assigned; message remains null.
	 */
	public DeactivateUserResponse(final ResponseHeader header) {
		setHeader(header);
	}


}
