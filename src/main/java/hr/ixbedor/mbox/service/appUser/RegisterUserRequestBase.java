/*
 * Registration payload shared by RegisterUserRequest: username, password, device info and a
 * numeric user type, with a static fromJson that parses into the concrete subclass through
 * ServiceModel's two-argument fromJson.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;

import unnamed.ServiceModel;

public abstract class RegisterUserRequestBase extends ServiceModel
{
  public String username;
  /**
   * Holds whatever the caller stored; the hashed-or-plain choice is made in RegisterUserRequest's
   * four-argument constructor, not here.
   */
  public String password;
  public DeviceInfo deviceInfo;
  /**
   * Boxed Integer compared against UserType values; it stays null after the no-argument
   * constructor.
   */
  public Integer userType;

  public RegisterUserRequestBase()
  {

  }


  public static RegisterUserRequest fromJson(String json)
  {
    return fromJson(json, RegisterUserRequest.class);
  }

  public DeviceInfo getDeviceInfo()
  {
    return deviceInfo;
  }

  public String getPassword()
  {
    return password;
  }

  public Integer getUserType()
  {
    return userType;
  }

  public String getUsername()
  {
    return username;
  }

  public void setDeviceInfo(DeviceInfo deviceInfo)
  {
    this.deviceInfo = deviceInfo;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public void setUserType(Integer userType)
  {
    this.userType = userType;
  }

  public void setUsername(String username)
  {
    this.username = username;
  }
}
