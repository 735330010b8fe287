/*
 * Concrete send-telegram request whose toString lists the base fields for logging; the uuid
 * constructor sets the value that decides equality in the base class.
 */
package hr.ixbedor.mbox.service.telegram;

@SuppressWarnings("unused")
public class SendTelegramRequest extends SendTelegramRequestBase {

    public SendTelegramRequest() {
    }

    public SendTelegramRequest(String uuid) {
        super(uuid);
    }

    @Override
    public String toString() {
        return "SendTelegramRequestBase{" +
                "deviceInfo=" + getDeviceInfo() +
                ", uuid='" + getUuid() + '\'' +
                ", telegramId=" + getTelegramId() +
                ", orderId=" + getOrderId() +
                '}';
    }

}
