/*
 * Carries the single uuid of a new-activation-code request and defines equality on it; fromJson
 * parses JSON into the concrete subclass.
 */
package hr.ixbedor.mbox.service.appUser;

import unnamed.ServiceModel;

public abstract class RequestNewActivationCodeRequestBase extends ServiceModel
{
  public String uuid;

  public RequestNewActivationCodeRequestBase()
  {

  }

  public RequestNewActivationCodeRequestBase(String uuid)
  {
    this.uuid = uuid;
  }

  public static RequestNewActivationCodeRequest fromJson(String json)
  {
    return fromJson(json, RequestNewActivationCodeRequest.class);
  }

  @Override
  public boolean equals(Object o)
  {
    // A null uuid never compares equal, even to the same instance, while two requests with the
    // same uuid are equal whatever their subclass.
    if((uuid != null) && (o instanceof RequestNewActivationCodeRequestBase))
    {
      return uuid.equals(((RequestNewActivationCodeRequestBase)o).uuid);
    }
    return false;
  }

  public String getUuid()
  {
    return uuid;
  }

  @Override
  public int hashCode()
  {
    return (uuid != null)?uuid.hashCode():0;
  }

  public void setUuid(String uuid)
  {
    this.uuid = uuid;
  }
}
