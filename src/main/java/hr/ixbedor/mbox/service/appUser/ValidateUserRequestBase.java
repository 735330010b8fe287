/*
 * Validation payload holding uuid, totp and device info, with equality and hashing on uuid alone
 * and a fromJson that parses into ValidateUserRequest.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;

import unnamed.ServiceModel;

public abstract class ValidateUserRequestBase extends ServiceModel
{
	public String uuid;
	public String totp;
	public DeviceInfo deviceInfo;

	public ValidateUserRequestBase()
	{

	}

	public ValidateUserRequestBase(String uuid)
	{
		this.uuid = uuid;
	}

	public static ValidateUserRequest fromJson(String json)
	{
		return fromJson(json, ValidateUserRequest.class);
	}

	@Override
	public boolean equals(final Object o)
	{
		// Requires a non-null uuid on this side; totp and device info are ignored, so two
		// validation attempts for the same user compare equal.
		if ((uuid != null) && (o instanceof ValidateUserRequestBase))
		{
			return uuid.equals(((ValidateUserRequestBase)o).uuid);
		}
		return false;
	}

	public DeviceInfo getDeviceInfo()
	{
		return deviceInfo;
	}

	public String getTotp()
	{
		return totp;
	}

	public String getUuid()
	{
		return uuid;
	}

	@Override
	public int hashCode()
	{
		return ((uuid != null) ? uuid.hashCode() : 0);
	}

	public void setDeviceInfo(final DeviceInfo deviceInfo)
	{
		this.deviceInfo = deviceInfo;
	}

	public void setTotp(final String totp)
	{
		this.totp = totp;
	}

	public void setUuid(final String uuid)
	{
		this.uuid = uuid;
	}
}
