/*
 * Maps integer status codes to constants. The numbering is sparse and differs from the category
 * enum: PAID_WITH_CARD is 3 here but 0 there.
 */
package hr.ixbedor.mbox.model.payment;

public enum PaymentOrderStatusCode
{
  UNKNOWN (-1),
  NOT_PAID (1),
  SENT_TO_INTERNET_BANKING (2),
  PAID_WITH_CARD (3),
  PAID (4),
  IN_PROCESS (5),
  WITHDRAWN_IN_IPG (6),
  AUTHORIZED (7),
  BANK_SUBMITTED (10),
  PAID_IN_INTERNET_BANKING (11),
  REJECTED (14),
  BANK_REJECTED (98),

  DELETED (0),
  DELETED_PERMANENTLY (42),

  ;

  public final int _value;

  private PaymentOrderStatusCode (int value)
  {
    _value = value;
  }

  public int getValue ()
  {
    return _value;
  }

  public static PaymentOrderStatusCode getStatusCode (int value)
  {
    // Linear scan over all constants; gaps such as 8 or 99 return UNKNOWN, never null.
    for (PaymentOrderStatusCode soc : values ())
      if (soc.getValue () == value) return soc;

    // DEFAULT UNKNOWN
    return UNKNOWN;
  }
}
