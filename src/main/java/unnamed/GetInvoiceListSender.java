package unnamed;

/**
 * The sender of MboxComm.getInvoiceList; it is built with the service's base URL.
 */
public class GetInvoiceListSender extends GetInvoiceListApi {
    public GetInvoiceListSender(String url) {
        super(url);
    }
}
