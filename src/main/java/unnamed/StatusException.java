package unnamed;

/**
 * Adds nothing; it only passes the message to BaseStatusException.
 */
public class StatusException extends StorePaymentOrderApi {
    public StatusException(String message) {
        super(message);
    }
}
