/*
 * Concrete payment request with an empty constructor and one that presets only the uuid.
 */
package hr.ixbedor.mbox.service.telegram;

@SuppressWarnings("WeakerAccess")
public class PayTelegramRequest extends PayTelegramRequestBase {

    @SuppressWarnings("unused")
    public PayTelegramRequest() {
    }

    public PayTelegramRequest(String uuid) {

        super(uuid);
    }
}
