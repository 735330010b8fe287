/*
 * PIN-setting payload of uuid, totp, pin and device info, with equality and hashing keyed only on
 * uuid and a fromJson that parses into SetUserPinRequest.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;

import unnamed.ServiceModel;

public abstract class SetUserPinRequestBase extends ServiceModel
{
  public String uuid;
  public String totp;
  /**
   * Stores whatever the setter receives; hashing happens in SetUserPinRequest's four-argument
   * constructor, and a JSON-parsed request keeps the pin as sent.
   */
  public String pin;
  public DeviceInfo deviceInfo;

  public SetUserPinRequestBase()
  {

  }

  public SetUserPinRequestBase(String uuid)
  {
    this.uuid = uuid;
  }

  public static SetUserPinRequest fromJson(String json)
  {
    return fromJson(json, SetUserPinRequest.class);
  }

  @Override
  public boolean equals(final Object o)
  {
    // Equal only to an object with the same non-null uuid; totp, pin and device info play no part,
    // and a null uuid is equal to nothing.
    if((uuid != null) && (o instanceof SetUserPinRequestBase))
    {
      return uuid.equals(((SetUserPinRequestBase)o).uuid);
    }
    return false;
  }

  public DeviceInfo getDeviceInfo()
  {
    return deviceInfo;
  }

  public String getPin()
  {
    return pin;
  }

  public String getTotp()
  {
    return totp;
  }

  public String getUuid()
  {
    return uuid;
  }

  @Override
  public int hashCode()
  {
    return (uuid != null)?uuid.hashCode():0;
  }

  public void setDeviceInfo(final DeviceInfo deviceInfo)
  {
    this.deviceInfo = deviceInfo;
  }

  public void setPin(final String pin)
  {
    this.pin = pin;
  }

  public void setTotp(final String totp)
  {
    this.totp = totp;
  }

  public void setUuid(final String uuid)
  {
    this.uuid = uuid;
  }
}
