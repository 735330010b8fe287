/*
 * Telegram gift model that turns the base price into a BigDecimal and a formatted display string,
 * with a toString of id, category, image, description and price.
 */
package hr.ixbedor.mbox.model.telegram;

import hr.ixbedor.mbox.utils.NumberUtility;

import java.math.BigDecimal;

/**
 * Telegram object containing gift data
 */
public class TelegramGift extends TelegramGiftBase {

	/**
	 * Builds a new BigDecimal from the base price each call.
	 */
	public BigDecimal getPriceDecimal() {
		return new BigDecimal(getPrice());
	}

	/**
	 * @return Formatted price for display
	 */
	public String getPriceDisplay() {
		// Delegates formatting to NumberUtility.getCurrencyFormatEur.
		return NumberUtility.getCurrencyFormatEur(getPriceDecimal());
	}

	@Override
	public String toString() {
		return "TelegramGift{" +
				", giftId=" +
				getGiftId() +
				"'category='" +
				getCategory() +
				'\'' +
				", imageUrl='" +
				getImageUrl() +
				'\'' +
				", description='" +
				getDescription() +
				'\'' +
				", price='" +
				getPrice() +
				'\'' +
				'}';
	}

}
