/*
 * Adds nothing to its parent; the URL passes straight through.
 */
package unnamed;

public class GetInvoiceDetailSender extends GetInvoiceDetailService {

    public GetInvoiceDetailSender(String url) {
        super(url);
    }
}
