/*
 * Concrete request for a cart order: the full constructor flattens a list of payment order ids
 * into one delimited string via StringUtility, and stores amount and fee as given.
 */
package hr.ixbedor.mbox.service.cart;

import hr.ixbedor.mbox.utils.StringUtility;

import java.util.List;

public class GetCartOrderRequest extends GetCartOrderRequestBase {

    public GetCartOrderRequest(String uuid, List<String> paymentOrderIds, String amount, String ipgPaymentFee) {
        super (uuid);
        // The list is joined before it is stored because the field is a single string; the
        // separator is whatever getDelimitedListValues uses.
        setPaymentOrderIdList(StringUtility.getDelimitedListValues(paymentOrderIds));
        setAmount(amount);
        setIpgPaymentFee(ipgPaymentFee);
    }

    public GetCartOrderRequest(String uuid) {
        super (uuid);
    }

	/**
	 * Public constructor for "default" constructor
	 */
	public GetCartOrderRequest() {
	}

	@Override
	public String toString() {
		return GetCartOrderRequest.class.getSimpleName()
				+ " [uuid=" + getUuid()
				+ ", paymentOrderIdList=" + getPaymentOrderIdList()
				+ ", amount=" + getAmount()
				+ ", ipgPaymentFee=" + getIpgPaymentFee()
				+ "]";
	}
}
