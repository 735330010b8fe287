/*
 * Concrete sent letter request: constructors set uuid and optionally letterId, and toString
 * reports both, while storage and uuid-based equality sit in the base.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

public class GetEDeliverySentLetterRequest extends GetEDeliverySentLetterRequestBase {

  public GetEDeliverySentLetterRequest() { }

  public GetEDeliverySentLetterRequest(String uuid) {

    super(uuid);
  }

  public GetEDeliverySentLetterRequest(String uuid, String letterId) {

    super(uuid);
    this.setLetterId(letterId);
  }

  @Override
  public String toString() {
    return GetEDeliverySentLetterRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", letterId=" + getLetterId()
      + "]";
  }
}
