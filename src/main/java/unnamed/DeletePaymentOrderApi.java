package unnamed;

import hr.ixbedor.mbox.service.payment.DeletePaymentOrderRequest;
import hr.ixbedor.mbox.service.payment.DeletePaymentOrderResponse;

public class DeletePaymentOrderApi extends ApiService {

    public DeletePaymentOrderApi(String baseUrl) {
        super(baseUrl);
    }

    /**
     * Posts the delete request as the body. The reply is parsed as DeletePaymentOrderResponse and
     * passed to responseCallback.
     */
    public void deletePaymentOrder(DeletePaymentOrderRequest request, ResponseCallback<DeletePaymentOrderResponse> responseCallback) {
        RequestBuilder<DeletePaymentOrderResponse> builder = new RequestBuilder<>();
        builder.setPath("/mbox/api/deletePaymentOrder");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(DeletePaymentOrderResponse.class);
        builder.setBody(request);

        execute(builder, responseCallback);
    }
}
