/*
 * Result of marking orders paid. It has the base status fields plus an enum view of the numeric
 * status category and a toString listing every field.
 */
package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCategory;
import hr.ixbedor.mbox.service.core.ResponseHeader;

/**
 * Mark payment order paid response
 */
public class MarkPaymentOrderPaidResponse extends MarkPaymentOrderPaidResponseBase
{

	/**
	 * Get status category as enum
	 */
	public PaymentOrderStatusCategory getStatusCategoryEnum() {
	    // Looks the category up through PaymentOrderStatusCategory.getStatusCategory on every
	    // call, so it always follows the current stored Integer.
	    return PaymentOrderStatusCategory.getStatusCategory(getStatusCategory());
	}

	
	@Override
	public String toString() {
		return MarkPaymentOrderPaidResponse.class.getSimpleName() + " [header=" + getHeader() + ", paymentOrderIdList=" + getPaymentOrderIdList() + ", message=" + getMessage()
				  + ", statusCode=" + getStatusCode() + ", statusText=" + getStatusText() + ", statusCategory=" + getStatusCategory() + "]";
	}
	
	
	public MarkPaymentOrderPaidResponse() { }
	
	public MarkPaymentOrderPaidResponse(ResponseHeader header) {
		setHeader(header);
	}
	
}
