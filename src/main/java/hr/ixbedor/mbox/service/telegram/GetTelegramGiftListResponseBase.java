/*
 * Gift-list response holding a header and a gift array, with getGiftListList building a list view
 * on first call and caching it in giftListList. setGiftList clears that cache, so the next call
 * wraps the new array; assigning the public field directly leaves the old view cached.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.model.telegram.TelegramGift;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class GetTelegramGiftListResponseBase extends ServiceModel {

  public ResponseHeader header;
  public TelegramGift[] giftList;
  public List<TelegramGift> giftListList;

  public GetTelegramGiftListResponseBase() {

  }

  public static GetTelegramGiftListResponse fromJson(String json) {
    return ServiceModel.fromJson(json, GetTelegramGiftListResponse.class);
  }

  public TelegramGift[] getGiftList() {
    return giftList;
  }

  public List<TelegramGift> getGiftListList() {
    if (giftListList == null) {
      // A null array yields an empty list rather than null.
      giftListList = giftList != null ? Arrays.asList(giftList) : Collections.emptyList();
    }

    return giftListList;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public void setGiftList(TelegramGift[] giftList) {
    this.giftList = giftList;
    giftListList = null;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }
}
