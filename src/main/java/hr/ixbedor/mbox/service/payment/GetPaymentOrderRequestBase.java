/*
 * Base for fetching one payment order. It stores the request uuid and the order id, builds the
 * concrete GetPaymentOrderRequest from JSON, and bases equality and hashing on uuid alone.
 */
package hr.ixbedor.mbox.service.payment;

import unnamed.ServiceModel;

/**
 * Get payment order request
 */
public abstract class GetPaymentOrderRequestBase extends ServiceModel
{
	public String uuid;

	
	public String paymentOrderId;

	
	public static GetPaymentOrderRequest fromJson(String json) {
		return fromJson(json, GetPaymentOrderRequest.class);
	}
	
	
	/**
	 * Request unique id
	 */
	public String getUuid() { return uuid; }
	
	
	/**
	 * Request unique id
	 */
	public void setUuid(String uuid) { this.uuid = uuid; }


	/**
	 * PaymentOrder id
	 */
	public String getPaymentOrderId() {
		return paymentOrderId;
	}

	
	/**
	 * PaymentOrder id
	 */
	public void setPaymentOrderId(String paymentOrderId) {
		this.paymentOrderId = paymentOrderId;
	}
	
	
	@Override
	public boolean equals(Object other) {
		// A null uuid makes this return false for every argument, itself included. The order id
		// plays no part.
		if (uuid != null && other instanceof GetPaymentOrderRequestBase) 
			return uuid.equals(((GetPaymentOrderRequestBase)other).uuid);
		return false;
	}


	@Override
	public int hashCode() {
		// Returns 0 for a null uuid, matching equals.
		return uuid != null ? uuid.hashCode() : 0;
	}
	
	
	public GetPaymentOrderRequestBase() { }

	public GetPaymentOrderRequestBase(String uuid) {
		this.uuid = uuid;
	}
	
}
