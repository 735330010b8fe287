/*
 * ASKS THE API FOR A NEW ACTIVATION CODE BY POSTING THE REQUEST OBJECT TO ITS ENDPOINT; THE PARSED
 * REPLY GOES TO THE LISTENER.
 */
package unnamed;

import hr.ixbedor.mbox.service.appUser.RequestNewActivationCodeRequest;
import hr.ixbedor.mbox.service.appUser.RequestNewActivationCodeResponse;

public class RequestNewActivationCodeClient extends ApiRequestBase {

  public RequestNewActivationCodeClient(String apiURL) {
      super(apiURL);
  }

  public void send(RequestNewActivationCodeRequest request, ResponseListener<RequestNewActivationCodeResponse> listener) {
      // A NEW BUILDER IS MADE FOR EVERY CALL, SO SENDS SHARE NO REQUEST STATE IN THIS CLASS.
      ApiRequestBuilder<RequestNewActivationCodeResponse> builder = new ApiRequestBuilder<>();
      builder.setPath("/mbox/api/requestNewActivationCode");
      builder.setMethod(HttpMethod.POST);
      builder.setResponseClass(RequestNewActivationCodeResponse.class);
      builder.setBody(request);
      execute(builder, listener);
  }
}
