/*
 * Request for a fresh activation code for the user identified by uuid; toString prints only that
 * uuid.
 */
package hr.ixbedor.mbox.service.appUser;

public class RequestNewActivationCodeRequest
    extends RequestNewActivationCodeRequestBase
{
  
  public RequestNewActivationCodeRequest()
  {

  }

  public RequestNewActivationCodeRequest(String uuid)
  {
    super(uuid);
  }

  @Override
  public String toString()
  {
    return (RequestNewActivationCodeRequest.class.getSimpleName() + " [uuid=" + getUuid() + "]");
  }
}
