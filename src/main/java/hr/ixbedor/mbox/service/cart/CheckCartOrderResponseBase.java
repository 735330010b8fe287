/*
 * Carries the check-order result as a header, code and message with plain accessors; fromJson
 * parses into the concrete CheckCartOrderResponse.
 */
package hr.ixbedor.mbox.service.cart;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.JsonModel;

public abstract class CheckCartOrderResponseBase extends JsonModel {

	/**
	 * The subclass type is passed so the returned object has that class's constructors and
	 * toString.
	 */
	public static CheckCartOrderResponse fromJson(String json){
		return JsonModel.fromJson(json, CheckCartOrderResponse.class);
	}

	public ResponseHeader header;
	public String code;
	public String message;

	public String getCode() {
		return code;
	}

	public ResponseHeader getHeader() {
		return header;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
