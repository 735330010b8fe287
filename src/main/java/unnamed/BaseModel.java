package unnamed;

/**
 * Base of the application parameters and system messages.
 */
public abstract class BaseModel extends JsonModel
{
}
