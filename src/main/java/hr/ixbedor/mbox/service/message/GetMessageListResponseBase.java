/*
 * Holds a list reply: a header, an array of MessageBrief, a total count, and a lazily built List
 * view of that array. setMessageList discards the view so it is rebuilt on the next read.
 */
package hr.ixbedor.mbox.service.message;

import hr.ixbedor.mbox.model.message.MessageBrief;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceModel;

public abstract class GetMessageListResponseBase extends ServiceModel {

	public ResponseHeader	header;

	public MessageBrief[] messageList;

	public Integer	totalCount;

	// Cached list view of messageList, cleared whenever messageList is replaced
	public List<MessageBrief> messageListList;

	public ResponseHeader getHeader() {
		return header;
	}

	public void setHeader(ResponseHeader requestHeader) {
		this.header = requestHeader;
	}

	public MessageBrief[] getMessageList() {
		return messageList;
	}

	public void setMessageList(MessageBrief[] messageList) {
		this.messageList = messageList;
		// Drops the cached view so getMessageListList wraps the new array; assigning the public
		// field directly skips this step.
		messageListList = null;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public List<MessageBrief> getMessageListList() {
		if (messageListList == null) {
			// Arrays.asList gives a fixed-size view backed by the array, so add fails but set
			// writes through to it; a null array yields the immutable empty list.
			messageListList = messageList != null ? Arrays.asList(messageList) : Collections
					.<MessageBrief> emptyList();
		}
		return messageListList;
	}

	public static GetMessageListResponse fromJson(String json) {
		return fromJson(json, GetMessageListResponse.class);
	}
}
