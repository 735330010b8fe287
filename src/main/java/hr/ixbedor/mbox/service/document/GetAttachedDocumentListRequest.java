/*
 * List request built from a uuid with an optional group id, offset and search term. The date
 * helpers turn a year, month and day into the from and to strings through DateUtility, and the
 * limit and sort order are left to the base-class setters.
 */
package hr.ixbedor.mbox.service.document;

import hr.ixbedor.mbox.utils.DateUtility;

public class GetAttachedDocumentListRequest extends GetAttachedDocumentListRequestBase {

	public GetAttachedDocumentListRequest() {
	}

	public GetAttachedDocumentListRequest(String uuid) {
		super(uuid);
	}

	public GetAttachedDocumentListRequest(String uuid, Integer groupId, Integer offset) {
		super(uuid);
		setGroupId(groupId);
		setOffset(offset);
	}

	public GetAttachedDocumentListRequest(String uuid, Integer groupId, Integer offset, String searchTerm) {
		super(uuid);
		setGroupId(groupId);
		setOffset(offset);
		setSearchTerm(searchTerm);
	}
	
	@Override
	public String toString() {
		return GetAttachedDocumentListRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", groupId=" + getGroupId() + ", offset=" + getOffset() + ", limit=" + getLimit() + ", from="
				+ getFrom() + ", to=" + getTo() + ", searchTerm=" + getSearchTerm() + ", sortOrder=" + getSortOrder() + "]";
	}

	public void setDateFrom(int year, int month, int day) {
		// Both date helpers overwrite the raw from and to strings held in the base class,
		// replacing any value set directly.
		setFrom(DateUtility.getDateTimeStart(year, month, day));
	}

	public void setDateTo(int year, int month, int day) {
		setTo(DateUtility.getDateTimeEnd(year, month, day));
	}

}
