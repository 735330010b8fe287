package hr.ixbedor.mbox.model.appUser;

import unnamed.ng;

public abstract class UserInfoBase extends ng
{
	public String firstName;
	public String lastName;
	public String companyName;
	public String address;
	public String placeName;
	public String email;
	public Boolean qualifiedService;

	public String getFirstName()
	{
		return firstName;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	public String getLastName()
	{
		return lastName;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public String getPlaceName()
	{
		return placeName;
	}

	public void setPlaceName(String placeName)
	{
		this.placeName = placeName;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public Boolean getQualifiedService()
	{
		return qualifiedService;
	}

	public void setQualifiedService(Boolean qualifiedService)
	{
		this.qualifiedService = qualifiedService;
	}
}
