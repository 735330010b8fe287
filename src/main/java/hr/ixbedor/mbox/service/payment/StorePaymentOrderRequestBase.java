package hr.ixbedor.mbox.service.payment;

import unnamed.ServiceModel;

/**
 * Store payment order request
 */
public abstract class StorePaymentOrderRequestBase extends ServiceModel
{
	public String uuid;

	
	/**
	 * The order fields are plain strings with no checks here. Each one stays null until set.
	 */
	public String payerName;
	public String payerAddress;
	public String payerPlace;
	/**
	 * The IBAN is kept exactly as given, with no validation or formatting here.
	 */
	public String payeeIBAN;
	/**
	 * The amount is held as a string, not a number. The subclass constructor fills it through
	 * NumberUtility.tryDelocalizeNumber.
	 */
	public String amount;
	public String model;
	public String instructionId;
	public String note;
	public String purposeCode;
	public String payeeName;
	public String payeeAddress;
	/**
	 * Holds the integer value of the order's creation type enum, not the enum itself. It is null
	 * until set.
	 */
	public Integer creationType;
	/**
	 * Primitive, so it defaults to false and is never null, unlike creationType.
	 */
	public boolean eboxControlRequired;

	
	/**
	 * Returns the concrete StorePaymentOrderRequest, so callers need no cast.
	 */
	public static StorePaymentOrderRequest fromJson(String json) {
		return fromJson(json, StorePaymentOrderRequest.class);
	}
	
	
	/**
	 * Request UUID
	 */
	public String getUuid() { return uuid; }
	
	
	/**
	 * Request UUID
	 */
	public void setUuid(String uuid) { this.uuid = uuid; }
	
	
	/**
	 * Payer name
	 */
	public String getPayerName() {
		return payerName;
	}


	/**
	 * Payer name
	 */
	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}


	/**
	 * Payer address
	 */
	public String getPayerAddress() {
		return payerAddress;
	}


	/**
	 * Payer address
	 */
	public void setPayerAddress(String payerAddress) {
		this.payerAddress = payerAddress;
	}


	/**
	 * Payer place
	 */
	public String getPayerPlace() {
		return payerPlace;
	}


	/**
	 * Payer place
	 */
	public void setPayerPlace(String payerPlace) {
		this.payerPlace = payerPlace;
	}


	/**
	 * Payee iban
	 */
	public String getPayeeIBAN() {
		return payeeIBAN;
	}


	/**
	 * Payee iban
	 */
	public void setPayeeIBAN(String payeeIBAN) {
		this.payeeIBAN = payeeIBAN;
	}


	/**
	 * Payment Order amount
	 */
	public String getAmount() {
		return amount;
	}


	/**
	 * Payment Order amount
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}


	/**
	 * Model
	 */
	public String getModel() {
		return model;
	}


	/**
	 * Model
	 */
	public void setModel(String model) {
		this.model = model;
	}


	/**
	 * Instruction id
	 */
	public String getInstructionId() {
		return instructionId;
	}


	/**
	 * Instruction id
	 */
	public void setInstructionId(String instructionId) {
		this.instructionId = instructionId;
	}


	/**
	 * Note
	 */
	public String getNote() {
		return note;
	}


	/**
	 * Note
	 */
	public void setNote(String note) {
		this.note = note;
	}


	/**
	 * Purpose code
	 */
	public String getPurposeCode() {
		return purposeCode;
	}


	/**
	 * Purpose code
	 */
	public void setPurposeCode(String purposeCode) {
		this.purposeCode = purposeCode;
	}


	/**
	 * Payee name
	 */
	public String getPayeeName() {
		return payeeName;
	}


	/**
	 * Payee name
	 */
	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}


	/**
	 * Payee address
	 */
	public String getPayeeAddress() {
		return payeeAddress;
	}


	/**
	 * Payee address
	 */
	public void setPayeeAddress(String payeeAddress) {
		this.payeeAddress = payeeAddress;
	}


	/**
	 * Creation type
	 */
	public Integer getCreationType() {
		return creationType;
	}


	/**
	 * Creation type
	 */
	public void setCreationType(Integer creationType) {
		this.creationType = creationType;
	}


	/**
	 * If control is required for sending payment order to eBox contact
	 */
	public boolean isEboxControlRequired() {
		return eboxControlRequired;
	}


	/**
	 * If control is required (true) for sending payment order to eBox contact
	 */
	public void setEboxControlRequired(boolean eboxControlRequired) {
		this.eboxControlRequired = eboxControlRequired;
	}


	@Override
	public boolean equals(Object other) {
		// Equality rests on uuid alone, so two requests with the same uuid are equal even when the
		// order data differs. A null uuid equals nothing.
		if (uuid != null && other instanceof StorePaymentOrderRequestBase) 
			return uuid.equals(((StorePaymentOrderRequestBase)other).uuid);
		return false;
	}


	@Override
	public int hashCode() {
		// Kept in line with equals: the uuid hash, or 0 when uuid is null.
		return uuid != null ? uuid.hashCode() : 0;
	}
	
	
	public StorePaymentOrderRequestBase() { }

	public StorePaymentOrderRequestBase(String uuid) {
		this.uuid = uuid;
	}

}
