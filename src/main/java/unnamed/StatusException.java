package unnamed;

/**
 * Adds nothing; it only passes the message to BaseStatusException.
 */
public class StatusException extends BaseStatusException {
    public StatusException(String message) {
        super(message);
    }
}
