/*
 * Request carrying a uuid, device info and a boxed postOfficeId, with equality and hashing keyed
 * on the uuid alone. Two requests with the same uuid compare equal even when their postOfficeId
 * differs, say 3 and 7, so they collide as keys in hash-based collections.
 */
package hr.ixbedor.mbox.service.telegram;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class GetTelegramDesignListRequestBase extends ServiceModel {

  public String uuid;
  public DeviceInfo deviceInfo;
  /**
   * Boxed, so it stays null until set.
   */
  public Integer postOfficeId;

  public GetTelegramDesignListRequestBase() {

  }

  public static GetTelegramDesignListRequest fromJson(String json) {
    return ServiceModel.fromJson(json, GetTelegramDesignListRequest.class);
  }

  @Override
  public boolean equals(Object obj) {
    // A null uuid returns false for every argument, the object itself included.
    if ((uuid != null) && (obj instanceof GetTelegramDesignListRequestBase)) {

      return uuid.equals(((GetTelegramDesignListRequestBase) obj).uuid);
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

  public GetTelegramDesignListRequestBase(String uuid) {
    this.uuid = uuid;
  }
}
