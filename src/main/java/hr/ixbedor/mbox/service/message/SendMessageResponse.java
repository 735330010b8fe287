/*
 * Reply to a send request: a header-taking constructor and a toString over the header, message id
 * and message of SendMessageResponseBase.
 */
package hr.ixbedor.mbox.service.message;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class SendMessageResponse extends SendMessageResponseBase {
	
	public SendMessageResponse() {
		super();
	}

	@Override
	public String toString() {
		return SendMessageResponse.class.getSimpleName() + " [header=" + getHeader() + ", messageId=" + getMessageId() + ", message=" + getMessage() + "]";
	}

	public SendMessageResponse(ResponseHeader requestHeader) {
		super();
		setHeader(requestHeader);
	}
}
