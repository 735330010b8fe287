/*
 * Carries the outcome of deleting letters: a ResponseHeader, the letter id string, a message, and
 * the status category, code and text. Each is a public field with a plain getter and setter, and
 * fromJson parses into the concrete DeleteLetterResponse.
 */
package hr.ixbedor.mbox.service.letter;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class DeleteLetterResponseBase extends ServiceModel 
{
	public ResponseHeader header;

	/**
	 * Held as one String, not as a List.
	 */
	public String letterIdList;
	public String message;

	/**
	 * Raw Integer read by DeleteLetterResponse.getStatusCategoryEnum; it is boxed, so it may be
	 * null.
	 */
	public Integer statusCategory;
	public Integer statusCode;

	public String statusText;

	public static DeleteLetterResponse fromJson(String json)
	{
		return ServiceModel.fromJson(json, DeleteLetterResponse.class);
	}

	public DeleteLetterResponseBase()
	{
		
	}

	public ResponseHeader getHeader() 
	{
		return header;
	}
	
	public String getLetterIdList() 
	{
		return letterIdList;
	}
	
	public String getMessage() 
	{
		return message;
	}

	public Integer getStatusCategory() {
		return statusCategory;
	}

	public Integer getStatusCode() {
		return statusCode;
	}

	public String getStatusText() {
		return statusText;
	}
	
	public void setHeader(final ResponseHeader header) 
	{
		this.header = header;
	}
	

	public void setLetterIdList(String letterIdList) 
	{
		this.letterIdList = letterIdList;
	}

	public void setMessage(String message) 
	{
		this.message = message;
	}

	public void setStatusCategory(final Integer statusCategory) {
		this.statusCategory = statusCategory;
	}

	public void setStatusCode(final Integer statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatusText(final String statusText) {
		this.statusText = statusText;
	}
}
