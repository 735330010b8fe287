/*
 * Message attachment holding a filename and encoded content, filled either by the two-argument
 * constructor or through the inherited setters.
 */
package hr.ixbedor.mbox.model.message;

/**
 * Attachment of a message.
 */
public class Attachment extends AttachmentBase
{
	public Attachment()
	{
		/** Default constructor. */
	}

	@Override
	public String toString()
	{
		// The whole encoded content is appended, so this string grows with the attachment size.
		return Attachment.class.getSimpleName() + " [filename=" + getFilename() + ", encodedContent=" + getEncodedContent() + "]";
	}

	public Attachment(final String filename, final String encodedContent)
	{
		setFilename(filename);
		setEncodedContent(encodedContent);
	}
}
