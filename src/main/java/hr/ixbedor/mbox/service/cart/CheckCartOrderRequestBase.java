/*
 * Base of the check-order request that holds a uuid and an orderId; fromJson yields the concrete
 * CheckCartOrderRequest.
 */
package hr.ixbedor.mbox.service.cart;

import unnamed.JsonModel;

public abstract class CheckCartOrderRequestBase extends JsonModel {

	public static CheckCartOrderRequest fromJson(String json){
		return JsonModel.fromJson(json, CheckCartOrderRequest.class);
	}

	public String uuid;
	public String orderId;

	/**
	 * Public constructor for necessary field(s).
	 */
	public CheckCartOrderRequestBase(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * Public constructor for "default" constructor
	 */
	public CheckCartOrderRequestBase() {
	}

	@Override
	public boolean equals(Object obj) {
		// Only uuid decides equality: a null uuid is never equal to anything, and orderId is not
		// compared.
		if (uuid == null || !(obj instanceof CheckCartOrderRequestBase))
			return false;
		return uuid.equals(((CheckCartOrderRequestBase)obj).uuid);
	}

	public String getOrderId() {
		return orderId;
	}

	public String getUuid() {
		return uuid;
	}

	@Override
	public int hashCode() {
		// Zero for a null uuid, otherwise the uuid's hash, so hashCode stays consistent with
		// equals.
		return uuid != null ? uuid.hashCode() : 0;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
