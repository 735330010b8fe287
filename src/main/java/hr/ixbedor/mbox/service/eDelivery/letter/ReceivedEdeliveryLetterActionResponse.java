/*
 * Concrete action response that adds a header constructor and a toString reporting the header and
 * statusCode, with storage in the base.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class ReceivedEdeliveryLetterActionResponse extends ReceivedEdeliveryLetterActionResponseBase {

  public ReceivedEdeliveryLetterActionResponse() { }

  public ReceivedEdeliveryLetterActionResponse(ResponseHeader header) {

    this.setHeader(header);
  }

  @Override
  public String toString() {
    return ReceivedEdeliveryLetterActionResponse.class.getSimpleName() + " [header=" + getHeader() + ", statusCode="
      + getStatusCode() + "]";
  }
}
