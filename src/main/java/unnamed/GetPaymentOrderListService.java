/*
 * Posts a GetPaymentOrderListRequest to the payment order list path. The body is the request, and
 * execute passes back a result typed as GetPaymentOrderListResponse to the listener.
 */
package unnamed;

import hr.ixbedor.mbox.service.payment.GetPaymentOrderListRequest;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderListResponse;

public class GetPaymentOrderListService extends ApiRequestBase {

    public GetPaymentOrderListService(String baseUrl) {
        super(baseUrl);
    }

    public void send(GetPaymentOrderListRequest request, ResponseListener<GetPaymentOrderListResponse> responseListener) {
        ApiRequestBuilder builder = new ApiRequestBuilder();
        builder.setPath("/mbox/api/getPaymentOrderList");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetPaymentOrderListResponse.class);
        builder.setBody(request);
        execute(builder, responseListener);
    }
}
