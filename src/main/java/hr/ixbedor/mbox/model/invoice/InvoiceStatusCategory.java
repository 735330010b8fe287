/*
 * Maps integer codes to payment categories by scanning all constants. For example, code 1 gives
 * NOT_PAID, while an unmatched code such as 7 falls back to OTHER, the same result as code 2.
 */
package hr.ixbedor.mbox.model.invoice;

public enum InvoiceStatusCategory {
	PAID_WITH_CARD(0), NOT_PAID(1), OTHER(2);

	public static InvoiceStatusCategory getStatusCategory(int statusCategoryCode) {
		for (InvoiceStatusCategory statusCategory : InvoiceStatusCategory.values()) {
			if (statusCategory.getValue() == statusCategoryCode)
				return statusCategory;
		}

		return InvoiceStatusCategory.OTHER;
	}

	public final int _value;

	private InvoiceStatusCategory(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}
}
