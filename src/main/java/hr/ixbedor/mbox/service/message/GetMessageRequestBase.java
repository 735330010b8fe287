/*
 * Stores the uuid and message id of a single-message request. Equality and hash use uuid only, and
 * fromJson returns a GetMessageRequest.
 */
package hr.ixbedor.mbox.service.message;

import unnamed.ServiceModel;

public abstract class GetMessageRequestBase extends ServiceModel {
	
	public String uuid;
	
	public String messageId;
	
	public GetMessageRequestBase() {}
	
	public GetMessageRequestBase(String uuid) {
		this.uuid = uuid;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getMessageId() {
		return messageId;
	}
	
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}	
	
	@Override
	public int hashCode() {
		return uuid != null ? uuid.hashCode() : 0;
	}

	/**
	 * Requests with the same uuid but different message ids compare equal; when this uuid is null
	 * the result is always false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (uuid != null && obj instanceof GetMessageRequestBase) {
			return uuid.equals(((GetMessageRequestBase) obj).uuid);
		}
		else {
			return false;
		}
	}
	
	public static GetMessageRequest fromJson(String json) {
		return fromJson(json, GetMessageRequest.class);
	}
}
