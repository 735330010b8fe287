/*
 * Builds a request for payment orders tied to invoices. The constructors turn invoice briefs into
 * one identifier string through StringUtility and store the status category's value as an Integer
 * filter.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.model.invoice.InvoiceBrief;
import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCategory;
import hr.ixbedor.mbox.utils.StringUtility;

import java.util.List;

public class GetInvoicePaymentOrderListRequest extends GetInvoicePaymentOrderListRequestBase
{
	public GetInvoicePaymentOrderListRequest()
	{
		super();
	}

	public GetInvoicePaymentOrderListRequest(String uuid)
	{
		super(uuid);
	}
	
	/**
	 * statusCategory is dereferenced, so a null category throws NullPointerException before the
	 * filter is set.
	 */
	public GetInvoicePaymentOrderListRequest(String uuid, InvoiceBrief invoice, PaymentOrderStatusCategory statusCategory)
	{
		super(uuid);
		setInvoiceIdentifiers(StringUtility.getInvoiceIdentifierList(invoice));
		setPaymentOrderCategoryFilter(statusCategory.getValue());
	}
	
	/**
	 * Same as the single-invoice constructor, except that the whole list is passed to
	 * StringUtility to build the identifier string.
	 */
	public GetInvoicePaymentOrderListRequest(String uuid, List<InvoiceBrief> invoiceList, PaymentOrderStatusCategory statusCategory)
	{
		super(uuid);
		setInvoiceIdentifiers(StringUtility.getInvoiceIdentifierList(invoiceList));
		setPaymentOrderCategoryFilter(statusCategory.getValue());
	}

	@Override
	public String toString()
	{
		return GetInvoicePaymentOrderListRequest.class.getSimpleName() 
			+ " [uuid=" + getUuid() 
			+ ", invoiceIdentifiers=" + getInvoiceIdentifiers()
			+ ", paymentOrderCategoryFilter=" + getPaymentOrderCategoryFilter()
			+ "]";
	}

}
