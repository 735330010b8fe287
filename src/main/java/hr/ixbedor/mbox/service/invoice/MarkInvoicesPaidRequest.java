/*
 * Request to mark invoices paid, identified by uuid, where the invoices travel as one identifier
 * string rather than a list; the constructors turn InvoiceBrief input into that string through
 * StringUtility.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.model.invoice.InvoiceBrief;
import hr.ixbedor.mbox.utils.StringUtility;

import java.util.List;

public class MarkInvoicesPaidRequest extends MarkInvoicesPaidRequestBase
{
	public MarkInvoicesPaidRequest()
	{

	}
	
	public MarkInvoicesPaidRequest(final String uuid)
	{
		super(uuid);
	}
	
	/**
	 * The list is reduced to a single String before it is stored; the list object itself is not
	 * kept.
	 */
	public MarkInvoicesPaidRequest(final String uuid, final List<InvoiceBrief> invoices)
	{
		super(uuid);

		setInvoiceIdentifiers(StringUtility.getInvoiceIdentifierList(invoices));
	}
	
	public MarkInvoicesPaidRequest(final String uuid, final InvoiceBrief invoiceBrief)
	{
		super(uuid);
		
		setInvoiceIdentifiers(StringUtility.getInvoiceIdentifierList(invoiceBrief));
	}
	
	@Override
	public String toString() {
		return MarkInvoicesPaidRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", invoiceIdentifiers="
				+ getInvoiceIdentifiers() + "]";
	}		
}
