/*
 * Request for a single message, identified by uuid and message id, over GetMessageRequestBase.
 */
package hr.ixbedor.mbox.service.message;

public class GetMessageRequest extends GetMessageRequestBase {

	public GetMessageRequest() {
		super();
	}

	@Override
	public String toString() {
		return GetMessageRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", messageId=" + getMessageId() + "]";
	}

	public GetMessageRequest(String uuid) {
		super(uuid);
	}

	/**
	 * Sets the message id after the uuid; the uuid-only constructor leaves it null.
	 */
	public GetMessageRequest(String uuid, String messageId) {
		super(uuid);
		setMessageId(messageId);
	}
}
