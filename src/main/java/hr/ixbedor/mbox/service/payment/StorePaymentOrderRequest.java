/*
 * Request to store a payment order. It is built either empty or by copying the fields of a
 * PaymentOrder into the flat string and integer fields of the base class, along with the eBox
 * control flag.
 */
package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.model.payment.PaymentOrder;
import hr.ixbedor.mbox.utils.NumberUtility;

/**
 * Store payment order request
 */
public class StorePaymentOrderRequest extends StorePaymentOrderRequestBase
{

	@Override
	public String toString() {
		return StorePaymentOrderRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", payerName=" + getPayerName() + ", payerAddress=" + getPayerAddress() + ", payerPlace=" + getPayerPlace()
				  + ", payeeIBAN=" + getPayeeIBAN() + ", amount=" + getAmount() + ", model=" + getModel() + ", instructionId=" + getInstructionId() + ", note=" + getNote()
				  + ", purposeCode=" + getPurposeCode() + ", payeeName=" + getPayeeName() + ", payeeAddress=" + getPayeeAddress() + ", creationType=" + getCreationType()
				  + ", eboxControlRequired=" + isEboxControlRequired() + "]";
	}
	
	
	public StorePaymentOrderRequest() { }
	
	public StorePaymentOrderRequest(String uuid) {
		super(uuid);
	}
	
	/**
	 * Copy payment order data to request object
	 * @param uuid The request uuid
	 * @param order The payment order
	 * @param eboxControlRequired If control for eBox contact is required
	 */
	public StorePaymentOrderRequest(String uuid, PaymentOrder order, boolean eboxControlRequired) {
		// Both order and its creation type must be non-null, since both are dereferenced here.
		super(uuid);

		// Unlike the other fields, the amount goes through NumberUtility.tryDelocalizeNumber
		// before it is stored, rather than being copied as is.
		setAmount(NumberUtility.tryDelocalizeNumber(order.getAmount()));
		setNote(order.getNote());
		setInstructionId(order.getInstructionId());
		setModel(order.getModel());
		setPayeeAddress(order.getPayeeAddress());
		setPayerName(order.getPayerName());
		setPayeeIBAN(order.getPayeeIBAN());
		setPayeeName(order.getPayeeName());
		setPayerAddress(order.getPayerAddress());
		setPayerPlace(order.getPayerPlace());
		setPurposeCode(order.getPurposeCode());
		// The creation type is stored as its integer value via getValue, to match the Integer
		// field in the base class.
		setCreationType(order.getCreationType().getValue());
		setEboxControlRequired(eboxControlRequired);
	}
	
}
