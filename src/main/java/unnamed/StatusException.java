package unnamed;

/**
 * The sender of MboxComm.storePaymentOrder; it is built with the service's base URL.
 */
public class StatusException extends StorePaymentOrderApi {
    public StatusException(String url) {
        super(url);
    }
}
