/*
 * Holds a mark-paid request's uuid and invoice identifier string as public fields, with equality
 * keyed on uuid alone and a JSON factory that yields the concrete MarkInvoicesPaidRequest.
 */
package hr.ixbedor.mbox.service.invoice;

import unnamed.ServiceModel;

public abstract class MarkInvoicesPaidRequestBase extends ServiceModel 
{
	public String uuid;

	/**
	 * All identifiers joined into one String; MarkInvoicesPaidRequest fills it from InvoiceBrief
	 * objects.
	 */
	public String invoiceIdentifiers;

	public static MarkInvoicesPaidRequest fromJson(String json)
	{
		return ServiceModel.fromJson(json, MarkInvoicesPaidRequest.class);
	}

	public MarkInvoicesPaidRequestBase()
	{

	}

	public MarkInvoicesPaidRequestBase(final String uuid)
	{
		this.uuid = uuid;
	}

	/**
	 * invoiceIdentifiers plays no part, so requests for different invoices that share one uuid are
	 * equal and have the same hash code.
	 */
	@Override
	public boolean equals(final Object o) 
	{
		if(uuid==null)
			return false;
		else if(!(o instanceof MarkInvoicesPaidRequestBase))
			return false;
		else
			return uuid.equals(((MarkInvoicesPaidRequestBase)o).uuid);
	}

	public String getInvoiceIdentifiers() 
	{
		return invoiceIdentifiers;
	}

	public String getUuid() 
	{
		return uuid;
	}


	@Override
	public int hashCode() 
	{
		return uuid!=null? uuid.hashCode() : 0;
	}

	public void setInvoiceIdentifiers(final String invoiceIdentifiers) {
		this.invoiceIdentifiers = invoiceIdentifiers;
	}


	public void setUuid(final String uuid) 
	{
		this.uuid = uuid;
	}
}
