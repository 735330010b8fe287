/*
 * Passes its URL to MarkPaymentOrderPaidApi and adds nothing else.
 */
package unnamed;

public class MarkPaymentOrderPaidSender extends MarkPaymentOrderPaidApi {

    public MarkPaymentOrderPaidSender(String url) {
        super(url);
    }
}
