/*
 * Concrete request for one received letter, adding a constructor that sets uuid and letterId and a
 * toString reporting both; storage and equality come from the base.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

public class GetEDeliveryReceivedLetterRequest extends GetEDeliveryReceivedLetterRequestBase {

  public GetEDeliveryReceivedLetterRequest() { }

  public GetEDeliveryReceivedLetterRequest(String uuid) {

    super(uuid);
  }

  public GetEDeliveryReceivedLetterRequest(String uuid, String letterId) {

    super(uuid);
    this.setLetterId(letterId);
  }

  @Override
  public String toString() {
    return GetEDeliveryReceivedLetterRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", letterId="
      + getLetterId() + "]";
  }
}
