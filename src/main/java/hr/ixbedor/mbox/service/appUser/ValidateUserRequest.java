/*
 * Builds a validation request that sends a TOTP derived from a code and the hashed password
 * instead of the password.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.utils.CryptoUtility;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

public class ValidateUserRequest extends ValidateUserRequestBase
{
  
  public ValidateUserRequest() { }

  public ValidateUserRequest(String uuid)
  {
    super(uuid);
  }

  public ValidateUserRequest(String uuid, String password, String code, DeviceInfo deviceInfo) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException
  {
    super(uuid);
    // The password is hashed first and appended to the code before totp runs, e.g. code "123456"
    // and hash H give totp("123456" + H); the raw password is never stored.
    setTotp(CryptoUtility.totp(code + CryptoUtility.hash(password)));
    setDeviceInfo(deviceInfo);
  }

  @Override
  public String toString()
  {
    return (ValidateUserRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", totp=" + getTotp() + ", deviceInfo=" + getDeviceInfo() + "]");
  }
}
