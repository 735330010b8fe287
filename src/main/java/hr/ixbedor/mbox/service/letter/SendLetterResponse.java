/*
 * Reply to a send-letter request, built empty or from a ResponseHeader, whose toString prints the
 * header, the returned letter id and the message.
 */
package hr.ixbedor.mbox.service.letter;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class SendLetterResponse extends SendLetterResponseBase 
{
	public SendLetterResponse()
	{
		
	}

	public SendLetterResponse(final ResponseHeader responseHeader)
	{
		setHeader(responseHeader);
	}
	
	@Override
	public String toString() {
		return SendLetterResponse.class.getSimpleName() + " [header=" + getHeader() + ", letterId=" + getLetterId()
				+ ", message=" + getMessage() + "]";
	}
}
