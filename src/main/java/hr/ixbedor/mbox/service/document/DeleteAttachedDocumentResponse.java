/*
 * Concrete delete response that can be built from a header alone. It adds an enum view of the
 * numeric status category, and toString prints every base field.
 */
package hr.ixbedor.mbox.service.document;

import hr.ixbedor.mbox.model.document.DocumentStatusCategory;
import hr.ixbedor.mbox.service.core.ResponseHeader;

public class DeleteAttachedDocumentResponse extends DeleteAttachedDocumentResponseBase {

	public DeleteAttachedDocumentResponse() {

	}

	public DeleteAttachedDocumentResponse(ResponseHeader header) {
		setHeader(header);
	}

	public DocumentStatusCategory getStatusCategoryEnum() {
		// DocumentStatusCategory.getStatusCategory decides how a null or unmatched number maps.
		return DocumentStatusCategory.getStatusCategory(getStatusCategory());
	}

	@Override
	public String toString() {
		return DeleteAttachedDocumentResponse.class.getSimpleName() + " [header=" + getHeader() + ", documentIdentifierList=" + getDocumentIdentifierList()
				+ ", message=" + getMessage() + ", statusCode=" + getStatusCode() + ", statusText=" + getStatusText() + ", statusCategory=" + getStatusCategory()
				+ "]";
	}

}
