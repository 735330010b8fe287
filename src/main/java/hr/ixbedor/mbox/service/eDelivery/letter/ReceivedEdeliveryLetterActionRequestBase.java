/*
 * Holds a uuid, an Integer letter id and an action type string for acting on a received letter.
 * Unlike the other request bases here, equality and hashing cover all three fields, and fromJson
 * yields this base class rather than the subclass.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

import java.util.Objects;

import unnamed.ServiceModel;

public class ReceivedEdeliveryLetterActionRequestBase extends ServiceModel {

  public String uuid;
  public Integer letterId;
  public String actionType;

  public ReceivedEdeliveryLetterActionRequestBase() { }

  public ReceivedEdeliveryLetterActionRequestBase(String uuid, Integer letterId, String actionType) {

    this.uuid = uuid;
    this.letterId = letterId;
    this.actionType = actionType;
  }

  public static ReceivedEdeliveryLetterActionRequestBase fromJson(String json) {

    return ServiceModel.fromJson(json, ReceivedEdeliveryLetterActionRequestBase.class);
  }

  @Override
  public boolean equals(Object obj) {

    // The getClass comparison below means a ReceivedEdeliveryLetterActionRequest never equals a
    // plain base instance, even with identical fields.
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass()) {
      return false;
    } else {
      ReceivedEdeliveryLetterActionRequestBase that = (ReceivedEdeliveryLetterActionRequestBase) obj;
      // Objects.equals treats two nulls as equal, so two requests whose fields are all null still
      // match each other.
      if (!Objects.equals(this.uuid, that.uuid) || !Objects.equals(this.letterId, that.letterId)
        || !Objects.equals(this.actionType, that.actionType)) {
        return false;
      }
      return true;
    }
  }

  public String getActionType() { return this.actionType; }

  public Integer getLetterId() { return this.letterId; }

  public String getUuid() { return this.uuid; }

  @Override
  public int hashCode() {
    // Objects.hash over the same three fields keeps hashing consistent with equals; a null field
    // contributes 0.
    return Objects.hash(this.uuid, this.letterId, this.actionType);
  }

  public void setActionType(String actionType) { this.actionType = actionType; }

  public void setLetterId(Integer letterId) { this.letterId = letterId; }

  public void setUuid(String uuid) { this.uuid = uuid; }
}
