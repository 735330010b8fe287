/*
 * Concrete cart-validation response: the header-only constructor leaves code and message null, and
 * toString lists header, code and message.
 */
package hr.ixbedor.mbox.service.cart;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class ValidateCartResponse extends ValidateCartResponseBase {

	/**
	 * Public constructor for necessary field(s).
	 */
	public ValidateCartResponse(ResponseHeader header) {
		super();
		// The header is stored as passed, null included.
		setHeader(header);
	}

	/**
	 * Public constructor for "default" constructor
	 */
	public ValidateCartResponse() {
	}

	@Override
	public String toString() {
		return ValidateCartResponse.class.getSimpleName() + " [header=" + getHeader()
				+ ", code=" + getCode()
				+ ", message=" + getMessage()
				+ "]";
	}
}
