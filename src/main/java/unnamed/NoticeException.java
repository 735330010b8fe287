package unnamed;

/**
 * Adds nothing; it only passes the message to BaseNoticeException.
 */
public class NoticeException extends GetInvoiceApi {
    public NoticeException(String message) {
        super(message);
    }
}
