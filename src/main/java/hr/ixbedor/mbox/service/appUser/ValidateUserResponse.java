/*
 * Validation reply whose toString prints the header, application parameters, user info and system
 * message, all read through getters inherited from ValidateUserResponseBase.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

public class ValidateUserResponse extends ValidateUserResponseBase
{
	public ValidateUserResponse()
	{

	}

	public ValidateUserResponse(ResponseHeader header)
	{
		setHeader(header);
	}

	@Override
	public String toString()
	{
		return (ValidateUserResponse.class.getSimpleName() + " [header=" + getHeader() + ", appParams=" + getApplicationParameters() + ", userInfo=" + getUserInfo() + ", systemMessage=" + getSystemMessage() + "]");
	}
}
