/*
 * Payment request carrying a uuid, device info and a boxed telegramId, with equality and hashing
 * keyed only on the uuid. Two requests with one uuid but different telegramId values compare equal
 * and share a hash.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class PayTelegramRequestBase extends ServiceModel {

  public String uuid;
  public DeviceInfo deviceInfo;
  /**
   * Boxed, so it is null until set.
   */
  public Integer telegramId;

  public PayTelegramRequestBase() {

  }

  public static PayTelegramRequest fromJson(String json) {
    return ServiceModel.fromJson(json, PayTelegramRequest.class);
  }

  @Override
  public boolean equals(Object obj) {
    // A null uuid makes this false for every argument, itself included, and hashCode then returns
    // 0.
    if ((uuid != null) && (obj instanceof PayTelegramRequestBase)) {
      return uuid.equals(((PayTelegramRequestBase) obj).uuid);
    }

    return false;
  }

  public DeviceInfo getDeviceInfo() {
    return deviceInfo;
  }

  public Integer getTelegramId() {
    return telegramId;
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

  public void setTelegramId(Integer telegramId) {
    this.telegramId = telegramId;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public PayTelegramRequestBase(String uuid) {

    this.uuid = uuid;
  }
}
