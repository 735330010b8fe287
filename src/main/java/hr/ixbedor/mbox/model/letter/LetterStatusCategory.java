package hr.ixbedor.mbox.model.letter;

/**
 * Categories of the status of a letter:<br />
 * <br />
 * Primljene pošiljke<br />
 * Pisma u ormančiću<br />
 * Pisma poslana kućnim putem<br />
 * Obrisane pošiljke<br />
 * Ostalo
 */
public enum LetterStatusCategory
{
	/** Primljene pošiljke */
	RECEIVED(0),
	/** Pisma u ormančiću */
	DELIVERED_TO_EBOX(1),
	/** Pisma poslana kućnim putem */
	SENT_TO_HOME_ADDRESS(2),
	/** Obrisane pošiljke */
	DELETED(3),
	/** Ostalo */
	OTHER(4);

	/**
	 * Wire value; must be unique, as lookup returns the first element in declaration order with a
	 * matching value.
	 */
	public final int _value;

	/**
	 * Creates the element with the given value.
	 * 
	 * @param value The value of the element.
	 */
	private LetterStatusCategory(final int value)
	{
		_value = value;
	}

	/**
	 * Gets category from unique value.
	 * 
	 * @param value The unique value.
	 * @return The category, or {@link #OTHER} if no category has the value.
	 */
	public static LetterStatusCategory getStatusCategory(final int value)
	{
		// There is no unknown element, so unmatched input, including the -1 used for null,
		// resolves to OTHER, the same as a real 4.
		for (final LetterStatusCategory statusCategory : values())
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
