/*
 * Adds nothing to SendLetterApi; the URL goes straight to its constructor.
 */
package unnamed;

public class SendLetterSender extends SendLetterApi {

    public SendLetterSender(String url) {
        super(url);
    }
}
