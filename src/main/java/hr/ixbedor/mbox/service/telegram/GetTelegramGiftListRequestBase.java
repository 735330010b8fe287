/*
 * Request holding a uuid, device info and a boxed postOfficeId; only the uuid decides equality and
 * the hash. Requests that share a uuid but name different post offices therefore compare equal,
 * while a request with a null uuid equals nothing and hashes to 0.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class GetTelegramGiftListRequestBase extends ServiceModel {

  public String uuid;
  public DeviceInfo deviceInfo;
  public Integer postOfficeId;

  public GetTelegramGiftListRequestBase() {

  }

  public static GetTelegramGiftListRequest fromJson(String json) {
    return ServiceModel.fromJson(json, GetTelegramGiftListRequest.class);
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test admits any subclass of this base, so equality does not depend on the
    // exact runtime class.
    if ((uuid != null) && (obj instanceof GetTelegramGiftListRequestBase)) {

      return uuid.equals(((GetTelegramGiftListRequestBase) obj).uuid);
    }

    return false;
  }

  public DeviceInfo getDeviceInfo() {
    return deviceInfo;
  }

  public Integer getPostOfficeId() {
    return postOfficeId;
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

  public void setPostOfficeId(Integer postOfficeId) {
    this.postOfficeId = postOfficeId;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public GetTelegramGiftListRequestBase(String uuid) {
    this.uuid = uuid;
  }
}
