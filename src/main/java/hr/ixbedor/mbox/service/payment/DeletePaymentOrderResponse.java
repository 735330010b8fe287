/*
 * Result of a delete request. It adds to the base fields an enum view of the numeric status
 * category and a readable dump of every field.
 */
package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCategory;
import hr.ixbedor.mbox.service.core.ResponseHeader;

/**
 * Delete payment order response
 */
public class DeletePaymentOrderResponse extends DeletePaymentOrderResponseBase {

	/**
	 * Get status category as enum
	 */
	public PaymentOrderStatusCategory getStatusCategoryEnum() {
		// Converts the stored Integer through PaymentOrderStatusCategory.getStatusCategory on each
		// call. Nothing is cached, so a later setStatusCategory shows up at once.
		return PaymentOrderStatusCategory.getStatusCategory(getStatusCategory());
	}
	
	
	@Override
	public String toString() {
		return DeletePaymentOrderResponse.class.getSimpleName() + " [header=" + getHeader() + ", paymentOrderIdList=" + getPaymentOrderIdList() + ", message=" + getMessage()
				  + ", statusCode=" + getStatusCode() + ", statusText=" + getStatusText() + ", statusCategory=" + getStatusCategory() + "]";
	}
	
	
	public DeletePaymentOrderResponse() { }
	
	public DeletePaymentOrderResponse(ResponseHeader header) {
		setHeader(header);
	}
	
}
