package hr.ixbedor.mbox.model.letter;

/**
 * Delivery types of a letter.
 */
public enum DeliveryTypeCode
{
	/** Unknown type. */
	UNKNOWN(-1),
	/** A simple mail. */
	SIMPLE(0),
	/** A priority mail. */
	PRIORITY(1),
	/** A registered mail. */
	REGISTERED_MAIL(2),
	/** A registered mail with confirmation of receipt. */
	REGISTERED_MAIL_ACK_OF_RECEIPT(3),
	/** A registered plus mail. */
	REGISTERED_MAIL_PLUS(4),
	/** A registered plus mail with confirmation of receipt. */
	REGISTERED_MAIL_ACK_OF_RECEIPT_PLUS(5),
	/** The seasonable mail. */
	SEASONABLE_MAIL(6);

	/**
	 * Wire value of the type; lookups compare against it, so values must stay unique across
	 * elements.
	 */
	public final int _value;

	/**
	 * Creates the element with the given value.
	 * 
	 * @param value The value of the element.
	 */
	private DeliveryTypeCode(final int value)
	{
		_value = value;
	}

	/**
	 * Gets type from unique value.
	 * 
	 * @param value The unique value.
	 * @return The type, or {@link #UNKNOWN} if no type has the value.
	 */
	public static DeliveryTypeCode getDeliveryTypeCode(final int value)
	{
		// Linear scan in declaration order: a duplicated value would resolve to whichever element
		// is declared first, and any unmatched value, for example 7, yields UNKNOWN.
		for (final DeliveryTypeCode deliveryTypeCode : values())
		{
			if (deliveryTypeCode.getValue() == value)
			{
				return deliveryTypeCode;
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
