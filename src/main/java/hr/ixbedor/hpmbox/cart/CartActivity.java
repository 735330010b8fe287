/*
 * Hosts the cart screen and the payment step in one container: it starts with CartFragment, swaps
 * in PaymentFragment when the cart asks to pay, and puts a fresh CartFragment back when the
 * payment fragment reports an outcome. The paymentPending flag marks the payment step. openPayment
 * sets it, showCartFragment clears it, onCreate rebuilds it, and onBackPressed reads it to refuse
 * leaving mid-payment. The drawer is locked for the payment step and unlocked before the cart
 * returns. Error, success and failure outcomes clear the stored cart and finish once the dialog is
 * confirmed, while a cancel keeps the cart.
 */
package hr.ixbedor.hpmbox.cart;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.cart.CartService;

import unnamed.DialogFactory;
import unnamed.PaymentFragment;

public class CartActivity extends HpMboxNavigationDrawerActivity implements CartFragment.CartListener, PaymentFragment.PaymentListener {

    private boolean paymentPending;
    private int step;

    @Override
    public int getDrawerItemId() {
        // Returns the same id 1 that onCreate and showCartFragment pass to setCheckedItem, so the
        // drawer's checked item and this screen's id stay the same.
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation: after recreation the fragment manager restores whichever
        // fragment was showing, and adding another CartFragment would put a second fragment in the
        // container.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            CartFragment cartFragment = CartFragment.newInstance();
            fragmentTransaction.add(R.id.container, cartFragment);
            fragmentTransaction.commit();
        }
        setCheckedItem(1);
        // Derived from the restored fragments, so a recreated activity keeps blocking back while payment is shown.
        paymentPending = getSupportFragmentManager().findFragmentByTag("payment_fragment_tag") != null;
    }

    @Override
    public void onOrderRejected() {
        // Called by CartFragment after the server rejects the order with E10092. It hands
        // navigation to drawer item 18.
        selectItem(18);
    }

    @Override
    public void onBackPressed() {
        PaymentFragment paymentFragment = (PaymentFragment) getSupportFragmentManager().findFragmentByTag("payment_fragment_tag");
        // Back is swallowed only while the flag is set and the tagged payment fragment is still
        // found. In every other case normal back handling runs.
        if(paymentPending && paymentFragment != null) {
            // Payment is pending, so back press only shows an info message
            showToastText(getString(R.string.fragment_cart_payment_exit_info));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void openPayment(String ipgUrl, String ipgPostParams, String orderId, String mboxSuccessUrl, String mboxCancelUrl) {

        // replace cart fragment with payment fragment
        lockDrawer();

        // The tag used here is the one onCreate and onBackPressed look up, so all three must
        // change together.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PaymentFragment fragmentPay = PaymentFragment
                .newInstance(ipgUrl, ipgPostParams, orderId, mboxSuccessUrl, mboxCancelUrl);
        fragmentTransaction.replace(R.id.container, fragmentPay, "payment_fragment_tag");
        fragmentTransaction.commit();

        // Set after the replace is committed. Until showCartFragment runs, back presses only show
        // the exit info toast.
        paymentPending = true;
    }

    @Override
    public void onPaymentError(String messageXml) {

        // reopen cart fragment
        unlockDrawer();

        // showCartFragment also clears paymentPending before the dialog appears, so back works
        // normally again.
        showCartFragment();

        Dialog errorDialog = DialogFactory.createOkDialog(this, messageXml,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the stored cart here means the paid or failed orders are gone
                        // if the cart is opened again.
                        CartService cartService = new CartService(CartActivity.this);
                        cartService.clearCart();
                        dialog.dismiss();

                        // cart is cleared and the activity is closed
                        finish();
                    }
                });

        errorDialog.show();
    }

    @Override
    public void onPaymentCancel(String messageXml) {

        // reopen cart fragment
        unlockDrawer();

        showCartFragment();

        Dialog errorDialog = DialogFactory.createOkDialog(this, messageXml,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Unlike the other outcomes, cancel leaves the stored cart and the
                        // activity in place, so the new CartFragment reloads the same orders and
                        // the user can pay again.
                        step = 0;
                    }
                });

        errorDialog.show();
    }

    @Override
    public void onPaymentSuccess(String messageXml) {

        // reopen cart fragment
        unlockDrawer();

        showCartFragment();

        Dialog errorDialog = DialogFactory.createOkDialog(this, messageXml,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CartService cartService = new CartService(CartActivity.this);
                        cartService.clearCart();
                        dialog.dismiss();

                        // cart is cleared and the activity is closed
                        finish();
                    }
                });

        errorDialog.show();
    }

    @Override
    public void onPaymentFailure(String messageXml) {

        // reopen cart fragment
        unlockDrawer();

        showCartFragment();

        Dialog errorDialog = DialogFactory.createOkDialog(this, messageXml,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CartService cartService = new CartService(CartActivity.this);
                        cartService.clearCart();
                        dialog.dismiss();

                        // cart is cleared and the activity is closed
                        finish();
                    }
                });

        errorDialog.show();
    }

    /**
     * Always builds a new CartFragment instead of reusing one. Its onResume reloads the cart from
     * storage, so totals reflect any clearing done by the dialogs.
     */
    private void showCartFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        CartFragment fragment = CartFragment.newInstance();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
        setCheckedItem(1);
        paymentPending = false;
    }
}
