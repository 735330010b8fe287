package unnamed;

/**
 * Validation error that carries a message only, with no cause.
 */
public class PayloadException extends MarkInvoicesPaidApi
{
    public PayloadException(String errormessage)
    {
        super(errormessage);
    }
}
