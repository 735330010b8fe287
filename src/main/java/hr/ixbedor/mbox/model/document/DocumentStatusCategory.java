/*
 * Maps the integer status categories 0, 1 and 2 to enum constants. OTHER is both the constant for
 * 2 and the fallback for any value not listed.
 */
package hr.ixbedor.mbox.model.document;

public enum DocumentStatusCategory {

	RECEIVED(0),
	DELETED(1),
	OTHER(2);

	public final int _value;

	DocumentStatusCategory(int value) {
		this._value = value;
	}

	/**
	 * Vrati DocumentStatusCategory ovisno o vrijednosti {@code value}
	 */
	public static DocumentStatusCategory getStatusCategory(int value) {
		// Linear scan over the three constants. For example, 5 or -1 matches none and falls
		// through to OTHER, so the method never returns null.
		for (DocumentStatusCategory category : DocumentStatusCategory.values())
			if (category.getValue() == value)
				return category;
		return OTHER;
	}

	public int getValue() {
		return _value;
	}

}
