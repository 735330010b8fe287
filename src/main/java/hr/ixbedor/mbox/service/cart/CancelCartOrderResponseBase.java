/*
 * Holds the cancel-order result as a header plus a code and a message string, with plain
 * accessors; fromJson returns the concrete CancelCartOrderResponse.
 */
package hr.ixbedor.mbox.service.cart;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.JsonModel;

public abstract class CancelCartOrderResponseBase extends JsonModel {

	/**
	 * The subclass class object is passed so JsonModel builds a CancelCartOrderResponse, since
	 * this abstract type cannot be instantiated.
	 */
	public static CancelCartOrderResponse fromJson(String json){
		return JsonModel.fromJson(json, CancelCartOrderResponse.class);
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
