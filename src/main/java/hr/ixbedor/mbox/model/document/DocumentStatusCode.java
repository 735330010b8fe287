/*
 * Maps the integer status codes -1, 1 and 2 to enum constants. The lookup returns UNKNOWN for 0 or
 * any other unlisted value.
 */
package hr.ixbedor.mbox.model.document;

public enum DocumentStatusCode {

	UNKNOWN(-1),
	RECEIVED(1),
	DELETED(2);

	public final int _value;

	DocumentStatusCode(int value) {
		this._value = value;
	}

	/**
	 * Vrati DocumentStatusCode ovisno o vrijednosti {@code value}
	 */
	public static DocumentStatusCode getStatusCode(int value) {
		// Passing -1 matches UNKNOWN inside the loop itself. This lets callers use -1 in place of
		// a null code, and the result is never null.
		for (DocumentStatusCode category : DocumentStatusCode.values())
			if (category.getValue() == value)
				return category;
		return UNKNOWN;
	}

	public int getValue() {
		return _value;
	}

}
