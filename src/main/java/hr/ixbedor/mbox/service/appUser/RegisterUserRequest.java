/*
 * Builds the registration request, choosing by user type whether the password goes out hashed, and
 * masks the password when the request is printed.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.model.appUser.UserType;
import hr.ixbedor.mbox.utils.CryptoUtility;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class RegisterUserRequest
    extends RegisterUserRequestBase
{
  
  public RegisterUserRequest()
  {

  }

  /**
   * type must not be null, since type.equals is called on it; a customer type stores
   * CryptoUtility.hash(password), and any other type stores the password unchanged.
   */
  public RegisterUserRequest(String username, String password, DeviceInfo deviceInfo, Integer type) throws UnsupportedEncodingException, NoSuchAlgorithmException
  {
    // only customer passwords are sent hashed
    setUsername(username); setPassword(type.equals(UserType.CUSTOMER.getValue())?CryptoUtility.hash(password):password); 
    setDeviceInfo(deviceInfo);
    setUserType(type);
  }

  @Override
  public String toString()
  {
    // Prints **** for a set password and null for a missing one, so the password value never
    // appears in this output.
    return (RegisterUserRequest.class.getSimpleName() + " [username=" + getUsername() + ", password=" + ((getPassword() != null)?"****":null) + ", deviceInfo=" + getDeviceInfo() + ", userType=" + getUserType() + "]");
  }
}
