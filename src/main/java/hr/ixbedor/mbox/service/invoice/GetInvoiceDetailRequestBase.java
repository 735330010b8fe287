/*
 * Keeps the uuid, documentId and documentTypeCode of an invoice detail request in public fields
 * with accessors, plus a fromJson factory returning the concrete GetInvoiceDetailRequest.
 */
package hr.ixbedor.mbox.service.invoice;

import unnamed.ServiceModel;

@SuppressWarnings("all")
public abstract class GetInvoiceDetailRequestBase extends ServiceModel
{
	public String	uuid;

	public String	documentId;

	public String	documentTypeCode;

	public GetInvoiceDetailRequestBase()
	{
	}

	public GetInvoiceDetailRequestBase(String uuid)
	{
		this.uuid = uuid;
	}

	public static GetInvoiceDetailRequest fromJson(String jsonString)
	{
		return ServiceModel.fromJson(jsonString, GetInvoiceDetailRequest.class);
	}

	/**
	 * Compares uuid only, so two requests for different documents under one uuid are equal, which
	 * matters wherever they serve as map keys or set members; hashCode matches this by hashing
	 * uuid, or returning 0 when it is null.
	 */
	@Override
	public boolean equals(Object object)
	{
		if (uuid == null || !(object instanceof GetInvoiceDetailRequestBase))
			return false;

		return uuid.equals(((GetInvoiceDetailRequestBase)object).uuid);
	}

	public String getDocumentId()
	{
		return documentId;
	}

	public String getDocumentTypeCode()
	{
		return documentTypeCode;
	}

	public String getUuid()
	{
		return uuid;
	}

	@Override
	public int hashCode()
	{
		return uuid == null ? 0 : uuid.hashCode();
	}

	public void setDocumentId(String documentId)
	{
		this.documentId = documentId;
	}

	public void setDocumentTypeCode(String documentTypeCode)
	{
		this.documentTypeCode = documentTypeCode;
	}

	public void setUuid(String uuid)
	{
		this.uuid = uuid;
	}
}
