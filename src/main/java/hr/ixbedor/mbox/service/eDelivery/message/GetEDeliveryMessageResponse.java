/*
 * Concrete single-message response whose extra constructor stores the given header, and whose
 * toString prints the header and message detail using their own toString results.
 */
package hr.ixbedor.mbox.service.eDelivery.message;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class GetEDeliveryMessageResponse extends GetEDeliveryMessageResponseBase
{

	public GetEDeliveryMessageResponse()
	{
		super();
	}

	public GetEDeliveryMessageResponse(ResponseHeader header)
	{
		super();
		setHeader(header);
	}

	@Override
	public String toString()
	{
		return GetEDeliveryMessageResponse.class.getSimpleName() + " [header=" + getHeader() + ", messageDetail="
				+ getMessageDetail() + "]";
	}

}
