/*
 * Holds the uuid, the document identifiers as one string and a permanent-delete flag, with
 * accessors and a fromJson that parses into the concrete request through ServiceModel. Equality
 * and hash code use the uuid only.
 */
package hr.ixbedor.mbox.service.document;

import unnamed.ServiceModel;

public abstract class DeleteAttachedDocumentRequestBase extends ServiceModel {
	public DeleteAttachedDocumentRequestBase() {
	}

	public String uuid;
	public String documentIdentifierList;
	/**
	 * Primitive, so it is false until set and never null.
	 */
	public boolean permanentDelete;

	public static DeleteAttachedDocumentRequest fromJson(String jsonString) {
		return ServiceModel.fromJson(jsonString, DeleteAttachedDocumentRequest.class);
	}

	@Override
	public boolean equals(Object obj) {
		// A null uuid gives false for any argument; otherwise only the uuid is compared, so two
		// requests with different identifier lists still count as equal.
		if (uuid != null && obj instanceof DeleteAttachedDocumentRequestBase) {
			return uuid.equals(((DeleteAttachedDocumentRequestBase) obj).uuid);
		} else {
			return false;
		}
	}

	public String getDocumentIdentifierList() {
		return documentIdentifierList;
	}

	public String getUuid() {
		return uuid;
	}

	@Override
	public int hashCode() {
		return uuid != null ? uuid.hashCode() : 0;
	}

	/**
	 * @return permanentDelete
	 */
	public boolean isPermanentDelete() {
		return permanentDelete;
	}

	/**
	 * @param documentIdentifierList
	 *            the documentIdentifierList to set
	 */
	public void setDocumentIdentifierList(String documentIdentifierList) {
		this.documentIdentifierList = documentIdentifierList;
	}

	/**
	 * @param permanentDelete
	 *            the permanentDelete to set
	 */
	public void setPermanentDelete(boolean permanentDelete) {
		this.permanentDelete = permanentDelete;
	}

	/**
	 * @param uuid
	 *            the uuid to set
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public DeleteAttachedDocumentRequestBase(String uuid) {
		this.uuid = uuid;
	}

}
