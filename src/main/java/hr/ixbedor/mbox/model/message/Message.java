package hr.ixbedor.mbox.model.message;

import hr.ixbedor.mbox.utils.DateUtility;

/**
 * Details of a message.
 */
public class Message extends MessageBase
{
	/**
	 * Getter for the display date.
	 * 
	 * @return {@link String} the date.
	 */
	public String getDateDisplay()
	{
		return DateUtility.getDate(getTimestamp());
	}

	/**
	 * Getter for the display date with time.
	 * 
	 * @return {@link String} the date with time.
	 */
	public String getDateTimeDisplay()
	{
		return DateUtility.getDateTime(getTimestamp());
	}

	/**
	 * Getter for the {@link MessageStatusCategory} enumeration.
	 * 
	 * @return The {@link MessageStatusCategory} enumeration.
	 */
	public MessageStatusCategory getStatusCategoryEnum(){
		// Null is passed as -1, which matches no category, so it reads as OTHER.
		return MessageStatusCategory.getStatusCategory(getStatusCategory() != null ? getStatusCategory() : -1);
	}

	/**
	 * Getter for the {@link MessageStatusCode} enumeration.
	 * 
	 * @return The {@link MessageStatusCode} enumeration.
	 */
	public MessageStatusCode getStatusCodeEnum()
	{
		// Null maps to -1 and reads as UNKNOWN; a stored 0 is a real value and reads as
		// DELETED_PERMANENTLY.
		return MessageStatusCode.getStatusCode(getStatusCode() != null ? getStatusCode() : -1);
	}

	@Override
	public String toString()
	{
		// Includes the full message content and the attached document's own toString, so output
		// can be long.
		return Message.class.getSimpleName() + " [messageId=" + getMessageId() + ", messageSubject=" + getMessageSubject() + ", senderName="
				+ getSenderName() + ", receiverName=" + getReceiverName() + ", timestamp=" + getTimestamp() + ", messageContent="
				+ getMessageContent() + ", attachedDocument=" + getAttachedDocument() + ", statusCode=" + getStatusCode() + ", statusText="
				+ getStatusText() + ", statusCategory=" + getStatusCategory() + "]";
	}
}
