/*
 * Concrete action request on a received letter; it passes uuid, a numeric letterId and actionType
 * to the base constructor and reports all three in toString.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

public class ReceivedEdeliveryLetterActionRequest extends ReceivedEdeliveryLetterActionRequestBase {

  public ReceivedEdeliveryLetterActionRequest() { }

  public ReceivedEdeliveryLetterActionRequest(String uuid, Integer letterId, String actionType) {

    super(uuid, letterId, actionType);
  }

  @Override
  public String toString() {
    return ReceivedEdeliveryLetterActionRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", letterId="
      + getLetterId() + ", actionType=" + getActionType() + "]";
  }
}
