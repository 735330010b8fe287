/*
 * Reply to a new-activation-code request holding a header and message; the header constructor
 * builds a reply from a status header alone.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class RequestNewActivationCodeResponse
    extends RequestNewActivationCodeResponseBase
{
  
  public RequestNewActivationCodeResponse()
  {

  }

  public RequestNewActivationCodeResponse(ResponseHeader header)
  {
    setHeader(header);
  }

  @Override
  public String toString()
  {
    return (RequestNewActivationCodeResponse.class.getSimpleName() + " [header=" + getHeader() + ", message=" + getMessage() + "]");
  }
}
