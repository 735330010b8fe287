/*
 * Holds the query for a page of payment orders: request uuid, group, offset and limit, a from/to
 * date range kept as strings, a search term and a sort order. fromJson always yields the concrete
 * GetPaymentOrderListRequest. Two requests count as equal only through their uuid.
 */
package hr.ixbedor.mbox.service.payment;

import unnamed.ServiceModel;

/**
 * Get payment order list request
 */
public abstract class GetPaymentOrderListRequestBase extends ServiceModel
{
	public String uuid;

	
	public Integer groupId;
	/**
	 * Paging values are boxed so they can stay null when the caller does not set them.
	 */
	public Integer offset;
	public Integer limit;
	/**
	 * Dates are stored as text and are not parsed or checked here.
	 */
	public String from;
	public String to;
	public String searchTerm;
	public String sortOrder;
	
	
	public static GetPaymentOrderListRequest fromJson(String json) {
		return fromJson(json, GetPaymentOrderListRequest.class);
	}
	
	
	 /**
	  * Request UUID
	  */
	public String getUuid() { return uuid; }
	
	
	/**
	 * Request UUID
	 */
	public void setUuid(String uuid) { this.uuid = uuid; }
	
	
	/**
	 * Group id
	 */
	public Integer getGroupId() {
		return groupId;
	}


	/**
	 * Group id
	 */
	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}


	/**
	 * Offset
	 */
	public Integer getOffset() {
		return offset;
	}


	/**
	 * Offset
	 */
	public void setOffset(Integer offset) {
		this.offset = offset;
	}


	/**
	 * Limit
	 */
	public Integer getLimit() {
		return limit;
	}


	/**
	 * Limit
	 */
	public void setLimit(Integer limit) {
		this.limit = limit;
	}


	/**
	 * Date from
	 */
	public String getFrom() {
		return from;
	}


	/**
	 * Date from
	 */
	public void setFrom(String from) {
		this.from = from;
	}


	/**
	 * Date to
	 */
	public String getTo() {
		return to;
	}


	/**
	 * Date to
	 */
	public void setTo(String to) {
		this.to = to;
	}


	/**
	 * Search term
	 */
	public String getSearchTerm() {
		return searchTerm;
	}


	/**
	 * Search term
	 */
	public void setSearchTerm(String searchTerm) {
		this.searchTerm = searchTerm;
	}
	
	
	/**
	 * Sort order
	 */
	public String getSortOrder() {
		return sortOrder;
	}
	
	
	/**
	 * Sort order
	 */
	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}
	

	@Override
	public boolean equals(Object other) {
		// Equality ignores every field except uuid. Two requests with the same uuid but different
		// filters are equal, and a request with a null uuid equals nothing, itself included.
		if (uuid != null && other instanceof GetPaymentOrderListRequestBase) 
			return uuid.equals(((GetPaymentOrderListRequestBase)other).uuid);
		return false;
	}


	@Override
	public int hashCode() {
		// Hashes only uuid, with 0 for null, so it stays consistent with equals.
		return uuid != null ? uuid.hashCode() : 0;
	}
	
	
	public GetPaymentOrderListRequestBase() { }

	public GetPaymentOrderListRequestBase(String uuid) {
		this.uuid = uuid;
	}
	
}
