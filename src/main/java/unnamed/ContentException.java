package unnamed;

/**
 * Parse error that carries a message only, with no cause.
 */
public class ContentException extends ParseException2
{
    public ContentException(String err){
        super(err);
    }
}
