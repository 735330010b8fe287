package unnamed;

/**
 * Base of the model entities.
 */
public abstract class EntityModel extends JsonModel
{
}
