/*
 * Post-office list response holding a header and an array of offices, with a list view of that
 * array built lazily and cached in postOfficeListList. The setter drops the cache so the next read
 * rebuilds it from the new array; assigning the public array field directly leaves the old view
 * cached.
 */
package hr.ixbedor.mbox.service.postoffices;

import hr.ixbedor.mbox.model.postoffices.PostOffice;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class GetPostOfficeListResponseBase extends ServiceModel {

  public ResponseHeader header;
  public PostOffice[] postOfficeList;
  public List<PostOffice> postOfficeListList;

  public GetPostOfficeListResponseBase() {

  }

  public static GetPostOfficeListResponse fromJson(String json) {
    return ServiceModel.fromJson(json, GetPostOfficeListResponse.class);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public PostOffice[] getPostOfficeList() {
    return postOfficeList;
  }

  public List<PostOffice> getPostOfficeListList() {
    // Example: a null array yields an empty immutable list; a three-element array yields a
    // fixed-size list backed by it, so set() on the list writes through to the array.
    if (postOfficeListList == null) {
      postOfficeListList =
          postOfficeList != null ? Arrays.asList(postOfficeList) : Collections.emptyList();
    }

    return postOfficeListList;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setPostOfficeList(PostOffice[] postOfficeList) {
    this.postOfficeList = postOfficeList;
    postOfficeListList = null;
  }
}
