/*
 * Delete request whose constructors take a uuid plus one document or a list of them. The documents
 * become a single identifier string through StringUtility before they are stored, and only the
 * overloads taking a boolean set permanentDelete.
 */
package hr.ixbedor.mbox.service.document;

import hr.ixbedor.mbox.model.document.AttachedDocument;
import hr.ixbedor.mbox.utils.StringUtility;

import java.util.List;

public class DeleteAttachedDocumentRequest extends DeleteAttachedDocumentRequestBase {

	public DeleteAttachedDocumentRequest() {

	}

	public DeleteAttachedDocumentRequest(String uuid) {
		super(uuid);
	}

	public DeleteAttachedDocumentRequest(String uuid, AttachedDocument attachedDocument) {
		super(uuid);
		// The document is flattened into the one identifier string the base class holds;
		// StringUtility decides its format.
		setDocumentIdentifierList(StringUtility.getDocumentIdentifierList(attachedDocument));
	}

	public DeleteAttachedDocumentRequest(String uuid, AttachedDocument attachedDocument, boolean permanentDelete) {
		super(uuid);
		setDocumentIdentifierList(StringUtility.getDocumentIdentifierList(attachedDocument));
		// The overloads without the boolean leave permanentDelete at its primitive default of
		// false.
		setPermanentDelete(permanentDelete);
	}

	public DeleteAttachedDocumentRequest(String uuid, List<AttachedDocument> attachedDocumentList) {
		super(uuid);
		setDocumentIdentifierList(StringUtility.getDocumentIdentifierList(attachedDocumentList));
	}

	public DeleteAttachedDocumentRequest(String uuid, List<AttachedDocument> attachedDocumentList, boolean permanentDelete) {
		super(uuid);
		setDocumentIdentifierList(StringUtility.getDocumentIdentifierList(attachedDocumentList));
		setPermanentDelete(permanentDelete);
	}
	
	@Override
	public String toString() {
		return DeleteAttachedDocumentRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", documentIdentifierList=" + getDocumentIdentifierList()
				+ ", permanentDelete=" + isPermanentDelete() + "]";
	}

}
