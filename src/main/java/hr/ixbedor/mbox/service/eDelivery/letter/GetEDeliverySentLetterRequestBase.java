/*
 * Holds a uuid and a string letter id for fetching a sent letter; it has the same shape as the
 * received letter request base but is a separate type.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

import unnamed.ServiceModel;

public class GetEDeliverySentLetterRequestBase extends ServiceModel {

  public String uuid;
  public String letterId;

  public GetEDeliverySentLetterRequestBase() { }

  public GetEDeliverySentLetterRequestBase(String uuid) {

    this.uuid = uuid;
  }

  public static GetEDeliverySentLetterRequest fromJson(String json) {

    return ServiceModel.fromJson(json, GetEDeliverySentLetterRequest.class);
  }

  @Override
  public boolean equals(Object that) {

    // The instanceof check limits matches to this hierarchy, so a received letter request with the
    // same uuid is never equal; a null uuid returns false.
    return this.uuid != null && that instanceof GetEDeliverySentLetterRequestBase
      && this.uuid.equals(((GetEDeliverySentLetterRequestBase) that).uuid);
  }

  public String getLetterId() { return this.letterId; }

  public String getUuid() { return this.uuid; }

  /**
   * Zero for a null uuid; letterId is left out to stay in line with equals.
   */
  @Override
  public int hashCode() { return this.uuid != null ? this.uuid.hashCode() : 0; }

  public void setLetterId(String letterId) { this.letterId = letterId; }

  public void setUuid(String uuid) { this.uuid = uuid; }
}
