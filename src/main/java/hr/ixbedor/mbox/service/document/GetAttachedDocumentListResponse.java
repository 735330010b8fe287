/*
 * Concrete list response that can be built from a header alone; toString prints the document array
 * through Arrays.toString, which gives "null" for a missing array, plus the total count.
 */
package hr.ixbedor.mbox.service.document;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;

public class GetAttachedDocumentListResponse extends GetAttachedDocumentListResponseBase {

	public GetAttachedDocumentListResponse() {

	}

	public GetAttachedDocumentListResponse(ResponseHeader header) {
		setHeader(header);
	}

	@Override
	public String toString() {
		return GetAttachedDocumentListResponse.class.getSimpleName() + " [header=" + getHeader() + ", attachedDocumentList=" + Arrays.toString(getAttachedDocumentList())
				+ ", totalCount=" + getTotalCount() + "]";
	}

}
