/*
 * POSTS A SEND TELEGRAM REQUEST AND DELIVERS THE PARSED REPLY TO THE LISTENER, UNDER AN OPTIONAL
 * TAG.
 */
package unnamed;

import hr.ixbedor.mbox.service.telegram.SendTelegramRequest;
import hr.ixbedor.mbox.service.telegram.SendTelegramResponse;

public class SendTelegramClient extends ApiRequestBase {

    public SendTelegramClient(String apiURL) {
        super(apiURL);
    }

    public void send(SendTelegramRequest request, ResponseListener<SendTelegramResponse> listener) {
      // THE UNTAGGED SEND PASSES A NULL TAG, SO BOTH ENTRY POINTS BUILD THE SAME REQUEST.
      sendTelegramWithTag(request, listener, null);
    }

    public void sendTelegramWithTag(SendTelegramRequest request, ResponseListener<SendTelegramResponse> listener,
                                    String tag) {
        ApiRequestBuilder<SendTelegramResponse> builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/sendTelegram");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(SendTelegramResponse.class);
        builder.setBody(request);
        // THE TAG GOES TO THE BASE CLASS TOGETHER WITH THE BUILDER; A NULL TAG COMES FROM THE
        // PLAIN SEND.
        execute(builder, listener, tag);
    }
}
