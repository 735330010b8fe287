/*
 * Adds no behaviour; the url goes unchanged to CheckTelegramApi's constructor.
 */
package unnamed;

public class CheckTelegramSender extends CheckTelegramApi {

    public CheckTelegramSender(String url) {
        super(url);
    }
}
