package hr.ixbedor.mbox.model.letter;

import hr.ixbedor.mbox.model.Selectable;
import hr.ixbedor.mbox.utils.DateUtility;

/**
 * Brief of a letter as shown in the list of letters.
 */
public class LetterBrief extends LetterBriefBase implements Selectable
{
	/**
	 * Selection state for the list view; it is kept only here, not among the base fields, and
	 * toString leaves it out.
	 */
	public boolean selected;

	/**
	 * Getter for the display date.
	 * 
	 * @return {@link String} the date.
	 */
	public String getDateDisplay()
	{
		return DateUtility.getDate(getTimestamp());
	}

	/**
	 * Getter for the display date with time.
	 * 
	 * @return {@link String} the date with time.
	 */
	public String getDateTimeDisplay()
	{
		return DateUtility.getDateTime(getTimestamp());
	}

	/**
	 * Getter for the {@link DeliveryTypeCode} enumeration.
	 * 
	 * @return The {@link DeliveryTypeCode} enumeration.
	 */
	public DeliveryTypeCode getDeliveryTypeCodeEnum()
	{
		// A null code is mapped to -1, which matches UNKNOWN, so a brief without a delivery type
		// never throws here and answers false to every isX check below.
		return DeliveryTypeCode.getDeliveryTypeCode(getDeliveryTypeCode() != null ? getDeliveryTypeCode() : -1);
	}

	/**
	 * Getter for the {@link LetterStatusCategory} enumeration.
	 * 
	 * @return The {@link LetterStatusCategory} enumeration.
	 */
	public LetterStatusCategory getStatusCategoryEnum()
	{
		// Null is passed as -1, which no category has, so it falls back to OTHER rather than to a
		// distinct unknown value.
		return LetterStatusCategory.getStatusCategory(getStatusCategory() != null ? getStatusCategory() : -1);
	}

	/**
	 * Getter for the {@link LetterStatusCode} enumeration.
	 * 
	 * @return The {@link LetterStatusCode} enumeration.
	 */
	public LetterStatusCode getStatusCodeEnum()
	{
		// Null and unlisted codes both become UNKNOWN, for example 50 or a missing code.
		return LetterStatusCode.getStatusCode(getStatusCode() != null ? getStatusCode() : -1);
	}

	/**
	 * Getter to know whether the letter brief has PDF for download.
	 * 
	 * @return true if the letter brief has PDF available for download, false otherwise.
	 */
	public boolean hasPdfForDownload()
	{
		// A blank URL such as "  " counts as no PDF, because of the trim before the length check.
		return (getDownloadUrl() != null && getDownloadUrl().trim().length() > 0);
	}

	/**
	 * Getter to know whether the letter brief has receipt for download.
	 * 
	 * @return true if the letter brief has receipt available for download, false otherwise.
	 */
	public boolean hasReceiptForDownload()
	{
		return (getReceiptUrl() != null && getReceiptUrl().trim().length() > 0);
	}

	/**
	 * Getter to know whether the letter brief has a trace URL to track its state.
	 * 
	 * @return true if the letter brief has a trace URL available for tracking the state of the letter, false otherwise.
	 */
	public boolean hasTraceNumberToTrack()
	{
		return (getTraceUrl() != null && getTraceUrl().trim().length() > 0);
	}

	/**
	 * Getter to know whether the letter brief is priority letter.
	 * 
	 * @return true if the letter is priority, false otherwise.
	 */
	public boolean isPriority()
	{
		// Only code 1 counts as priority; SIMPLE, the registered kinds and UNKNOWN all return
		// false.
		switch (getDeliveryTypeCodeEnum())
		{
			case PRIORITY:
				return true;

			default:
				return false;
		}
	}

	/**
	 * Getter to know whether the letter brief is registered mail letter.
	 * 
	 * @return true if the letter is registered mail letter, false otherwise.
	 */
	public boolean isRegisteredMail()
	{
		// Covers codes 2 to 5, with and without acknowledgement of receipt and the plus variants;
		// a new registered kind must be added here.
		switch (getDeliveryTypeCodeEnum())
		{
			case REGISTERED_MAIL:
			case REGISTERED_MAIL_ACK_OF_RECEIPT:
			case REGISTERED_MAIL_ACK_OF_RECEIPT_PLUS:
			case REGISTERED_MAIL_PLUS:
				return true;

			default:
				return false;
		}
	}

	/**
	 * Getter to know whether the letter brief is seasonable mail letter.
	 * 
	 * @return true if the letter is seasonable mail letter, false otherwise.
	 */
	public boolean isSeasonableMail()
	{
		switch (getDeliveryTypeCodeEnum())
		{
			case SEASONABLE_MAIL:
				return true;

			default:
				return false;
		}
	}

	@Override
	public boolean isSelected()
	{
		return selected;
	}

	/**
	 * Getter to know whether the letter brief is simple letter.
	 * 
	 * @return true if the letter is simple letter, false otherwise.
	 */
	public boolean isSimple()
	{
		switch (getDeliveryTypeCodeEnum())
		{
			case SIMPLE:
				return true;

			default:
				return false;
		}
	}

	@Override
	public void setSelected(final boolean selected)
	{
		this.selected = selected;
	}

	@Override
	public String toString()
	{
		// @formatter:off
		final StringBuilder builder = new StringBuilder("LetterBrief [");
		builder.append("letterId=").append(getLetterId()).append(", ");
		builder.append("senderName=").append(getSenderName()).append(", ");
		builder.append("receiverName=").append(getReceiverName()).append(", ");
		builder.append("letterSubject=").append(getLetterSubject()).append(", ");
		builder.append("timestamp=").append(getTimestamp()).append(", ");
		builder.append("downloadUrl=").append(getDownloadUrl()).append(", ");
		builder.append("downloadFileName=").append(getDownloadFileName()).append(", ");
		builder.append("deliveryTypeCode=").append(getDeliveryTypeCode()).append(", ");
		builder.append("receiptUrl=").append(getReceiptUrl()).append(", ");
		builder.append("receiptFileName=").append(getReceiptFileName()).append(", ");
		builder.append("traceNumber=").append(getTraceNumber()).append(", ");
		builder.append("traceUrl=").append(getTraceUrl()).append(", ");
		builder.append("statusCode=").append(getStatusCode()).append(", ");
		builder.append("statusText=").append(getStatusText()).append(", ");
		builder.append("statusCategory=").append(getStatusCategory()).append("]");
		return builder.toString();
		// @formatter:on
	}
}
