/*
 * Concrete cancel-order response whose header-only constructor leaves code and message null until
 * they are set, and whose toString lists header, code and message.
 */
package hr.ixbedor.mbox.service.cart;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class CancelCartOrderResponse extends CancelCartOrderResponseBase {

	/**
	 * Public constructor for necessary field(s).
	 */
	public CancelCartOrderResponse(ResponseHeader header) {
		super();
		setHeader(header);
	}

    /**
     * Public constructor for "default" constructor
     */
    public CancelCartOrderResponse() {
    }

    @Override
    public String toString() {
        // The header is appended through its own toString.
        return CancelCartOrderResponse.class.getSimpleName() + " [header=" + getHeader()
                + ", code=" + getCode()
                + ", message=" + getMessage()
                + "]";
    }
}
