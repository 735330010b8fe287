/*
 * Maps stored integer creation codes to constants, falling back to MANUAL.
 */
package hr.ixbedor.mbox.model.payment;

public enum CreationType 
{	
	MANUAL (3),
	SCAN (4),
	
	;
	
	public final int _value;
	
	private CreationType (int value)
	{
		_value = value;
	}
	
	public int getValue () { return _value; }
	
	public static CreationType getCreationType (int value) 
	{
		// Unknown codes such as 0 or 5 return MANUAL, never null.
		for (CreationType ct : values()) if (ct.getValue() == value) return ct;
		
		// DEFAULT MANUAL
		return MANUAL;
	}
}
