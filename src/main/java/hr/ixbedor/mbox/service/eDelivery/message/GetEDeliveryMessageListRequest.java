/*
 * Builds a request for a page of e-delivery messages, adding convenience constructors and
 * calendar-date setters to the fields and accessors inherited from its base class. The date
 * setters pass year, month and day to DateUtility and store the resulting strings through setFrom
 * and setTo.
 */
package hr.ixbedor.mbox.service.eDelivery.message;

import hr.ixbedor.mbox.utils.DateUtility;

public class GetEDeliveryMessageListRequest extends GetEDeliveryMessageListRequestBase
{
	public GetEDeliveryMessageListRequest()
	{
		super();
	}

	public GetEDeliveryMessageListRequest(String uuid)
	{
		super(uuid);
	}

	/**
	 * The Integer offset is unboxed by setOffset(int), so passing null throws
	 * NullPointerException.
	 */
	public GetEDeliveryMessageListRequest(String uuid, String category, Integer offset)
	{
		super(uuid);
		setCategory(category);
		setOffset(offset);
	}
	
	public GetEDeliveryMessageListRequest(String uuid, String category, Integer offset, String textSearch)
	{
		super(uuid);
		setCategory(category);
		setOffset(offset);
		setTextSearch(textSearch);
	}

	public void setDateFrom(int year, int month, int day)
	{
		setFrom(DateUtility.getDateTimeStart(year, month, day));
	}

	public void setDateTo(int year, int month, int day)
	{
		setTo(DateUtility.getDateTimeEnd(year, month, day));
	}

	@Override
	public String toString()
	{
		return GetEDeliveryMessageListRequest.class.getSimpleName()
				+ " [uuid="
				+ getUuid()
				+ ", sender="
				+ getSender()
				+ ", name="
				+ getName()
				+ ", from="
				+ getFrom()
				+ ", to="
				+ getTo()
				+ ", textSearch="
				+ getTextSearch()
				+ ", limit="
				+ getLimit()
				+ ", offset="
				+ getOffset()
				+ ", count="
				+ getCount()
				+ "]";
	}

}
