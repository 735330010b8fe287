/*
 * Deactivation request identified solely by uuid; toString prints that uuid.
 */
package hr.ixbedor.mbox.service.appUser;

/**
 * Agregate object extending DeactivateUserRequestBase
 */
public class DeactivateUserRequest extends DeactivateUserRequestBase {

	public DeactivateUserRequest() {
	}

	@Override
	public String toString() {
		return DeactivateUserRequest.class.getSimpleName() +
				" [uuid=" +
				getUuid() +
				"]";
	}

	/**
	 * Passes the uuid to the base.
	 */
	public DeactivateUserRequest(final String uuid) {
		super(uuid);
	}
}
