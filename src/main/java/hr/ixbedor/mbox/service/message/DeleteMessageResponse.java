/*
 * Reply to a delete request: it extends DeleteMessageResponseBase with a header-taking
 * constructor, a toString of every field and an enum view of the status category.
 */
package hr.ixbedor.mbox.service.message;

import hr.ixbedor.mbox.model.message.MessageStatusCategory;
import hr.ixbedor.mbox.service.core.ResponseHeader;

public class DeleteMessageResponse extends DeleteMessageResponseBase {
	
	public DeleteMessageResponse() {
		super();
	}

	@Override
	public String toString() {
		return DeleteMessageResponse.class.getSimpleName() + " [header=" + getHeader() + ", messageIdList=" + getMessageIdList() + ", message=" + getMessage()
				+ ", statusCode=" + getStatusCode() + ", statusText=" + getStatusText() + ", statusCategory=" + getStatusCategory() + "]";
	}

	public DeleteMessageResponse(ResponseHeader requestHeader) {
		super();
		setHeader(requestHeader);
	}
	
	/**
	 * Converts the stored Integer category to a MessageStatusCategory through its static
	 * getStatusCategory lookup; the raw number stays available from getStatusCategory.
	 */
	public MessageStatusCategory getStatusCategoryEnum() {
		return MessageStatusCategory.getStatusCategory(getStatusCategory());
	}
}
