package hr.ixbedor.mbox.model.message;

import hr.ixbedor.mbox.model.Selectable;
import hr.ixbedor.mbox.utils.DateUtility;

/**
 * Brief of a message as shown in the list of messages.
 */
public class MessageBrief extends MessageBriefBase implements Selectable
{
	/**
	 * List selection state; not part of the base fields and not printed by toString.
	 */
	public boolean selected;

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
	public MessageStatusCategory getStatusCategoryEnum()
	{
		// Null becomes -1, which no category has, so it reads as OTHER.
		return MessageStatusCategory.getStatusCategory(getStatusCategory() != null ? getStatusCategory() : -1);
	}

	/**
	 * Getter for the {@link MessageStatusCode} enumeration.
	 * 
	 * @return The {@link MessageStatusCode} enumeration.
	 */
	public MessageStatusCode getStatusCodeEnum()
	{
		// Null becomes -1 and reads as UNKNOWN; a stored 0 reads as DELETED_PERMANENTLY.
		return MessageStatusCode.getStatusCode(getStatusCode() != null ? getStatusCode() : -1);
	}

	@Override
	public boolean isSelected()
	{
		return selected;
	}

	@Override
	public void setSelected(final boolean selected)
	{
		this.selected = selected;
	}

	@Override
	public String toString()
	{
		// Prints hasAttachment but leaves out isRead and selected.
		return "MessageBrief [messageId=" + getMessageId() + ", messageSubject=" + getMessageSubject() + ", senderName=" + getSenderName()
				+ ", receiverName=" + getReceiverName() + ", timestamp=" + getTimestamp() + ", hasAttachment=" + getHasAttachment()
				+ ", statusCode=" + getStatusCode() + ", statusText=" + getStatusText() + ", statusCategory=" + getStatusCategory() + "]";
	}
}
