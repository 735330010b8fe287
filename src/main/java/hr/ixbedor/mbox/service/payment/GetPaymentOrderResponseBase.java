/*
 * Holds the response header and the fetched payment order as public fields with plain accessors.
 * fromJson produces the concrete GetPaymentOrderResponse subclass.
 */
package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.model.payment.PaymentOrder;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

/**
 * Get payment order response
 */
public abstract class GetPaymentOrderResponseBase extends ServiceModel
{
	public ResponseHeader header;

	
	/**
	 * Null until assigned; the accessors add no checks or copying.
	 */
	public PaymentOrder paymentOrder;

	
	public static GetPaymentOrderResponse fromJson(String json) {
		return fromJson(json, GetPaymentOrderResponse.class);
	}
	
	
	public ResponseHeader getHeader() {
		return header;
	}


	public void setHeader(ResponseHeader header) {
		this.header = header;
	}


	/**
	 * Payment order details
	 */
	public PaymentOrder getPaymentOrder() {
		return paymentOrder;
	}


	/**
	 * Payment order details
	 */
	public void setPaymentOrder(PaymentOrder paymentOrder) {
		this.paymentOrder = paymentOrder;
	}
	
}
