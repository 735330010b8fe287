package hr.ixbedor.mbox.service.document;

import unnamed.ServiceModel;

/**
 * Paged, filtered list query; every filter is boxed or a String and stays null unless set.
 */
public abstract class GetAttachedDocumentListRequestBase extends ServiceModel {
	public GetAttachedDocumentListRequestBase() {
	}

	public String uuid;
	public Integer groupId;
	/**
	 * offset and limit are boxed, so null stays distinct from zero.
	 */
	public Integer offset;
	public Integer limit;
	/**
	 * The date bounds are Strings, normally filled by setDateFrom and setDateTo in the subclass.
	 */
	public String from;
	public String to;
	public String searchTerm;
	public String sortOrder;

	public static GetAttachedDocumentListRequest fromJson(String jsonString) {
		return ServiceModel.fromJson(jsonString, GetAttachedDocumentListRequest.class);
	}

	/**
	 * Only uuid is compared; paging and filters are ignored. A null uuid gives false for every
	 * argument.
	 */
	@Override
	public boolean equals(Object obj) {
		if (uuid != null && obj instanceof GetAttachedDocumentListRequestBase) {
			return uuid.equals(((GetAttachedDocumentListRequestBase) obj).uuid);
		} else {
			return false;
		}
	}

	public String getFrom() {
		return from;
	}

	/**
	 * @return group id
	 */
	public Integer getGroupId() {
		return groupId;
	}

	public Integer getLimit() {
		return limit;
	}

	public Integer getOffset() {
		return offset;
	}

	public String getSearchTerm() {
		return searchTerm;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public String getTo() {
		return to;
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * Matches equals: the hash comes from uuid alone, and is 0 when uuid is null.
	 */
	@Override
	public int hashCode() {
		return uuid != null ? uuid.hashCode() : 0;
	}

	/**
	 * @param from
	 *            the from to set
	 */
	public void setFrom(String from) {
		this.from = from;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	/**
	 * @param limit
	 *            the limit to set
	 */
	public void setLimit(Integer limit) {
		this.limit = limit;
	}

	/**
	 * @param offset
	 *            the offset to set
	 */
	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	/**
	 * @param searchTerm
	 *            the searchTerm to set
	 */
	public void setSearchTerm(String searchTerm) {
		this.searchTerm = searchTerm;
	}

	/**
	 * @param sortOrder
	 *            the sortOrder to set
	 */
	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * @param to
	 *            the to to set
	 */
	public void setTo(String to) {
		this.to = to;
	}

	/**
	 * @param uuid
	 *            the uuid to set
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public GetAttachedDocumentListRequestBase(String uuid) {
		this.uuid = uuid;
	}

}
