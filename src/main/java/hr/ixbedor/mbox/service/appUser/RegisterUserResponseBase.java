/*
 * Registration reply fields whose identity rests on uuid alone: equals and hashCode ignore header
 * and message, and fromJson parses into RegisterUserResponse.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class RegisterUserResponseBase extends ServiceModel
{
  public ResponseHeader header;
  public String uuid;
  public String message;

  public RegisterUserResponseBase()
  {

  }

  public RegisterUserResponseBase(String uuid)
  {
    this.uuid = uuid;
  }

  public static RegisterUserResponse fromJson(String json)
  {
    return fromJson(json, RegisterUserResponse.class);
  }

  @Override
  public boolean equals(Object o)
  {
    // Equal only when this uuid is non-null and matches the other's uuid; any
    // RegisterUserResponseBase subclass qualifies, and a null uuid makes the instance equal to
    // nothing.
    if((uuid != null) && (o instanceof RegisterUserResponseBase))
    {
      return uuid.equals(((RegisterUserResponseBase)o).uuid);
    }
    return false;
  }

  public ResponseHeader getHeader()
  {
    return header;
  }

  public String getMessage()
  {
    return message;
  }

  public String getUuid()
  {
    return uuid;
  }

  @Override
  public int hashCode()
  {
    // Returns 0 for a null uuid, which keeps hashCode consistent with equals.
    return (uuid != null)?uuid.hashCode():0;
  }

  public void setHeader(ResponseHeader header)
  {
    this.header = header;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public void setUuid(String uuid)
  {
    this.uuid = uuid;
  }
}
