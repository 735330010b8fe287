/*
 * Adds display output to the application parameters kept in AppParamsBase. The IPG payment fee
 * becomes a euro currency string, and toString lists all eleven base parameters as name=value
 * pairs.
 */
package hr.ixbedor.mbox.model.appUser;

import hr.ixbedor.mbox.utils.NumberUtility;

public class AppParams extends AppParamsBase
{
	/**
	 * Formats the raw BigDecimal fee with NumberUtility's euro formatter.
	 */
	public String getIpgPaymentFeeDisplay()
	{
		return NumberUtility.getCurrencyFormatEur(getIpgPaymentFee());
	}

	@Override
	public String toString()
	{
		return AppParams.class.getSimpleName() + " [systemVersion=" + getSystemVersion() + ", updateRequired=" + isUpdateRequired()
				+ ", lockTimeout=" + getLockTimeout() + ", maxPaymentOrderAmount=" + getMaxPaymentOrderAmount() + ", maxMessageSize="
				+ getMaxMessageSize() + ", maxLetterLineCount=" + getMaxLetterLineCount() + ", ipgPaymentFee=" + getIpgPaymentFee()
				+ ", androidUpdateLink=" + getAndroidUpdateLink() + ", registeredMailAllowed=" + isRegisteredMailAllowed()
				+ ", createLetterAllowed=" + isCreateLetterAllowed() + ", archiveEnablingAllowed=" + isArchiveEnablingAllowed() + "]";
	}
}
