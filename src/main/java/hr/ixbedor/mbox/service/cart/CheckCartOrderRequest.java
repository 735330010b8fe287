/*
 * Concrete check-order request whose constructors set uuid through the base and, in the
 * two-argument form, the order id; toString prints both.
 */
package hr.ixbedor.mbox.service.cart;

public class CheckCartOrderRequest extends CheckCartOrderRequestBase {

	public CheckCartOrderRequest(String uuid, String orderId) {
		super (uuid);
		setOrderId(orderId);
	}

	public CheckCartOrderRequest(String uuid) {
		super (uuid);
	}

	/**
	 * Public constructor for "default" constructor
	 */
	public CheckCartOrderRequest() {
	}

	@Override
	public String toString() {
		// Unset fields print as null.
		return CheckCartOrderRequest.class.getSimpleName()
				+ " [uuid=" + getUuid()
				+ ", orderId=" + getOrderId()
				+ "]";
	}
}
