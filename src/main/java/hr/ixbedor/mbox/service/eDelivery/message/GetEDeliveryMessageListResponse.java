/*
 * Concrete response for an e-delivery message list, adding a constructor that takes a header and a
 * toString that prints the message array element by element through Arrays.toString, which prints
 * null for a null array.
 */
package hr.ixbedor.mbox.service.eDelivery.message;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;

public class GetEDeliveryMessageListResponse extends GetEDeliveryMessageListResponseBase
{

	public GetEDeliveryMessageListResponse()
	{
		super();
	}

	public GetEDeliveryMessageListResponse(ResponseHeader header)
	{
		super();
		setHeader(header);
	}

	@Override
	public String toString()
	{
		return GetEDeliveryMessageListResponse.class.getSimpleName()
				+ " [header="
				+ getHeader()
				+ ", messageList="
				+ Arrays.toString(getMessageList())
				+ ", totalCount="
				+ getTotalCount()
				+ "]";
	}

}
