/*
 * Concrete payment order list response; toString prints the header and the orders via
 * Arrays.toString, and unlike the invoice list response it carries no total count.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;

public class GetInvoicePaymentOrderListResponse extends GetInvoicePaymentOrderListResponseBase
{
	public GetInvoicePaymentOrderListResponse()
	{
		super();
	}

	public GetInvoicePaymentOrderListResponse(ResponseHeader header)
	{
		super();
		setHeader(header);
	}

	@Override
	public String toString()
	{
		return GetInvoicePaymentOrderListResponse.class.getSimpleName() 
			+ " [header=" + getHeader() 
			+ ", paymentOrderList=" + Arrays.toString(getPaymentOrderList())
			+ "]";
	}

}
