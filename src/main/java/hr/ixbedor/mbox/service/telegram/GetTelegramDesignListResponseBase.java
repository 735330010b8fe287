/*
 * Design-list response holding a header and an array of designs, plus a list view of that array
 * made on first request and cached in designListList. setDesignList resets the cache, so the view
 * follows a new array only when that array is set through the setter.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.model.telegram.TelegramDesign;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class GetTelegramDesignListResponseBase extends ServiceModel {

  public ResponseHeader header;
  public TelegramDesign[] designList;
  public List<TelegramDesign> designListList;

  public GetTelegramDesignListResponseBase() {

  }

  public static GetTelegramDesignListResponse fromJson(String json) {
    return ServiceModel.fromJson(json, GetTelegramDesignListResponse.class);
  }

  public TelegramDesign[] getDesignList() {
    return designList;
  }

  public List<TelegramDesign> getDesignListList() {
    if (designListList == null) {
      // A null array gives an empty immutable list; otherwise the fixed-size view shares the
      // array, so set() on the list writes through to it.
      designListList = designList != null ? Arrays.asList(designList) : Collections.emptyList();
    }

    return designListList;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public void setDesignList(TelegramDesign[] designList) {
    this.designList = designList;
    designListList = null;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }
}
