/*
 * Reply carrying a page of message briefs, adding a header constructor and a toString to
 * GetMessageListResponseBase.
 */
package hr.ixbedor.mbox.service.message;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;

public class GetMessageListResponse extends GetMessageListResponseBase {

	public GetMessageListResponse() {}
	
	@Override
	public String toString() {
		// Arrays.toString prints each element rather than the array identity, and prints "null"
		// for a null array.
		return GetMessageListResponse.class.getSimpleName() + " [header=" + getHeader() + 
				", messageList=" + Arrays.toString(getMessageList()) + ", totalCount=" + getTotalCount() + "]";
	}

	public GetMessageListResponse(ResponseHeader requestHeader) {
		super();
		setHeader(requestHeader);
	}
}
