package unnamed;

/**
 * The sender of MboxComm.cancelCartOrder; it is built with the service's base URL.
 */
public class CancelCartOrderSender extends CancelCartOrderApi {
    public CancelCartOrderSender(String url) {
        super(url);
    }
}
