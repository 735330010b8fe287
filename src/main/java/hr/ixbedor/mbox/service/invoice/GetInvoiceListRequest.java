/*
 * Builds an invoice list request with paging, group and search values, plus setters that convert a
 * calendar date into the from and to strings via DateUtility. toString prints each filter field,
 * including sortOrder, which no constructor sets.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.utils.DateUtility;

public class GetInvoiceListRequest extends GetInvoiceListRequestBase
{
	public GetInvoiceListRequest()
	{
		super();
	}

	public GetInvoiceListRequest(String uuid)
	{
		super(uuid);
	}

	/**
	 * offset and groupId are stored as Integer, so a null passes through and leaves that value
	 * unset.
	 */
	public GetInvoiceListRequest(String uuid, Integer groupId, Integer offset)
	{
		super(uuid);
		setGroupId(groupId);
		setOffset(offset);
	}

	public GetInvoiceListRequest(String uuid, Integer groupId, Integer offset, String searchTerm)
	{
		super(uuid);
		setGroupId(groupId);

		setOffset(offset);
		setSearchTerm(searchTerm);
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
		return GetInvoiceListRequest.class.getSimpleName()
				+ " [uuid="
				+ getUuid()
				+ ", groupId="
				+ getGroupId()
				+ ", offset="
				+ getOffset()
				+ ", limit="
				+ getLimit()
				+ ", from="
				+ getFrom()
				+ ", to="
				+ getTo()
				+ ", searchTerm="
				+ getSearchTerm()
				+ ", sortOrder="
				+ getSortOrder()
				+ "]";
	}
}
