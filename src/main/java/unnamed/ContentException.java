package unnamed;

/**
 * Parse error that carries a message only, with no cause.
 */
public class ContentException extends ValidateCartApi
{
    public ContentException(String err){
        super(err);
    }
}
