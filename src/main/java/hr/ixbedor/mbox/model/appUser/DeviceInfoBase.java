/*
 * Abstract device-details model on EntityModel: API and app version, device model, OS name and
 * version, utc and language. Each is a public String with a plain getter and setter, and there is
 * no validation or conversion.
 */
package hr.ixbedor.mbox.model.appUser;

import unnamed.EntityModel;

public abstract class DeviceInfoBase extends EntityModel
{
	public String apiVersion;
	public String appVersion;
	public String deviceModel;
	public String osName;
	public String osVersion;
	/**
	 * utc is held as a String like the rest, and nothing here parses it.
	 */
	public String utc;
	public String language;

	public String getApiVersion()
	{
		return apiVersion;
	}

	public void setApiVersion(String apiVersion)
	{
		this.apiVersion = apiVersion;
	}

	public String getAppVersion()
	{
		return appVersion;
	}

	public void setAppVersion(String appVersion)
	{
		this.appVersion = appVersion;
	}

	public String getDeviceModel()
	{
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel)
	{
		this.deviceModel = deviceModel;
	}

	public String getOsName()
	{
		return osName;
	}

	public void setOsName(String osName)
	{
		this.osName = osName;
	}

	public String getOsVersion()
	{
		return osVersion;
	}

	public void setOsVersion(String osVersion)
	{
		this.osVersion = osVersion;
	}

	public String getUtc()
	{
		return utc;
	}

	public void setUtc(String utc)
	{
		this.utc = utc;
	}

	public String getLanguage()
	{
		return language;
	}

	public void setLanguage(String language)
	{
		this.language = language;
	}
}
