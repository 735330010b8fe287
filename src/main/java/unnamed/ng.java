package unnamed;

/**
 * Base of the model entities.
 */
public abstract class ng extends JsonModel
{
}
