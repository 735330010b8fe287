/*
 * Sends a telegram design list request as a POST to the getTelegramDesignList path, reads the
 * reply as GetTelegramDesignListResponse, and forwards an optional validation token to the
 * inherited execute.
 */
package unnamed;

import hr.ixbedor.mbox.service.telegram.GetTelegramDesignListRequest;
import hr.ixbedor.mbox.service.telegram.GetTelegramDesignListResponse;

public class GetTelegramDesignListService extends ApiRequestBase {

    public GetTelegramDesignListService(String apiBaseUrl) {
        super(apiBaseUrl);
    }

    public void send(GetTelegramDesignListRequest request, ResponseListener<GetTelegramDesignListResponse> listener) {
        // Going through send passes a null token; call getTelegramDesignList to supply one.
        getTelegramDesignList(request, listener, null);
    }

    public void getTelegramDesignList(GetTelegramDesignListRequest request, ResponseListener<GetTelegramDesignListResponse> listener, String validationToken) {
        ApiRequestBuilder builder = new ApiRequestBuilder<>();
        builder.setPath("/mbox/api/getTelegramDesignList");
        builder.setMethod(HttpMethod.POST);
        builder.setResponseClass(GetTelegramDesignListResponse.class);
        builder.setBody(request);

        execute(builder, listener, validationToken);
    }

}
