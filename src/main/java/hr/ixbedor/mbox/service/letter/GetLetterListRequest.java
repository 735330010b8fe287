/*
 * Request for a page of letters. The constructors set the uuid, group, offset and an optional
 * search term, and the date helpers turn a year, month and day into the from and to strings
 * through DateUtility. limit and sortOrder are left to the base setters.
 */
package hr.ixbedor.mbox.service.letter;

import hr.ixbedor.mbox.utils.DateUtility;

public class GetLetterListRequest extends GetLetterListRequestBase 
{
	public GetLetterListRequest()
	{

	}
	
	public GetLetterListRequest(final String uuid)
	{
		super(uuid);
	}
	
	public GetLetterListRequest(final String uuid, final Integer groupId, final Integer offset)
	{
		super(uuid);
		
		setGroupId(groupId);
		setOffset(offset);
	}
	
	public GetLetterListRequest(final String uuid, final Integer groupId, final Integer offset, final String searchTerm)
	{
		super(uuid);
		
		setGroupId(groupId);
		setOffset(offset);
		setSearchTerm(searchTerm);
	}
	
	/**
	 * Stores whatever string DateUtility.getDateTimeStart builds; setFrom can also take a
	 * ready-made string directly.
	 */
	public void setDateFrom(final int year, final int month, final int day)
	{
		setFrom(DateUtility.getDateTimeStart(year, month, day));
	}
	
	/**
	 * The upper bound comes from getDateTimeEnd, not getDateTimeStart.
	 */
	public void setDateTo(final int year, final int month, final int day)
	{
		setTo(DateUtility.getDateTimeEnd(year, month, day));
	}
	
	@Override
	public String toString() {
		return GetLetterListRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", groupId=" + getGroupId()
				+ ", offset=" + getOffset() + ", limit=" + getLimit() + ", from=" + getFrom() + ", to=" + getTo()
				+ ", searchTerm=" + getSearchTerm() + ", sortOrder=" + getSortOrder() + "]";
	}
}
