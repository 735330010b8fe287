/*
 * Page of payment order briefs returned for a list request, with the total count. toString prints
 * the array contents through Arrays.toString rather than the array reference.
 */
package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;

/**
 * Get payment order list response
 */
public class GetPaymentOrderListResponse extends GetPaymentOrderListResponseBase
{

	@Override
	public String toString() {
		return GetPaymentOrderListResponse.class.getSimpleName() + " [header=" + getHeader() + ", paymentOrderList=" + Arrays.toString(getPaymentOrderList()) + ", totalCount="
				  + getTotalCount() + "]";
	}
	
	
	public GetPaymentOrderListResponse() { }

	public GetPaymentOrderListResponse(ResponseHeader header) {
		setHeader(header);
	}
	
}
