/*
 * Payload for storing a user's preferences: the uuid that identifies the user plus the same three
 * contact strings and six flags that GetUserPreferencesResponseBase exposes, each as a public
 * field with a getter and setter. Equality and hashing depend only on uuid, and the static
 * fromJson parses into the concrete SetUserPreferencesRequest through ServiceModel's two-argument
 * fromJson.
 */
package hr.ixbedor.mbox.service.appUser;

import unnamed.ServiceModel;

public abstract class SetUserPreferencesRequestBase extends ServiceModel
{
  /**
   * The only field that equals and hashCode read; a request built with the no-argument constructor
   * keeps it null until setUuid is called.
   */
  public String uuid;

  public String electronicMail;
  public String phoneNumber;
  public String gsmNumber;

  /**
   * Primitive flags start false, so a request created without arguments carries false for every
   * option until each is set.
   */
  public boolean addressDataVisible;
  public boolean emailNotification;
  public boolean hpEmailNotification;
  public boolean issuerEmailNotification;
  public boolean userArchive;
  public boolean allIssuerInvoices;

  public SetUserPreferencesRequestBase()
  {

  }

  public SetUserPreferencesRequestBase(String uuid)
  {
    this.uuid = uuid;
  }

  public static SetUserPreferencesRequest fromJson(String json)
  {
    return fromJson(json, SetUserPreferencesRequest.class);
  }

  @Override
  public boolean equals(final Object o)
  {
    // Two requests with the same non-null uuid are equal even when every preference differs; a
    // null uuid equals nothing.
    if((uuid != null) && (o instanceof SetUserPreferencesRequestBase))
    {
      return uuid.equals(((SetUserPreferencesRequestBase)o).uuid);
    }
    return false;
  }

  public String getElectronicMail()
  {
    return electronicMail;
  }

  public String getGsmNumber()
  {
    return gsmNumber;
  }

  public String getPhoneNumber()
  {
    return phoneNumber;
  }

  public String getUuid()
  {
    return uuid;
  }

  @Override
  public int hashCode()
  {
    // Yields 0 when uuid is null, matching the equals rule.
    return (uuid != null)?uuid.hashCode():0;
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

  public void setUuid(final String uuid)
  {
    this.uuid = uuid;
  }
}
