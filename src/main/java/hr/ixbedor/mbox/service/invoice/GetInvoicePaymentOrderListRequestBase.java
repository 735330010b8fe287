/*
 * Stores a payment order list request as a uuid, an invoice identifier string and an Integer
 * category filter, with getters, setters and a fromJson factory returning
 * GetInvoicePaymentOrderListRequest.
 */
package hr.ixbedor.mbox.service.invoice;

import unnamed.ServiceModel;

@SuppressWarnings("all")
public abstract class GetInvoicePaymentOrderListRequestBase extends ServiceModel
{
	public String	uuid;

	/**
	 * Holds the identifier string the subclass constructors build from invoice briefs.
	 */
	public String	invoiceIdentifiers;

	public Integer	paymentOrderCategoryFilter;

	public GetInvoicePaymentOrderListRequestBase()
	{
	}

	public GetInvoicePaymentOrderListRequestBase(String uuid)
	{
		this.uuid = uuid;
	}

	public static GetInvoicePaymentOrderListRequest fromJson(String jsonString)
	{
		return ServiceModel.fromJson(jsonString, GetInvoicePaymentOrderListRequest.class);
	}

	/**
	 * Equality and hashCode use uuid alone, so requests for different invoices or categories under
	 * one uuid compare equal; a null uuid makes equals return false.
	 */
	@Override
	public boolean equals(Object object)
	{
		if (uuid == null || !(object instanceof GetInvoicePaymentOrderListRequestBase))
			return false;

		return uuid.equals(((GetInvoicePaymentOrderListRequestBase)object).uuid);
	}

	public String getInvoiceIdentifiers()
	{
		return invoiceIdentifiers;
	}

	public Integer getPaymentOrderCategoryFilter()
	{
		return paymentOrderCategoryFilter;
	}

	public String getUuid()
	{
		return uuid;
	}

	@Override
	public int hashCode()
	{
		return uuid == null ? 0 : uuid.hashCode();
	}

	public void setInvoiceIdentifiers(String invoiceIdentifiers)
	{
		this.invoiceIdentifiers = invoiceIdentifiers;
	}

	public void setPaymentOrderCategoryFilter(Integer paymentOrderCategoryFilter)
	{
		this.paymentOrderCategoryFilter = paymentOrderCategoryFilter;
	}

	public void setUuid(String uuid)
	{
		this.uuid = uuid;
	}
}
