/*
 * Reply to PIN setting carrying a header, application parameters and user info; toString labels
 * the parameters as appParams.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class SetUserPinResponse
    extends SetUserPinResponseBase
{
  
  public SetUserPinResponse()
  {

  }

  public SetUserPinResponse(ResponseHeader header)
  {
    setHeader(header);
  }

  @Override
  public String toString()
  {
    return (SetUserPinResponse.class.getSimpleName() + " [header=" + getHeader() + ", appParams=" + getApplicationParameters() + ", userInfo=" + getUserInfo() + "]");
  }
}
