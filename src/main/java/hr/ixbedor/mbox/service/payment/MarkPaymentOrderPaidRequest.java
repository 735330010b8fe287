/*
 * Request to mark payment orders paid. It joins the supplied id list into the delimited string
 * that the base class stores, and toString prints the uuid and that string.
 */
package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.utils.StringUtility;

import java.util.List;

/**
 * Mark payment order paid request
 */
public class MarkPaymentOrderPaidRequest extends MarkPaymentOrderPaidRequestBase
{

	@Override
	public String toString() {
		return MarkPaymentOrderPaidRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", paymentOrderIdList=" + getPaymentOrderIdList() + "]";
	}
	
	public MarkPaymentOrderPaidRequest() { }
	
	public MarkPaymentOrderPaidRequest(String uuid) {
		super(uuid);
	}
	
	
	/**
	 * Set payment order id list as param
	 */
	public MarkPaymentOrderPaidRequest(String uuid, List<String> paymentOrderIDs) {
		super(uuid);
		
		// The list is converted once here into a string, so later changes to paymentOrderIDs do
		// not reach the request.
		setPaymentOrderIdList(StringUtility.getDelimitedListValues(paymentOrderIDs));
	}
	
}
