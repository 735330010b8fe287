package hr.ixbedor.mbox.model.message;

/**
 * Status codes related to a message:<br />
 * 2 - PORUKA POSLANA (VIDLJIVA U SANDUCICU)<br />
 * 3 - PORUKA PRIMLJENA (VIDLJIVA U SANDUCICU)<br />
 * 4 - PORUKA ISCITANA<br />
 * 10 - PORUKA OBRISANA<br />
 * 0 - PORUKA OBRISANA TRAJNO
 */
public enum MessageStatusCode
{
	/** Unknown code type. */
	UNKNOWN(-1),
	/** PORUKA POSLANA (VIDLJIVA U SANDUCICU) */
	SENT(2),
	/** PORUKA PRIMLJENA (VIDLJIVA U SANDUCICU) */
	RECEIVED(3),
	/** PORUKA ISCITANA */
	READ(4),
	/** PORUKA OBRISANA */
	DELETED(10),
	/** PORUKA OBRISANA TRAJNO */
	DELETED_PERMANENTLY(0);

	/**
	 * Wire value; 0 belongs to DELETED_PERMANENTLY, so 0 cannot serve as an unset marker and
	 * callers pass -1 for null instead.
	 */
	public final int _value;

	/**
	 * Creates the element with the given value.
	 * 
	 * @param value The value of the element.
	 */
	private MessageStatusCode(final int value)
	{
		_value = value;
	}

	/**
	 * Gets code from unique value.
	 * 
	 * @param value The unique value.
	 * @return The code, or {@link #UNKNOWN} if no code has the value.
	 */
	public static MessageStatusCode getStatusCode(final int value)
	{
		// Anything other than 2, 3, 4, 10 or 0 resolves to UNKNOWN, for example 1 or 5.
		for (final MessageStatusCode statusCode : values())
		{
			if (statusCode.getValue() == value)
			{
				return statusCode;
			}
		}

		return UNKNOWN;
	}

	/**
	 * Getter for the value of the element.
	 * 
	 * @return The value of the element.
	 */
	public int getValue()
	{
		return _value;
	}
}
