/*
 * Concrete invoice list response; toString prints the header, each invoice brief via
 * Arrays.toString and the total count, and the header constructor leaves the list and count null.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;

public class GetInvoiceListResponse extends GetInvoiceListResponseBase
{

	public GetInvoiceListResponse()
	{
		super();
	}

	public GetInvoiceListResponse(ResponseHeader header)
	{
		super();
		setHeader(header);
	}

	@Override
	public String toString()
	{
		return GetInvoiceListResponse.class.getSimpleName()
				+ " [header="
				+ getHeader()
				+ ", invoiceList="
				+ Arrays.toString(getInvoiceList())
				+ ", totalCount="
				+ getTotalCount()
				+ "]";
	}

}
