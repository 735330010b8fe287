/*
 * Builds a delete request for one or more payment orders. It joins the given ids into the single
 * delimited string that the base class holds, and can mark the deletion as permanent.
 */
package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.utils.StringUtility;

import java.util.List;

/**
 * Delete payment order request
 */
public class DeletePaymentOrderRequest extends DeletePaymentOrderRequestBase
{
	public DeletePaymentOrderRequest() { }
	
	
	public DeletePaymentOrderRequest(String uuid) {
		super(uuid);
	}
	
	
	/**
	 * Set payment order id list as param
	 */
	public DeletePaymentOrderRequest(String uuid, List<String> paymentOrderIDs) {
		super(uuid);

		// The id list is kept only in joined form, so getPaymentOrderIdList returns that string
		// and not the list.
		setPaymentOrderIdList(StringUtility.getDelimitedListValues(paymentOrderIDs));
	}
	
	
	/**
	 * Set payment order id list as param
	 */
	public DeletePaymentOrderRequest(String uuid, List<String> paymentOrderIDs, boolean isPermanentDelete) {
		super(uuid);

		setPaymentOrderIdList(StringUtility.getDelimitedListValues(paymentOrderIDs));
		// Without this overload, permanentDelete keeps its default of false.
		setPermanentDelete(isPermanentDelete);
	}
	
	
	@Override
	public String toString() {
		return DeletePaymentOrderRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", paymentOrderIdList=" + getPaymentOrderIdList() + ", isPermanentDelete=" + isPermanentDelete() + "]";
	}
}
