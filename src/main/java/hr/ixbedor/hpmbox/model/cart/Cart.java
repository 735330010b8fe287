/*
 * Holds the payment orders chosen for payment along with running totals: the sum of order amounts,
 * the sum of fees and their total. addOrderBrief and removeOrderBrief keep the count and the three
 * sums in step with the list, while the public fields and setters let Gson and callers set each
 * value directly, bypassing that bookkeeping. Amounts are formatted for display in euros through
 * NumberUtility.
 */
package hr.ixbedor.hpmbox.model.cart;

import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;
import hr.ixbedor.mbox.utils.NumberUtility;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Cart implements Serializable {

    /**
     * Public so the JSON stored in preferences maps field by field; both totals operations require
     * all five fields to be non-null, as createEmpty sets them.
     */
    public List<PaymentOrderBrief> paymentOrders;
    public Integer paymentOrderCount;
    public BigDecimal amount;

    public BigDecimal feeAmount;
    public BigDecimal totalAmount;

    public static Cart createEmpty() {
        Cart cart = new Cart();
        cart.paymentOrders = new ArrayList<>();
        cart.paymentOrderCount = 0;
        cart.amount = new BigDecimal(0);
        cart.feeAmount = new BigDecimal(0);
        cart.totalAmount = new BigDecimal(0);
        return cart;
    }

    /**
     * Example: on an empty cart, adding an order of 10.00 with fee 0.50 gives amount 10.00, fee
     * 0.50, total 10.50 and count 1; a second order of 20.00 with fee 0.50 gives 30.00, 1.00 and
     * 31.00. The total is recomputed from the two sums rather than incremented.
     */
    public void addOrderBrief(PaymentOrderBrief paymentOrderBrief, BigDecimal feeAmount) {
        if (paymentOrders != null && paymentOrderCount != null && amount != null && this.feeAmount != null && totalAmount != null) {
            paymentOrders.add(paymentOrderBrief);
            BigDecimal amountToAdd = paymentOrderBrief.getAmountDecimal();
            amount = amount.add(amountToAdd);
            this.feeAmount = this.feeAmount.add(feeAmount);
            this.totalAmount = amount.add(this.feeAmount);
            paymentOrderCount += 1;
        } else {
            throw new IllegalStateException("Cart isn't initialized properly!");
        }
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getAmountWithCurrency() {
        return NumberUtility.getCurrencyFormatEur(amount);
    }

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public String getFeeAmountWithCurrency() {
        return NumberUtility.getCurrencyFormatEur(feeAmount);
    }

    public Integer getPaymentOrderCount() {
        return paymentOrderCount;
    }

    // NULL nije ovdje izričito obrađivan
    public List<PaymentOrderBrief> getPaymentOrders() {
        return paymentOrders;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public String getTotalAmountWithCurrency() {
        return NumberUtility.getCurrencyFormatEur(totalAmount);
    }

    /**
     * The fee subtracted is the one passed in, not one recorded per order, so the fee sum stays
     * consistent only when callers pass the same fee that was used when the order was added. An ID
     * matching no order leaves the cart unchanged.
     */
    public void removeOrderBrief(String paymentOrderId, BigDecimal transferFee) {
        if (paymentOrderId != null) {
            if (paymentOrders != null && paymentOrderCount != null && amount != null && feeAmount != null && totalAmount != null) {

                PaymentOrderBrief toRemove = null;
                // The loop does not stop at a match, so with duplicate IDs the last matching order
                // is the one chosen.
                for (PaymentOrderBrief por : paymentOrders) {
                    if (por.getPaymentOrderId().equals(paymentOrderId)) {
                        toRemove = por;
                    }
                }

                if (toRemove != null) {
                    BigDecimal amountToSubtract = toRemove.getAmountDecimal();
                    amount = amount.subtract(amountToSubtract);
                    feeAmount = feeAmount.subtract(transferFee);
                    totalAmount = amount.add(feeAmount);
                    paymentOrderCount -= 1;
                    paymentOrders.remove(toRemove);
                }
            } else {
                throw new IllegalStateException("Cart isn't initialized properly!");
            }

        } else {
            throw new IllegalArgumentException("Argument paymentOrderId is null!");
        }
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setFeeAmount(BigDecimal feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setPaymentOrderCount(Integer paymentOrderCount) {
        this.paymentOrderCount = paymentOrderCount;
    }

    public void setPaymentOrders(List<PaymentOrderBrief> paymentOrders) {
        this.paymentOrders = paymentOrders;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Only the orders appear in the text, not the count or any of the sums.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Cart.class.getSimpleName());
        sb.append(" [orders=");
        if (getPaymentOrders() != null) {
            for (PaymentOrderBrief o : getPaymentOrders()) {
                sb.append(o);
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
