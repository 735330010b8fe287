/*
 * Request for one invoice's details, naming it by a document id and a document type code on top of
 * the inherited uuid; the three-argument constructor sets all three and toString prints them.
 */
package hr.ixbedor.mbox.service.invoice;

public class GetInvoiceDetailRequest extends GetInvoiceDetailRequestBase
{

	public GetInvoiceDetailRequest()
	{
		super();
	}

	public GetInvoiceDetailRequest(String uuid)
	{
		super(uuid);
	}
	
	public GetInvoiceDetailRequest(String uuid, String documentId, String documentTypeCode)
	{
		super(uuid);
		setDocumentId(documentId);
		setDocumentTypeCode(documentTypeCode);
	}
	
	@Override
	public String toString()
	{
		return GetInvoiceDetailRequest.class.getSimpleName() 
			+ " [uuid=" + getUuid() 
			+ ", documentId=" + getDocumentId()
			+ ", documentTypeCode=" + getDocumentTypeCode()
			+ "]";
	}

}
