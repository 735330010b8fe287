/*
 * Posts a SaveTelegramRequest to the saveTelegram path and hands the response to the listener,
 * with or without a token.
 */
package unnamed;

import hr.ixbedor.mbox.service.telegram.SaveTelegramRequest;
import hr.ixbedor.mbox.service.telegram.SaveTelegramResponse;

public class SaveTelegramApi extends ApiRequestBase{

    public SaveTelegramApi(String baseUrl) {
        super(baseUrl);
    }

    public void send(SaveTelegramRequest request, final ResponseListener<SaveTelegramResponse> responseListener) {
        // The plain send passes a null token to saveTelegram.
        saveTelegram(request, responseListener, null);
    }

    public void saveTelegram(SaveTelegramRequest request, final ResponseListener<SaveTelegramResponse> responseListener, final String token) {
        ApiRequestBase.ApiRequestBuilder builder =
                new ApiRequestBase.ApiRequestBuilder<>();
        builder.setPath("/mbox/api/saveTelegram");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(SaveTelegramResponse.class);
        builder.setBody(request);
        // Here the three-argument execute is used, which takes the token that send leaves null.
        execute(builder, responseListener, token);
    }
}
