/*
 * Maps integer status categories to constants, falling back to OTHER for unmatched values.
 */
package hr.ixbedor.mbox.model.payment;

public enum PaymentOrderStatusCategory 
{	
	PAID_WITH_CARD (0),
	NOT_PAID (1),
	DELETED (2),
	OTHER (3),
	IN_PROCESS (4),
	
	;
	
	public final int _value;
	
	private PaymentOrderStatusCategory (int value)
	{
		_value = value;
	}
	
	public int getValue () { return _value; }
	
	public static PaymentOrderStatusCategory getStatusCategory (int value) 
	{
		// Both -1, which callers pass for null, and 5 give OTHER.
		for (PaymentOrderStatusCategory soc : values()) if (soc.getValue() == value) return soc;
		
		// DEFAULT OTHER
		return OTHER;
	}
}
