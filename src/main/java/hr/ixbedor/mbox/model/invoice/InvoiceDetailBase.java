/*
 * Holds an invoice header, its invoice lines and its reminder lines as a mutable bean whose scalar
 * fields are all unparsed strings. Each line array has a companion List field that caches a list
 * view of it. The list getter builds the view on first use, and the array setter clears it so the
 * next call rebuilds from the new array. The fields are public, so an array assigned directly
 * rather than through its setter leaves the old cached view in place.
 */
package hr.ixbedor.mbox.model.invoice;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.EntityModel;

public abstract class InvoiceDetailBase extends EntityModel {
	public String invoiceId;
	public String issueDate;
	public String dueDate;
	public String supplierName;
	public String supplierAddress;
	public String supplierCompanyId;
	public String customerName;
	public String customerAddress;
	public String customerCompanyId;

	public InvoiceLine[] invoiceLineList;
	/**
	 * Cache for getInvoiceLineListList; null means not built yet, not that there are no lines.
	 */
	public List<InvoiceLine> invoiceLineListList;

	public String reminderSequenceNumber;
	public ReminderLine[] reminderLineList;
	public List<ReminderLine> reminderLineListList;
	/**
	 * All amounts stay as text here; InvoiceDetail parses them on each call.
	 */
	public String taxExclusiveAmount;
	public String taxInclusiveAmount;
	public String allowanceTotalAmount;
	public String taxAmount;
	public String payableAmount;

	public String getAllowanceTotalAmount() {
		return allowanceTotalAmount;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public String getCustomerCompanyId() {
		return customerCompanyId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getDueDate() {
		return dueDate;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public InvoiceLine[] getInvoiceLineList() {
		return invoiceLineList;
	}

	public List<InvoiceLine> getInvoiceLineListList() {
		// Returns the cached view when present, so repeated calls give the same list object.
		if (invoiceLineListList != null) {
			return invoiceLineListList;
		}

		// Arrays.asList wraps the array without copying it, so the list is fixed in size and
		// element changes in either one show in the other. A null array gives an immutable empty
		// list. For example, an array of 3 lines gives a list of size 3, and null gives size 0.
		invoiceLineListList = invoiceLineList != null ? Arrays.asList(invoiceLineList) : Collections.emptyList();
		return invoiceLineListList;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public String getPayableAmount() {
		return payableAmount;
	}

	public ReminderLine[] getReminderLineList() {
		return reminderLineList;
	}

	public List<ReminderLine> getReminderLineListList() {
		if (reminderLineListList != null) {
			return reminderLineListList;
		}

		// Same rule as the invoice lines: a view backed by the array, or an immutable empty list
		// when the array is null.
		reminderLineListList = reminderLineList != null ? Arrays.asList(reminderLineList) : Collections.emptyList();
		return reminderLineListList;
	}

	public String getReminderSequenceNumber() {
		return reminderSequenceNumber;
	}

	public String getSupplierAddress() {
		return supplierAddress;
	}

	public String getSupplierCompanyId() {
		return supplierCompanyId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public String getTaxAmount() {
		return taxAmount;
	}

	public String getTaxExclusiveAmount() {
		return taxExclusiveAmount;
	}

	public String getTaxInclusiveAmount() {
		return taxInclusiveAmount;
	}

	public void setAllowanceTotalAmount(String allowanceTotalAmount) {
		this.allowanceTotalAmount = allowanceTotalAmount;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public void setCustomerCompanyId(String customerCompanyId) {
		this.customerCompanyId = customerCompanyId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public void setInvoiceLineList(InvoiceLine[] invoiceLineList) {
		this.invoiceLineList = invoiceLineList;
		// Clears the cached list so getInvoiceLineListList rebuilds it from this array instead of
		// returning a view of the previous one.
		this.invoiceLineListList = null;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public void setPayableAmount(String payableAmount) {
		this.payableAmount = payableAmount;
	}

	public void setReminderLineList(ReminderLine[] reminderLineList) {
		this.reminderLineList = reminderLineList;
		// Drops the stale reminder list view for the same reason as setInvoiceLineList.
		this.reminderLineListList = null;
	}

	public void setReminderSequenceNumber(String reminderSequenceNumber) {
		this.reminderSequenceNumber = reminderSequenceNumber;
	}

	public void setSupplierAddress(String supplierAddress) {
		this.supplierAddress = supplierAddress;
	}

	public void setSupplierCompanyId(String supplierCompanyId) {
		this.supplierCompanyId = supplierCompanyId;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public void setTaxAmount(String taxAmount) {
		this.taxAmount = taxAmount;
	}

	public void setTaxExclusiveAmount(String taxExclusiveAmount) {
		this.taxExclusiveAmount = taxExclusiveAmount;
	}

	public void setTaxInclusiveAmount(String taxInclusiveAmount) {
		this.taxInclusiveAmount = taxInclusiveAmount;
	}

}
