/*
 * Describes the client through its API and app versions, device model, OS name and version, and a
 * utc timestamp string. One filling constructor stamps the current time itself, and the other
 * keeps a timestamp from the caller.
 */
package hr.ixbedor.mbox.model.appUser;

import java.util.Date;

public class DeviceInfo extends DeviceInfoBase
{
	public DeviceInfo()
	{

	}

	@Override
	public String toString()
	{
		return DeviceInfo.class.getSimpleName() + " [apiVersion=" + getApiVersion() + ", appVersion=" + getAppVersion() + ", deviceModel="
				+ getDeviceModel() + ", osName=" + getOsName() + ", osVersion=" + getOsVersion() + ", utc=" + getUtc() + ", language="
				+ getLanguage() + "]";
	}

	public DeviceInfo(String apiVersion, String appVersion, String deviceModel, String osName, String osVersion)
	{
		this.setApiVersion(apiVersion);
		this.setAppVersion(appVersion);
		this.setDeviceModel(deviceModel);
		this.setOsName(osName);
		this.setOsVersion(osVersion);

		// Stores the current time as epoch milliseconds written as decimal text, not as a
		// formatted date.
		this.setUtc(String.valueOf(new Date().getTime()));
	}

	/**
	 * Keeps the given utc string as passed, with no parsing or check.
	 */
	public DeviceInfo(String apiVersion, String appVersion, String deviceModel, String osName, String osVersion, String utc)
	{
		this.setApiVersion(apiVersion);
		this.setAppVersion(appVersion);
		this.setDeviceModel(deviceModel);
		this.setOsName(osName);
		this.setOsVersion(osVersion);
		this.setUtc(utc);
	}
}
