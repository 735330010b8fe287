/*
 * Holds the summary fields of an invoice as public fields with plain getters and setters. These
 * are document and invoice ids, supplier and utility names, issue date and payable amount as
 * strings, and status code, text and category. It is the same set as the scalar fields of
 * InvoiceBase, without the download data, the payment order and attachment arrays, or the detail
 * flag.
 */
package hr.ixbedor.mbox.model.invoice;

import unnamed.EntityModel;

public abstract class InvoiceBriefBase extends EntityModel {

	public String documentId;
	public String documentTypeCode;
	public String invoiceId;
	public String supplierName;
	public String utilityName;
	/**
	 * Kept as text. InvoiceBrief passes it to DateUtility.getDate for display.
	 */
	public String issueDate;
	/**
	 * Kept as text. InvoiceBrief leaves its parsing to NumberUtility.getBigDecimal.
	 */
	public String payableAmount;
	/**
	 * Boxed, so it may be null. InvoiceBrief sends a null code or category as -1 to the enum
	 * lookups.
	 */
	public Integer statusCode;
	public String statusText;
	/**
	 * Raw category integer, mapped to InvoiceStatusCategory only in InvoiceBrief.
	 */
	public Integer statusCategory;

	public String getDocumentId() {
		return documentId;
	}

	public String getDocumentTypeCode() {
		return documentTypeCode;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public String getPayableAmount() {
		return payableAmount;
	}

	public Integer getStatusCategory() {
		return statusCategory;
	}

	public Integer getStatusCode() {
		return statusCode;
	}

	public String getStatusText() {
		return statusText;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public String getUtilityName() {
		return utilityName;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public void setDocumentTypeCode(String documentTypeCode) {
		this.documentTypeCode = documentTypeCode;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public void setPayableAmount(String payableAmount) {
		this.payableAmount = payableAmount;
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

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public void setUtilityName(String utilityName) {
		this.utilityName = utilityName;
	}

}
