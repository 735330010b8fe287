package unnamed;

/**
 * The sender of MboxComm.getInvoice; it is built with the service's base URL.
 */
public class NoticeException extends GetInvoiceApi {
    public NoticeException(String url) {
        super(url);
    }
}
