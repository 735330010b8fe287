/*
 * Fields of the PIN-setting reply: a response header, the AppParams and the UserInfo returned with
 * it, plus a fromJson that parses into SetUserPinResponse. The same three values, with a system
 * message added, are printed by ValidateUserResponse's toString, so both replies carry the user's
 * parameters and info back to the caller. No equality is defined here.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.model.appUser.AppParams;
import hr.ixbedor.mbox.model.appUser.UserInfo;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class SetUserPinResponseBase extends ServiceModel
{
  public ResponseHeader header;
  public AppParams applicationParameters;
  public UserInfo userInfo;

  public SetUserPinResponseBase()
  {

  }

  public static SetUserPinResponse fromJson(String json)
  {
    return fromJson(json, SetUserPinResponse.class);
  }

  public AppParams getApplicationParameters()
  {
    return applicationParameters;
  }

  public ResponseHeader getHeader()
  {
    return header;
  }

  public UserInfo getUserInfo()
  {
    return userInfo;
  }

  public void setApplicationParameters(final AppParams applicationParameters)
  {
    this.applicationParameters = applicationParameters;
  }

  public void setHeader(final ResponseHeader header)
  {
    this.header = header;
  }

  public void setUserInfo(final UserInfo userInfo)
  {
    this.userInfo = userInfo;
  }
}
