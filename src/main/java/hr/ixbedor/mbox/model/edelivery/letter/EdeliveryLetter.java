/*
 * Extends LetterBrief with two string-to-string maps of downloads and a status time string. Each
 * is held as a public field with a plain getter and setter.
 */
package hr.ixbedor.mbox.model.edelivery.letter;

import hr.ixbedor.mbox.model.letter.LetterBrief;

import java.util.Map;

public class EdeliveryLetter extends LetterBrief {

	/**
	 * The maps are stored and returned by reference. The setters neither copy nor null-check them,
	 * so null is possible.
	 */
	public Map<String, String> attachmentDownloads;
	public Map<String, String> letterAttachmentDownloads;
	/**
	 * Kept as text, with no parsing here.
	 */
	public String statusTime;

	public Map<String, String> getAttachmentDownloads() {
		return attachmentDownloads;
	}

	public Map<String, String> getLetterAttachmentDownloads() {
		return letterAttachmentDownloads;
	}

	public String getStatusTime() {
		return statusTime;
	}

	public void setAttachmentDownloads(Map<String, String> attachmentDownloads) {
		this.attachmentDownloads = attachmentDownloads;
	}

	public void setLetterAttachmentDownloads(Map<String, String> letterAttachmentDownloads) {
		this.letterAttachmentDownloads = letterAttachmentDownloads;
	}

	public void setStatusTime(String statusTime) {
		this.statusTime = statusTime;
	}
}
