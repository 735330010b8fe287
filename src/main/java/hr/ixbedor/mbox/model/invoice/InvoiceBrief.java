/*
 * A selectable summary row of an invoice. It adds a euro amount, a "#"-prefixed id, a formatted
 * date and status enum lookups to the fields of InvoiceBriefBase. These helpers mirror those of
 * Invoice, but the brief carries no download, payment order or attachment data.
 */
package hr.ixbedor.mbox.model.invoice;

import hr.ixbedor.mbox.model.Selectable;
import hr.ixbedor.mbox.utils.DateUtility;
import hr.ixbedor.mbox.utils.NumberUtility;

import java.math.BigDecimal;

public class InvoiceBrief extends InvoiceBriefBase implements Selectable {

	/**
	 * Selection state for the Selectable interface. It starts false and is left out of toString.
	 */
	public boolean selected;

	public BigDecimal getAmountDecimal() {
		return NumberUtility.getBigDecimal(getPayableAmount());
	}

	public String getAmountDisplay() {
		// Formats the BigDecimal parsed from the payableAmount string, not the string itself.
		return NumberUtility.getCurrencyFormatEur(getAmountDecimal());
	}

	public String getInvoiceIdDisplay() {
		// A null invoiceId gives "#null" through string concatenation.
		return "#" + getInvoiceId();
	}

	public String getIssueDateDisplay() {
		return DateUtility.getDate(getIssueDate());
	}

	public InvoiceStatusCategory getStatusCategoryEnum() {
		// Null is sent as -1 before the lookup, as in Invoice, so a missing category never unboxes
		// to an exception.
		return InvoiceStatusCategory.getStatusCategory(getStatusCategory() != null ? getStatusCategory() : -1);
	}

	public InvoiceStatusCode getStatusCodeEnum() {
		// Same null-to-minus-one step before the InvoiceStatusCode lookup.
		return InvoiceStatusCode.getStatusCode(getStatusCode() != null ? getStatusCode() : -1);
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String toString() {
		return "InvoiceBrief [documentId=" + getDocumentId()
				+ ", documentTypeCode=" + getDocumentTypeCode()
				+ ", invoiceId=" + getInvoiceId()
				+ ", supplierName=" + getSupplierName()
				+ ", utilityName=" + getUtilityName()
				+ ", issueDate=" + getIssueDate()
				+ ", payableAmount=" + getPayableAmount()
				+ ", statusCode=" + getStatusCode()
				+ ", statusText=" + getStatusText()
				+ ", statusCategory=" + getStatusCategory() + "]";
	}

}
