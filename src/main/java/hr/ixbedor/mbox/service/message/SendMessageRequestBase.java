/*
 * Holds the uuid, receiver name, subject, content and an Attachment of an outgoing message. equals
 * and hashCode consider only uuid, so two sends from one uuid with different text count as equal,
 * and fromJson builds a SendMessageRequest.
 */
package hr.ixbedor.mbox.service.message;

import hr.ixbedor.mbox.model.message.Attachment;

import unnamed.ServiceModel;

public abstract class SendMessageRequestBase extends ServiceModel {
	
	public String uuid;
	
	public String receiverName;
	
	public String subject;
	
	public String content;
	
	/**
	 * The field holds a reference: the getter returns the same Attachment instance, so changes
	 * made through it show in this request.
	 */
	public Attachment attachment;
	
	public SendMessageRequestBase() {
	}
	
	public SendMessageRequestBase(String uuid) {
		this.uuid = uuid;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}	
	
	public String getReceiverName() {
		return receiverName;
	}
	
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getSubject() {
		return subject;
	}
	
	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}

	public Attachment getAttachment() {
		return attachment;
	}
	
	public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}

	@Override
	public int hashCode() {
		return uuid != null ? uuid.hashCode() : 0;
	}

	/**
	 * Returns false whenever this uuid is null; otherwise it compares uuid with that of any
	 * SendMessageRequestBase.
	 */
	@Override
	public boolean equals(Object obj) {
		if (uuid != null && obj instanceof SendMessageRequestBase) {
			return uuid.equals(((SendMessageRequestBase) obj).uuid);
		}
		else {
			return false;
		}
	}
	
	public static SendMessageRequest fromJson(String json) {
		return fromJson(json, SendMessageRequest.class);
	}
}
