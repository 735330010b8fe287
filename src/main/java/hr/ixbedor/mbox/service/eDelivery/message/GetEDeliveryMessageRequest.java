/*
 * Request for one e-delivery message, identified by the inherited uuid and a messageId set by the
 * two-argument constructor; toString prints both.
 */
package hr.ixbedor.mbox.service.eDelivery.message;

public class GetEDeliveryMessageRequest extends GetEDeliveryMessageRequestBase
{
	public GetEDeliveryMessageRequest()
	{
		super();
	}

	public GetEDeliveryMessageRequest(String uuid)
	{
		super(uuid);
	}

	public GetEDeliveryMessageRequest(String uuid, String messageId)
	{
		super(uuid);
		setMessageId(messageId);
	}

	@Override
	public String toString()
	{
		return GetEDeliveryMessageRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", messageId=" + getMessageId()
				+ "]";
	}

}
