/*
 * Holds every field of a message list query: uuid, group id, paging by offset and limit, a from
 * and to range kept as strings, a search term and a sort order. Only uuid takes part in equals and
 * hashCode, and fromJson builds a GetMessageListRequest.
 */
package hr.ixbedor.mbox.service.message;

import unnamed.ServiceModel;

public abstract class GetMessageListRequestBase extends ServiceModel {
	
	public String uuid;
	
	/**
	 * These are Integer rather than int, so groupId, offset and limit stay null until set; no
	 * constructor in GetMessageListRequest sets limit.
	 */
	public Integer groupId;
	
	public Integer offset;
	
	public Integer limit;
	
	public String from;
	
	public String to;
	
	public String searchTerm;
	
	public String sortOrder;
	
	public GetMessageListRequestBase() {}
	
	public GetMessageListRequestBase(String uuid) {
		this.uuid = uuid;
	}
	
	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public Integer getGroupId() {
		return groupId;
	}
	
	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}
	
	public Integer getOffset() {
		return offset;
	}
	
	public void setOffset(Integer offset) {
		this.offset = offset;
	}
	
	public Integer getLimit() {
		return limit;
	}
	
	public void setLimit(Integer limit) {
		this.limit = limit;
	}
	
	public String getFrom() {
		return from;
	}
	
	public void setFrom(String from) {
		this.from = from;
	}
	
	public String getTo() {
		return to;
	}
	
	public void setTo(String to) {
		this.to = to;
	}
	
	public String getSearchTerm() {
		return searchTerm;
	}
	
	public void setSearchTerm(String searchTerm) {
		this.searchTerm = searchTerm;
	}
	
	public String getSortOrder() {
		return sortOrder;
	}
	
	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}
	
	@Override
	public int hashCode() {
		return uuid != null ? uuid.hashCode() : 0;
	}

	/**
	 * Matches on uuid alone: two requests for uuid "u1", one at offset 0 and one at offset 20, are
	 * equal and share a hash code.
	 */
	@Override
	public boolean equals(Object obj) {
		if (uuid != null && obj instanceof GetMessageListRequestBase) {
			return uuid.equals(((GetMessageListRequestBase) obj).uuid);
		}
		else {
			return false;
		}
	}
	
	public static GetMessageListRequest fromJson(String json) {
		return fromJson(json, GetMessageListRequest.class);
	}
}
