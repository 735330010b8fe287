/*
 * Carries the result of a cart-order request: a header, the order id, an ipg URL with its post
 * parameters as one string, and success and cancel URLs, each with a plain getter and setter.
 * fromJson parses into the concrete GetCartOrderResponse.
 */
package hr.ixbedor.mbox.service.cart;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.JsonModel;

public abstract class GetCartOrderResponseBase extends JsonModel {

	public static GetCartOrderResponse fromJson(String json){
		return JsonModel.fromJson(json, GetCartOrderResponse.class);
	}

	public ResponseHeader header;
	public String orderId;
	public String ipgUrl;
	/**
	 * Held as a single string; this class never splits it into separate parameters.
	 */
	public String ipgPostParams;
	/**
	 * The success and cancel URLs are kept apart from ipgUrl and are set independently of it.
	 */
	public String mboxSuccessUrl;
	public String mboxCancelUrl;

	public ResponseHeader getHeader() {
		return header;
	}

	public String getIpgPostParams() {
		return ipgPostParams;
	}

	public String getIpgUrl() {
		return ipgUrl;
	}

	public String getMboxCancelUrl() {
		return mboxCancelUrl;
	}

	public String getMboxSuccessUrl() {
		return mboxSuccessUrl;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

	public void setIpgPostParams(String ipgPostParams) {
		this.ipgPostParams = ipgPostParams;
	}

	public void setIpgUrl(String ipgUrl) {
		this.ipgUrl = ipgUrl;
	}

	public void setMboxCancelUrl(String mboxCancelUrl) {
		this.mboxCancelUrl = mboxCancelUrl;
	}

	public void setMboxSuccessUrl(String mboxSuccessUrl) {
		this.mboxSuccessUrl = mboxSuccessUrl;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
