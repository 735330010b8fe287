/*
 * Reply to a mark-paid request that adds to the base fields a typed view of the numeric status
 * category and a toString listing every field.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.model.invoice.InvoiceStatusCategory;
import hr.ixbedor.mbox.service.core.ResponseHeader;

public class MarkInvoicesPaidResponse extends MarkInvoicesPaidResponseBase
{
	public MarkInvoicesPaidResponse()
	{

	}
	
	public MarkInvoicesPaidResponse(final ResponseHeader responseHeader)
	{
		setHeader(responseHeader);
	}
	
	/**
	 * Converts on every call rather than caching, so the result follows later setStatusCategory
	 * calls; the Integer is passed along unchanged, including null.
	 */
	public InvoiceStatusCategory getStatusCategoryEnum()
	{
		return InvoiceStatusCategory.getStatusCategory(getStatusCategory());
	}
	
	@Override
	public String toString() {
		return MarkInvoicesPaidResponse.class.getSimpleName() + " [header=" + getHeader() + ", invoiceIdentifierList="
				+ getInvoiceIdentifierList() + ", message=" + getMessage() + ", statusCode=" + getStatusCode()
				+ ", statusText=" + getStatusText() + ", statusCategory=" + getStatusCategory() + "]";
	}
}
