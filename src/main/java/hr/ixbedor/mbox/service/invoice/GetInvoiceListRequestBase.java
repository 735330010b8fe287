/*
 * Stores the filters of an invoice list request, namely uuid, group, paging, date range, search
 * term and sort order, as public fields with getters and setters, plus a fromJson factory yielding
 * GetInvoiceListRequest. Unlike the e-delivery list request, paging values are Integer objects, so
 * an unset offset or limit is null rather than 0.
 */
package hr.ixbedor.mbox.service.invoice;

import unnamed.ServiceModel;

@SuppressWarnings("all")
public abstract class GetInvoiceListRequestBase extends ServiceModel
{
	public String	uuid;

	public Integer	groupId;

	public Integer	offset;
	public Integer	limit;
	public String	from;
	public String	to;

	public String	searchTerm;

	public String	sortOrder;

	public GetInvoiceListRequestBase()
	{
	}

	public GetInvoiceListRequestBase(String uuid)
	{
		this.uuid = uuid;
	}

	public static GetInvoiceListRequest fromJson(String jsonString)
	{
		return ServiceModel.fromJson(jsonString, GetInvoiceListRequest.class);
	}

	/**
	 * Returns false when this uuid is null; otherwise any GetInvoiceListRequestBase with an equal
	 * uuid matches, ignoring group, dates, paging and search.
	 */
	@Override
	public boolean equals(Object object)
	{
		if (uuid == null || !(object instanceof GetInvoiceListRequestBase))
			return false;

		return uuid.equals(((GetInvoiceListRequestBase)object).uuid);
	}

	public String getFrom()
	{
		return from;
	}

	public Integer getGroupId()
	{
		return groupId;
	}

	public Integer getLimit()
	{
		return limit;
	}

	public Integer getOffset()
	{
		return offset;
	}

	public String getSearchTerm()
	{
		return searchTerm;
	}

	public String getSortOrder()
	{
		return sortOrder;
	}

	public String getTo()
	{
		return to;
	}

	public String getUuid()
	{
		return uuid;
	}

	/**
	 * Consistent with equals: hashes uuid alone, with 0 standing for a null uuid.
	 */
	@Override
	public int hashCode()
	{
		return uuid == null ? 0 : uuid.hashCode();
	}

	public void setFrom(String from)
	{
		this.from = from;
	}

	public void setGroupId(Integer groupId)
	{
		this.groupId = groupId;
	}

	public void setLimit(Integer limit)
	{
		this.limit = limit;
	}

	public void setOffset(Integer offset)
	{
		this.offset = offset;
	}

	public void setSearchTerm(String searchTerm)
	{
		this.searchTerm = searchTerm;
	}

	public void setSortOrder(String sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	public void setTo(String to)
	{
		this.to = to;
	}

	public void setUuid(String uuid)
	{
		this.uuid = uuid;
	}

}
