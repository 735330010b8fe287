/*
 * Concrete invoice detail response; the header constructor stores the given header and leaves
 * invoiceDetail null until it is set, and toString prints both fields.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class GetInvoiceDetailResponse extends GetInvoiceDetailResponseBase
{

	public GetInvoiceDetailResponse()
	{
		super();
	}

	public GetInvoiceDetailResponse(ResponseHeader header)
	{
		super();
		setHeader(header);
	}

	@Override
	public String toString()
	{
		return GetInvoiceDetailResponse.class.getSimpleName() 
			+ " [header=" + getHeader() 
			+ ", invoiceDetail=" + getInvoiceDetail()
			+ "]";
	}

}
