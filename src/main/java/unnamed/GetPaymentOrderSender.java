package unnamed;

/**
 * Carries only a message. Code that catches ResponseException also catches this.
 */
public class GetPaymentOrderSender extends GetPaymentOrderApi {
    public GetPaymentOrderSender(String msg) {
        super(msg);
    }
}
