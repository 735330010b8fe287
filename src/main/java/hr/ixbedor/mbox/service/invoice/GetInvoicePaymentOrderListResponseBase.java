/*
 * Holds a response header and payment order briefs as an array, with a List view of that array
 * cached in paymentOrderListList between getter calls and dropped by the setter.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceModel;

@SuppressWarnings("all")
public abstract class GetInvoicePaymentOrderListResponseBase extends ServiceModel
{
	public ResponseHeader					header;

	public PaymentOrderBrief[]				paymentOrderList;

	public List<PaymentOrderBrief>			paymentOrderListList;

	public static GetInvoicePaymentOrderListResponse fromJson(String jsonString)
	{
		return ServiceModel.fromJson(jsonString, GetInvoicePaymentOrderListResponse.class);
	}

	public ResponseHeader getHeader()
	{
		return header;
	}

	public PaymentOrderBrief[] getPaymentOrderList()
	{
		return paymentOrderList;
	}

	/**
	 * Returns an immutable empty list for a null array, else an Arrays.asList view sharing the
	 * array's storage; later calls return the same list until setPaymentOrderList replaces the
	 * array.
	 */
	public List<PaymentOrderBrief> getPaymentOrderListList()
	{
		if (paymentOrderListList == null)
			paymentOrderListList = paymentOrderList != null ? Arrays.asList(paymentOrderList) : Collections.emptyList();

		return paymentOrderListList;
	}

	public void setHeader(ResponseHeader header)
	{
		this.header = header;
	}

	public void setPaymentOrderList(PaymentOrderBrief[] paymentOrderList)
	{
		this.paymentOrderList = paymentOrderList;
		this.paymentOrderListList = null;
	}
}
