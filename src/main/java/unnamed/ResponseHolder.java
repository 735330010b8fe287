package unnamed;

import hr.ixbedor.mbox.utils.Logger;

/**
 * Keeps only the latest outcome. An error clears an earlier response, so isSuccessful reports
 * whether the last call succeeded.
 */
public class ResponseHolder<Response> implements ResponseListener<Response> {

    public final String TAG = ResponseHolder.class.getSimpleName();
    public Response response;

    @Override
    public void onResponse(Response response) {
        Logger.log(TAG, "Received response", response.toString());
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    public boolean isSuccessful() {
        return response != null;
    }

    @Override
    public void onError(Throwable error) {
        Logger.log(TAG, "Received error", error.getMessage());
        response = null;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
