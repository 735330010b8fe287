/*
 * Abstract user-details model on EntityModel. Only email has a setter; the others are read through
 * getters. qualifiedService is a Boolean object, so it can be null, unlike a primitive.
 */
package hr.ixbedor.mbox.model.appUser;

import unnamed.EntityModel;

public abstract class UserInfoBase extends EntityModel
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

	public String getLastName()
	{
		return lastName;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public String getAddress()
	{
		return address;
	}

	public String getPlaceName()
	{
		return placeName;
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
}
