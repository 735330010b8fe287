/*
 * Preferences response whose toString reports the header, contact details and each preference
 * flag, all read through inherited accessors.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class GetUserPreferencesResponse extends GetUserPreferencesResponseBase {

	public GetUserPreferencesResponse() {
	}

	/**
	 * Flags are read with is-accessors, so each prints whatever value the base returns.
	 */
	@Override
	public String toString() {
		return GetUserPreferencesResponse.class.getSimpleName() +
				" [header=" +
				getHeader() +
				", electronicMail=" +
				getElectronicMail() +
				", phoneNumber=" +
				getPhoneNumber() +
				", gsmNumber=" +
				getGsmNumber() +
				", addressDataVisible=" +
				isAddressDataVisible() +
				", emailNotification=" +
				isEmailNotification() +
				", hpEmailNotification=" +
				isHpEmailNotification() +
				", issuerEmailNotification=" +
				isIssuerEmailNotification() +
				", userArchive=" +
				isUserArchive() +
				", allIssuerInvoices=" +
				isAllIssuerInvoices() +
				"]";
	}

	/**
	 * Assigns just the header; the preference values stay at their defaults until set.
	 */
	public GetUserPreferencesResponse(final ResponseHeader header) {
		setHeader(header);
	}
}
