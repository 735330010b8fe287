package hr.ixbedor.mbox.model.letter;

/**
 * Status codes related to a letter:<br />
 * <br />
 * 21 - Pošiljka primljena u m-Box<br />
 * 11 - Pošiljka isporučena u eBox (ormarčić)<br />
 * 12 - Pošiljka poslana kućnim putem<br />
 * 88 - Korisnik obrisao pošiljku<br />
 * 99 - KOR_OBRISAO_SVE
 */
public enum LetterStatusCode
{
	/** Unknown code type. */
	UNKNOWN(-1),
	/** Pošiljka primljena u m-Box. */
	RECEIVED_IN_EBOX(21),
	/** Pošiljka isporučena u eBox (ormarčić). */
	DELIVERED_TO_EBOX(11),
	/** Pošiljka poslana kućnim putem. */
	SENT_TO_HOME_ADDRESS(12),
	/** Korisnik obrisao pošiljku. */
	DELETED(88),
	/** KOR_OBRISAO_SVE */
	DELETED_PERMANENTLY(99);

	/**
	 * Wire value; elements are not declared in numeric order, which lookup does not rely on, but
	 * values must stay unique.
	 */
	public final int _value;

	/**
	 * Creates the element with the given value.
	 * 
	 * @param value The value of the element.
	 */
	private LetterStatusCode(final int value)
	{
		_value = value;
	}

	/**
	 * Gets code from unique value.
	 * 
	 * @param value The unique value.
	 * @return The code, or {@link #UNKNOWN} if no code has the value.
	 */
	public static LetterStatusCode getStatusCode(final int value)
	{
		// Any value other than 21, 11, 12, 88 or 99 resolves to UNKNOWN, including the -1 used for
		// a null code.
		for (final LetterStatusCode statusCode : values())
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
