/*
 * Reply to a letter list query; toString prints the header, the total count and the letter array
 * through Arrays.toString, which shows "null" for a missing array.
 */
package hr.ixbedor.mbox.service.letter;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;

public class GetLetterListResponse extends GetLetterListResponseBase 
{
	public GetLetterListResponse()
	{

	}
	
	public GetLetterListResponse(final ResponseHeader responseHeader)
	{
		setHeader(responseHeader);
	}
	
	@Override
	public String toString() {
		return GetLetterListResponse.class.getSimpleName() + " [header=" + getHeader() + ", letterList="
				+ Arrays.toString(getLetterList()) + ", totalCount=" + getTotalCount() + "]";
	}
}
