/*
 * Concrete reply to an invoice fetch, carrying the ResponseHeader and Invoice from
 * GetInvoiceResponseBase; toString prints both, showing null for either one that is missing.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class GetInvoiceResponse extends GetInvoiceResponseBase 
{
	public GetInvoiceResponse()
	{

	}
	
	public GetInvoiceResponse(final ResponseHeader responseHeader)
	{
		setHeader(responseHeader);
	}
	
	@Override
	public String toString() {
		return GetInvoiceResponse.class.getSimpleName() + " [header=" + getHeader() + ", invoice=" + getInvoice()
				+ "]";
	}
}
