/*
 * Concrete OTP code request that adds convenience constructors and a toString reporting uuid and
 * eboxId, while the fields, JSON loading and uuid-based identity stay in GetOTPCodeRequestBase.
 */
package hr.ixbedor.mbox.service.eDelivery;

public class GetOTPCodeRequest extends GetOTPCodeRequestBase {

  public GetOTPCodeRequest() {}

  public GetOTPCodeRequest(String uuid) { super(uuid); }

  public GetOTPCodeRequest(String uuid, String eboxId) {

    super(uuid);
    this.setEboxId(eboxId);
  }

  @Override
  public String toString() {
    return GetOTPCodeRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", eboxId=" + getEboxId() + "]";
  }
}
