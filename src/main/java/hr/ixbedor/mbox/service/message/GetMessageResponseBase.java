/*
 * Fields of a single-message reply, a response header and the Message itself, with plain
 * accessors.
 */
package hr.ixbedor.mbox.service.message;

import hr.ixbedor.mbox.model.message.Message;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class GetMessageResponseBase extends ServiceModel {
	
	public ResponseHeader	header;

	public Message message;

	public ResponseHeader getHeader() {
		return header;
	}

	public void setHeader(ResponseHeader requestHeader) {
		this.header = requestHeader;
	}

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;		
	}
	
	/**
	 * Passes the concrete GetMessageResponse class to the two-argument fromJson of ServiceModel,
	 * so callers get the subclass back.
	 */
	public static GetMessageResponse fromJson(String json) {
		return fromJson(json, GetMessageResponse.class);
	}
}
