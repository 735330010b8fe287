package unnamed;

/**
 * Serialization error that carries a message only, with no cause.
 */
public class FormatException extends PostOfficeListApi
{
    public FormatException(String err)
    {
        super(err);
    }
}
