/*
 * Builds a PIN-setting request that hashes the PIN and derives a TOTP from the supplied code and
 * that hash.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.utils.CryptoUtility;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

public class SetUserPinRequest extends SetUserPinRequestBase
{
  
  public SetUserPinRequest() { }

  public SetUserPinRequest(String uuid)
  {
    super(uuid);
  }

  public SetUserPinRequest(String uuid, String pin, String code, DeviceInfo deviceInfo) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException
  {
    super(uuid);
    // setPin must run before setTotp because getPin then returns the hash; e.g. code "123456" and
    // hash H give totp("123456" + H).
    setPin(CryptoUtility.hash(pin)); setTotp(CryptoUtility.totp(code + getPin()));
    setDeviceInfo(deviceInfo);
  }

  @Override
  public String toString()
  {
    // Masks the PIN as **** while printing the totp as is.
    return (SetUserPinRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", pin=" + ((getPin() != null)?"****":null) + ", totp=" + getTotp() + ", deviceInfo=" + getDeviceInfo() + "]");
  }
}
