/*
 * Derives display values for one invoice line from the raw strings in InvoiceLineBase. Amount
 * getters parse through NumberUtility.getBigDecimal and format as euro currency. The quantity goes
 * through NumberUtility.getNumberFormat instead of a currency format.
 */
package hr.ixbedor.mbox.model.invoice;

import hr.ixbedor.mbox.utils.NumberUtility;

import java.math.BigDecimal;

public class InvoiceLine extends InvoiceLineBase {

	public BigDecimal getAllowanceAmountDecimal() {
		return NumberUtility.getBigDecimal(this.getAllowanceAmount());
	}

	public String getAllowanceAmountDisplay() {
		return NumberUtility.getCurrencyFormatEur(this.getAllowanceAmountDecimal());
	}

	/**
	 * A null id yields "#null".
	 */
	public String getIdDisplay() {
		return "#" + this.getId();
	}

	public BigDecimal getInvoicedQuantityDecimal() {
		return NumberUtility.getBigDecimal(this.getInvoicedQuantity());
	}

	public String getInvoicedQuantityDisplay() {
		return NumberUtility.getNumberFormat(this.getInvoicedQuantityDecimal());
	}

	public String getInvoicedQuantityUnitCodeDisplay() {
		// Only null falls back to "-"; an empty unit code is returned as is.
		return this.getInvoicedQuantityUnitCode() != null ? this.getInvoicedQuantityUnitCode() : "-";
	}

	public BigDecimal getItemPriceAmountDecimal() {
		return NumberUtility.getBigDecimal(this.getItemPriceAmount());
	}

	public String getItemPriceAmountDisplay() {
		return NumberUtility.getCurrencyFormatEur(this.getItemPriceAmountDecimal());
	}

	public BigDecimal getLineExtensionAmountDecimal() {
		return NumberUtility.getBigDecimal(this.getLineExtensionAmount());
	}

	public String getLineExtensionAmountDisplay() {
		return NumberUtility.getCurrencyFormatEur(this.getLineExtensionAmountDecimal());
	}

	public BigDecimal getTaxAmountDecimal() {
		return NumberUtility.getBigDecimal(this.getTaxAmount());
	}

	public String getTaxAmountDisplay() {
		return NumberUtility.getCurrencyFormatEur(this.getTaxAmountDecimal());
	}

	public String getTotalAmountDisplay() {
		// Passes both the line extension decimal and the tax decimal to the two-argument
		// getCurrencyFormatEur, which decides how they combine. No stored total field is read,
		// since the line has none.
		return NumberUtility.getCurrencyFormatEur(this.getLineExtensionAmountDecimal(), this.getTaxAmountDecimal());
	}

	@Override
	public String toString() {
		// Lists the raw string fields, not their parsed or formatted forms.
		return InvoiceLine.class.getSimpleName() + " [id=" + getId() + ", itemName=" + getItemName()
				+ ", itemDescription=" + getItemDescription() + ", invoicedQuantity=" + getInvoicedQuantity()
				+ ", invoicedQuantityUnitCode=" + getInvoicedQuantityUnitCode() + ", itemPriceAmount="
				+ getItemPriceAmount() + ", lineExtensionAmount=" + getLineExtensionAmount() + ", allowanceAmount="
				+ getAllowanceAmount() + ", taxAmount=" + getTaxAmount() + "]";
    }
}
