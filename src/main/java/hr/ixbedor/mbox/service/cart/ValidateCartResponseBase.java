/*
 * Holds the cart-validation result as a header, code and message with plain accessors; fromJson
 * parses into ValidateCartResponse.
 */
package hr.ixbedor.mbox.service.cart;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.JsonModel;

public abstract class ValidateCartResponseBase extends JsonModel {

	/**
	 * The concrete class is passed to JsonModel because this abstract one cannot be instantiated.
	 */
	public static ValidateCartResponse fromJson(String json){
		return JsonModel.fromJson(json, ValidateCartResponse.class);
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
