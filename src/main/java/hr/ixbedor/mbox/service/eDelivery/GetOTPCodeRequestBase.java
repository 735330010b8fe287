/*
 * Holds the uuid and eboxId of an OTP code request, with a static loader that goes through
 * ServiceModel.fromJson. Equality and hashing depend on uuid alone, so eboxId never affects them.
 */
package hr.ixbedor.mbox.service.eDelivery;

import unnamed.ServiceModel;

public class GetOTPCodeRequestBase extends ServiceModel {

  public String uuid;
  public String eboxId;

  public GetOTPCodeRequestBase() {}

  public GetOTPCodeRequestBase(String uuid) { this.uuid = uuid; }

  /**
   * Yields the subclass type; equals below accepts any instance of this base type.
   */
  public static GetOTPCodeRequest fromJson(String json) { return ServiceModel.fromJson(json, GetOTPCodeRequest.class); }

  @Override
  public boolean equals(Object that) {
    // An instance with a null uuid is unequal to every object; otherwise two requests with the
    // same uuid match even when their eboxIds differ.
    return this.uuid != null
      && that instanceof GetOTPCodeRequestBase
      && this.uuid.equals(((GetOTPCodeRequestBase) that).getUuid()) ;
  }

  public String getEboxId() { return this.eboxId; }

  public String getUuid() { return this.uuid; }

  @Override
  public int hashCode() { return this.uuid != null ? this.uuid.hashCode() : 0; }

  public void setEboxId(String eboxId) { this.eboxId = eboxId; }

  public void setUuid(String uuid) { this.uuid = uuid; }
}
