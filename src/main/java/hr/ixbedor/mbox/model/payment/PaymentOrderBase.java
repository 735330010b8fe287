/*
 * Holds the full set of payment order fields as public, mostly string-typed values, with plain
 * getters and setters that do no validation or conversion. Amounts and dates stay as raw text
 * here; PaymentOrder parses and formats them for display and overrides getDownloadUrl to hide
 * blank URLs. Status category and code are nullable integers, so an absent value can be told apart
 * from a real code.
 */
package hr.ixbedor.mbox.model.payment;

import unnamed.EntityModel;

public abstract class PaymentOrderBase extends EntityModel
{
  /**
   * Decimal text that the subclass parses into BigDecimal. It must be numeric before any amount
   * display is requested.
   */
  public String amount;
  /**
   * Date text passed unchanged to DateUtility for display.
   */
  public String creationDate;
  public String downloadFileName;
  /**
   * May hold blank text; reading it through PaymentOrder's getDownloadUrl gives null instead.
   */
  public String downloadUrl;
  public String dueDate;
  public String instructionId;
  /**
   * May carry an "HR" prefix that PaymentOrder strips for display.
   */
  public String model;
  /**
   * PaymentOrder also exposes this as the description.
   */
  public String note;
  public String payeeAddress;
  public String payeeIBAN;
  /**
   * Copied into the brief as payeePartyName.
   */
  public String payeeName;
  public String payerAddress;
  public String payerName;
  public String payerPlace;
  public String paymentOrderId;
  public String purposeCode;
  /**
   * Null means no category; the subclass maps it to -1 before the enum lookup.
   */
  public Integer statusCategory;
  /**
   * Null means no code and resolves to UNKNOWN in the subclass.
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

  public String getDownloadFileName ()
  {
    return downloadFileName;
  }

  /**
   * Returns the stored value as is, including blank text; the subclass override applies the blank
   * check.
   */
  public String getDownloadUrl ()
  {
    return downloadUrl;
  }

  public String getDueDate ()
  {
    return dueDate;
  }

  public String getInstructionId ()
  {
    return instructionId;
  }

  public String getModel ()
  {
    return model;
  }

  public String getNote ()
  {
    return note;
  }

  public String getPayeeAddress ()
  {
    return payeeAddress;
  }

  public String getPayeeIBAN ()
  {
    return payeeIBAN;
  }

  public String getPayeeName ()
  {
    return payeeName;
  }

  public String getPayerAddress ()
  {
    return payerAddress;
  }

  public String getPayerName ()
  {
    return payerName;
  }

  public String getPayerPlace ()
  {
    return payerPlace;
  }

  public String getPaymentOrderId ()
  {
    return paymentOrderId;
  }

  public String getPurposeCode ()
  {
    return purposeCode;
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

  public void setDownloadFileName (String downloadFileName)
  {
    this.downloadFileName = downloadFileName;
  }

  public void setDownloadUrl (String downloadUrl)
  {
    // Stores blanks as given; they are turned into null only on read through the subclass.
    this.downloadUrl = downloadUrl;
  }

  public void setDueDate (String dueDate)
  {
    this.dueDate = dueDate;
  }

  public void setInstructionId (String instructionId)
  {
    this.instructionId = instructionId;
  }

  public void setModel (String model)
  {
    this.model = model;
  }

  public void setNote (String note)
  {
    this.note = note;
  }

  public void setPayeeAddress (String payeeAddress)
  {
    this.payeeAddress = payeeAddress;
  }

  public void setPayeeIBAN (String payeeIBAN)
  {
    this.payeeIBAN = payeeIBAN;
  }

  public void setPayeeName (String payeeName)
  {
    this.payeeName = payeeName;
  }

  public void setPayerAddress (String payerAddress)
  {
    this.payerAddress = payerAddress;
  }

  public void setPayerName (String payerName)
  {
    this.payerName = payerName;
  }

  public void setPayerPlace (String payerPlace)
  {
    this.payerPlace = payerPlace;
  }

  public void setPaymentOrderId (String paymentOrderId)
  {
    this.paymentOrderId = paymentOrderId;
  }

  public void setPurposeCode (String purposeCode)
  {
    this.purposeCode = purposeCode;
  }

  /**
   * Accepts null; see the field note for how null resolves.
   */
  public void setStatusCategory (Integer statusCategory)
  {
    this.statusCategory = statusCategory;
  }

  public void setStatusCode (Integer statusCode)
  {
    this.statusCode = statusCode;
  }

  public void setStatusText (String statusText)
  {
    this.statusText = statusText;
  }

}
