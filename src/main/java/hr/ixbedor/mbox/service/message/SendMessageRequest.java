/*
 * Request to send a message, offering only a no-arg and a uuid constructor; receiver, subject,
 * content and attachment go in through setters.
 */
package hr.ixbedor.mbox.service.message;

public class SendMessageRequest extends SendMessageRequestBase {
	
	public SendMessageRequest() {
		super();
	}

	@Override
	public String toString() {
		return SendMessageRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", receiverName=" + getReceiverName() + ", subject=" + getSubject() + ", content=" + getContent()
				+ ", attachment=" + getAttachment() + "]";
	}

	public SendMessageRequest(String uuid) {
		super(uuid);
	}
}
