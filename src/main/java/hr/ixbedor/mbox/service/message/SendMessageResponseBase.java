/*
 * Fields of a send reply: the response header, the id of the message as a String and a separate
 * text message, with accessors and a fromJson that returns SendMessageResponse.
 */
package hr.ixbedor.mbox.service.message;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class SendMessageResponseBase extends ServiceModel {
	
	public ResponseHeader	header;
	
	public String messageId;
	
	public String message;

	public ResponseHeader getHeader() {
		return header;
	}
	
	/**
	 * The parameter is named requestHeader but is stored as the header of this reply.
	 */
	public void setHeader(ResponseHeader requestHeader) {
		this.header = requestHeader;
	}
	
	public String getMessageId() {
		return messageId;
	}
	
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public static SendMessageResponse fromJson(String json) {
		return fromJson(json, SendMessageResponse.class);
	}
}
