package unnamed;

/**
 * The sender of MboxComm.markInvoicesPaid; it is built with the service's base URL.
 */
public class PayloadException extends MarkInvoicesPaidApi
{
    public PayloadException(String url)
    {
        super(url);
    }
}
