package hr.ixbedor.mbox.service.payment;

import unnamed.ServiceModel;

/**
 * Mark payment order paid request
 */
public abstract class MarkPaymentOrderPaidRequestBase extends ServiceModel
{
	public String uuid;

	
	/**
	 * A delimited string of ids, not a list. The subclass list constructor builds it.
	 */
	public String paymentOrderIdList;

	
	/**
	 * Returns the concrete MarkPaymentOrderPaidRequest, so callers need no cast.
	 */
	public static MarkPaymentOrderPaidRequest fromJson(String json) {
		return fromJson(json, MarkPaymentOrderPaidRequest.class);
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
	 * Payment order id list, as a delimited string
	 */
	public String getPaymentOrderIdList() {
		return paymentOrderIdList;
	}


	/**
	 * Payment order id list, as a delimited string
	 */
	public void setPaymentOrderIdList(String paymentOrderIdList) {
		this.paymentOrderIdList = paymentOrderIdList;
	}

	
	@Override
	public boolean equals(Object other) {
		// Equality rests on uuid alone. A request whose uuid is null equals nothing.
		if (uuid != null && other instanceof MarkPaymentOrderPaidRequestBase) 
			return uuid.equals(((MarkPaymentOrderPaidRequestBase)other).uuid);
		return false;
	}


	@Override
	public int hashCode() {
		// Kept in line with equals: the uuid hash, or 0 when uuid is null.
		return uuid != null ? uuid.hashCode() : 0;
	}
	
	
	public MarkPaymentOrderPaidRequestBase() { }

	public MarkPaymentOrderPaidRequestBase(String uuid) {
		this.uuid = uuid;
	}

}
