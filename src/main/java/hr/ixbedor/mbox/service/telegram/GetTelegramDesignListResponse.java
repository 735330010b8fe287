/*
 * Concrete design-list response with a constructor that presets only the header, leaving
 * designList null, and a text form built from the header and the design array.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.service.core.ResponseHeader;

@SuppressWarnings("WeakerAccess")
public class GetTelegramDesignListResponse extends GetTelegramDesignListResponseBase {

  @SuppressWarnings("unused")
  public GetTelegramDesignListResponse() {

  }

  @Override
  public String toString() {
    return GetTelegramDesignListResponse.class.getSimpleName() + " [header=" + getHeader()
        + ", designs=" + getDesignList() + "]";
  }

  public GetTelegramDesignListResponse(ResponseHeader header) {
    setHeader(header);
  }
}
