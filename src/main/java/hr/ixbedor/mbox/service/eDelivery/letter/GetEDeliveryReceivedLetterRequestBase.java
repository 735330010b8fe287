/*
 * Holds a uuid and a string letter id for fetching a received letter. The static fromJson produces
 * the concrete subclass through ServiceModel.fromJson.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

import unnamed.ServiceModel;

public class GetEDeliveryReceivedLetterRequestBase extends ServiceModel {

  public String uuid;
  public String letterId;

  public GetEDeliveryReceivedLetterRequestBase() { }

  public GetEDeliveryReceivedLetterRequestBase(String uuid) {

    this.uuid = uuid;
  }

  public static GetEDeliveryReceivedLetterRequest fromJson(String json) {

    return ServiceModel.fromJson(json, GetEDeliveryReceivedLetterRequest.class);
  }

  @Override
  public boolean equals(Object that) {

    // Compares uuid only, so two requests with the same uuid but different letterIds are equal; a
    // null uuid makes every comparison false.
    return this.uuid != null && that instanceof GetEDeliveryReceivedLetterRequestBase
      && this.uuid.equals(((GetEDeliveryReceivedLetterRequestBase) that).uuid);
  }

  public String getLetterId() { return this.letterId; }

  public String getUuid() { return this.uuid; }

  /**
   * Zero for a null uuid, otherwise the uuid's hash, consistent with the uuid-only equals.
   */
  @Override
  public int hashCode() { return this.uuid != null ? this.uuid.hashCode() : 0; }

  public void setLetterId(String letterId) { this.letterId = letterId; }

  public void setUuid(String uuid) { this.uuid = uuid; }
}
