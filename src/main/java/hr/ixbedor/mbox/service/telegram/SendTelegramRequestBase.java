/*
 * Carries a send-telegram request of uuid, device info, telegram id and order id, and reads JSON
 * into the concrete SendTelegramRequest. Equality and hashing use the uuid alone, so two requests
 * with the same uuid are equal whatever their other fields.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;

import unnamed.ServiceModel;

public abstract class SendTelegramRequestBase extends ServiceModel {

    public static SendTelegramRequest fromJson(String json) {return ServiceModel.fromJson(json, SendTelegramRequest.class);}

    public String uuid;
    public DeviceInfo deviceInfo;
    public Integer telegramId;
    public String orderId;

    public SendTelegramRequestBase() {
        // Empty
    }

    public SendTelegramRequestBase(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false whenever this uuid is null, even when o is this same object. Any subclass
        // instance with an equal uuid matches.
        if (uuid != null && o instanceof SendTelegramRequestBase) {
            return uuid.equals(((SendTelegramRequestBase)o).uuid);
        } else {
            return false;
        }
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getTelegramId() {
        return telegramId;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        // Agrees with equals. Changing uuid after the object is put in a hash set or map changes
        // its hash.
        return uuid != null ? uuid.hashCode() : 0;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTelegramId(Integer telegramId) {
        this.telegramId = telegramId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
