/*
 * Adds nothing to ValidateUserService; the URL goes straight to its constructor.
 */
package unnamed;

public class ValidateUserSender extends ValidateUserService {

    public ValidateUserSender(String url) {
        super(url);
    }
}
