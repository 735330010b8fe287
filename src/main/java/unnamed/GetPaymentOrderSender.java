package unnamed;

/**
 * The sender of MboxComm.getPaymentOrder; it is built with the service's base URL.
 */
public class GetPaymentOrderSender extends GetPaymentOrderApi {
    public GetPaymentOrderSender(String url) {
        super(url);
    }
}
