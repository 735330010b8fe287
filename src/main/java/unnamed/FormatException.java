package unnamed;

/**
 * The sender of MboxComm.getPostOfficeList; it is built with the service's base URL.
 */
public class FormatException extends PostOfficeListApi
{
    public FormatException(String url)
    {
        super(url);
    }
}
