/*
 * Abstract telegram entity carrying message content, recipient and sender address data, a design
 * id, gift ids and an R1 flag. Each field is public with a plain getter and setter. The one
 * derived value is giftIdListList, a lazily built List view of the giftIdList array. setGiftIdList
 * keeps that view in step by clearing it, so it is rebuilt on the next read.
 */
package hr.ixbedor.mbox.model.telegram;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.EntityModel;

public abstract class TelegramBase extends EntityModel {

	public String getContent() {
		return content;
	}

	public Integer getDesignId() {
		return designId;
	}

	public Integer[] getGiftIdList() {
		return giftIdList;
	}

	/**
	 * Builds the list once and reuses it until setGiftIdList clears it. With an array present,
	 * Arrays.asList gives a fixed-size view backed by that array, so element changes in the array
	 * show through. With a null array, it returns an immutable empty list.
	 */
	public List<Integer> getGiftIdListList() {
		if (giftIdListList == null)
			giftIdListList = giftIdList != null ? Arrays.asList(giftIdList) : Collections.<Integer>emptyList();
		return giftIdListList;
	}

	public Boolean getIsR1() {
		return isR1;
	}

	public String getRecipientAddressDetails() {
		return recipientAddressDetails;
	}

	public String getRecipientName() {
		return recipientName;
	}

	public Integer getRecipientPostOfficeId() {
		return recipientPostOfficeId;
	}

	public String getRecipientStreet() {
		return recipientStreet;
	}

	public String getRecipientStreetNumber() {
		return recipientStreetNumber;
	}

	public String getRecipientSurname() {
		return recipientSurname;
	}

	public String getSenderEmail() {
		return senderEmail;
	}

	public String getSenderMBR() {
		return senderMBR;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getSenderOIB() {
		return senderOIB;
	}

	public Integer getSenderPostOfficeId() {
		return senderPostOfficeId;
	}

	public String getSenderStreet() {
		return senderStreet;
	}

	public String getSenderStreetNumber() {
		return senderStreetNumber;
	}

	public Integer getTelegramId() {
		return telegramId;
	}

	/**
	 * Stores the value as given; Telegram overrides this to filter characters first.
	 */
	public void setContent(final String content) {
		this.content = content;
	}

	public void setDesignId(final Integer designId) {
		this.designId = designId;
	}

	public void setGiftIdList(final Integer[] giftIdList) {
		this.giftIdList = giftIdList;
		// Clears the cached list so getGiftIdListList rebuilds it from the new array. Assigning
		// the public field directly skips this reset.
		this.giftIdListList = null;
	}

	public void setIsR1(final Boolean isR1) {
		this.isR1 = isR1;
	}

	public void setRecipientAddressDetails(final String recipientAddressDetails) {
		this.recipientAddressDetails = recipientAddressDetails;
	}

	public void setRecipientName(final String recipientName) {
		this.recipientName = recipientName;
	}

	public void setRecipientPostOfficeId(final Integer recipientPostOfficeId) {
		this.recipientPostOfficeId = recipientPostOfficeId;
	}

	public void setRecipientStreet(final String recipientStreet) {
		this.recipientStreet = recipientStreet;
	}

	public void setRecipientStreetNumber(final String recipientStreetNumber) {
		this.recipientStreetNumber = recipientStreetNumber;
	}

	public void setRecipientSurname(final String recipientSurname) {
		this.recipientSurname = recipientSurname;
	}

	public void setSenderEmail(final String senderEmail) {
		this.senderEmail = senderEmail;
	}

	public void setSenderMBR(final String senderMBR) {
		this.senderMBR = senderMBR;
	}

	public void setSenderName(final String senderName) {
		this.senderName = senderName;
	}

	public void setSenderOIB(final String senderOIB) {
		this.senderOIB = senderOIB;
	}

	public void setSenderPostOfficeId(final Integer senderPostOfficeId) {
		this.senderPostOfficeId = senderPostOfficeId;
	}

	public void setSenderStreet(final String senderStreet) {
		this.senderStreet = senderStreet;
	}

	public void setSenderStreetNumber(final String senderStreetNumber) {
		this.senderStreetNumber = senderStreetNumber;
	}

	public void setTelegramId(final Integer telegramId) {
		this.telegramId = telegramId;
	}

	public String content;
	public Integer designId;
	public Integer[] giftIdList;
	/**
	 * Cache for getGiftIdListList; null means not yet built.
	 */
	public List<Integer> giftIdListList;
	public Boolean isR1;
	public String recipientAddressDetails;
	public String recipientName;
	public Integer recipientPostOfficeId;
	public String recipientStreet;
	public String recipientStreetNumber;
	public String recipientSurname;
	public String senderEmail;
	public String senderMBR;
	public String senderName;
	public String senderOIB;
	public Integer senderPostOfficeId;
	public String senderStreet;
	public String senderStreetNumber;
	public Integer telegramId;

}
