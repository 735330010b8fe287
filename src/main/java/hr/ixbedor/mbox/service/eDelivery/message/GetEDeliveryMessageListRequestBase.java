/*
 * Holds the fields of an e-delivery message list request as public mutable strings and ints, with
 * plain getters and setters and a JSON factory. Identity is the uuid alone: equals and hashCode
 * both ignore every other field, so two requests with different filters but the same uuid compare
 * equal.
 */
package hr.ixbedor.mbox.service.eDelivery.message;

import unnamed.ServiceModel;

@SuppressWarnings("all")
public abstract class GetEDeliveryMessageListRequestBase extends ServiceModel
{
	public String	uuid;

	public String	category;

	public String	sender;

	public String	name;

	public String	from;

	public String	to;

	public String	textSearch;

	/**
	 * These are primitive ints, so unset paging values read as 0 rather than null.
	 */
	public int				limit;
	public int				offset;
	public int				count;

	public GetEDeliveryMessageListRequestBase()
	{
	}

	public GetEDeliveryMessageListRequestBase(String uuid)
	{
		this.uuid = uuid;
	}

	/**
	 * Always deserializes into the concrete GetEDeliveryMessageListRequest subclass, since this
	 * base is abstract.
	 */
	public static GetEDeliveryMessageListRequest fromJson(String jsonString)
	{
		return ServiceModel.fromJson(jsonString, GetEDeliveryMessageListRequest.class);
	}

	/**
	 * Returns false whenever this uuid is null; otherwise any instance of this base type with an
	 * equal uuid matches, whatever its other fields hold.
	 */
	@Override
	public boolean equals(Object object)
	{
		if (uuid == null || !(object instanceof GetEDeliveryMessageListRequestBase))
			return false;

		return uuid.equals(((GetEDeliveryMessageListRequestBase)object).uuid);
	}

	public String getCategory()
	{
		return category;
	}

	public int getCount()
	{
		return count;
	}

	public String getFrom()
	{
		return from;
	}

	public int getLimit()
	{
		return limit;
	}

	public String getName()
	{
		return name;
	}

	public int getOffset()
	{
		return offset;
	}

	public String getSender()
	{
		return sender;
	}

	public String getTextSearch()
	{
		return textSearch;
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
		return uuid == null ? 0 : uuid.hashCode();
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setFrom(String from)
	{
		this.from = from;
	}

	public void setLimit(int limit)
	{
		this.limit = limit;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setOffset(int offset)
	{
		this.offset = offset;
	}

	public void setSender(String sender)
	{
		this.sender = sender;
	}

	public void setTextSearch(String textSearch)
	{
		this.textSearch = textSearch;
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
