/*
 * Request payload describing a telegram to check: its text content, the recipient's name and
 * street address, an isR1 flag and senderOIB, plus a uuid and device info. Identity rests only on
 * the uuid: equals and hashCode ignore every other field, so two requests with the same uuid but
 * different content compare equal and share a hash. Fields are public and reached through plain
 * getters and setters that do no checks, and fromJson builds the concrete subclass.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class CheckTelegramRequestBase extends ServiceModel {

    public String uuid;
    public DeviceInfo deviceInfo;
    public String recipientName;
    public String recipientSurname;
    public String recipientStreet;
    public String recipientStreetNumber;
    /**
     * Boxed, so an absent value stays null instead of defaulting to false; code that unboxes it
     * must check for null first.
     */
    public Boolean isR1;
    public String senderOIB;
    public String content;

    public CheckTelegramRequestBase() {

    }

    public static CheckTelegramRequest fromJson(String json) {
        return ServiceModel.fromJson(json, CheckTelegramRequest.class);
    }

    @Override
    public boolean equals(Object obj) {
        // With a null uuid this returns false for every argument, itself included, while hashCode
        // then returns 0.
        if (uuid != null && obj instanceof CheckTelegramRequestBase) {
            return uuid.equals(((CheckTelegramRequestBase) obj).uuid);
        }

        return false;
    }

    public String getContent() {
        return content;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public Boolean getIsR1() {
        return isR1;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientStreet() {
        return recipientStreet;
    }

    public String getRecipientStreetNumber() {
        return recipientStreetNumber;
    }

    public String getRecipientSurname() {
        return recipientSurname;
    }

    public String getSenderOIB() {
        return senderOIB;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal non-null uuids give equal hashes.
        return uuid != null ? uuid.hashCode() : 0;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setIsR1(Boolean isR1) {
        this.isR1 = isR1;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientStreet(String recipientStreet) {
        this.recipientStreet = recipientStreet;
    }

    public void setRecipientStreetNumber(String recipientStreetNumber) {
        this.recipientStreetNumber = recipientStreetNumber;
    }

    public void setRecipientSurname(String recipientSurname) {
        this.recipientSurname = recipientSurname;
    }

    public void setSenderOIB(String senderOIB) {
        this.senderOIB = senderOIB;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public CheckTelegramRequestBase(String uuid) {
        this.uuid = uuid;
    }
}
