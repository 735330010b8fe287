/*
 * PIN change request that builds its secret fields from plain inputs in the full constructor. The
 * uuid-only and no-argument constructors leave pin, totp and device info for later setters or
 * JSON.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.utils.CryptoUtility;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes pins, sets totp with totpPrefix
 */
public class ChangeUserPinRequest extends ChangeUserPinRequestBase {

	public ChangeUserPinRequest() {
	}

	@Override
	public String toString() {
		// Shows the pin as stored, which is the hash when built by the full constructor.
		return ChangeUserPinRequest.class.getSimpleName() +
				" [uuid=" +
				getUuid() +
				", pin=" +
				getPin() +
				", totp=" +
				getTotp() +
				", deviceInfo=" +
				getDeviceInfo() +
				"]";
	}

	public ChangeUserPinRequest(final String uuid) {
		super(uuid);
	}

	/**
	 * The prefix is concatenated with the activation code hash before totp is computed, not hashed
	 * with it. The pin is stored only as its hash. CryptoUtility failures propagate as the
	 * declared checked exceptions.
	 */
	public ChangeUserPinRequest(final String uuid, final String activationCode, final String pin, final String totpPrefix, final DeviceInfo deviceInfo)
			throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
		super(uuid);
		setPin(CryptoUtility.hash(pin));
		setTotp(CryptoUtility.totp(totpPrefix + CryptoUtility.hash(activationCode)));
		setDeviceInfo(deviceInfo);
	}
}
