package hr.ixbedor.mbox.model.message;

import hr.ixbedor.mbox.model.document.AttachedDocument;

import unnamed.EntityModel;

/**
 * Plain data holder for message details; the public fields and the getters and setters refer to
 * the same values, so either path may be used.
 */
public abstract class MessageBase extends EntityModel
{
	/**
	 * Single document reference, turned into text by Message.toString through its own toString.
	 */
	public AttachedDocument attachedDocument;
	public String messageContent;
	/**
	 * Integer id, unlike the string id used by letter briefs; null means not set.
	 */
	public Integer messageId;
	public String messageSubject;
	public String receiverName;
	public String senderName;
	/**
	 * Raw value of MessageStatusCategory; null or unmatched values read as OTHER through Message.
	 */
	public Integer statusCategory;
	/**
	 * Raw value of MessageStatusCode; 0 is a valid code, so only null, not zero, means the status
	 * is absent.
	 */
	public Integer statusCode;
	public String statusText;
	/**
	 * Unparsed string; Message formats it for display through DateUtility.
	 */
	public String timestamp;

	/**
	 * Getter for the attached document.
	 * 
	 * @return {@link AttachedDocument} the attached document.
	 */
	public AttachedDocument getAttachedDocument()
	{
		return attachedDocument;
	}

	/**
	 * Getter for the message content.
	 * 
	 * @return {@link String} the message content.
	 */
	public String getMessageContent()
	{
		return messageContent;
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
	 * Setter for the attached document.
	 * 
	 * @param attachedDocument The attached document.
	 */
	public void setAttachedDocument(final AttachedDocument attachedDocument)
	{
		this.attachedDocument = attachedDocument;
	}

	/**
	 * Setter for the message content.
	 * 
	 * @param messageContent The message content.
	 */
	public void setMessageContent(final String messageContent)
	{
		this.messageContent = messageContent;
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
		// Stored without validation; a value such as 5 is kept and later reads as UNKNOWN.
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
