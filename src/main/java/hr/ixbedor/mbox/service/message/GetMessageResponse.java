/*
 * Reply holding one Message, adding a constructor that stores the given ResponseHeader and a
 * toString of header and message.
 */
package hr.ixbedor.mbox.service.message;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class GetMessageResponse extends GetMessageResponseBase {
	
	public GetMessageResponse() {
		super();
	}

	@Override
	public String toString() {
		return GetMessageResponse.class.getSimpleName() + " [header=" + getHeader() + ", message=" + getMessage() + "]";
	}

	public GetMessageResponse(ResponseHeader requestHeader) {
		super();
		setHeader(requestHeader);
	}
}
