package hr.ixbedor.mbox.model.telegram;

import hr.ixbedor.mbox.utils.NumberUtility;

import java.math.BigDecimal;

/**
 * Receipt line model whose display price is the unit price times quantity when the quantity
 * exceeds one.
 */
public class TelegramReceiptItem extends TelegramReceiptItemBase {

	public BigDecimal getPriceDecimal() {
		// Needs a non-null item price; getPriceDisplay checks this before calling.
		return new BigDecimal(getItemPrice());
	}

	/**
	 * @return Complete formatted price for current receipt item
	 */
	public String getPriceDisplay() {
		String result;

		// Quantity above one multiplies the price, so price 2.50 with quantity 3 formats 7.50. A
		// null, zero or one quantity falls through to the unit price, and a null price yields an
		// empty string.
		if (getItemQuantity() != null && getItemPrice() != null && getItemQuantity() > 1) {
			result = NumberUtility.getCurrencyFormatEur(getPriceDecimal().multiply(new BigDecimal(getItemQuantity())));
		} else if (getItemPrice() != null) {
			result = NumberUtility.getCurrencyFormatEur(getPriceDecimal());
		} else {
			result = "";
		}

		return result;
	}

	@Override
	public String toString() {
		return "TelegramReceiptItemBase{" +
				"itemId=" +
				getItemId() +
				", itemName='" +
				getItemName() +
				'\'' +
				", itemPrice='" +
				getItemPrice() +
				'\'' +
				", itemQuantity='" +
				getItemQuantity() +
				'\'' +
				'}';
	}
}
