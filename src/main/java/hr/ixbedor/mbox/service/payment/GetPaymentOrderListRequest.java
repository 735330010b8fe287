package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.utils.DateUtility;

/**
 * Get payment order list request
 */
public class GetPaymentOrderListRequest extends GetPaymentOrderListRequestBase
{

//-----------------------------------------------------------------------------
// Helper methods
//-----------------------------------------------------------------------------
	
	/**
	 * Set date from ({@link #getFrom()})
	 * @param year The year of the date
	 * @param month The month of the date
	 * @param day The day of the date
	 */
	public void setDateFrom(int year, int month, int day) {
		// Uses DateUtility.getDateTimeStart, while setDateTo uses getDateTimeEnd. The result is
		// kept in the string field from.
		setFrom(DateUtility.getDateTimeStart(year, month, day));
	}
	
	
	/**
	 * Set date to ({@link #getTo()})
	 * @param year The year of the date
	 * @param month The month of the date
	 * @param day The day of the date
	 */
	public void setDateTo(int year, int month, int day) {
		// Uses the end variant, so the upper bound comes from the end helper for the given day
		// rather than the start helper.
		setTo(DateUtility.getDateTimeEnd(year, month, day));
	}
	
	

//-----------------------------------------------------------------------------
// ToString
//-----------------------------------------------------------------------------

	
	@Override
	public String toString() {
		return GetPaymentOrderListRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", groupId=" + getGroupId() + ", offset=" + getOffset() + ", limit=" + getLimit() + ", from="
				  + getFrom() + ", to=" + getTo() + ", searchTerm=" + getSearchTerm() + ", sortOrder=" + getSortOrder() + "]";
	}
	
	
	public GetPaymentOrderListRequest() { }
	
	public GetPaymentOrderListRequest(String uuid) {
		super(uuid);
	}
	
	
	/**
	 * Set groupId and offset as params 
	 */
	public GetPaymentOrderListRequest(String uuid, Integer groupId, Integer offset) {
		// Only groupId and offset are set here. Limit, dates, search term and sort order stay
		// null.
		super(uuid);
		
		setGroupId(groupId);
		setOffset(offset);
	}
	
	
	/**
	 * Set groupId, offset and searchTerm
	 */
	public GetPaymentOrderListRequest(String uuid, Integer groupId, Integer offset, String searchTerm) {
		// Same as the constructor above, plus searchTerm. Limit, dates and sortOrder stay null.
		super(uuid);
		
		setGroupId(groupId);
		setOffset(offset);
		setSearchTerm(searchTerm);
	}
	
}
