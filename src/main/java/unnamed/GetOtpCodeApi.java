package unnamed;

import hr.ixbedor.mbox.service.eDelivery.GetOTPCodeRequest;
import hr.ixbedor.mbox.service.eDelivery.GetOTPCodeResponse;

/**
 * Abstract request class that posts a GetOTPCodeRequest body and routes a GetOTPCodeResponse to
 * the listener through the inherited execute; a subclass is needed to use it.
 */
public abstract class GetOtpCodeApi extends ApiRequestBase{

    public GetOtpCodeApi(String baseUrl) {
        super(baseUrl);
    }
    // POST /mbox/api/putOTPCode

    public void send(GetOTPCodeRequest request, final ResponseListener<GetOTPCodeResponse> responseListener) {
        ApiRequestBase.ApiRequestBuilder builder =
                new ApiRequestBase.ApiRequestBuilder<>();
        // The path differs from the class and request names and is taken as written.
        builder.setPath("/mbox/api/putOTPCode");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetOTPCodeResponse.class);
        builder.setBody(request);
        execute(builder, responseListener);
    }
}
