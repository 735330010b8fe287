package hr.ixbedor.mbox.model.message;

import unnamed.EntityModel;

/**
 * Holds a file name and the file content as an encoded string; neither setter decodes, validates
 * or trims its input.
 */
public abstract class AttachmentBase extends EntityModel
{
	public String encodedContent;
	public String filename;

	/**
	 * Getter for the encoded content.
	 * 
	 * @return {@link String} the encoded content.
	 */
	public String getEncodedContent()
	{
		return encodedContent;
	}

	/**
	 * Getter for the filename.
	 * 
	 * @return {@link String} the filename.
	 */
	public String getFilename()
	{
		return filename;
	}

	/**
	 * Setter for the encoded content.
	 * 
	 * @param encodedContent The encoded content.
	 */
	public void setEncodedContent(final String encodedContent)
	{
		this.encodedContent = encodedContent;
	}

	/**
	 * Setter for the filename.
	 * 
	 * @param filename The filename.
	 */
	public void setFilename(final String filename)
	{
		this.filename = filename;
	}
}
