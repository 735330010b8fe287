/*
 * Adds display helpers to the invoice fields of InvoiceBase. The payable amount string is parsed
 * to a BigDecimal and then formatted as euros. The issue date goes through DateUtility, and raw
 * status integers are mapped to the invoice status enums with null sent as -1. toString prints
 * every field, expanding the payment order and attachment arrays.
 */
package hr.ixbedor.mbox.model.invoice;

import hr.ixbedor.mbox.utils.DateUtility;
import hr.ixbedor.mbox.utils.NumberUtility;
import hr.ixbedor.mbox.utils.StringUtility;

import java.math.BigDecimal;
import java.util.Arrays;

public class Invoice extends InvoiceBase {

	public BigDecimal getAmountDecimal() {
		return NumberUtility.getBigDecimal(getPayableAmount());
	}

	public String getAmountDisplay() {
		// Formats the value parsed by getAmountDecimal, so the payableAmount string is never
		// formatted directly.
		return NumberUtility.getCurrencyFormatEur(getAmountDecimal());
	}

	public String getDisplayHeader() {
		// Each part goes through StringUtility.checkNull. The id part is never null itself,
		// because concatenation turns a null invoiceId into "#null".
		return StringUtility.checkNull(getUtilityName()) + " " + StringUtility.checkNull(getInvoiceIdDisplay());
	}

	public String getInvoiceIdDisplay() {
		return "#" + getInvoiceId();
	}

	public String getIssueDateDisplay() {
		return DateUtility.getDate(getIssueDate());
	}

	public InvoiceStatusCategory getStatusCategoryEnum() {
		// A null category is passed as -1 to the InvoiceStatusCategory lookup instead of being
		// unboxed, which would throw.
		return InvoiceStatusCategory.getStatusCategory(getStatusCategory() != null ? getStatusCategory() : -1);
	}

	public InvoiceStatusCode getStatusCodeEnum() {
		// Same null-to-minus-one step as for the category, here before the InvoiceStatusCode
		// lookup.
		return InvoiceStatusCode.getStatusCode(getStatusCode() != null ? getStatusCode() : -1);
	}

	@Override
	public String toString() {
		// Arrays.toString prints "null" for a null array, so missing payment orders or attachments
		// do not make this throw.
		return Invoice.class.getSimpleName() + " " 
				+ "[documentId=" + getDocumentId() 
				+ ", documentTypeCode=" + getDocumentTypeCode() 
				+ ", invoiceId=" + getInvoiceId() 
				+ ", supplierName=" + getSupplierName() 
				+ ", utilityName=" + getUtilityName() 
				+ ", issueDate=" + getIssueDate() 
				+ ", payableAmount=" + getPayableAmount() 
				+ ", downloadUrl=" + getDownloadUrl() 
				+ ", downloadFileName=" + getDownloadFileName() 
				+ ", paymentOrderList=" + Arrays.toString(getPaymentOrderList()) 
				+ ", invoiceAttachmentList=" + Arrays.toString(getInvoiceAttachmentList()) 
				+ ", invoiceDetailAvailable=" + isInvoiceDetailAvailable() 
				+ ", statusCode=" + getStatusCode() 
				+ ", statusText=" + getStatusText() 
				+ ", statusCategory=" + getStatusCategory() + "]";
	}

	
}
