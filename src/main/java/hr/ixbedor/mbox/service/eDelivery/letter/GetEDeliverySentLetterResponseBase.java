/*
 * Carries the response header and the EdeliveryLetter detail of a sent letter, through plain
 * getters and setters. The static fromJson hands the string and the concrete
 * GetEDeliverySentLetterResponse class to ServiceModel.fromJson and returns that subclass type.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

import hr.ixbedor.mbox.model.edelivery.letter.EdeliveryLetter;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public class GetEDeliverySentLetterResponseBase extends ServiceModel {

  public ResponseHeader header;
  public EdeliveryLetter letterDetail;

  public GetEDeliverySentLetterResponseBase() { }

  public static GetEDeliverySentLetterResponse fromJson(String json) {

    return ServiceModel.fromJson(json, GetEDeliverySentLetterResponse.class);
  }

  public ResponseHeader getHeader() { return this.header; }

  public EdeliveryLetter getLetterDetail() { return this.letterDetail; }

  public void setHeader(ResponseHeader header) { this.header = header; }

  public void setLetterDetail(EdeliveryLetter letterDetail) { this.letterDetail = letterDetail; }
}
