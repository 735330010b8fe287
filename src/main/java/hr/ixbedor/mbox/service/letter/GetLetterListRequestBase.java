/*
 * Holds the letter list query as public fields: uuid, from and to date bounds as strings, a search
 * term, group id, paging offset and limit, and sort order. None of the fields is checked here, and
 * equality and hashing depend on uuid alone. fromJson yields the concrete GetLetterListRequest.
 */
package hr.ixbedor.mbox.service.letter;

import unnamed.ServiceModel;

public abstract class GetLetterListRequestBase extends ServiceModel 
{
	public String uuid;

	/**
	 * The date bounds are kept as strings, which GetLetterListRequest fills from DateUtility.
	 */
	public String from;
	public String to;
	public String searchTerm;
	
	/**
	 * Boxed Integers, so unset group and paging values stay null rather than 0.
	 */
	public Integer groupId;
	public Integer offset;
	public Integer limit;

	public String sortOrder;
	
	public static GetLetterListRequest fromJson(String json)
	{
		return ServiceModel.fromJson(json, GetLetterListRequest.class);
	}

	public GetLetterListRequestBase()
	{
		
	}
	
	public GetLetterListRequestBase(final String uuid)
	{
		this.uuid = uuid;
	}
	
	/**
	 * Two queries with the same uuid are equal even when their filters or paging differ, so they
	 * collide as keys in sets and maps.
	 */
	@Override
	public boolean equals(final Object o) 
	{
		if(uuid==null)
			return false;
		else if(!(o instanceof GetLetterListRequestBase))
			return false;
		else
			return uuid.equals(((GetLetterListRequestBase)o).uuid);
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


	@Override
	public int hashCode() 
	{
		return uuid!=null? uuid.hashCode() : 0;
	}
	
	public void setFrom(final String from) 
	{
		this.from = from;
	}

	public void setGroupId(final Integer groupId) 
	{
		this.groupId = groupId;
	}

	public void setLimit(final Integer limit) 
	{
		this.limit = limit;
	}

	public void setOffset(final Integer offset) 
	{
		this.offset = offset;
	}

	public void setSearchTerm(final String searchTerm) 
	{
		this.searchTerm = searchTerm;
	}

	public void setSortOrder(final String sortOrder) 
	{
		this.sortOrder = sortOrder;
	}

	public void setTo(final String to) 
	{
		this.to = to;
	}

	public void setUuid(final String uuid) 
	{
		this.uuid = uuid;
	}
}
