/*
 * Holds the subset of payment order fields used by the brief as public values with plain accessors
 * that neither validate nor convert. Amount and dates stay as text, and status category and code
 * are nullable integers that only PaymentOrderBrief resolves to enums.
 */
package hr.ixbedor.mbox.model.payment;

import unnamed.EntityModel;

public abstract class PaymentOrderBriefBase extends EntityModel
{
  /**
   * Decimal text; PaymentOrderBrief parses it and throws on null or non-numeric input.
   */
  public String amount;
  public String creationDate;
  public String dueDate;
  public String note;
  /**
   * Filled from the full order's payeeName.
   */
  public String payeePartyName;
  public String paymentOrderId;
  /**
   * Null resolves to OTHER in PaymentOrderBrief.
   */
  public Integer statusCategory;
  /**
   * Null resolves to UNKNOWN in PaymentOrderBrief.
   */
  public Integer statusCode;
  public String statusText;

  public String getAmount ()
  {
    return amount;
  }

  public String getCreationDate ()
  {
    return creationDate;
  }

  public String getDueDate ()
  {
    return dueDate;
  }

  public String getNote ()
  {
    return note;
  }

  public String getPayeePartyName ()
  {
    return payeePartyName;
  }

  public String getPaymentOrderId ()
  {
    return paymentOrderId;
  }

  public Integer getStatusCategory ()
  {
    return statusCategory;
  }

  public Integer getStatusCode ()
  {
    return statusCode;
  }

  public String getStatusText ()
  {
    return statusText;
  }

  public void setAmount (String amount)
  {
    this.amount = amount;
  }

  public void setCreationDate (String creationDate)
  {
    this.creationDate = creationDate;
  }

  public void setDueDate (String dueDate)
  {
    this.dueDate = dueDate;
  }

  public void setNote (String note)
  {
    this.note = note;
  }

  public void setPayeePartyName (String payeePartyName)
  {
    this.payeePartyName = payeePartyName;
  }

  public void setPaymentOrderId (String paymentOrderId)
  {
    this.paymentOrderId = paymentOrderId;
  }

  public void setStatusCategory (Integer statusCategory)
  {
    this.statusCategory = statusCategory;
  }

  /**
   * Stores the raw code with no check that it matches a known constant.
   */
  public void setStatusCode (Integer statusCode)
  {
    this.statusCode = statusCode;
  }

  public void setStatusText (String statusText)
  {
    this.statusText = statusText;
  }

}
