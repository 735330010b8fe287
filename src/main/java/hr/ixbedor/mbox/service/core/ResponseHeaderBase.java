/*
 * Response header with a success flag, an error code and an error text. Callers branch on
 * getSuccess and compare the code with SE9000. success is a primitive, so it defaults to false
 * when unset.
 */
package hr.ixbedor.mbox.service.core;

import unnamed.ServiceModel;

public abstract class ResponseHeaderBase extends ServiceModel
{
	public boolean success;
	public String errorCode;
	public String errorText;

	public boolean getSuccess()
	{
		return success;
	}

	public void setSuccess(boolean success)
	{
		this.success = success;
	}

	public String getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(String errorCode)
	{
		this.errorCode = errorCode;
	}

	public String getErrorText()
	{
		return errorText;
	}

	public void setErrorText(String errorText)
	{
		this.errorText = errorText;
	}
}
