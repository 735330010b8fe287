/*
 * Request for a single payment order by id. The constructors pass the uuid to the base class and
 * optionally set the id, and toString prints both.
 */
package hr.ixbedor.mbox.service.payment;

/**
 * Get payment order request
 */
public class GetPaymentOrderRequest extends GetPaymentOrderRequestBase
{	

	@Override
	public String toString() {
		return GetPaymentOrderRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", paymentOrderId=" + getPaymentOrderId() + "]";
	}
	
	
	public GetPaymentOrderRequest() { }
	
	public GetPaymentOrderRequest(String uuid) {
		super(uuid);
	}
	
	
	/**
	 * Set uuid and paymentOrderId as params 
	 */
	public GetPaymentOrderRequest(String uuid, String paymentOrderId) {
		super(uuid);
		
		setPaymentOrderId(paymentOrderId);
	}
	
}
