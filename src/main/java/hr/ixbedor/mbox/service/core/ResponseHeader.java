/*
 * Builds response headers from a success flag, an error code and an error text, with factories for
 * a failed header that carries the fixed system error code.
 */
package hr.ixbedor.mbox.service.core;

public class ResponseHeader extends ResponseHeaderBase {

	public static final String SYSTEM_ERROR_CODE = "SE9000";

	public ResponseHeader() {

	}

	public static ResponseHeader createSystemError(String errorMessage) {
		return new ResponseHeader(false, SYSTEM_ERROR_CODE, errorMessage);
	}

	/**
	 * Example: with no argument the text becomes "Error (SE9000)", built from the same code
	 * constant.
	 */
	public static ResponseHeader createSystemError() {
		return createSystemError("Error (" + SYSTEM_ERROR_CODE + ")");
	}

	public ResponseHeader(boolean success, String errorCode, String errorText) {
		setSuccess(success);
		setErrorCode(errorCode);
		setErrorText(errorText);
	}

	@Override
	public String toString() {
		return ResponseHeader.class.getSimpleName() + " [success=" + getSuccess() + ", errorCode=" + getErrorCode() + ", errorText=" + getErrorText() + "]";
	}

}
