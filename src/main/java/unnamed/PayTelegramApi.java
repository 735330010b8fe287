/*
 * Builds a POST request for the pay-telegram path, with the given request as body and
 * PayTelegramResponse as the expected reply type, and hands it with the listener to the inherited
 * execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.telegram.PayTelegramRequest;
import hr.ixbedor.mbox.service.telegram.PayTelegramResponse;

public class PayTelegramApi extends ApiRequestBase {

    public PayTelegramApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(PayTelegramRequest request, ResponseListener<PayTelegramResponse> listener) {
        ApiRequestBuilder<PayTelegramResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/payTelegram");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(PayTelegramResponse.class);
        builder.setBody(request);
        execute(builder, listener);
    }
}
