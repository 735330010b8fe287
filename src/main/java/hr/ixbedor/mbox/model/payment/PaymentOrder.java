/*
 * Wraps the raw string and integer fields inherited from PaymentOrderBase with display helpers.
 * Amounts are parsed into BigDecimal and formatted as euros, dates are formatted through
 * DateUtility, and nullable status integers are resolved into enums. The class also reduces itself
 * to a PaymentOrderBrief for list views and tracks a creation type that defaults to MANUAL.
 */
package hr.ixbedor.mbox.model.payment;

import hr.ixbedor.mbox.utils.DateUtility;
import hr.ixbedor.mbox.utils.NumberUtility;

import java.math.BigDecimal;

public class PaymentOrder extends PaymentOrderBase
{ 
  /**
   * Not copied into the brief, and absent from toString.
   */
  public CreationType creationType = CreationType.MANUAL;

  public PaymentOrder ()
  {
  }
 
  public BigDecimal getAmountDecimal ()
  {
    // The amount string must be plain decimal text such as "12.50". Null throws
    // NullPointerException and other text throws NumberFormatException, and this reaches every
    // amount display method below.
    return new BigDecimal (getAmount ());
  }

  public String getAmountDisplay ()
  {
    return NumberUtility.getCurrencyFormatEur (getAmountDecimal ());
  }

  /**
   * If the '€' symbol is needed separated from the amount, call this instead
   * of 'getAmountDisplay()'
   * 
   * @return
   */
  public String getAmountDisplayWithoutCurrency ()
  {
    return NumberUtility.getNumberFormat (getAmountDecimal ());
  }

  public String getCreationDateDisplay ()
  {
    return DateUtility.getDate (getCreationDate ());
  }

  public CreationType getCreationType ()
  {
    return creationType;
  }

  public String getDescription ()
  {
    return getNote ();
  }

  @Override
  public String getDownloadUrl ()
  {
    // Blank or whitespace-only URLs read as null, so callers see either null or a non-blank value.
    return (super.getDownloadUrl () != null && super.getDownloadUrl ().trim ().length () > 0) ? super.getDownloadUrl () : null;
  }

  public String getDueDateDisplay ()
  {
    return DateUtility.getDate (getDueDate ());
  }
  
  public String getModelDisplay()
  {
    // Strips only a leading "HR", so "HR01" shows as "01" while "01" and null pass through
    // unchanged.
    return getModel () != null && getModel().startsWith("HR") ? getModel().substring(2) : getModel();
  }

  public PaymentOrderBrief getPaymentOrderBrief ()
  {
    // Copies only the fields the brief holds. payeeName becomes payeePartyName, and the payer,
    // IBAN, model and download fields are dropped.
    PaymentOrderBrief por = new PaymentOrderBrief ();
    por.setStatusCode (getStatusCode ());
    por.setStatusText (getStatusText ());
    por.setStatusCategory (getStatusCategory ());
    por.setDueDate (getDueDate ());
    por.setAmount (getAmount ());
    por.setCreationDate (getCreationDate ());
    por.setNote (getNote ());
    por.setPayeePartyName (getPayeeName ());
    por.setPaymentOrderId (getPaymentOrderId ());

    return por;
  }

  public String getPaymentOrderIdDisplay ()
  {
    return "#" + getPaymentOrderId ();
  }

  public PaymentOrderStatusCategory getStatusCategoryEnum ()
  {
    // A null category becomes -1, which matches no constant, so the lookup falls back to OTHER.
    return PaymentOrderStatusCategory
        .getStatusCategory (getStatusCategory () != null ? getStatusCategory ()
            : -1);
  }

  public PaymentOrderStatusCode getStatusCodeEnum ()
  {
    // Null becomes -1, which resolves to UNKNOWN.
    return PaymentOrderStatusCode
        .getStatusCode (getStatusCode () != null ? getStatusCode () : -1);
  }

  public boolean hasPaymentReceiptForDownload ()
  {
    // Calls the override above, so this is true only for a non-blank URL.
    return getDownloadUrl () != null && getDownloadUrl ().trim ().length () > 0;
  }

  public void setCreationType (CreationType creationType)
  {
    this.creationType = creationType;
  }
 
  public void setDescription (String description)
  {
    setNote (description);
  }

  @Override
  public String toString ()
  {
    return PaymentOrder.class.getSimpleName () + " [" + "paymentOrderId="
        + getPaymentOrderId () + ", payerName=" + getPayerName () + ", payerAddress="
        + getPayerAddress () + ", payerPlace=" + getPayerPlace () + ", payeeIBAN="
        + getPayeeIBAN () + ", amount=" + getAmount () + ", model=" + getModel ()
        + ", instructionId=" + getInstructionId () + ", note=" + getNote ()
        + ", purposeCode=" + getPurposeCode () + ", payeeName=" + getPayeeName ()
        + ", payeeAddress=" + getPayeeAddress () + ", creationDate="
        + getCreationDate () + ", dueDate=" + getDueDate () + ", downloadUrl="
        + getDownloadUrl () + ", downloadFileName=" + getDownloadFileName ()
        + ", statusCode=" + getStatusCode () + ", statusText=" + getStatusText ()   
        + ", statusCategory=" + getStatusCategory () + "]";
  }

} // end class
