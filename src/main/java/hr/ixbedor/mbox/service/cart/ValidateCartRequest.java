/*
 * Concrete cart-validation request whose full constructor joins a list of payment order ids into
 * one delimited string through StringUtility; toString prints uuid and that string.
 */
package hr.ixbedor.mbox.service.cart;

import hr.ixbedor.mbox.utils.StringUtility;

import java.util.List;

public class ValidateCartRequest extends ValidateCartRequestBase {

    public ValidateCartRequest(String uuid, List<String> paymentOrderIds) {
        super (uuid);
        // Joined after super sets uuid; the one-argument constructor leaves the list null.
        setPaymentOrderIdList(StringUtility.getDelimitedListValues(paymentOrderIds));
    }

    public ValidateCartRequest(String uuid) {
        super (uuid);
    }

	/**
	 * Public constructor for "default" constructor
	 */
	public ValidateCartRequest() {
	}

	@Override
	public String toString() {
		return ValidateCartRequest.class.getSimpleName()
				+ " [uuid=" + getUuid()
				+ ", paymentOrderIdList=" + getPaymentOrderIdList()
				+ "]";
	}
}
