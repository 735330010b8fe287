/*
 * Activation response that adds an activation code hash to the inherited header. The header
 * constructor fills only the header, leaving the hash null until set.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.service.core.ResponseHeader;

/**
 * Agregate object extending ActivateUserResponseBase
 */
public class ActivateUserResponse extends ActivateUserResponseBase {

	public ActivateUserResponse() {
	}

	public String getActivationCodeHash() {
		return activationCodeHash;
	}

	public void setActivationCodeHash(String activationCodeHash) {
		this.activationCodeHash = activationCodeHash;
	}

	@Override
	public String toString() {
		// Prints the hash under the shorter label aCodeHash.
		return ActivateUserResponse.class.getSimpleName() +
				" [header=" +
				getHeader() +
				", aCodeHash=" +
				getActivationCodeHash() +
				"]";
	}

	/**
	 * The hash is not part of this constructor and must be set separately.
	 */
	public ActivateUserResponse(final ResponseHeader header) {
		setHeader(header);
	}

	// Activation code hash returned in the response
	public String activationCodeHash;
}
