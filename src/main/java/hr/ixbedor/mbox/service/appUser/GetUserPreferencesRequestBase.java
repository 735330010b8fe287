/*
 * Abstract preferences request holding a uuid, with equality and hashing based on it. fromJson
 * builds the concrete GetUserPreferencesRequest.
 */
package hr.ixbedor.mbox.service.appUser;

import unnamed.ServiceModel;

/**
 * Base generated object corresponding to a service request for GetUserPreferences service
 */
public abstract class GetUserPreferencesRequestBase extends ServiceModel {

	public static GetUserPreferencesRequest fromJson(final String json) {
		return ServiceModel.fromJson(json, GetUserPreferencesRequest.class);
	}

	/**
	 * Any GetUserPreferencesRequestBase with the same non-null uuid is equal; a null uuid yields
	 * false.
	 */
	@Override
	public boolean equals(Object o) {
		if (uuid != null && o instanceof GetUserPreferencesRequestBase) {
			return uuid.equals(((GetUserPreferencesRequestBase) o).uuid);
		}

		return false;
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * Hashes the uuid, or 0 when null, matching equals.
	 */
	@Override
	public int hashCode() {
		return uuid != null ? uuid.hashCode() : 0;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String uuid;

	public GetUserPreferencesRequestBase() {
	}

	public GetUserPreferencesRequestBase(final String uuid) {
		this.uuid = uuid;
	}

}
