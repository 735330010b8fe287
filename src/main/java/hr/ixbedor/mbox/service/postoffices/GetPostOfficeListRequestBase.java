/*
 * Request carrying a uuid and device info whose identity rests on the uuid alone. equals and
 * hashCode ignore deviceInfo, so two requests from different devices with the same uuid compare
 * equal and hash alike.
 */
package hr.ixbedor.mbox.service.postoffices;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class GetPostOfficeListRequestBase extends ServiceModel {

  public String uuid;
  public DeviceInfo deviceInfo;

  public GetPostOfficeListRequestBase() {

  }

  public static GetPostOfficeListRequest fromJson(String json) {
    return ServiceModel.fromJson(json, GetPostOfficeListRequest.class);
  }

  @Override
  public boolean equals(Object obj) {
    // A null uuid makes this return false for every argument, the object itself included; the
    // instanceof check accepts any subclass of this base.
    if ((uuid != null) && (obj instanceof GetPostOfficeListRequestBase)) {
      return uuid.equals(((GetPostOfficeListRequestBase) obj).uuid);
    }

    return false;
  }

  public DeviceInfo getDeviceInfo() {
    return deviceInfo;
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

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public GetPostOfficeListRequestBase(String uuid) {
    this.uuid = uuid;
  }
}
