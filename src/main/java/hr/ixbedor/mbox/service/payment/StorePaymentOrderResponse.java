/*
 * Concrete response that the base's fromJson returns; it adds a readable text form and a
 * constructor that presets only the header.
 */
package hr.ixbedor.mbox.service.payment;

import hr.ixbedor.mbox.service.core.ResponseHeader;

@SuppressWarnings("WeakerAccess")
public class StorePaymentOrderResponse extends StorePaymentOrderResponseBase {

    @SuppressWarnings("unused")
    public StorePaymentOrderResponse() {

    }

    @Override
    public String toString() {
        return StorePaymentOrderResponse.class.getSimpleName() + " [header=" + getHeader() + ", paymentOrder=" + getPaymentOrder() + ", message=" + getMessage() + "]";
    }

    /**
     * Leaves paymentOrder and message null; callers fill them through the base's setters.
     */
    public StorePaymentOrderResponse(ResponseHeader header) {
        setHeader(header);
    }
}
