/*
 * Holds the raw fields of a full invoice. These are identifiers, supplier and utility names, issue
 * date and payable amount as strings, a download link and file name, status values, a detail flag,
 * and arrays of payment orders and attachments. Each array has a lazily built List view. The List
 * getter wraps the array on first call and caches the result, and the array setter clears that
 * cache so the next call rebuilds it.
 */
package hr.ixbedor.mbox.model.invoice;

import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.EntityModel;

public abstract class InvoiceBase extends EntityModel {

	public String documentId;
	public String documentTypeCode;
	public String invoiceId;
	public String supplierName;
	public String utilityName;
	public String issueDate;
	/**
	 * Kept as text. Invoice parses it with NumberUtility.getBigDecimal before formatting it as
	 * euros.
	 */
	public String payableAmount;
	public String downloadUrl;
	public String downloadFileName;
	public PaymentOrderBrief[] paymentOrderList;
	/**
	 * Cached List view of paymentOrderList, where null means not built yet. Assigning this public
	 * field or the array field directly skips the cache reset that setPaymentOrderList performs.
	 */
	public List<PaymentOrderBrief> paymentOrderListList;
	public InvoiceAttachment[] invoiceAttachmentList;
	/**
	 * Cached List view of invoiceAttachmentList, with the same null-means-unbuilt rule as the
	 * payment order cache.
	 */
	public List<InvoiceAttachment> invoiceAttachmentListList;
	/**
	 * Primitive, so it defaults to false rather than null.
	 */
	public boolean invoiceDetailAvailable;
	public Integer statusCode;
	public String statusText;
	public Integer statusCategory;

	public String getDocumentId() {
		return documentId;
	}

	public String getDocumentTypeCode() {
		return documentTypeCode;
	}

	public String getDownloadFileName() {
		return downloadFileName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public InvoiceAttachment[] getInvoiceAttachmentList() {
		return invoiceAttachmentList;
	}

	/**
	 * Built once and then reused. A null array yields an immutable empty list. Otherwise
	 * Arrays.asList gives a fixed-size view backed by the array, so element changes show through
	 * both, but adding or removing throws.
	 */
	public List<InvoiceAttachment> getInvoiceAttachmentListList() {
		if (invoiceAttachmentListList == null)
			invoiceAttachmentListList = invoiceAttachmentList != null ? Arrays.asList(invoiceAttachmentList) : Collections.<InvoiceAttachment>emptyList();
		return invoiceAttachmentListList;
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

	public PaymentOrderBrief[] getPaymentOrderList() {
		return paymentOrderList;
	}

	/**
	 * Same lazy caching as the attachment list. Calling this before setPaymentOrderList caches an
	 * empty list until the setter clears it.
	 */
	public List<PaymentOrderBrief> getPaymentOrderListList() {
		if (paymentOrderListList == null)
			paymentOrderListList = paymentOrderList != null ? Arrays.asList(paymentOrderList) : Collections.<PaymentOrderBrief>emptyList();
		return paymentOrderListList;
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

	public boolean isInvoiceDetailAvailable() {
		return invoiceDetailAvailable;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public void setDocumentTypeCode(String documentTypeCode) {
		this.documentTypeCode = documentTypeCode;
	}

	public void setDownloadFileName(String downloadFileName) {
		this.downloadFileName = downloadFileName;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setInvoiceAttachmentList(InvoiceAttachment[] invoiceAttachmentList) {
		this.invoiceAttachmentList = invoiceAttachmentList;
		// Clearing the cache makes the next getInvoiceAttachmentListList wrap the new array.
		// Without it, the list built from the old array would keep being returned.
		this.invoiceAttachmentListList = null;
	}

	public void setInvoiceDetailAvailable(boolean invoiceDetailAvailable) {
		this.invoiceDetailAvailable = invoiceDetailAvailable;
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

	public void setPaymentOrderList(PaymentOrderBrief[] paymentOrderList) {
		this.paymentOrderList = paymentOrderList;
		// Drops the cached view for the same reason, so getPaymentOrderListList reflects the new
		// array.
		this.paymentOrderListList = null;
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
