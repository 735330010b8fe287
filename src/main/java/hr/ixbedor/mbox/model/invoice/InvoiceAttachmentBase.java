/*
 * Abstract attachment model on EntityModel with getters only. size is an Integer object, so it can
 * be null.
 */
package hr.ixbedor.mbox.model.invoice;

import unnamed.EntityModel;

public abstract class InvoiceAttachmentBase extends EntityModel
{
	public String filename;
	public Integer size;
	public String mimeType;
	public String downloadUrl;

	public String getFilename()
	{
		return filename;
	}

	public Integer getSize()
	{
		return size;
	}

	public String getMimeType()
	{
		return mimeType;
	}

	public String getDownloadUrl()
	{
		return downloadUrl;
	}
}
