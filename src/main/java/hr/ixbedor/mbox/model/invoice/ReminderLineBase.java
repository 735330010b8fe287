/*
 * Holds one reminder line as raw strings, including the id and issue date of the invoice it points
 * to, with identity based only on its own id.
 */
package hr.ixbedor.mbox.model.invoice;

import unnamed.EntityModel;

public abstract class ReminderLineBase extends EntityModel {
	public String id;
	public String reminderLineNote;
	public String debitLineAmount;
	public String creditLineAmount;
	public String invoiceDocumentReferenceId;
	public String invoiceDocumentIssueDate;

	public ReminderLineBase() {

	}

	public ReminderLineBase(String id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object object) {
		// False whenever the id is null, even against the same instance. Otherwise any
		// ReminderLineBase with an equal id matches, whatever its amounts or note.
		return id != null && object instanceof ReminderLineBase && id.equals(((ReminderLineBase) object).id);
	}

	public String getCreditLineAmount() {
		return creditLineAmount;
	}

	public String getDebitLineAmount() {
		return debitLineAmount;
	}

	public String getId() {
		return id;
	}

	public String getInvoiceDocumentIssueDate() {
		return invoiceDocumentIssueDate;
	}

	public String getInvoiceDocumentReferenceId() {
		return invoiceDocumentReferenceId;
	}

	public String getReminderLineNote() {
		return reminderLineNote;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: equal lines have equal ids and so the same hash, and a null id
		// hashes to 0.
		return id != null ? id.hashCode() : 0;
	}

	public void setCreditLineAmount(String creditLineAmount) {
		this.creditLineAmount = creditLineAmount;
	}

	public void setDebitLineAmount(String debitLineAmount) {
		this.debitLineAmount = debitLineAmount;
	}

	/**
	 * Reassigning the id of a line stored in a hash-based collection moves its hash, so lookups
	 * there stop finding it.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setInvoiceDocumentIssueDate(String invoiceDocumentIssueDate) {
		this.invoiceDocumentIssueDate = invoiceDocumentIssueDate;
	}

	public void setInvoiceDocumentReferenceId(String invoiceDocumentReferenceId) {
		this.invoiceDocumentReferenceId = invoiceDocumentReferenceId;
	}

	public void setReminderLineNote(String reminderLineNote) {
		this.reminderLineNote = reminderLineNote;
	}
}
