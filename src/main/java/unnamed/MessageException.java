package unnamed;

/**
 * The sender of MboxComm.getCartOrder; it is built with the service's base URL.
 */
public class MessageException extends GetCartOrderApi {
    public MessageException(String url) {
        super(url);
    }
}
