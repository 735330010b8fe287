/*
 * Registration reply that wraps a header, an assigned uuid and a message; the header-only
 * constructor builds replies that carry no uuid.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class RegisterUserResponse
    extends RegisterUserResponseBase
{
  
  public RegisterUserResponse()
  {

  }

  public RegisterUserResponse(String uuid)
  {
    super(uuid);
  }

  public RegisterUserResponse(ResponseHeader header)
  {
    setHeader(header);
  }

  @Override
  public String toString()
  {
    return (RegisterUserResponse.class.getSimpleName() + " [header=" + getHeader() + ", uuid=" + getUuid() + ", message=" + getMessage() + "]");
  }
}
