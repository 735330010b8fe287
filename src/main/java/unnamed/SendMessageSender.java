/*
 * Adds nothing to SendMessageApi; the URL goes straight to its constructor.
 */
package unnamed;

public class SendMessageSender extends SendMessageApi {

    public SendMessageSender(String url) {
        super(url);
    }
}
