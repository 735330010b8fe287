/*
 * Adds display helpers and a selection flag to the attached-document fields of its base. The
 * display getters pass size and issue date to NumberUtility and DateUtility. The status getters
 * map the raw integer code and category onto the two document status enums, sending null as -1 so
 * the lookups fall to their fallback constants.
 */
package hr.ixbedor.mbox.model.document;

import hr.ixbedor.mbox.model.Selectable;
import hr.ixbedor.mbox.utils.DateUtility;
import hr.ixbedor.mbox.utils.NumberUtility;

public class AttachedDocument extends AttachedDocumentBase implements Selectable {

	/**
	 * Selection state for the Selectable interface. It starts false and is left out of toString.
	 */
	public boolean selected;

	/**
	 * When there is no filename, only the parenthesised size remains. A filename is trimmed before
	 * the size is appended, so "a.pdf " and "a.pdf" give the same label.
	 */
	public String getFilenameWithSizeDisplay(){
		if (getFilename() != null)
			return getFilename().trim() + " (" + NumberUtility.formatFileSize(getSize()) + ")";
		else
			return "(" + NumberUtility.formatFileSize(getSize()) + ")";
	}

	public String getIssueDateDisplay(){
		return DateUtility.getDate(getIssueDate());
	}

	public String getSizeDisplay(){
		return NumberUtility.formatFileSize(getSize());
	}

	/**
	 * A null category becomes -1, which matches no DocumentStatusCategory value, so the lookup
	 * returns OTHER. Any value other than 0 or 1 also ends as OTHER.
	 */
	public DocumentStatusCategory getStatusCategoryEnum(){
		return DocumentStatusCategory.getStatusCategory(getStatusCategory() != null ? getStatusCategory() : -1);
	}

	/**
	 * A null code becomes -1, which DocumentStatusCode maps straight to UNKNOWN. Codes other than
	 * 1 and 2 also end as UNKNOWN.
	 */
	public DocumentStatusCode getStatusCodeEnum(){
		return DocumentStatusCode.getStatusCode(getStatusCode() != null ? getStatusCode() : -1);
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String toString() {
		// Prints only the length of attachmentBytes, with 0 for a null array, rather than the
		// bytes themselves.
		return "AttachedDocument"
				+ " [documentId=" + getDocumentId() 
				+ ", documentTypeCode=" + getDocumentTypeCode() 
				+ ", documentType=" + getDocumentType() 
				+ ", attachedDocumentId=" + getAttachedDocumentId() 
				+ ", parentDocumentId=" + getParentDocumentId() 
				+ ", issueDate=" + getIssueDate() 
				+ ", senderRegistrationName=" + getSenderRegistrationName() 
				+ ", senderAddress=" + getSenderAddress() 
				+ ", senderCompanyId=" + getSenderCompanyId() 
				+ ", receiverRegistrationName=" + getReceiverRegistrationName() 
				+ ", receiverAddress=" + getReceiverAddress() 
				+ ", receiverCompanyId=" + getReceiverCompanyId() 
				+ ", filename=" + getFilename() 
				+ ", size=" + getSize() 
				+ ", mimeType=" + getMimeType() 
				+ ", sequenceNumber=" + getSequenceNumber() 
				+ ", attachmentBytes.length=" + (getAttachmentBytes() != null ? getAttachmentBytes().length : 0) 
				+ ", downloadUrl=" + getDownloadUrl() 
				+ ", documentStatus=" + getDocumentStatus() 
				+ ", statusCode=" + getStatusCode() 
				+ ", statusText=" + getStatusText() 
				+ ", statusCategory=" + getStatusCategory() + "]";
	}

}
