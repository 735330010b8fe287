/*
 * Reply to saving preferences with a header and message; the header constructor builds a reply
 * from a status header alone.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class SetUserPreferencesResponse
    extends SetUserPreferencesResponseBase
{
  
  public SetUserPreferencesResponse()
  {

  }

  public SetUserPreferencesResponse(ResponseHeader header)
  {
    setHeader(header);
  }

  @Override
  public String toString()
  {
    return (SetUserPreferencesResponse.class.getSimpleName() + " [header=" + getHeader() + ", message=" + getMessage() + "]");
  }
}
