/*
 * Derives display values for one reminder line from the raw strings in ReminderLineBase. The debit
 * and credit amounts are parsed with NumberUtility.getBigDecimal and shown as euro currency. The
 * referenced invoice's issue date goes through DateUtility.getDate, and the id gets a "#" prefix.
 */
package hr.ixbedor.mbox.model.invoice;

import hr.ixbedor.mbox.utils.DateUtility;
import hr.ixbedor.mbox.utils.NumberUtility;

import java.math.BigDecimal;

public class ReminderLine extends ReminderLineBase {

	public BigDecimal getCreditLineAmountDecimal() {
		return NumberUtility.getBigDecimal(this.getCreditLineAmount());
	}

	public String getCreditLineAmountDisplay() {
		return NumberUtility.getCurrencyFormatEur(this.getCreditLineAmountDecimal());
	}

	public BigDecimal getDebitLineAmountDecimal() {
		return NumberUtility.getBigDecimal(this.getDebitLineAmount());
	}

	public String getDebitLineAmountDisplay() {
		return NumberUtility.getCurrencyFormatEur(this.getDebitLineAmountDecimal());
	}

	/**
	 * A null id yields "#null".
	 */
	public String getIdDisplay() {
		return "#" + this.getId();
	}

	public String getInvoiceDocumentIssueDateDisplay() {
		return DateUtility.getDate(this.getInvoiceDocumentIssueDate());
	}

	@Override
	public String toString() {
		// Prints the raw strings, not the formatted forms.
		return ReminderLine.class.getSimpleName() + " [id=" + getId() + ", reminderLineNote=" + getReminderLineNote()
				+ ", debitLineAmount=" + getDebitLineAmount() + ", creditLineAmount=" + getCreditLineAmount()
				+ ", invoiceDocumentReferenceId=" + getInvoiceDocumentReferenceId() + ", invoiceDocumentIssueDate="
				+ getInvoiceDocumentIssueDate() + "]";
	}
}
