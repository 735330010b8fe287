package hr.ixbedor.mbox.model.message;

/**
 * Categories of the status of a message:<br />
 * <li>Primljene (= Pročitane i Nepročitane)</li> <li>Poslane</li> <li>Obrisane</li> <li>Pročitane</li> <li>Ostalo</li>
 */
public enum MessageStatusCategory
{
	/** Primljena. */
	RECEIVED(0),
	/** Poslana. */
	SENT(1),
	/** Obrisana. */
	DELETED(2),
	/** Pročitana. */
	READ(3),
	/** Ostalo */
	OTHER(4);

	/**
	 * Wire value; must stay unique, since lookup returns the first match in declaration order.
	 */
	public final int _value;

	/**
	 * Creates the element with the given value.
	 * 
	 * @param value The value of the element.
	 */
	private MessageStatusCategory(final int value)
	{
		_value = value;
	}

	/**
	 * Gets category from unique value.
	 * 
	 * @param value The unique value.
	 * @return The category, or {@link #OTHER} if no category has the value.
	 */
	public static MessageStatusCategory getStatusCategory(final int value)
	{
		// With no unknown element, unmatched input, including -1 for null, resolves to OTHER,
		// indistinguishable from a real 4.
		for (final MessageStatusCategory statusCategory : values())
		{
			if (statusCategory.getValue() == value)
			{
				return statusCategory;
			}
		}

		return OTHER;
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
