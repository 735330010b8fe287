/*
 * Plain holder for the delete result: a header, the affected identifier string, a message, and a
 * status code, text and category, each with a getter and setter. fromJson parses into the concrete
 * response through ServiceModel, and no field is checked or derived here.
 */
package hr.ixbedor.mbox.service.document;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class DeleteAttachedDocumentResponseBase extends ServiceModel {
	public DeleteAttachedDocumentResponseBase() {
	}

	public String documentIdentifierList;

	public ResponseHeader header;

	public String message;

	/**
	 * The status numbers are boxed Integers, so they stay null until set rather than defaulting to
	 * zero.
	 */
	public Integer statusCode;
	public String statusText;
	/**
	 * The concrete subclass reads this as an enum through getStatusCategoryEnum.
	 */
	public Integer statusCategory;

	public static DeleteAttachedDocumentResponse fromJson(String jsonString) {
		return ServiceModel.fromJson(jsonString, DeleteAttachedDocumentResponse.class);
	}

	public String getDocumentIdentifierList() {
		return documentIdentifierList;
	}

	public ResponseHeader getHeader() {
		return header;
	}

	public String getMessage() {
		return message;
	}

	public Integer getStatusCode() {
		return statusCode;
	}

	/**
	 * @return status text
	 */
	public String getStatusText() {
		return statusText;
	}

	/**
	 * @return status category
	 */
	public Integer getStatusCategory() {
		return statusCategory;
	}

	public void setDocumentIdentifierList(String documentIdentifierList) {
		this.documentIdentifierList = documentIdentifierList;
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatusCategory(Integer statusCategory) {
		this.statusCategory = statusCategory;
	}

	public void setStatusCode(Integer statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

}
