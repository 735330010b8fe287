/*
 * Preferences lookup request keyed by uuid, printed by toString with that uuid.
 */
package hr.ixbedor.mbox.service.appUser;

public class GetUserPreferencesRequest extends GetUserPreferencesRequestBase {

	public GetUserPreferencesRequest() {
	}

	@Override
	public String toString() {
		return GetUserPreferencesRequest.class.getSimpleName() +
				" [uuid=" +
				getUuid() +
				"]";
	}

	public GetUserPreferencesRequest(final String uuid) {
		super(uuid);
	}
}
