/*
 * Carries the fields of a delete reply: the response header, the message ids as one String, a text
 * message and a status given as code, text and category. It has plain getters and setters only,
 * and fromJson deserializes into the concrete DeleteMessageResponse.
 */
package hr.ixbedor.mbox.service.message;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class DeleteMessageResponseBase extends ServiceModel {
	
	public ResponseHeader	header;
	
	/**
	 * Same single-String form as messageIdList in DeleteMessageRequestBase.
	 */
	public String messageIdList;
	
	public String message;
	
	/**
	 * Status values are boxed Integers, so each one can be null when never set, unlike the
	 * primitive flag in the request.
	 */
	public Integer statusCode;
	
	public String statusText;
	
	public Integer statusCategory;
	
	public ResponseHeader getHeader() {
		return header;
	}
	
	public void setHeader(ResponseHeader requestHeader) {
		this.header = requestHeader;
	}
	
	public String getMessageIdList() {
		return messageIdList;		
	}

	public void setMessageIdList(String messageIdList) {
		this.messageIdList = messageIdList;		
	}	
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public Integer getStatusCode() {
		return statusCode;
	}
	
	public void setStatusCode(Integer statusCode) {
		this.statusCode = statusCode;
	}
	
	public String getStatusText() {
		return statusText;
	}
	
	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}
	
	public Integer getStatusCategory() {
		return statusCategory;
	}
	
	public void setStatusCategory(Integer statusCategory) {
		this.statusCategory = statusCategory;
	}

	public static DeleteMessageResponse fromJson(String json) {
		return fromJson(json, DeleteMessageResponse.class);
	}
}
