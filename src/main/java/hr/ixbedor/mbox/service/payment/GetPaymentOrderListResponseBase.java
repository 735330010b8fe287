/*
 * Carries a response header, the fetched payment order briefs as an array, and a total count. It
 * also offers a List view of that array, built lazily and cached until the array is replaced
 * through its setter.
 */
package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceModel;

/**
 * Get payment order list response
 */
public abstract class GetPaymentOrderListResponseBase extends ServiceModel
{
	public ResponseHeader header;
	
	
	public PaymentOrderBrief[] paymentOrderList;
	
	public List<PaymentOrderBrief> paymentOrderListList;
	
	public Integer totalCount;
	
	
	public static GetPaymentOrderListResponse fromJson(String json) {
		return fromJson(json, GetPaymentOrderListResponse.class);
	}
	
	
	public ResponseHeader getHeader() {
		return header;
	}


	public void setHeader(ResponseHeader header) {
		this.header = header;
	}


	/**
	 * List of payment orders
	 */
	public PaymentOrderBrief[] getPaymentOrderList() {
		return paymentOrderList;
	}


	/**
	 * List of payment orders
	 */
	public void setPaymentOrderList(PaymentOrderBrief[] paymentOrderList) {
		this.paymentOrderList = paymentOrderList;
		// Dropping the cached list makes getPaymentOrderListList rebuild from the new array.
		// Assigning the public field directly skips this reset.
		this.paymentOrderListList = null;
	}


	/**
	 * Total count of fetched records
	 */
	public Integer getTotalCount() {
		return totalCount;
	}


	/**
	 * Total count of fetched records
	 */
	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
	
	
	/**
	 * List of payment orders
	 */
	public List<PaymentOrderBrief> getPaymentOrderListList() {
		if (paymentOrderListList == null) {
			// Arrays.asList wraps the array without copying, so the list is fixed-size and writes
			// go through to the array. A null array yields an immutable empty list.
			paymentOrderListList = this.paymentOrderList != null ? Arrays.asList(this.paymentOrderList) : Collections.emptyList();
		} 
		
		return paymentOrderListList;
	}

}
