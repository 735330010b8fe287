/*
 * Request to delete messages for a uuid. It adds constructors and a toString on top of
 * DeleteMessageRequestBase, which holds the fields, the uuid-only equality and the JSON factory.
 */
package hr.ixbedor.mbox.service.message;

import hr.ixbedor.mbox.utils.StringUtility;

import java.util.List;

public class DeleteMessageRequest extends DeleteMessageRequestBase {
	
	public DeleteMessageRequest() {
		super();
	}

	@Override
	public String toString() {
		return DeleteMessageRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", messageIdList=" + getMessageIdList() + ", isPermanentDelete=" + isPermanentDelete() + "]";
	}

	public DeleteMessageRequest(String uuid) {
		super(uuid);
	}	
	
	/**
	 * Collapses the id list into one String through StringUtility.getDelimitedListValues, because
	 * the base class stores messageIdList as a String.
	 */
	public DeleteMessageRequest(String uuid, List<String> messageIdList) {
		super(uuid);
		setMessageIdList(StringUtility.getDelimitedListValues(messageIdList));
	}
	
	public DeleteMessageRequest(String uuid, List<String> messageIdList, boolean isPermanentDelete) {
		super(uuid);
		setMessageIdList(StringUtility.getDelimitedListValues(messageIdList));
		setPermanentDelete(isPermanentDelete);
	}
}
