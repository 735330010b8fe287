/*
 * Adds nothing to its parent; the URL passes straight through.
 */
package unnamed;

public class GetPaymentOrderListSender extends GetPaymentOrderListService {

    public GetPaymentOrderListSender(String url) {
        super(url);
    }
}
