/*
 * Telegram model that filters message text as it is set. Every setContent call, including one
 * through the base setter path, first folds line breaks into spaces. It then drops each character
 * that isTelegramContentAllowable rejects. Only the filtered text is stored. Input and output are
 * logged under one tag.
 */
package hr.ixbedor.mbox.model.telegram;

import hr.ixbedor.mbox.utils.Logger;

import java.util.Arrays;

/**
 * Telegram object
 */
public class Telegram extends TelegramBase {

	/**
	 * Method which validates input for allowed characters/content
	 *
	 * @param value Incoming single char
	 * @return Boolean value depending on string content is valid or not
	 */
	public static boolean isTelegramContentAllowable(final char value) {
		// Croatian letters are accepted on top of the printable range checked below.
		final String ALLOWED_SPECIAL_CHARACTERS = "ČĆŽŠĐčćžšđ";

		// Accepts codes 32 through 127 inclusive, plus the listed letters. A tab (9) is rejected,
		// while space (32) and 'A' (65) pass.
		return (ALLOWED_SPECIAL_CHARACTERS.contains(String.valueOf(value)) ||
				(value < 32 ? false : value > 127 ? false : true));
	}

	private String sanitizeContent(final String input) {
		Logger.log("hpmboxtag", "sanitizeContent input: \"" + input + "\"");

		final StringBuilder sb = new StringBuilder();
		// Line breaks become spaces before filtering; otherwise, being below 32, they would be
		// dropped and join words. "\r\n" is replaced first so it yields one space, not two. For
		// example, "a\r\nb\tc" becomes "a bc".
		final String temp = input.replace("\r\n", " ").replace("\r", " ").replace("\n", " ");
		char currentChar;

		for (int i = 0; i < temp.length(); i++) {
			currentChar = temp.charAt(i);
			if (isTelegramContentAllowable(currentChar)) {
				sb.append(currentChar);
			}
		}

		final String result = sb.toString();
		Logger.log("hpmboxtag", "sanitizeContent output: \"" + result + "\"");

		return result;
	}

	public Telegram() {
	}

	/**
	 * Input must be non-null, since sanitizeContent calls replace on it.
	 */
	@Override
	public void setContent(final String content) {
		super.setContent(sanitizeContent(content));
	}

	@Override
	public String toString() {
		return "TelegramBase{" +
				"content='" + content +
				'\'' +
				", telegramId=" + telegramId +
				", recipientName='" + recipientName +
				'\'' +
				", recipientSurname='" + recipientSurname +
				'\'' +
				", recipientStreet='" + recipientStreet +
				'\'' +
				", recipientStreetNumber='" + recipientStreetNumber +
				'\'' +
				", recipientPostOfficeId=" + recipientPostOfficeId +
				", recipientAddressDetails='" + recipientAddressDetails +
				'\'' +
				", senderEmail='" + senderEmail +
				'\'' +
				", designId=" + designId +
				", giftIdList=" + Arrays.toString(giftIdList) +
				", isR1=" + isR1 +
				", senderName='" + senderName +
				'\'' +
				", senderStreet='" + senderStreet +
				'\'' +
				", senderStreetNumber='" + senderStreetNumber +
				'\'' +
				", senderPostOfficeId=" + senderPostOfficeId +
				", senderMBR='" + senderMBR +
				'\'' +
				", senderOIB='" + senderOIB +
				'\'' +
				", giftIdListList=" + giftIdListList +
				'}';
	}
}
