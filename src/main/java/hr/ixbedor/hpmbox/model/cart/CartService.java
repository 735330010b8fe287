/*
 * Applies cart changes to the cart persisted through ApplicationStateData: each change loads the
 * stored cart, or an empty one when none exists, reads the IPG payment fee from stored app params,
 * updates the cart and saves the whole cart back. The fee check runs before the cart is touched,
 * so a missing fee throws IllegalStateException and leaves the stored cart as it was.
 */
package hr.ixbedor.hpmbox.model.cart;

import android.content.Context;

import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.mbox.model.appUser.AppParams;
import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;

import java.math.BigDecimal;
import java.util.List;

public class CartService {
    public Context context;

    public CartService(Context context) {
        this.context = context;
    }

    public void addPaymentOrderBrief(PaymentOrderBrief paymentOrderBrief) {
        Cart cart = getCartFromPrefs(true);
        ApplicationStateData ash = new ApplicationStateData(context);

        AppParams params = ash.getAppParams();

        if ((params == null) || (params.getIpgPaymentFee() == null)) {
            throw new IllegalStateException("CartService payment fee from app params is null!");
        }

        cart.addOrderBrief(paymentOrderBrief, ash.getAppParams().getIpgPaymentFee());
        ash.setCart(cart);
    }

    /**
     * Each order is its own load, change and save, so if one throws, the orders before it stay
     * saved.
     */
    public void addPaymentOrderBriefs(List<PaymentOrderBrief> paymentOrderBriefs) {
        for (PaymentOrderBrief por : paymentOrderBriefs) {
            addPaymentOrderBrief(por);
        }
    }

    /**
     * With createIfNull false the result is null when no cart is stored; an empty cart created
     * here is not saved until a caller saves it.
     */
    public Cart getCartFromPrefs(boolean createIfNull) {
        ApplicationStateData ash = new ApplicationStateData(context);
        Cart cart = ash.getCart();
        if (cart == null && createIfNull) {
            return Cart.createEmpty();
        }
        return cart;
    }

    /**
     * Saves an empty cart instead of removing the key, so later reads return a zero-total cart
     * rather than null.
     */
    public void clearCart() {
        Cart cart = Cart.createEmpty();
        ApplicationStateData ash = new ApplicationStateData(context);
        ash.setCart(cart);
    }

    public void removePaymentOrderBrief(PaymentOrderBrief paymentOrderBrief) {
        Cart cart = getCartFromPrefs(true);
        ApplicationStateData ash = new ApplicationStateData(context);

        AppParams params = ash.getAppParams();
        if ((params == null) || (params.getIpgPaymentFee() == null)) {
            throw new IllegalStateException("CartService payment fee from app params is null!");
        }

        BigDecimal transferFee = ash.getAppParams().getIpgPaymentFee();
        cart.removeOrderBrief(paymentOrderBrief.getPaymentOrderId(), transferFee);
        ash.setCart(cart);
    }
}
