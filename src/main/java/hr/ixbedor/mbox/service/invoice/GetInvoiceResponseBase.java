/*
 * Stores the header and invoice of an invoice fetch reply as public fields with plain accessors,
 * and parses JSON into the concrete GetInvoiceResponse subclass.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.model.invoice.Invoice;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class GetInvoiceResponseBase extends ServiceModel 
{
	public ResponseHeader header;

	public Invoice invoice;

	/**
	 * Returns the subclass type, so callers get the constructors and toString of
	 * GetInvoiceResponse.
	 */
	public static GetInvoiceResponse fromJson(String json)
	{
		return ServiceModel.fromJson(json, GetInvoiceResponse.class);
	}
	
	public GetInvoiceResponseBase()
	{

	}

	public ResponseHeader getHeader() 
	{
		return header;
	}

	public Invoice getInvoice() 
	{
		return invoice;
	}

	public void setHeader(final ResponseHeader header) 
	{
		this.header = header;
	}

	public void setInvoice(final Invoice invoice) 
	{
		this.invoice = invoice;
	}
}
