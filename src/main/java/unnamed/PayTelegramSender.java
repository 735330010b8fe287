/*
 * Gives PayTelegramApi a second name, passing the URL through unchanged.
 */
package unnamed;

public class PayTelegramSender extends PayTelegramApi {

    public PayTelegramSender(String url) {
        super(url);
    }
}
