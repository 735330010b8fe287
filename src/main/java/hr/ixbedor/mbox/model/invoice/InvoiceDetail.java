/*
 * Adds computed views to an invoice whose fields are held as raw strings in InvoiceDetailBase.
 * Each amount has a Decimal getter and a Display getter. The Decimal getter parses the stored
 * string through NumberUtility.getBigDecimal. The Display getter passes that decimal to
 * NumberUtility.getCurrencyFormatEur, so a change in parsing reaches every displayed amount. Dates
 * are formatted through DateUtility.getDate, and the id gets a leading "#".
 */
package hr.ixbedor.mbox.model.invoice;

import hr.ixbedor.mbox.utils.DateUtility;
import hr.ixbedor.mbox.utils.NumberUtility;

import java.math.BigDecimal;
import java.util.Arrays;

public class InvoiceDetail extends InvoiceDetailBase {

    public BigDecimal getAllowanceTotalAmountDecimal() {
        return NumberUtility.getBigDecimal(this.getAllowanceTotalAmount());
    }

    /**
     * Formats the value from getAllowanceTotalAmountDecimal, not the raw string, so any parsing
     * rule there applies here as well.
     */
    public String getAllowanceTotalAmountDisplay() {
        return NumberUtility.getCurrencyFormatEur(this.getAllowanceTotalAmountDecimal());
    }

    public String getDueDateDisplay() {
        return DateUtility.getDate(this.getDueDate());
    }

    /**
     * Plain concatenation, so a null id yields "#null".
     */
    public String getInvoiceIdDisplay() {
        return "#" + this.getInvoiceId();
    }

    public String getIssueDateDisplay() {
        return DateUtility.getDate(this.getIssueDate());
    }

    public BigDecimal getPayableAmountDecimal() {
        return NumberUtility.getBigDecimal(this.getPayableAmount());
    }

    public String getPayableAmountDisplay() {
        return NumberUtility.getCurrencyFormatEur(this.getPayableAmountDecimal());
    }

    public BigDecimal getTaxAmountDecimal() {
        return NumberUtility.getBigDecimal(this.getTaxAmount());
    }

    public String getTaxAmountDisplay() {
        return NumberUtility.getCurrencyFormatEur(this.getTaxAmountDecimal());
    }

    public BigDecimal getTaxExclusiveAmountDecimal() {
        return NumberUtility.getBigDecimal(this.getTaxExclusiveAmount());
    }

    public String getTaxExclusiveAmountDisplay() {
        return NumberUtility.getCurrencyFormatEur(this.getTaxExclusiveAmountDecimal());
    }

    public BigDecimal getTaxInclusiveAmountDecimal() {
        return NumberUtility.getBigDecimal(this.getTaxInclusiveAmount());
    }

    public String getTaxInclusiveAmountDisplay() {
        return NumberUtility.getCurrencyFormatEur(this.getTaxInclusiveAmountDecimal());
    }

    @Override
	public String toString() {
		// Prints the stored strings rather than the display forms, and leaves out the cached list
		// views. The arrays go through Arrays.toString, which prints "null" for a null array and
		// otherwise calls each line's own toString.
		return InvoiceDetail.class.getSimpleName() + " [invoiceId=" + getInvoiceId() + ", issueDate=" + getIssueDate()
				+ ", dueDate=" + getDueDate() + ", supplierName=" + getSupplierName() + ", supplierAddress="
				+ getSupplierAddress() + ", supplierCompanyId=" + getSupplierCompanyId() + ", customerName="
				+ getCustomerName() + ", customerAddress=" + getCustomerAddress() + ", customerCompanyId="
				+ getCustomerCompanyId() + ", invoiceLineList=" + Arrays.toString(getInvoiceLineList())
				+ ", reminderSequenceNumber=" + getReminderSequenceNumber() + ", reminderLineList="
				+ Arrays.toString(getReminderLineList()) + ", taxExclusiveAmount=" + getTaxExclusiveAmount()
				+ ", taxInclusiveAmount=" + getTaxInclusiveAmount() + ", allowanceTotalAmount="
				+ getAllowanceTotalAmount() + ", taxAmount=" + getTaxAmount() + ", payableAmount=" + getPayableAmount()
				+ "]";
    }
}
