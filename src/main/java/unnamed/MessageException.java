package unnamed;

/**
 * Adds nothing; it only passes the message to BaseMessageException.
 */
public class MessageException extends GetCartOrderApi {
    public MessageException(String message) {
        super(message);
    }
}
