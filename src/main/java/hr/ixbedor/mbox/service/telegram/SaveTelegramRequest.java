/*
 * Concrete save request with a constructor that presets only the uuid and a text form of the
 * device info, uuid and telegram, where an unset telegram prints as null.
 */
package hr.ixbedor.mbox.service.telegram;

@SuppressWarnings("WeakerAccess")
public class SaveTelegramRequest extends SaveTelegramRequestBase {

    @SuppressWarnings("unused")
    public SaveTelegramRequest() {

    }

    @Override
    public String toString() {
        return "SaveTelegramRequestBase{" +
                "deviceInfo=" + getDeviceInfo() +
                ", uuid='" + getUuid() + "'" +
                ", telegram=" + getTelegram() +
                "}";
    }

    public SaveTelegramRequest(String uuid) {

        super(uuid);
    }
}
