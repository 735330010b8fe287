/*
 * Concrete cart-order response whose header-only constructor leaves the order id, ipg URL, post
 * parameters and both return URLs null; toString prints all six fields.
 */
package hr.ixbedor.mbox.service.cart;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class GetCartOrderResponse extends GetCartOrderResponseBase {

	/**
	 * Public constructor for necessary field(s).
	 */
	public GetCartOrderResponse(ResponseHeader header) {
		super();
		setHeader(header);
	}

	/**
	 * Public constructor for "default" constructor
	 */
	public GetCartOrderResponse() {
	}

	@Override
	public String toString() {
		// Every field appears here, so ipgPostParams is printed in full.
		return GetCartOrderResponse.class.getSimpleName() + " [header=" + getHeader()
				+ ", orderId=" + getOrderId()
				+ ", ipgUrl=" + getIpgUrl()
				+ ", ipgPostParams=" + getIpgPostParams()
				+ ", mboxSuccessUrl=" + getMboxSuccessUrl()
				+ ", mboxCancelUrl=" + getMboxCancelUrl()
				+ "]";
	}
}
