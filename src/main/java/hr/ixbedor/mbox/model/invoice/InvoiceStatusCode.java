/*
 * Maps integer status codes to constants by a linear scan over values(); codes are unique, so the
 * first match is the only one.
 */
package hr.ixbedor.mbox.model.invoice;

public enum InvoiceStatusCode {
	UNKNOWN(-1),
	NOT_PAID(1),
	SENT_TO_INTERNET_BANKING(2),
	PAID_WITH_CARD(3),
	PAID(4),
	BANK_SUBMITTED(10),
	PAID_IN_INTERNET_BANKING(11),
	PARTIALLY_PAYED(13),
	REJECTED(14),
	BANK_REJECTED(98),
	SYSTEM_REJECTED(99),
	DELETED(0);

	public static InvoiceStatusCode getStatusCode(int statusCode) {
		for (InvoiceStatusCode iStatusCode : InvoiceStatusCode.values()) {
			if (iStatusCode.getValue() == statusCode)
				return iStatusCode;
		}

		// Any unmatched code, for example 5, returns UNKNOWN, just as -1 does.
		return InvoiceStatusCode.UNKNOWN;
	}

	public final int _value;

	private InvoiceStatusCode(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}
}
