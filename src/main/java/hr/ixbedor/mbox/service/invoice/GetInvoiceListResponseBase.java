/*
 * Holds a response header, an invoice brief array, a total count and a cached List view of the
 * array shared by getInvoiceListList and setInvoiceList.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.model.invoice.InvoiceBrief;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceModel;

@SuppressWarnings("all")
public abstract class GetInvoiceListResponseBase extends ServiceModel
{
	public ResponseHeader	header;

	public InvoiceBrief[]	invoiceList;

	public List<InvoiceBrief>	invoiceListList;

	public Integer					totalCount;

	public static GetInvoiceListResponse fromJson(String jsonString)
	{
		return ServiceModel.fromJson(jsonString, GetInvoiceListResponse.class);
	}

	public ResponseHeader getHeader()
	{
		return header;
	}

	public InvoiceBrief[] getInvoiceList()
	{
		return invoiceList;
	}

	/**
	 * Built on first call: an immutable empty list when the array is null, otherwise an
	 * Arrays.asList view backed by the array, so element changes show in both.
	 */
	public List<InvoiceBrief> getInvoiceListList()
	{
		if (invoiceListList == null)
			invoiceListList = invoiceList != null ? Arrays.asList(invoiceList) : Collections.emptyList();

		return invoiceListList;
	}

	public Integer getTotalCount()
	{
		return totalCount;
	}

	public void setHeader(ResponseHeader header)
	{
		this.header = header;
	}

	/**
	 * Nulls the cached list so the next getInvoiceListList call wraps the new array.
	 */
	public void setInvoiceList(InvoiceBrief[] invoiceList)
	{
		this.invoiceList = invoiceList;
		this.invoiceListList = null;
	}

	public void setTotalCount(Integer totalCount)
	{
		this.totalCount = totalCount;
	}
}
