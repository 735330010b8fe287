package hr.ixbedor.mbox.model.invoice;

import unnamed.ng;

public abstract class InvoiceAttachmentBase extends ng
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
