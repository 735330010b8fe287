/*
 * PIN change response exposing the inherited header and message, with a toString of both.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

/**
 * Agregate object extending ChangeUserPinResponseBase
 */
public class ChangeUserPinResponse extends ChangeUserPinResponseBase {

	public ChangeUserPinResponse() {
	}

	@Override
	public String toString() {
		return ChangeUserPinResponse.class.getSimpleName() +
				" [header=" +
				getHeader() +
				", message=" +
				getMessage() +
				"]";
	}

	/**
	 * Sets only the header; message stays null unless set.
	 */
	public ChangeUserPinResponse(final ResponseHeader header) {
		setHeader(header);
	}


}
