/*
 * Holds a response header and one Message detail as public fields with getter and setter pairs.
 * fromJson hands the JSON text to ServiceModel.fromJson with the concrete
 * GetEDeliveryMessageResponse class, so the result has that subclass type rather than this
 * abstract one.
 */
package hr.ixbedor.mbox.service.eDelivery.message;

import hr.ixbedor.mbox.model.message.Message;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

@SuppressWarnings("all")
public abstract class GetEDeliveryMessageResponseBase extends ServiceModel
{
	public ResponseHeader	header;

	public Message			messageDetail;

	public static GetEDeliveryMessageResponse fromJson(String jsonString)
	{
		return ServiceModel.fromJson(jsonString, GetEDeliveryMessageResponse.class);
	}

	public ResponseHeader getHeader()
	{
		return header;
	}

	public Message getMessageDetail()
	{
		return messageDetail;
	}

	public void setHeader(ResponseHeader header)
	{
		this.header = header;
	}

	public void setMessageDetail(Message messageDetail)
	{
		this.messageDetail = messageDetail;
	}
}
