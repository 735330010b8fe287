/*
 * Query for a page of message briefs for a uuid. It has constructors for group, offset and search
 * term, and helpers that turn calendar dates into the from and to strings of
 * GetMessageListRequestBase.
 */
package hr.ixbedor.mbox.service.message;

import hr.ixbedor.mbox.utils.DateUtility;

public class GetMessageListRequest extends GetMessageListRequestBase {
	
	public GetMessageListRequest() {
		super();
	}

	@Override
	public String toString() {
		return GetMessageListRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", groupId=" + getGroupId() + ", offset=" + getOffset() + ", limit=" + getLimit()
				+ ", from=" + getFrom() + ", to=" + getTo() + ", searchTerm=" + getSearchTerm() + ", sortOrder=" + getSortOrder() + "]";
	}

	public GetMessageListRequest(String uuid) {
		super(uuid);
	}

	/**
	 * Leaves limit, from, to, searchTerm and sortOrder null; they are set afterwards through
	 * setters.
	 */
	public GetMessageListRequest(String uuid, Integer groupId, Integer offset) {
		super(uuid);
		setGroupId(groupId);
		setOffset(offset);
	}

	public GetMessageListRequest(String uuid, Integer groupId, Integer offset, String searchTerm) {
		super(uuid);
		setGroupId(groupId);
		setOffset(offset);
		setSearchTerm(searchTerm);
	}
	
	/**
	 * Stores the String from DateUtility.getDateTimeStart in from; setDateTo pairs with it and
	 * stores the String from getDateTimeEnd in to.
	 */
	public void setDateFrom(int year, int month, int day) {
		super.setFrom(DateUtility.getDateTimeStart(year, month, day));
	}
	
	public void setDateTo(int year, int month, int day) {
		super.setTo(DateUtility.getDateTimeEnd(year, month, day));
	}
}
