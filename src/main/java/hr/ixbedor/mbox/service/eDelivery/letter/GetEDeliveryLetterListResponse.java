/*
 * Concrete letter list response that adds a header constructor and a toString listing header,
 * every letter brief and the total count.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;

public class GetEDeliveryLetterListResponse extends GetEDeliveryLetterListResponseBase {

  public GetEDeliveryLetterListResponse() { }

  public GetEDeliveryLetterListResponse(ResponseHeader header) {

    this.setHeader(header);
  }

  @Override
  public String toString() {
    // Arrays.toString prints "null" for a null array instead of throwing, so toString works before
    // any letters are set.
    return GetEDeliveryLetterListResponse.class.getSimpleName() + " [header=" + getHeader() + ", letterList="
      + Arrays.toString(getLetterList()) + ", totalCount=" + getTotalCount() + "]";
  }
}
