/*
 * Holds the raw fields of an attached document. These are ids for the document, the attached
 * document and its parent, sender and receiver names, addresses and company ids, file metadata,
 * optional content bytes and a download URL, and the status as text, code and category. All fields
 * are public and each accessor only reads or writes one field, so nothing is validated, copied or
 * defaulted. Display formatting and the mapping of status integers to enums happen in
 * AttachedDocument.
 */
package hr.ixbedor.mbox.model.document;

import unnamed.EntityModel;

public abstract class AttachedDocumentBase extends EntityModel {

	public String documentId;
	public String documentTypeCode;
	public String documentType;
	public String attachedDocumentId;
	public String parentDocumentId;
	/**
	 * Kept as a string. AttachedDocument passes it unchanged to DateUtility.getDate for display.
	 */
	public String issueDate;
	public String senderRegistrationName;
	public String senderAddress;
	public String senderCompanyId;
	public String receiverRegistrationName;
	public String receiverAddress;
	public String receiverCompanyId;
	public String filename;
	/**
	 * Boxed, so it may be null. It goes to NumberUtility.formatFileSize in the display getters of
	 * AttachedDocument.
	 */
	public Integer size;
	public String mimeType;
	public Integer sequenceNumber;
	/**
	 * An array of boxed Byte, not primitive bytes. AttachedDocument.toString reports only its
	 * length, treating null as 0.
	 */
	public Byte[] attachmentBytes;
	public String downloadUrl;
	public String documentStatus;
	/**
	 * Raw code. AttachedDocument maps 1 to RECEIVED, 2 to DELETED, and null or any other value to
	 * UNKNOWN.
	 */
	public Integer statusCode;
	public String statusText;
	/**
	 * Raw category. AttachedDocument maps 0 to RECEIVED, 1 to DELETED, and null or any other value
	 * to OTHER.
	 */
	public Integer statusCategory;

	public String getAttachedDocumentId() {
		return attachedDocumentId;
	}
	/**
	 * Returns the stored array reference itself, so a caller that changes its elements changes
	 * this object's content too.
	 */
	public Byte[] getAttachmentBytes() {
		return attachmentBytes;
	}
	public String getDocumentId() {
		return documentId;
	}
	public String getDocumentStatus() {
		return documentStatus;
	}
	public String getDocumentType() {
		return documentType;
	}
	public String getDocumentTypeCode() {
		return documentTypeCode;
	}
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public String getFilename() {
		return filename;
	}
	public String getIssueDate() {
		return issueDate;
	}
	public String getMimeType() {
		return mimeType;
	}
	public String getParentDocumentId() {
		return parentDocumentId;
	}
	public String getReceiverAddress() {
		return receiverAddress;
	}
	public String getReceiverCompanyId() {
		return receiverCompanyId;
	}
	public String getReceiverRegistrationName() {
		return receiverRegistrationName;
	}
	public String getSenderAddress() {
		return senderAddress;
	}
	public String getSenderCompanyId() {
		return senderCompanyId;
	}
	public String getSenderRegistrationName() {
		return senderRegistrationName;
	}
	public Integer getSequenceNumber() {
		return sequenceNumber;
	}
	/**
	 * May return null. The display helpers of AttachedDocument pass it to NumberUtility without a
	 * null check of their own.
	 */
	public Integer getSize() {
		return size;
	}
	public Integer getStatusCategory() {
		return statusCategory;
	}
	public Integer getStatusCode() {
		return statusCode;
	}
	public String getStatusText() {
		return statusText;
	}
	public void setAttachedDocumentId(String attachedDocumentId) {
		this.attachedDocumentId = attachedDocumentId;
	}
	/**
	 * Stores the given array reference without copying it, so later changes made through the
	 * caller's reference show up here.
	 */
	public void setAttachmentBytes(Byte[] attachmentBytes) {
		this.attachmentBytes = attachmentBytes;
	}
	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}
	public void setDocumentStatus(String documentStatus) {
		this.documentStatus = documentStatus;
	}
	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}
	public void setDocumentTypeCode(String documentTypeCode) {
		this.documentTypeCode = documentTypeCode;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	public void setParentDocumentId(String parentDocumentId) {
		this.parentDocumentId = parentDocumentId;
	}
	public void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}
	public void setReceiverCompanyId(String receiverCompanyId) {
		this.receiverCompanyId = receiverCompanyId;
	}
	public void setReceiverRegistrationName(String receiverRegistrationName) {
		this.receiverRegistrationName = receiverRegistrationName;
	}
	public void setSenderAddress(String senderAddress) {
		this.senderAddress = senderAddress;
	}
	public void setSenderCompanyId(String senderCompanyId) {
		this.senderCompanyId = senderCompanyId;
	}
	public void setSenderRegistrationName(String senderRegistrationName) {
		this.senderRegistrationName = senderRegistrationName;
	}
	public void setSequenceNumber(Integer sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}
	public void setSize(Integer size) {
		this.size = size;
	}
	public void setStatusCategory(Integer statusCategory) {
		this.statusCategory = statusCategory;
	}
	public void setStatusCode(Integer statusCode) {
		this.statusCode = statusCode;
	}
	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}
}
