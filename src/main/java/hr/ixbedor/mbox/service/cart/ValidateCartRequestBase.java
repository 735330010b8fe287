/*
 * Base of the cart-validation request, holding a uuid and a delimited payment order id string;
 * fromJson builds ValidateCartRequest.
 */
package hr.ixbedor.mbox.service.cart;

import unnamed.JsonModel;

public abstract class ValidateCartRequestBase extends JsonModel {

	public static ValidateCartRequest fromJson(String json){
		return JsonModel.fromJson(json, ValidateCartRequest.class);
	}

	public String uuid;
	public String paymentOrderIdList;

	/**
	 * Public constructor for necessary field(s).
	 */
	public ValidateCartRequestBase(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * Public constructor for "default" constructor
	 */
	public ValidateCartRequestBase() {
	}

	@Override
	public boolean equals(Object obj) {
		// Only uuid decides equality, so two requests with one uuid and different id lists are
		// equal; a null uuid equals nothing.
		if (uuid == null || !(obj instanceof ValidateCartRequestBase))
			return false;
		return uuid.equals(((ValidateCartRequestBase)obj).uuid);
	}

	public String getPaymentOrderIdList() {
		return paymentOrderIdList;
	}

	public String getUuid() {
		return uuid;
	}

	@Override
	public int hashCode() {
		// Returns 0 when uuid is null, else its hash, in line with equals.
		return uuid != null ? uuid.hashCode() : 0;
	}

	public void setPaymentOrderIdList(String paymentOrderIdList) {
		this.paymentOrderIdList = paymentOrderIdList;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
