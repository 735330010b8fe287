/*
 * Builds a request to store a user's preferences, either from explicit values or by copying every
 * preference value from a GetUserPreferencesResponse.
 */
package hr.ixbedor.mbox.service.appUser;

public class SetUserPreferencesRequest
    extends SetUserPreferencesRequestBase
{
  
  public SetUserPreferencesRequest()
  {

  }

  public SetUserPreferencesRequest(String uuid)
  {
    super(uuid);
  }

  /**
   * Copies all three contact strings and all six flags but not the response header; response must
   * be non-null, because its getters are called directly.
   */
  public SetUserPreferencesRequest(String uuid, GetUserPreferencesResponse response)
  {
    super(uuid); setElectronicMail(response.getElectronicMail()); setPhoneNumber(response.getPhoneNumber()); setGsmNumber(response.getGsmNumber());
    setAddressDataVisible(response.isAddressDataVisible()); setEmailNotification(response.isEmailNotification()); setHpEmailNotification(response.isHpEmailNotification());
    setIssuerEmailNotification(response.isIssuerEmailNotification()); setUserArchive(response.isUserArchive()); setAllIssuerInvoices(response.isAllIssuerInvoices());
  }

  /**
   * Parameters follow the field order of SetUserPreferencesRequestBase; the six booleans are
   * positional, so swapping two arguments compiles silently and stores the flags in the wrong
   * places.
   */
  public SetUserPreferencesRequest(String uuid, String eMail, String phone, String gsm, boolean addressVisible, boolean emailNotification, boolean hpEmailNotification, boolean issuerEmailNotification, boolean userArchive, boolean allIssuerInvoices)
  {
    super(uuid); setElectronicMail(eMail); setPhoneNumber(phone); setGsmNumber(gsm);
    setAddressDataVisible(addressVisible); setEmailNotification(emailNotification); setHpEmailNotification(hpEmailNotification);
    setIssuerEmailNotification(issuerEmailNotification); setUserArchive(userArchive); setAllIssuerInvoices(allIssuerInvoices);
  }

  @Override
  public String toString()
  {
    // Lists the uuid and all nine preference values; unlike the PIN and registration requests,
    // nothing here is masked.
    return (SetUserPreferencesRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", electronicMail=" + getElectronicMail() + ", phoneNumber=" + getPhoneNumber() + ", gsmNumber=" + getGsmNumber() + ", addressDataVisible=" + isAddressDataVisible() + ", emailNotification=" + isEmailNotification() + ", hpEmailNotification=" + isHpEmailNotification() + ", issuerEmailNotification=" + isIssuerEmailNotification() + ", userArchive=" + isUserArchive() + ", allIssuerInvoices=" + isAllIssuerInvoices() + "]");
  }
}
