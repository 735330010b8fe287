/*
 * Adds nothing to SendTelegramClient; the URL goes straight to its constructor.
 */
package unnamed;

public class SendTelegramSender extends SendTelegramClient {

    public SendTelegramSender(String url) {
        super(url);
    }
}
