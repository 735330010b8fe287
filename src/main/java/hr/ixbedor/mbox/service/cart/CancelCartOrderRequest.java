/*
 * Concrete cancel-order request whose constructors set uuid through the base class and, in the
 * two-argument form, the order id; toString prints both.
 */
package hr.ixbedor.mbox.service.cart;

public class CancelCartOrderRequest extends CancelCartOrderRequestBase {

	public CancelCartOrderRequest(String uuid, String orderId) {
		super (uuid);
		setOrderId(orderId);
	}

	public CancelCartOrderRequest(String uuid) {
		super (uuid);
	}

    /**
     * Public constructor for "default" constructor
     */
    public CancelCartOrderRequest() {
    }

    @Override
    public String toString() {
        // Fields are read through the getters, so unset values print as the text null.
        return CancelCartOrderRequest.class.getSimpleName()
                + " [uuid=" + getUuid()
                + ", orderId=" + getOrderId()
                + "]";
    }
}
