/*
 * Holds a system message as a numeric id, a numeric type code and text. Each is a public nullable
 * field with a plain getter and setter.
 */
package hr.ixbedor.mbox.model.appUser;

import unnamed.BaseModel;

/**
 * Predstavlja sistemsku poruku.
 */
public abstract class SystemMessageBase extends BaseModel
{
	public Integer messageId;
	/**
	 * Raw code; SystemMessageType.getMessageType maps it to an enum constant.
	 */
	public Integer messageType;
	public String messageText;

	public Integer getMessageId()
	{
		return messageId;
	}

	public String getMessageText()
	{
		return messageText;
	}

	public Integer getMessageType()
	{
		return messageType;
	}

	public void setMessageId(Integer messageId)
	{
		this.messageId = messageId;
	}

	public void setMessageText(String messageText)
	{
		this.messageText = messageText;
	}

	public void setMessageType(Integer messageType)
	{
		this.messageType = messageType;
	}
}
