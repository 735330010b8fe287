/*
 * Holds the uuid, the message id String and the permanent-delete flag of a delete request. equals
 * and hashCode look only at uuid, and fromJson always builds the concrete DeleteMessageRequest.
 */
package hr.ixbedor.mbox.service.message;

import unnamed.ServiceModel;

public abstract class DeleteMessageRequestBase extends ServiceModel {

	public String uuid;
	
	public String messageIdList;
	
	/**
	 * Stays false unless set, as it is after the no-arg, uuid-only and uuid-plus-list
	 * DeleteMessageRequest constructors.
	 */
	public boolean permanentDelete;
	
	public DeleteMessageRequestBase() {
	}

	public DeleteMessageRequestBase(String uuid) {
		this.uuid = uuid;
	}
	
	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getMessageIdList() {
		return messageIdList;		
	}

	public void setMessageIdList(String messageIdList) {
		this.messageIdList = messageIdList;		
	}

	public boolean isPermanentDelete() {
		return permanentDelete;
	}

	public void setPermanentDelete(boolean permanentDelete) {
		this.permanentDelete = permanentDelete;		
	}

	@Override
	public int hashCode() {
		return uuid != null ? uuid.hashCode() : 0;
	}

	/**
	 * Any two DeleteMessageRequestBase instances with equal uuids match, whatever their ids or
	 * flag; when this uuid is null the result is false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (uuid != null && obj instanceof DeleteMessageRequestBase) {
			return uuid.equals(((DeleteMessageRequestBase) obj).uuid);
		}
		else {
			return false;
		}
	}
	
	public static DeleteMessageRequest fromJson(String json) {
		return fromJson(json, DeleteMessageRequest.class);
	}
}
