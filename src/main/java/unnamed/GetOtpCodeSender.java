/*
 * Passes the host given at construction to GetOtpCodeApi and adds nothing.
 */
package unnamed;

public class GetOtpCodeSender extends GetOtpCodeApi{
	
	public GetOtpCodeSender(String host) {
		super(host);
	}
	
}
