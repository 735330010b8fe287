/*
 * Fields for the new-activation-code reply, a header plus a free-text message, with no equals
 * override of its own; fromJson yields the concrete RequestNewActivationCodeResponse.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class RequestNewActivationCodeResponseBase extends ServiceModel
{
  public ResponseHeader header;
  public String message;

  public RequestNewActivationCodeResponseBase()
  {

  }

  public static RequestNewActivationCodeResponse fromJson(String json)
  {
    return fromJson(json, RequestNewActivationCodeResponse.class);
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
