package hr.ixbedor.mbox.model.message;

import unnamed.EntityModel;

/**
 * Plain data holder for a message list entry; fields are public and also reachable through getters
 * and setters.
 */
public abstract class MessageBriefBase extends EntityModel
{
	/**
	 * Primitive, so it defaults to false and cannot be absent, unlike the boxed id and status
	 * fields.
	 */
	public boolean hasAttachment;
	/**
	 * Primitive, so it defaults to false, meaning unread, until set; accessed through isRead() and
	 * setRead().
	 */
	public boolean isRead;
	/**
	 * Boxed, so null means no id; message ids are Integer while letter ids are strings.
	 */
	public Integer messageId;
	public String messageSubject;
	public String receiverName;
	public String senderName;
	/**
	 * Raw MessageStatusCategory value; null or unmatched values read as OTHER through
	 * MessageBrief.
	 */
	public Integer statusCategory;
	/**
	 * Raw MessageStatusCode value; 0 is DELETED_PERMANENTLY, so zero must not be used to mean
	 * unset.
	 */
	public Integer statusCode;
	public String statusText;
	/**
	 * Unparsed string; MessageBrief formats it through DateUtility.
	 */
	public String timestamp;

	/**
	 * Getter whether the message has an attachment.
	 * 
	 * @return TRUE if there is any attachment in the current message and FALSE otherwise.
	 */
	public boolean getHasAttachment()
	{
		return hasAttachment;
	}

	/**
	 * Getter for the message id.
	 * 
	 * @return {@link Integer} the message id.
	 */
	public Integer getMessageId()
	{
		return messageId;
	}

	/**
	 * Getter for the message subject.
	 * 
	 * @return {@link String} the message subject.
	 */
	public String getMessageSubject()
	{
		return messageSubject;
	}

	/**
	 * Getter for the receiver name.
	 * 
	 * @return {@link String} the receiver name.
	 */
	public String getReceiverName()
	{
		return receiverName;
	}

	/**
	 * Getter for the sender name.
	 * 
	 * @return {@link String} the sender name.
	 */
	public String getSenderName()
	{
		return senderName;
	}

	/**
	 * Getter for the status category.
	 * 
	 * @return {@link Integer} the status category.
	 * @see {@link MessageStatusCategory}
	 */
	public Integer getStatusCategory()
	{
		return statusCategory;
	}

	/**
	 * Getter for the status code.
	 * 
	 * @return {@link Integer} the status code.
	 * @see {@link MessageStatusCode}
	 */
	public Integer getStatusCode()
	{
		return statusCode;
	}

	/**
	 * Getter for the status text.
	 * 
	 * @return {@link String} the status text.
	 */
	public String getStatusText()
	{
		return statusText;
	}

	/**
	 * Getter for the time stamp.
	 * 
	 * @return {@link String} the time stamp if set and null otherwise.
	 */
	public String getTimestamp()
	{
		return timestamp;
	}

	/**
	 * Getter whether the message is read.
	 * 
	 * @return TRUE if the message is read and FALSE otherwise.
	 */
	public boolean isRead()
	{
		return isRead;
	}

	/**
	 * Setter has Attachment.
	 * 
	 * @param hasAttachment TRUE if there is any attachment in the current message and FALSE otherwise.
	 */
	public void setHasAttachment(final boolean hasAttachment)
	{
		this.hasAttachment = hasAttachment;
	}

	/**
	 * Setter for the message id.
	 * 
	 * @param messageId The message id.
	 */
	public void setMessageId(final Integer messageId)
	{
		this.messageId = messageId;
	}

	/**
	 * Setter for the message subject.
	 * 
	 * @param messageSubject The message subject.
	 */
	public void setMessageSubject(final String messageSubject)
	{
		this.messageSubject = messageSubject;
	}

	/**
	 * Setter is read.
	 * 
	 * @param isRead TRUE if the message is read and FALSE otherwise.
	 */
	public void setRead(final boolean isRead)
	{
		this.isRead = isRead;
	}

	/**
	 * Setter for the receiver name.
	 * 
	 * @param receiverName The receiver name.
	 */
	public void setReceiverName(final String receiverName)
	{
		this.receiverName = receiverName;
	}

	/**
	 * Setter for the sender name.
	 * 
	 * @param senderName The sender name.
	 */
	public void setSenderName(final String senderName)
	{
		this.senderName = senderName;
	}

	/**
	 * Setter for the status category.
	 * 
	 * @param statusCategory The status category.
	 */
	public void setStatusCategory(final Integer statusCategory)
	{
		this.statusCategory = statusCategory;
	}

	/**
	 * Setter for the status code.
	 * 
	 * @param statusCode The status code.
	 */
	public void setStatusCode(final Integer statusCode)
	{
		this.statusCode = statusCode;
	}

	/**
	 * Setter for the status text.
	 * 
	 * @param statusText The status text.
	 */
	public void setStatusText(final String statusText)
	{
		this.statusText = statusText;
	}

	/**
	 * Setter for the time stamp.
	 * 
	 * @param timestamp The time stamp.
	 */
	public void setTimestamp(final String timestamp)
	{
		this.timestamp = timestamp;
	}
}
