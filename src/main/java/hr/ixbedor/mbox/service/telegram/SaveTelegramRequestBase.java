/*
 * Request carrying a uuid, device info and a Telegram to save, with equality and hashing based on
 * the uuid alone. Two requests with the same uuid but different telegram contents compare equal
 * and hash alike, which matters when they go into a set or serve as map keys.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.model.telegram.Telegram;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class SaveTelegramRequestBase extends ServiceModel {

    public String uuid;
    public DeviceInfo deviceInfo;
    public Telegram telegram;

    public SaveTelegramRequestBase() {

    }

    public static SaveTelegramRequest fromJson(String json) {
        return ServiceModel.fromJson(json, SaveTelegramRequest.class);
    }

    @Override
    public boolean equals(Object obj) {
        // A null uuid makes this false for every argument, the object itself included; hashCode
        // then returns 0.
        if (uuid != null && obj instanceof SaveTelegramRequestBase) {
            return uuid.equals(((SaveTelegramRequestBase) obj).uuid);
        }

        return false;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public Telegram getTelegram() {
        return telegram;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setTelegram(Telegram telegram) {
        this.telegram = telegram;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public SaveTelegramRequestBase(String uuid) {
        this.uuid = uuid;
    }
}
