/*
 * Concrete gift-list response with a constructor that presets only the header and a text form
 * showing the header and the giftList array.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.service.core.ResponseHeader;

@SuppressWarnings("WeakerAccess")
public class GetTelegramGiftListResponse extends GetTelegramGiftListResponseBase {

    @SuppressWarnings("unused")
    public GetTelegramGiftListResponse() {

    }

    @Override
    public String toString() {
        return GetTelegramGiftListResponse.class.getSimpleName() + " [header=" + getHeader() + ", gifts=" + getGiftList() + "]";
    }

    public GetTelegramGiftListResponse(ResponseHeader header) {
        setHeader(header);
    }
}
