/*
 * POSTS A GETMESSAGE REQUEST TO THE MESSAGE ENDPOINT AND DELIVERS THE REPLY, TYPED AS
 * GETMESSAGERESPONSE, TO THE GIVEN LISTENER.
 */
package unnamed;

import hr.ixbedor.mbox.service.message.GetMessageRequest;
import hr.ixbedor.mbox.service.message.GetMessageResponse;

public class GetMessageClient extends ApiRequestBase {

  public GetMessageClient(String apiURL) {
    super(apiURL);
  }

  public void send(GetMessageRequest request,
                         ResponseListener<GetMessageResponse> listener) {
    ApiRequestBuilder<GetMessageResponse> builder = new ApiRequestBuilder<>();
    builder.setPath("/mbox/api/getMessage");
    builder.setMethod(HttpMethod.POST);
    // THIS CLASS MUST MATCH THE LISTENER'S TYPE ARGUMENT, SINCE THE BUILDER IS TYPED ON THE SAME
    // RESPONSE.
    builder.setResponseClass(GetMessageResponse.class);
    builder.setBody(request);
    execute(builder, listener);
  }
}
