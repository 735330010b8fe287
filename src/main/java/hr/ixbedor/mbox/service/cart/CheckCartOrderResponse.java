/*
 * Concrete check-order response; one constructor fills only the header, the other leaves all
 * fields null, and toString lists header, code and message.
 */
package hr.ixbedor.mbox.service.cart;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class CheckCartOrderResponse extends CheckCartOrderResponseBase {

	/**
	 * Public constructor for necessary field(s).
	 */
	public CheckCartOrderResponse(ResponseHeader header) {
		super();
		// The header is stored as passed, null included.
		setHeader(header);
	}

	/**
	 * Public constructor for "default" constructor
	 */
	public CheckCartOrderResponse() {
	}

	@Override
	public String toString() {
		return CheckCartOrderResponse.class.getSimpleName() + " [header=" + getHeader()
				+ ", code=" + getCode()
				+ ", message=" + getMessage()
				+ "]";
	}
}
