/*
 * Abstract PIN change request holding device info, pin, totp and uuid. Two requests count as equal
 * when their uuids match, whatever the other fields hold. fromJson yields the concrete
 * ChangeUserPinRequest.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;

import unnamed.ServiceModel;

/**
 * Base generated object corresponding to a service request for ChangeUserPin service
 */
public abstract class ChangeUserPinRequestBase extends ServiceModel {

	/**
	 * Deserializes into the concrete subclass, as this base cannot be instantiated.
	 */
	public static ChangeUserPinRequest fromJson(final String json) {
		return ServiceModel.fromJson(json, ChangeUserPinRequest.class);
	}

	/**
	 * Compares uuid only, against any ChangeUserPinRequestBase. A null uuid on this side always
	 * returns false, so such a request does not even equal itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (uuid != null && o instanceof ChangeUserPinRequestBase) {
			return uuid.equals(((ChangeUserPinRequestBase) o).uuid);
		}

		return false;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public String getPin() {
		return pin;
	}

	public String getTotp() {
		return totp;
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * Mirrors equals by hashing the uuid, returning 0 when it is null.
	 */
	@Override
	public int hashCode() {
		return uuid != null ? uuid.hashCode() : 0;
	}

	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setTotp(String totp) {
		this.totp = totp;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public DeviceInfo deviceInfo;
	public String pin;
	public String totp;
	public String uuid;

	public ChangeUserPinRequestBase() {
	}

	/**
	 * Only the uuid is set here.
	 */
	public ChangeUserPinRequestBase(final String uuid) {
		this.uuid = uuid;
	}
}
