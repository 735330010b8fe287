package unnamed;

/**
 * Carries only a message. Code that catches ServiceException also catches this.
 */
public class CancelCartOrderSender extends CancelCartOrderApi {
    public CancelCartOrderSender(String msg) {
        super(msg);
    }
}
