/*
 * Response holding one payment order's details. It adds a constructor that takes a header and a
 * toString that prints the header and the order.
 */
package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.service.core.ResponseHeader;

/**
 * Get payment order response
 */
public class GetPaymentOrderResponse extends GetPaymentOrderResponseBase
{

	@Override
	public String toString() {
		return GetPaymentOrderResponse.class.getSimpleName() + " [header=" + getHeader() + ", paymentOrder=" + getPaymentOrder() + "]";
	}
	
	
	public GetPaymentOrderResponse() { }
	
	public GetPaymentOrderResponse(ResponseHeader header) {
		setHeader(header);
	}
	
}
