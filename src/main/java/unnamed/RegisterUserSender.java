/*
 * Passes the host given at construction to RegisterUserApi and adds nothing.
 */
package unnamed;

public class RegisterUserSender extends RegisterUserApi {
	
	public RegisterUserSender(String host) {
		super(host);
	}
	
}
