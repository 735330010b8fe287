/*
 * Concrete OTP code response that adds a header constructor and a toString reporting header and
 * OTP code, with both values held in GetOTPCodeResponseBase.
 */
package hr.ixbedor.mbox.service.eDelivery;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class GetOTPCodeResponse extends GetOTPCodeResponseBase {

  public GetOTPCodeResponse() {}

  public GetOTPCodeResponse(ResponseHeader header) {

    this.setHeader(header);
  }

  @Override
  public String toString() {
    return GetOTPCodeResponse.class.getSimpleName() + " [header=" + getHeader() + ", OTPCode=" + getOtpCode() + "]";
  }
}
