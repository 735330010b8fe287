/*
 * Adds nothing to SetUserPinApi; the URL goes straight to its constructor.
 */
package unnamed;

public class SetUserPinSender extends SetUserPinApi {

    public SetUserPinSender(String url) {
        super(url);
    }
}
