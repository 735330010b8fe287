/*
 * Header-and-message fields for the preferences-saving reply, with fromJson returning the concrete
 * SetUserPreferencesResponse; it has the same shape as RequestNewActivationCodeResponseBase, but
 * the two share no type.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class SetUserPreferencesResponseBase extends ServiceModel
{
  public ResponseHeader header;
  public String message;

  public SetUserPreferencesResponseBase()
  {

  }

  public static SetUserPreferencesResponse fromJson(String json)
  {
    return fromJson(json, SetUserPreferencesResponse.class);
  }

  public ResponseHeader getHeader()
  {
    return header;
  }

  public String getMessage()
  {
    return message;
  }

  public void setHeader(ResponseHeader header)
  {
    this.header = header;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }
}
