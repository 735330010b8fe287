/*
 * Only passes the URL to the parent constructor; adds nothing.
 */
package unnamed;

public class GetInvoicePaymentOrderListSender extends GetInvoicePaymentOrderListApi {

    public GetInvoicePaymentOrderListSender(String url) {
        super(url);
    }
}
