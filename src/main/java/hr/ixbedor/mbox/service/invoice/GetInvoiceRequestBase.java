/*
 * Holds the fields of an invoice fetch request as public fields with plain getters and setters.
 * Identity rests on uuid alone: equals and hashCode ignore documentId and documentTypeCode.
 */
package hr.ixbedor.mbox.service.invoice;

import unnamed.ServiceModel;

public abstract class GetInvoiceRequestBase extends ServiceModel 
{
	public String uuid;
	public String documentId;
	public String documentTypeCode;
	
	/**
	 * Always builds the concrete GetInvoiceRequest, since this class is abstract and cannot be the
	 * target type.
	 */
	public static GetInvoiceRequest fromJson(String json)
	{
		return ServiceModel.fromJson(json, GetInvoiceRequest.class);
	}

	public GetInvoiceRequestBase()
	{
		
	}
	
	public GetInvoiceRequestBase(final String uuid)
	{
		this.uuid = uuid;
	}
	
	/**
	 * Accepts any GetInvoiceRequestBase subclass, so two requests with the same uuid but different
	 * documentId compare equal.
	 */
	@Override
	public boolean equals(final Object o) 
	{
		if(uuid==null)
			return false;
		else if(!(o instanceof GetInvoiceRequestBase))
			return false;
		else
			return uuid.equals(((GetInvoiceRequestBase)o).uuid);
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


	/**
	 * A null uuid hashes to 0 instead of throwing.
	 */
	@Override
	public int hashCode() 
	{
		return uuid!=null? uuid.hashCode() : 0;
	}
	
	public void setDocumentId(final String documentId) 
	{
		this.documentId = documentId;
	}


	public void setDocumentTypeCode(final String documentTypeCode) 
	{
		this.documentTypeCode = documentTypeCode;
	}


	public void setUuid(final String uuid) 
	{
		this.uuid = uuid;
	}
}
