/*
 * Gives a system message a toString that lists its id, type code and text.
 */
package hr.ixbedor.mbox.model.appUser;

public class SystemMessage extends SystemMessageBase
{
	@Override
	public String toString()
	{
		return SystemMessage.class.getSimpleName() + "[messageId=" + getMessageId() + ", messageType=" + getMessageType() + ", messageText="
				+ getMessageText() + "]";
	}
}
