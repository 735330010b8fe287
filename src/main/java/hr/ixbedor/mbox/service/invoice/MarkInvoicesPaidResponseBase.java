/*
 * Carries the outcome of marking invoices paid: a ResponseHeader, the affected identifier string,
 * a message, and the status category, code and text. All are public fields with plain getters and
 * setters, and fromJson builds the concrete MarkInvoicesPaidResponse.
 */
package hr.ixbedor.mbox.service.invoice;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class MarkInvoicesPaidResponseBase extends ServiceModel 
{
	public ResponseHeader header;

	public String invoiceIdentifierList;

	public String message;

	/**
	 * Kept as a raw Integer; MarkInvoicesPaidResponse.getStatusCategoryEnum maps it to
	 * InvoiceStatusCategory.
	 */
	public Integer statusCategory;

	/**
	 * Boxed, so it can be null until set; unboxing a null value here throws NullPointerException.
	 */
	public Integer statusCode;

	public String statusText;

	public static MarkInvoicesPaidResponse fromJson(String json)
	{
		return ServiceModel.fromJson(json, MarkInvoicesPaidResponse.class);
	}

	public MarkInvoicesPaidResponseBase()
	{

	}

	public ResponseHeader getHeader() 
	{
		return header;
	}

	public String getInvoiceIdentifierList() 
	{
		return invoiceIdentifierList;
	}

	public String getMessage() 
	{
		return message;
	}

	public Integer getStatusCategory() 
	{
		return statusCategory;
	}

	public Integer getStatusCode() 
	{
		return statusCode;
	}
	
	public String getStatusText() 
	{
		return statusText;
	}
	
	public void setHeader(ResponseHeader header) 
	{
		this.header = header;
	}

	public void setInvoiceIdentifierList(String invoiceIdentifierList) 
	{
		this.invoiceIdentifierList = invoiceIdentifierList;
	}

	public void setMessage(String message) 
	{
		this.message = message;
	}

	public void setStatusCategory(Integer statusCategory) 
	{
		this.statusCategory = statusCategory;
	}

	public void setStatusCode(Integer statusCode) 
	{
		this.statusCode = statusCode;
	}

	public void setStatusText(String statusText) 
	{
		this.statusText = statusText;
	}
}
