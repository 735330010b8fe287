package unnamed;

/**
 * Receives the outcome of one ApiRequestBase.execute call.
 */
public interface ResponseListener<Response> {

    boolean isActive();

    void onResponse(Response response);

    void onError(Throwable error);
}
