/*
 * Adds no behaviour; the url goes unchanged to ChangeUserPinService's constructor.
 */
package unnamed;

public class ChangeUserPinSender extends ChangeUserPinService {

    public ChangeUserPinSender(String url) {
        super(url);
    }
}
