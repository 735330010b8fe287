package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

/**
 * Delete payment order response
 */
public abstract class DeletePaymentOrderResponseBase extends ServiceModel
{
	public ResponseHeader header;
	
	/**
	 * Ids come back as one delimited string, the same form the request sends.
	 */
	public String paymentOrderIdList;
	public String message;
	/**
	 * Status fields are boxed Integers, so each one can be null when no value is present.
	 */
	public Integer statusCode;
	public String statusText;
	/**
	 * Raw category value. The subclass maps it to PaymentOrderStatusCategory through
	 * getStatusCategoryEnum.
	 */
	public Integer statusCategory;

	
	/**
	 * Returns the concrete DeletePaymentOrderResponse, so callers need no cast.
	 */
	public static DeletePaymentOrderResponse fromJson(String json) {
		return fromJson(json, DeletePaymentOrderResponse.class);
	}
	
	
	public ResponseHeader getHeader() {
		return header;
	}


	public void setHeader(ResponseHeader header) {
		this.header = header;
	}


	/**
	 * Payment order id-s list, as a delimited string
	 */
	public String getPaymentOrderIdList() {
		return paymentOrderIdList;
	}


	/**
	 * Payment order id-s list, as a delimited string
	 */
	public void setPaymentOrderIdList(String paymentOrderIdList) {
		this.paymentOrderIdList = paymentOrderIdList;
	}


	/**
	 * Message
	 */
	public String getMessage() {
		return message;
	}


	/**
	 * Message
	 */
	public void setMessage(String message) {
		this.message = message;
	}


	/**
	 * Status code
	 */
	public Integer getStatusCode() {
		return statusCode;
	}


	/**
	 * Status code
See {@link #getStatusCode()}
	 */
	public void setStatusCode(Integer statusCode) {
		this.statusCode = statusCode;
	}


	/**
	 * Status text
	 */
	public String getStatusText() {
		return statusText;
	}


	/**
	 * Status text
See {@link #getStatusText()}
	 */
	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}


	/**
	 * Status category
	 */
	public Integer getStatusCategory() {
		return statusCategory;
	}


	/**
	 * Status category
See {@link #getStatusCategory()}
	 */
	public void setStatusCategory(Integer statusCategory) {
		this.statusCategory = statusCategory;
	}

}
