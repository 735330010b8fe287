/*
 * Pairs a link with a file name. The constructor sets both, and the setters may later replace
 * either without checks.
 */
package hr.ixbedor.mbox.model.edelivery.letter;

public class EdeliveryLetterAttachment {

	public String link;
	public String fileName;

	/**
	 * Takes the link first and the file name second. Both are Strings, so swapping the arguments
	 * still compiles but stores them in the wrong fields.
	 */
	public EdeliveryLetterAttachment(String link, String fileName) {
		this.link = link;
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public String getLink() {
		return link;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setLink(String link) {
		this.link = link;
	}

}
