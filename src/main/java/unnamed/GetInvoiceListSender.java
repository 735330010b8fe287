package unnamed;

/**
 * Carries only a message. Code that catches RequestException also catches this.
 */
public class GetInvoiceListSender extends GetInvoiceListApi {
    public GetInvoiceListSender(String msg) {
        super(msg);
    }
}
