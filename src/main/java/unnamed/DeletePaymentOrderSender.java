/*
 * Adds no behaviour; the url goes unchanged to DeletePaymentOrderApi's constructor.
 */
package unnamed;

public class DeletePaymentOrderSender extends DeletePaymentOrderApi {

    public DeletePaymentOrderSender(String url) {
        super(url);
    }
}
