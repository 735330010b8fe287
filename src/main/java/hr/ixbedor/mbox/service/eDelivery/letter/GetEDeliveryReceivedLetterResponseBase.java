/*
 * Carries the response header and the EdeliveryLetter detail of a received letter. The static
 * fromJson passes the string and the concrete subclass to ServiceModel.fromJson, so its result
 * carries that subclass's toString.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

import hr.ixbedor.mbox.model.edelivery.letter.EdeliveryLetter;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public class GetEDeliveryReceivedLetterResponseBase extends ServiceModel {

  public ResponseHeader header;
  public EdeliveryLetter letterDetail;

  public GetEDeliveryReceivedLetterResponseBase() { }

  public static GetEDeliveryReceivedLetterResponse fromJson(String json) {

    return ServiceModel.fromJson(json, GetEDeliveryReceivedLetterResponse.class);
  }

  public ResponseHeader getHeader() { return this.header; }

  public EdeliveryLetter getLetterDetail() { return this.letterDetail; }

  public void setHeader(ResponseHeader header) { this.header = header; }

  public void setLetterDetail(EdeliveryLetter letterDetail) { this.letterDetail = letterDetail; }
}
