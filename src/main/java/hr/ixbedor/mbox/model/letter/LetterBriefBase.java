package hr.ixbedor.mbox.model.letter;

import unnamed.EntityModel;

/**
 * Plain data holder for a letter brief; fields are public and also exposed through getters and
 * setters, so both paths read and write the same values.
 */
public abstract class LetterBriefBase extends EntityModel
{
	/**
	 * Raw delivery type value, boxed so that null can mean absent; LetterBrief maps null to -1
	 * when converting to DeliveryTypeCode.
	 */
	public Integer deliveryTypeCode;
	public String downloadFileName;
	public String downloadUrl;
	/**
	 * Letter ids are kept as strings, unlike message ids, which are Integer.
	 */
	public String letterId;
	public String letterSubject;
	public String receiptFileName;
	public String receiptUrl;
	public String receiverName;
	public String senderName;
	/**
	 * Raw value of LetterStatusCategory; null or unknown values read as OTHER through LetterBrief.
	 */
	public Integer statusCategory;
	/**
	 * Raw value of LetterStatusCode, not checked on set; unlisted values read as UNKNOWN through
	 * LetterBrief.
	 */
	public Integer statusCode;
	public String statusText;
	/**
	 * Kept as the unparsed string; display formatting goes through DateUtility in LetterBrief.
	 */
	public String timestamp;
	public String traceNumber;
	/**
	 * A non-blank trace URL, not the trace number, decides hasTraceNumberToTrack.
	 */
	public String traceUrl;

	/**
	 * Getter for the delivery type code.
	 * 
	 * @return {@link Integer} the delivery type code.
	 */
	public Integer getDeliveryTypeCode()
	{
		return deliveryTypeCode;
	}

	/**
	 * Getter for the download file name.
	 * 
	 * @return {@link String} the download file name.
	 */
	public String getDownloadFileName()
	{
		return downloadFileName;
	}

	/**
	 * Getter for the download URL.
	 * 
	 * @return {@link String} the download URL.
	 */
	public String getDownloadUrl()
	{
		return downloadUrl;
	}

	/**
	 * Getter for the letter id.
	 * 
	 * @return {@link String} the id.
	 */
	public String getLetterId()
	{
		return letterId;
	}

	/**
	 * Getter for the letter subject.
	 * 
	 * @return {@link String} the letter subject.
	 */
	public String getLetterSubject()
	{
		return letterSubject;
	}

	/**
	 * Getter for the receipt file name.
	 * 
	 * @return {@link String} the receipt file name.
	 */
	public String getReceiptFileName()
	{
		return receiptFileName;
	}

	/**
	 * Getter for the receipt URL.
	 * 
	 * @return {@link String} the receipt URL.
	 */
	public String getReceiptUrl()
	{
		return receiptUrl;
	}

	/**
	 * Getter for the receiver name.
	 * 
	 * @return {@link String} the receiver name.
	 */
	public String getReceiverName()
	{
		return receiverName;
	}

	/**
	 * Getter for the sender name.
	 * 
	 * @return {@link String} the sender name.
	 */
	public String getSenderName()
	{
		return senderName;
	}

	/**
	 * Getter for the status category.
	 * 
	 * @return {@link Integer} the status category.
	 * @see {@link LetterStatusCategory}
	 */
	public Integer getStatusCategory()
	{
		return statusCategory;
	}

	/**
	 * Getter for the status code.
	 * 
	 * @return {@link Integer} the status code.
	 * @see {@link LetterStatusCode}
	 */
	public Integer getStatusCode()
	{
		return statusCode;
	}

	/**
	 * Getter for the status text.
	 * 
	 * @return {@link String} the status text.
	 */
	public String getStatusText()
	{
		return statusText;
	}

	/**
	 * Getter for the time stamp.
	 * 
	 * @return {@link String} the time stamp if set and null otherwise.
	 */
	public String getTimestamp()
	{
		return timestamp;
	}

	/**
	 * Getter for the trace number.
	 * 
	 * @return {@link String} the trace number.
	 */
	public String getTraceNumber()
	{
		return traceNumber;
	}

	/**
	 * Getter for the trace URL.
	 * 
	 * @return {@link String} the trace URL.
	 */
	public String getTraceUrl()
	{
		return traceUrl;
	}

	/**
	 * Setter for the delivery type code.
	 * 
	 * @param deliveryTypeCode The delivery type code.
	 */
	public void setDeliveryTypeCode(final Integer deliveryTypeCode)
	{
		// Stored as given with no range check, so values outside 0 to 6 are accepted and only
		// resolve to UNKNOWN later.
		this.deliveryTypeCode = deliveryTypeCode;
	}

	/**
	 * Setter for the download file name.
	 * 
	 * @param downloadFileName The download file name.
	 */
	public void setDownloadFileName(final String downloadFileName)
	{
		this.downloadFileName = downloadFileName;
	}

	/**
	 * Setter for the download URL.
	 * 
	 * @param downloadUrl The download URL.
	 */
	public void setDownloadUrl(final String downloadUrl)
	{
		// A blank or whitespace-only URL is stored as is but treated as no download by
		// hasPdfForDownload.
		this.downloadUrl = downloadUrl;
	}

	/**
	 * Setter for the letter id.
	 * 
	 * @param letterId The letter id.
	 */
	public void setLetterId(final String letterId)
	{
		this.letterId = letterId;
	}

	/**
	 * Setter for the letter subject.
	 * 
	 * @param letterSubject The letter subject.
	 */
	public void setLetterSubject(final String letterSubject)
	{
		this.letterSubject = letterSubject;
	}

	/**
	 * Setter for the receipt file name.
	 * 
	 * @param receiptFileName The receipt file name.
	 */
	public void setReceiptFileName(final String receiptFileName)
	{
		this.receiptFileName = receiptFileName;
	}

	/**
	 * Setter for the receipt URL.
	 * 
	 * @param receiptUrl The receipt URL.
	 */
	public void setReceiptUrl(final String receiptUrl)
	{
		this.receiptUrl = receiptUrl;
	}

	/**
	 * Setter for the receiver name.
	 * 
	 * @param receiverName The receiver name.
	 */
	public void setReceiverName(final String receiverName)
	{
		this.receiverName = receiverName;
	}

	/**
	 * Setter for the sender name.
	 * 
	 * @param senderName The sender name.
	 */
	public void setSenderName(final String senderName)
	{
		this.senderName = senderName;
	}

	/**
	 * Setter for the status category.
	 * 
	 * @param statusCategory The status category.
	 */
	public void setStatusCategory(final Integer statusCategory)
	{
		this.statusCategory = statusCategory;
	}

	/**
	 * Setter for the status code.
	 * 
	 * @param statusCode The status code.
	 */
	public void setStatusCode(final Integer statusCode)
	{
		this.statusCode = statusCode;
	}

	/**
	 * Setter for the status text.
	 * 
	 * @param statusText The status text.
	 */
	public void setStatusText(final String statusText)
	{
		this.statusText = statusText;
	}

	/**
	 * Setter for the time stamp.
	 * 
	 * @param timestamp The time stamp.
	 */
	public void setTimestamp(final String timestamp)
	{
		this.timestamp = timestamp;
	}

	/**
	 * Setter for the trace number.
	 * 
	 * @param traceNumber The trace number.
	 */
	public void setTraceNumber(final String traceNumber)
	{
		this.traceNumber = traceNumber;
	}

	/**
	 * Setter for the trace URL.
	 * 
	 * @param traceUrl The trace URL.
	 */
	public void setTraceUrl(final String traceUrl)
	{
		this.traceUrl = traceUrl;
	}
}
