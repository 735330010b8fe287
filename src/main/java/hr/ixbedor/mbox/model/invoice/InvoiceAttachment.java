/*
 * Adds size-based display text to the attachment fields of InvoiceAttachmentBase. It builds the
 * same filename-plus-size label as AttachedDocument.
 */
package hr.ixbedor.mbox.model.invoice;

import hr.ixbedor.mbox.utils.NumberUtility;

public class InvoiceAttachment extends InvoiceAttachmentBase {

	public String getFilenameWithSizeDisplay(){
		// Without a filename, only the parenthesised size remains. A filename is trimmed before
		// its size is appended.
		if (getFilename() != null)
			return getFilename().trim() + " (" + NumberUtility.formatFileSize(getSize()) + ")";
		else
			return "(" + NumberUtility.formatFileSize(getSize()) + ")";
	}

	public String getSizeDisplay(){
		return NumberUtility.formatFileSize(getSize());
	}

	@Override
	public String toString() {
		// Lists only the filename, size, MIME type and download URL.
		return InvoiceAttachment.class.getSimpleName() + " " 
				+ "[filename=" + getFilename() 
				+ ", size=" + getSize() 
				+ ", mimeType=" + getMimeType() 
				+ ", downloadUrl=" + getDownloadUrl() + "]";
	}

}
