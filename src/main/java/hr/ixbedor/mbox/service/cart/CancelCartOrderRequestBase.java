/*
 * Base of the cancel-order request that holds a uuid and an orderId and defines identity by uuid
 * alone; fromJson builds the concrete CancelCartOrderRequest.
 */
package hr.ixbedor.mbox.service.cart;

import unnamed.JsonModel;

public abstract class CancelCartOrderRequestBase extends JsonModel {

	public static CancelCartOrderRequest fromJson(String json){
		return JsonModel.fromJson(json, CancelCartOrderRequest.class);
	}

	public String uuid;
    public String orderId;

	/**
	 * Public constructor for necessary field(s).
	 */
	public CancelCartOrderRequestBase(String uuid) {
		this.uuid = uuid;
	}

    /**
     * Public constructor for "default" constructor
     */
    public CancelCartOrderRequestBase() {
    }

    @Override
    public boolean equals(Object obj) {
        // A null uuid makes this equal to nothing, not even itself, and orderId is never compared,
        // so two requests with one uuid and different order ids are equal.
        if (uuid == null || !(obj instanceof CancelCartOrderRequestBase))
            return false;
        return uuid.equals(((CancelCartOrderRequestBase)obj).uuid);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getUuid() {
		return uuid;
	}

    @Override
    public int hashCode() {
        // Gives 0 for a null uuid, else the uuid's hash, matching equals.
        return uuid != null ? uuid.hashCode() : 0;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
