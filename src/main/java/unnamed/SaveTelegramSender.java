/*
 * Passes the host given at construction to SaveTelegramApi and adds nothing.
 */
package unnamed;

public class SaveTelegramSender extends SaveTelegramApi {
	
	public SaveTelegramSender(String host) {
		super(host);
	}
	
}
