/*
 * Concrete received letter response that adds a header constructor and a toString reporting the
 * header and the letter detail.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class GetEDeliveryReceivedLetterResponse extends GetEDeliveryReceivedLetterResponseBase {

  public GetEDeliveryReceivedLetterResponse() { }

  public GetEDeliveryReceivedLetterResponse(ResponseHeader header){

    this.setHeader(header);
  }

  @Override
  public String toString() {
    return GetEDeliveryReceivedLetterResponse.class.getSimpleName() + " [header=" + getHeader() + ", letterDetail="
      + getLetterDetail() + "]";
  }
}
