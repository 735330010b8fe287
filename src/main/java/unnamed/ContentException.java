package unnamed;

/**
 * The sender of MboxComm.validateCart; it is built with the service's base URL.
 */
public class ContentException extends ValidateCartApi
{
    public ContentException(String url){
        super(url);
    }
}
