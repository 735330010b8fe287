/*
 * Carries a response header, message briefs as an array, a total count and a cached List view of
 * the array, which getMessageListList builds on first call and setMessageList clears.
 */
package hr.ixbedor.mbox.service.eDelivery.message;

import hr.ixbedor.mbox.model.message.MessageBrief;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceModel;

@SuppressWarnings("all")
public abstract class GetEDeliveryMessageListResponseBase extends ServiceModel
{
	public ResponseHeader			header;

	public MessageBrief[]			messageList;

	public List<MessageBrief>		messageListList;

	public Integer					totalCount;

	public static GetEDeliveryMessageListResponse fromJson(String jsonString)
	{
		return ServiceModel.fromJson(jsonString, GetEDeliveryMessageListResponse.class);
	}

	public ResponseHeader getHeader()
	{
		return header;
	}

	public MessageBrief[] getMessageList()
	{
		return messageList;
	}

	/**
	 * A null array yields an immutable empty list; otherwise Arrays.asList wraps the array without
	 * copying, so set() on the list writes into the array.
	 */
	public List<MessageBrief> getMessageListList()
	{
		if (messageListList == null)
			messageListList = messageList != null ? Arrays.asList(messageList) : Collections.emptyList();

		return messageListList;
	}

	public Integer getTotalCount()
	{
		return totalCount;
	}

	public void setHeader(ResponseHeader header)
	{
		this.header = header;
	}

	/**
	 * This is the only place the cached list is reset; writing the public array field directly
	 * keeps the old list.
	 */
	public void setMessageList(MessageBrief[] messageList)
	{
		this.messageList = messageList;
		this.messageListList = null;
	}

	public void setTotalCount(Integer totalCount)
	{
		this.totalCount = totalCount;
	}
}
