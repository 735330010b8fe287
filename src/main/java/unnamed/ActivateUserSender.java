/*
 * Passes the URL unchanged to ActivateUserApi and adds nothing.
 */
package unnamed;

public class ActivateUserSender extends ActivateUserApi {

    public ActivateUserSender(String url) {
        super(url);
    }
}
