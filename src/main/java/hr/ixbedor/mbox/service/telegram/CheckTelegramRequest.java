/*
 * Concrete telegram-check request with a text form that lists every field the base holds, and a
 * constructor that presets only the uuid.
 */
package hr.ixbedor.mbox.service.telegram;

@SuppressWarnings("WeakerAccess")
public class CheckTelegramRequest extends CheckTelegramRequestBase {

    @SuppressWarnings("unused")
    public CheckTelegramRequest() {

    }

    @Override
    public String toString() {
        return "CheckTelegramRequestBase{" +
                "content='" + getContent() + "'" +
                ", uuid='" + getUuid() + "'" +
                ", deviceInfo=" + getDeviceInfo() +
                ", recipientName='" + getRecipientName() + "'" +
                ", recipientSurname='" + getRecipientSurname() + "'" +
                ", recipientStreet='" + getRecipientStreet() + "'" +
                ", recipientStreetNumber='" + getRecipientStreetNumber() + "'" +
                ", isR1=" + getIsR1() +
                ", senderOIB='" + getSenderOIB() + "'" +
                "}";
    }

    /**
     * Only the uuid is set; the recipient, sender and content fields stay null until their setters
     * run.
     */
    public CheckTelegramRequest(String uuid) {

        super(uuid);
    }
}
