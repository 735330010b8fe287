/*
 * Reply to a letter deletion that, besides the base fields, maps the numeric status category to
 * LetterStatusCategory and prints all fields in toString.
 */
package hr.ixbedor.mbox.service.letter;

import hr.ixbedor.mbox.model.letter.LetterStatusCategory;
import hr.ixbedor.mbox.service.core.ResponseHeader;

public class DeleteLetterResponse extends DeleteLetterResponseBase 
{
	public DeleteLetterResponse()
	{
		
	}

	public DeleteLetterResponse(final ResponseHeader responseHeader)
	{
		setHeader(responseHeader);
	}

	/**
	 * Looks the enum up afresh on every call from the current statusCategory, which may be null.
	 */
	public LetterStatusCategory getStatusCategoryEnum()
	{
		return LetterStatusCategory.getStatusCategory(getStatusCategory());
	}
	
	@Override
	public String toString() {
		return DeleteLetterResponse.class.getSimpleName() + " [header=" + getHeader() + ", letterIdList="
				+ getLetterIdList() + ", message=" + getMessage() + ", statusCode=" + getStatusCode() + ", statusText="
				+ getStatusText() + ", statusCategory=" + getStatusCategory() + "]";
	}
}
