/*
 * Carries a response header and an Integer status code for a letter action; the code stays null
 * when never set. The static fromJson asks ServiceModel.fromJson for this base class, not the
 * ReceivedEdeliveryLetterActionResponse subclass.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public class ReceivedEdeliveryLetterActionResponseBase extends ServiceModel {

  public ResponseHeader header;
  public Integer statusCode;

  public ReceivedEdeliveryLetterActionResponseBase() { }

  public static ReceivedEdeliveryLetterActionResponseBase fromJson(String json) {

    return ServiceModel.fromJson(json, ReceivedEdeliveryLetterActionResponseBase.class);
  }

  public ResponseHeader getHeader() { return this.header; }

  public Integer getStatusCode() { return this.statusCode; }

  public void setHeader(ResponseHeader header) { this.header = header; }

  public void setStatusCode(Integer statusCode) { this.statusCode = statusCode; }
}
