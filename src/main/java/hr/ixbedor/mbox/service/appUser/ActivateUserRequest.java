package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.utils.CryptoUtility;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/**
 * Agregate object to extend ActivateUserRequestBase by adding additional useful fields
 */
public class ActivateUserRequest extends ActivateUserRequestBase {

	/**
	 * Set only by the full constructor and readable through the getter; it stays null with the
	 * other constructors. toString leaves it out.
	 */
	public String activationCodeHash;

	public ActivateUserRequest() {
	}

	public String getActivationCodeHash() {
		return activationCodeHash;
	}

	@Override
	public String toString() {
		return ActivateUserRequest.class.getSimpleName() +
				" [uuid=" +
				getUuid() +
				", totp=" +
				getTotp() +
				", deviceInfo=" +
				getDeviceInfo() +
				"]";
	}

	/**
	 * Sets only uuid; totp, deviceInfo and activationCodeHash stay null.
	 */
	public ActivateUserRequest(final String uuid) {
		super(uuid);
	}

	/**
	 * Hashes activationCode, sets totp
	 *
	 * @param uuid
	 * @param activationCode
	 * @param deviceInfo
	 * @throws UnsupportedEncodingException
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 */
	public ActivateUserRequest(final String uuid, final String activationCode, final DeviceInfo deviceInfo)
			throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
		super(uuid);
		// The hash must exist before the next line, because the totp is computed from it rather
		// than from the raw code.
		activationCodeHash = CryptoUtility.hash(activationCode);
		setTotp(CryptoUtility.totp(activationCodeHash));
		setDeviceInfo(deviceInfo);
	}
}
