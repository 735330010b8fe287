package hr.ixbedor.mbox.service.payment;

import unnamed.ServiceModel;

/**
 * Delete payment order request
 */
public abstract class DeletePaymentOrderRequestBase extends ServiceModel
{
	public String uuid;

	
	public String paymentOrderIdList;
	/**
	 * Primitive, so it is false unless set and is never null.
	 */
	public boolean permanentDelete;

	
	/**
	 * Returns the concrete DeletePaymentOrderRequest, so callers need no cast.
	 */
	public static DeletePaymentOrderRequest fromJson(String json) {
		return fromJson(json, DeletePaymentOrderRequest.class);
	}
	
	
	/**
	 * Request UUID
	 */
	public String getUuid() { return uuid; }
	
	
	/**
	 * Request UUID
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


	/**
	 * Delete payment order permanently
	 */
	public boolean isPermanentDelete() {
		return permanentDelete;
	}


	/**
	 * Delete payment order permanently
See {@link #isPermanentDelete()}
	 */
	public void setPermanentDelete(boolean permanentDelete) {
		this.permanentDelete = permanentDelete;
	}
	

	@Override
	public boolean equals(Object other) {
		// Equality rests on uuid alone, and the other fields are ignored. A request whose uuid is
		// null equals nothing.
		if (uuid != null && other instanceof DeletePaymentOrderRequestBase) 
			return uuid.equals(((DeletePaymentOrderRequestBase)other).uuid);
		return false;
	}


	@Override
	public int hashCode() {
		// Kept in line with equals: the uuid hash, or 0 when uuid is null.
		return uuid != null ? uuid.hashCode() : 0;
	}
	
	
	public DeletePaymentOrderRequestBase() { }

	public DeletePaymentOrderRequestBase(String uuid) {
		this.uuid = uuid;
	}
	
}
