/*
 * Exposes BASE_HOST, read once from the value of UserLanguage.HR.
 */
package unnamed;

public class ServerConfig {
	/**
	 * Hrvatski servis
	 */
	public static final String BASE_HOST = UserLanguage.HR.getValue();
}
