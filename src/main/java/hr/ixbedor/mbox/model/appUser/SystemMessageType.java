/*
 * Maps the integer type codes of system messages to enum constants, and falls back to OTHER for
 * any code it does not know.
 */
package hr.ixbedor.mbox.model.appUser;

/**
 * Vrsta sistemske poruke.
 */
public enum SystemMessageType
{
	SYSTEM_MESSAGE(0), PRIZE_CONTEST(1), OTHER(2);

	public final int _value;

	private SystemMessageType(int value)
	{
		_value = value;
	}

	/**
	 * Scans the constants in order. A code with no match, e.g. 7, returns OTHER, the same as code
	 * 2.
	 */
	public static SystemMessageType getMessageType(int value)
	{
		for (SystemMessageType messageType : SystemMessageType.values())
			if (messageType.getValue() == value)
				return messageType;

		return SystemMessageType.OTHER;
	}

	public int getValue()
	{
		return _value;
	}
}
