/*
 * Carries a response header, an array of letter briefs and an Integer total count, and also
 * exposes the array as a List that is built on demand and cached. The array setter and the list
 * getter share the cache field, which keeps the two views in step.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

import hr.ixbedor.mbox.model.letter.LetterBrief;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceModel;

public abstract class GetEDeliveryLetterListResponseBase extends ServiceModel {

  /**
   * Cache for getLetterListList; only setLetterList clears it, so assigning the public letterList
   * field directly leaves an already built view pointing at the old array.
   */
  public List<LetterBrief> letterListList;
  public ResponseHeader header;
  public LetterBrief[] letterList;

  public Integer totalCount;

  public GetEDeliveryLetterListResponseBase() { }

  public static GetEDeliveryLetterListResponse fromJson(String json) { return ServiceModel.fromJson(json, GetEDeliveryLetterListResponse.class); }

  public ResponseHeader getHeader() { return this.header; }

  public LetterBrief[] getLetterList() { return this.letterList; }

  /**
   * List view of the letter array, created on first access and reset when the array is replaced.
   */
  public List<LetterBrief> getLetterListList() {

    if (this.letterListList == null) {
      // Arrays.asList gives a fixed-size view backed by the array: set writes through to the
      // array, add or remove throw. A null array caches an immutable empty list instead.
      this.letterListList = this.letterList != null ? Arrays.asList(this.letterList) : Collections.<LetterBrief>emptyList();
    }
    return this.letterListList;
  }

  public void setLetterList(LetterBrief[] letterList) {

    this.letterList = letterList;
    // Drops the cached view so the next getLetterListList call wraps the new array; a view built
    // earlier would otherwise keep showing the old one.
    this.letterListList = null;
  }

  public Integer getTotalCount() { return this.totalCount; }

  public void setHeader(ResponseHeader header) { this.header = header; }

  public void setTotalCount(Integer totalCount) { this.totalCount = totalCount; }
}
