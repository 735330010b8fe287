/*
 * Stores the uuid and messageId of a single-message request as public fields with accessors, plus
 * a fromJson factory that always returns the concrete GetEDeliveryMessageRequest.
 */
package hr.ixbedor.mbox.service.eDelivery.message;

import unnamed.ServiceModel;

@SuppressWarnings("all")
public abstract class GetEDeliveryMessageRequestBase extends ServiceModel
{
	public String	uuid;

	public String	messageId;

	public GetEDeliveryMessageRequestBase()
	{
	}

	public GetEDeliveryMessageRequestBase(String uuid)
	{
		this.uuid = uuid;
	}

	public static GetEDeliveryMessageRequest fromJson(String jsonString)
	{
		return ServiceModel.fromJson(jsonString, GetEDeliveryMessageRequest.class);
	}

	/**
	 * Equality and hashCode depend on uuid only, so requests for different messageIds under the
	 * same uuid are equal; a null uuid makes equals return false.
	 */
	@Override
	public boolean equals(Object object)
	{
		if (uuid == null || !(object instanceof GetEDeliveryMessageRequestBase))
			return false;

		return uuid.equals(((GetEDeliveryMessageRequestBase)object).uuid);
	}

	public String getMessageId()
	{
		return messageId;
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

	public void setMessageId(String messageId)
	{
		this.messageId = messageId;
	}

	public void setUuid(String uuid)
	{
		this.uuid = uuid;
	}
}
