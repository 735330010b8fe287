/*
 * Holds a header, a page of attached documents as an array and a total count, plus a cached List
 * view of that array. setAttachedDocumentList clears the cache, so the next
 * getAttachedDocumentListList call rebuilds it from the new array.
 */
package hr.ixbedor.mbox.service.document;

import hr.ixbedor.mbox.model.document.AttachedDocument;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceModel;

public abstract class GetAttachedDocumentListResponseBase extends ServiceModel {
	public GetAttachedDocumentListResponseBase() {
	}

	public AttachedDocument[] attachedDocumentList;

	public ResponseHeader header;

	public Integer totalCount;

	/**
	 * Cache of the list view; null means it has to be rebuilt on the next read.
	 */
	public List<AttachedDocument> attachedDocumentListList;

	public static GetAttachedDocumentListResponse fromJson(String jsonString) {
		return ServiceModel.fromJson(jsonString, GetAttachedDocumentListResponse.class);
	}

	public AttachedDocument[] getAttachedDocumentList() {
		return attachedDocumentList;
	}

	// Lazily wraps the array; reset whenever the array is replaced
	public List<AttachedDocument> getAttachedDocumentListList() {
		if (attachedDocumentListList == null) {
			// Arrays.asList writes through to the array and cannot grow or shrink, while a null
			// array gives an immutable empty list.
			attachedDocumentListList = attachedDocumentList != null ? Arrays.asList(attachedDocumentList) : Collections.<AttachedDocument>emptyList();
		}
		return attachedDocumentListList;
	}

	public ResponseHeader getHeader() {
		return header;
	}

	/**
	 * @return total number of records
	 */
	public Integer getTotalCount() {
		return totalCount;
	}

	public void setAttachedDocumentList(AttachedDocument[] attachedDocumentList) {
		this.attachedDocumentList = attachedDocumentList;
		attachedDocumentListList = null;
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

}
