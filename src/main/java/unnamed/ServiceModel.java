package unnamed;

/**
 * Base of the service requests and responses.
 */
public abstract class ServiceModel extends JsonModel
{
}
