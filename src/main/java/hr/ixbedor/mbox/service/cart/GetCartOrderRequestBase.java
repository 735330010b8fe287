/*
 * Base of the cart-order request with four string fields: uuid, the delimited payment order id
 * list, amount and ipgPaymentFee. Identity rests on uuid only, and fromJson yields
 * GetCartOrderRequest.
 */
package hr.ixbedor.mbox.service.cart;

import unnamed.JsonModel;

public abstract class GetCartOrderRequestBase extends JsonModel {

	public static GetCartOrderRequest fromJson(String json){
		return JsonModel.fromJson(json, GetCartOrderRequest.class);
	}

	public String uuid;
	public String paymentOrderIdList;
	/**
	 * Amount is kept as a string, so no number parsing or rounding happens here.
	 */
	public String amount;
    public String ipgPaymentFee;

	/**
	 * Public constructor for necessary field(s).
	 */
	public GetCartOrderRequestBase(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * Public constructor for "default" constructor
	 */
	public GetCartOrderRequestBase() {
	}

	@Override
	public boolean equals(Object obj) {
		// Equality ignores the order list, amount and fee; a request with a null uuid equals
		// nothing.
		if (uuid == null || !(obj instanceof GetCartOrderRequestBase))
			return false;
		return uuid.equals(((GetCartOrderRequestBase)obj).uuid);
	}

	public String getAmount() {
		return amount;
	}

    public String getIpgPaymentFee() {
        return ipgPaymentFee;
    }

	public String getPaymentOrderIdList() {
		return paymentOrderIdList;
	}

	public String getUuid() {
		return uuid;
	}

	@Override
	public int hashCode() {
		// Returns 0 for a null uuid, else the uuid's hash, matching equals.
		return uuid != null ? uuid.hashCode() : 0;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

    public void setIpgPaymentFee(String ipgPaymentFee) {
        this.ipgPaymentFee = ipgPaymentFee;
    }

	public void setPaymentOrderIdList(String paymentOrderIdList) {
		this.paymentOrderIdList = paymentOrderIdList;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
