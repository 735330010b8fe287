/*
 * Holds a response header and an InvoiceDetail as public mutable fields with matching getters and
 * setters; fromJson parses JSON into the concrete GetInvoiceDetailResponse through ServiceModel,
 * and no field is checked or derived here.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.model.invoice.InvoiceDetail;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

@SuppressWarnings("all")
public abstract class GetInvoiceDetailResponseBase extends ServiceModel
{
	public ResponseHeader	header;

	public InvoiceDetail	invoiceDetail;

	public static GetInvoiceDetailResponse fromJson(String jsonString)
	{
		return ServiceModel.fromJson(jsonString, GetInvoiceDetailResponse.class);
	}

	public ResponseHeader getHeader()
	{
		return header;
	}

	public InvoiceDetail getInvoiceDetail()
	{
		return invoiceDetail;
	}

	public void setHeader(ResponseHeader header)
	{
		this.header = header;
	}

	public void setInvoiceDetail(InvoiceDetail invoiceDetail)
	{
		this.invoiceDetail = invoiceDetail;
	}
}
