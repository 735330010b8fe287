/*
 * Gives user details a toString that lists name, company, address, place, email and qualified
 * service, all read through the base getters.
 */
package hr.ixbedor.mbox.model.appUser;

public class UserInfo extends UserInfoBase
{
	@Override
	public String toString()
	{
		return UserInfo.class.getSimpleName() + " [firstName=" + getFirstName() + ", lastName=" + getLastName() + ", companyName="
				+ getCompanyName() + ", address=" + getAddress() + ", placeName=" + getPlaceName() + ", email=" + getEmail()
				+ ", qualifiedService=" + getQualifiedService() + "]";
	}
}
