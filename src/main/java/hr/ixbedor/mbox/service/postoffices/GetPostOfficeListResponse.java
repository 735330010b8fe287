/*
 * Concrete post-office list response, with a constructor that presets only the header and a text
 * form giving the header and the list size.
 */
package hr.ixbedor.mbox.service.postoffices;

import hr.ixbedor.mbox.service.core.ResponseHeader;

@SuppressWarnings("WeakerAccess")
public class GetPostOfficeListResponse extends GetPostOfficeListResponseBase {

    @SuppressWarnings("unused")
    public GetPostOfficeListResponse() {
    }

    @Override
    public String toString() {
        // A null array reports size 0, and this call caches the list view as a side effect.
        return "GetPostOfficeListResponseBase{" +
                "header=" + getHeader() +
                ", postOfficeListSize=" + getPostOfficeListList().size() +
                "}";
    }

    public GetPostOfficeListResponse(ResponseHeader header) {
        setHeader(header);
    }
}
