/*
 * Holds the application parameters as public fields, each with a getter and setter. They cover the
 * system version and update flag, limits for lock timeout, payment order amount, message size and
 * letter lines, the IPG payment fee, an Android update link and three allow flags. The fields are
 * public, so they can be written directly as well as through the setters. Only
 * setMaxPaymentOrderAmount converts its input; every other accessor passes its value through
 * unchanged.
 */
package hr.ixbedor.mbox.model.appUser;

import java.math.BigDecimal;

import unnamed.BaseModel;

public abstract class AppParamsBase extends BaseModel
{
	public String systemVersion;
	/**
	 * Primitive flags default to false, while the boxed Integer and BigDecimal limits stay null
	 * until set.
	 */
	public boolean updateRequired;
	public Integer lockTimeout;
	public BigDecimal maxPaymentOrderAmount;
	public Integer maxMessageSize;
	public Integer maxLetterLineCount;
	/**
	 * Kept as a raw amount; AppParams turns it into a euro string for display.
	 */
	public BigDecimal ipgPaymentFee;
	public String androidUpdateLink;
	public boolean registeredMailAllowed;
	public boolean createLetterAllowed;
	public boolean archiveEnablingAllowed;

	public String getAndroidUpdateLink()
	{
		return androidUpdateLink;
	}

	public BigDecimal getIpgPaymentFee()
	{
		return ipgPaymentFee;
	}

	public Integer getLockTimeout()
	{
		return lockTimeout;
	}

	public Integer getMaxLetterLineCount()
	{
		return maxLetterLineCount;
	}

	public Integer getMaxMessageSize()
	{
		return maxMessageSize;
	}

	public BigDecimal getMaxPaymentOrderAmount()
	{
		return maxPaymentOrderAmount;
	}

	public String getSystemVersion()
	{
		return systemVersion;
	}

	public boolean isArchiveEnablingAllowed()
	{
		return archiveEnablingAllowed;
	}

	public boolean isCreateLetterAllowed()
	{
		return createLetterAllowed;
	}

	public boolean isRegisteredMailAllowed()
	{
		return registeredMailAllowed;
	}

	public boolean isUpdateRequired()
	{
		return updateRequired;
	}

	public void setAndroidUpdateLink(String androidUpdateLink)
	{
		this.androidUpdateLink = androidUpdateLink;
	}

	public void setArchiveEnablingAllowed(boolean archiveEnablingAllowed)
	{
		this.archiveEnablingAllowed = archiveEnablingAllowed;
	}

	public void setCreateLetterAllowed(boolean createLetterAllowed)
	{
		this.createLetterAllowed = createLetterAllowed;
	}

	public void setIpgPaymentFee(BigDecimal ipgPaymentFee)
	{
		this.ipgPaymentFee = ipgPaymentFee;
	}

	public void setLockTimeout(Integer lockTimeout)
	{
		this.lockTimeout = lockTimeout;
	}

	public void setMaxLetterLineCount(Integer maxLetterLineCount)
	{
		this.maxLetterLineCount = maxLetterLineCount;
	}

	public void setMaxMessageSize(Integer maxMessageSize)
	{
		this.maxMessageSize = maxMessageSize;
	}

	/**
	 * Takes an Integer although the field and getter use BigDecimal. The whole number becomes a
	 * BigDecimal with scale zero, e.g. 5000 gives 5000. A null argument throws
	 * NullPointerException at intValue().
	 */
	public void setMaxPaymentOrderAmount(Integer maxPaymentOrderAmount)
	{
		this.maxPaymentOrderAmount = new BigDecimal(maxPaymentOrderAmount.intValue());
	}

	public void setRegisteredMailAllowed(boolean registeredMailAllowed)
	{
		this.registeredMailAllowed = registeredMailAllowed;
	}

	public void setSystemVersion(String systemVersion)
	{
		this.systemVersion = systemVersion;
	}

	public void setUpdateRequired(boolean updateRequired)
	{
		this.updateRequired = updateRequired;
	}
}
