/*
 * Lightweight payment order for lists, built by PaymentOrder.getPaymentOrderBrief. It adds amount,
 * date and status display helpers that mirror PaymentOrder's, and a selection flag for the
 * Selectable interface.
 */
package hr.ixbedor.mbox.model.payment;

import hr.ixbedor.mbox.model.Selectable;
import hr.ixbedor.mbox.utils.DateUtility;
import hr.ixbedor.mbox.utils.NumberUtility;

import java.math.BigDecimal;

public class PaymentOrderBrief extends PaymentOrderBriefBase implements Selectable
{
  /**
   * UI state only, not part of the copied order data; it starts false.
   */
  public boolean selected;

  public PaymentOrderBrief ()
  {
  }

  public BigDecimal getAmountDecimal ()
  {
    // Same parsing rules as PaymentOrder: null or non-numeric amount text throws.
    return new BigDecimal (getAmount ());
  }

  public String getAmountDisplay ()
  {
    return NumberUtility.getCurrencyFormatEur (getAmountDecimal ());
  }

  public String getCreationDateDisplay ()
  {
    return DateUtility.getDate (getCreationDate ());
  }

  public String getDueDateDisplay ()
  {
    return DateUtility.getDate (getDueDate ());
  }

  public String getPaymentOrderIdDisplay ()
  {
    return "#" + getPaymentOrderId ();
  }

  public PaymentOrderStatusCategory getStatusCategoryEnum ()
  {
    // A null category becomes -1 and falls back to OTHER; a null code likewise resolves to UNKNOWN
    // below.
    return PaymentOrderStatusCategory
        .getStatusCategory (getStatusCategory () != null ? getStatusCategory ()
            : -1);
  }

  public PaymentOrderStatusCode getStatusCodeEnum ()
  {
    return PaymentOrderStatusCode
        .getStatusCode (getStatusCode () != null ? getStatusCode () : -1);
  }

  @Override
  public boolean isSelected ()
  {
    return selected;
  }

  @Override
  public void setSelected (boolean selected)
  {
    this.selected = selected;
  }

  @Override
  public String toString ()
  {
    // Omits the selection flag.
    return "PaymentOrderBrief [" + "paymentOrderId=" + getPaymentOrderId ()
        + ", amount=" + getAmount () + ", payeePartyName=" + getPayeePartyName ()
        + ", note=" + getNote () + ", creationDate=" + getCreationDate ()
        + ", dueDate=" + getDueDate () + ", statusCode=" + getStatusCode ()
        + ", statusText=" + getStatusText () + ", statusCategory="
        + getStatusCategory () + "]";
  }
}
