/*
 * Requests the post office list as a POST body to a fixed API path. The reply is typed as
 * GetPostOfficeListResponse and delivered to the listener by the inherited execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.postoffices.GetPostOfficeListRequest;
import hr.ixbedor.mbox.service.postoffices.GetPostOfficeListResponse;

public class PostOfficeListApi extends ApiRequestBase {

    public PostOfficeListApi(String endPointUrl) {
        super(endPointUrl);
    }

    public void send(GetPostOfficeListRequest request, ResponseListener<GetPostOfficeListResponse> listener) {
        // send is the variant without a transaction id and passes null for it.
        getPostOfficeList(request, listener, null);
    }

    public void getPostOfficeList(GetPostOfficeListRequest request, ResponseListener<GetPostOfficeListResponse> listener, String transactionId) {
        ApiRequestBuilder<GetPostOfficeListResponse> requestBuilder = new ApiRequestBuilder<>();
        requestBuilder.setPath("/mbox/api/getPostOfficeList");
        requestBuilder.setMethod(HttpMethod.POST);
        requestBuilder.setResponseClass(GetPostOfficeListResponse.class);
        requestBuilder.setBody(request);

        // transactionId goes to the three-argument execute along with the builder and listener.
        execute(requestBuilder, listener, transactionId);
    }

}
