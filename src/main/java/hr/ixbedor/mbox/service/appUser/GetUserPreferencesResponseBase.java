/*
 * Holds the result of a user-preferences lookup: a response header, three contact strings and six
 * boolean flags, each reachable as a public field or through a getter and setter pair. The static
 * fromJson builds an instance of the concrete GetUserPreferencesResponse subclass from a JSON
 * string by handing that class to the two-argument fromJson inherited from ServiceModel.
 * SetUserPreferencesRequest's copy constructor reads all nine preference values through these
 * getters, so renaming or retyping one must be mirrored there.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class GetUserPreferencesResponseBase extends ServiceModel
{
	/**
	 * Sent alongside the preferences but not copied by SetUserPreferencesRequest, which takes only
	 * the contact strings and flags.
	 */
	public ResponseHeader header;

	public String electronicMail;
	public String phoneNumber;
	public String gsmNumber;

	/**
	 * These are primitive booleans, so an unset flag reads as false and there is no separate
	 * not-set state.
	 */
	public boolean addressDataVisible;
	public boolean emailNotification;
	public boolean hpEmailNotification;
	public boolean issuerEmailNotification;
	public boolean userArchive;
	public boolean allIssuerInvoices;


	public GetUserPreferencesResponseBase()
	{

	}


	public static GetUserPreferencesResponse fromJson(String json)
	{
		return fromJson(json, GetUserPreferencesResponse.class);
	}

	public String getElectronicMail()
	{
		return electronicMail;
	}

	public String getGsmNumber()
	{
		return gsmNumber;
	}

	public ResponseHeader getHeader()
	{
		return header;
	}

	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	public boolean isAddressDataVisible()
	{
		return addressDataVisible;
	}

	public boolean isAllIssuerInvoices()
	{
		return allIssuerInvoices;
	}

	public boolean isEmailNotification()
	{
		return emailNotification;
	}

	public boolean isHpEmailNotification()
	{
		return hpEmailNotification;
	}

	public boolean isIssuerEmailNotification()
	{
		return issuerEmailNotification;
	}

	public boolean isUserArchive()
	{
		return userArchive;
	}

	public void setAddressDataVisible(final boolean addressDataVisible)
	{
		this.addressDataVisible = addressDataVisible;
	}

	public void setAllIssuerInvoices(final boolean allIssuerInvoices)
	{
		this.allIssuerInvoices = allIssuerInvoices;
	}

	public void setElectronicMail(final String electronicMail)
	{
		this.electronicMail = electronicMail;
	}

	public void setEmailNotification(final boolean emailNotification)
	{
		this.emailNotification = emailNotification;
	}

	public void setGsmNumber(final String gsmNumber)
	{
		this.gsmNumber = gsmNumber;
	}

	public void setHeader(final ResponseHeader header)
	{
		this.header = header;
	}

	public void setHpEmailNotification(final boolean hpEmailNotification)
	{
		this.hpEmailNotification = hpEmailNotification;
	}

	public void setIssuerEmailNotification(final boolean issuerEmailNotification)
	{
		this.issuerEmailNotification = issuerEmailNotification;
	}

	public void setPhoneNumber(final String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	public void setUserArchive(final boolean userArchive)
	{
		this.userArchive = userArchive;
	}
}
