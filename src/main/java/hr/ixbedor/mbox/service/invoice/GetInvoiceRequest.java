/*
 * Concrete request for fetching one invoice, whose constructors fill the uuid and the optional
 * document id and type code held in GetInvoiceRequestBase, with a toString that prints all three
 * for logging.
 */
package hr.ixbedor.mbox.service.invoice;

public class GetInvoiceRequest extends GetInvoiceRequestBase 
{
	public GetInvoiceRequest()
	{

	}
	
	public GetInvoiceRequest(final String uuid)
	{
		super(uuid);
	}
	
	public GetInvoiceRequest(final String uuid, final String documentId, final String documentTypeCode)
	{
		super(uuid);
		
		setDocumentId(documentId);
		setDocumentTypeCode(documentTypeCode);
	}
	
	@Override
	public String toString() {
		return GetInvoiceRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", documentId=" + getDocumentId()
				+ ", documentTypeCode=" + getDocumentTypeCode() + "]";
	}	
}
