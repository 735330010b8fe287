/*
 * Abstract service request for user activation, carrying uuid, totp and device info. Identity
 * rests on the uuid alone: equals and hashCode both use it. fromJson deserializes straight into
 * the concrete ActivateUserRequest.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;

import unnamed.ServiceModel;

/**
 * Base generated object corresponding to a service request for ActivateUser service
 */
public abstract class ActivateUserRequestBase extends ServiceModel {

	/**
	 * Delegates to ServiceModel.fromJson with the concrete subclass, since this type is abstract.
	 */
	public static ActivateUserRequest fromJson(final String json) {
		return ServiceModel.fromJson(json, ActivateUserRequest.class);
	}

	/**
	 * Matches any ActivateUserRequestBase with an equal uuid, ignoring totp and device info. A
	 * null uuid is never equal, not even to the same object.
	 */
	@Override
	public boolean equals(Object o) {
		if (uuid != null && o instanceof ActivateUserRequestBase) {
			return uuid.equals(((ActivateUserRequestBase) o).uuid);
		}

		return false;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public String getTotp() {
		return totp;
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * Uses uuid only, consistent with equals; a null uuid hashes to 0.
	 */
	@Override
	public int hashCode() {
		return uuid != null ? uuid.hashCode() : 0;
	}

	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setTotp(String totp) {
		this.totp = totp;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public DeviceInfo deviceInfo;
	public String totp;
	public String uuid;

	public ActivateUserRequestBase() {
	}

	/**
	 * Sets only the uuid; totp and device info stay null until set.
	 */
	public ActivateUserRequestBase(final String uuid) {
		this.uuid = uuid;
	}

}
