/*
 * Adds no behaviour; the url goes unchanged to DeactivateUserApi's constructor.
 */
package unnamed;

public class DeactivateUserSender extends DeactivateUserApi {

    public DeactivateUserSender(String url) {
        super(url);
    }
}
