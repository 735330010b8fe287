/*
 * Holds the header, payment order and message of this response, each a public field with plain
 * accessors that do no checks. fromJson asks for the concrete subclass because this abstract class
 * cannot be instantiated itself.
 */
package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.model.payment.PaymentOrder;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

@SuppressWarnings("unused")
public abstract class StorePaymentOrderResponseBase extends ServiceModel {

  public ResponseHeader header;
  public PaymentOrder paymentOrder;
  public String message;

  /**
   * Passing the concrete class gives ServiceModel.fromJson a type it can create.
   */
  public static StorePaymentOrderResponse fromJson(String json) {
    return ServiceModel.fromJson(json, StorePaymentOrderResponse.class);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public String getMessage() {
    return message;
  }

  public PaymentOrder getPaymentOrder() {
    return paymentOrder;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setPaymentOrder(PaymentOrder paymentOrder) {
    this.paymentOrder = paymentOrder;
  }
}
