/*
 * Carries a response header and the OTP code string, each set and returned unchanged by plain
 * accessors.
 */
package hr.ixbedor.mbox.service.eDelivery;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public class GetOTPCodeResponseBase extends ServiceModel {

  public ResponseHeader header;
  public String otpCode;

  /**
   * Passes the base class itself to ServiceModel.fromJson, so the result is typed and requested as
   * GetOTPCodeResponseBase, not GetOTPCodeResponse.
   */
  public static GetOTPCodeResponseBase fromJson(String json) { return ServiceModel.fromJson(json, GetOTPCodeResponseBase.class); }

  public ResponseHeader getHeader() { return this.header; }

  /**
   * One-Time Password code
   */
  public String getOtpCode() { return otpCode; }

  public void setHeader(ResponseHeader header) { this.header = header; }

  public void setOtpCode(String otpCode) { this.otpCode = otpCode; }
}
