/*
 * Telegram design model that adds price conversion and display formatting, and a toString listing
 * id, description, category, price and the image and music URLs.
 */
package hr.ixbedor.mbox.model.telegram;

import hr.ixbedor.mbox.utils.NumberUtility;

import java.math.BigDecimal;

/**
 * Object representing a telegram design
 */
public class TelegramDesign extends TelegramDesignBase {

	/**
	 * Wraps the base price in a new BigDecimal on every call.
	 */
	public BigDecimal getPriceDecimal() {
		return new BigDecimal(getPrice());
	}

	/**
	 * @return Formatted price for display
	 */
	public String getPriceDisplay() {
		// Formats through NumberUtility.getCurrencyFormatEur.
		return NumberUtility.getCurrencyFormatEur(getPriceDecimal());
	}

	@Override
	public String toString() {
		return TelegramDesign.class.getSimpleName() +
				" [designId=" +
				getDesignId() +
				", description=" +
				getDescription() +
				", category=" +
				getCategory() +
				", price=" +
				getPrice() +
				", image=" +
				getImageUrl() +
				", music=" +
				getMusicUrl() +
				"]";
	}
}
