/*
 * Shows the locally stored cart and starts paying for it. Each onResume reloads the cart from
 * CartService, fills the count, amount, fee and total views and rebuilds the list adapter. The pay
 * menu action checks the cart and collects the order ids. It then sends a CartOrderRequest with
 * the user's uuid, the order total and the fee from app params. The request answers through
 * onCartOrderSuccess or onCartOrderError. Success passes the gateway data to the host's
 * openPayment, while an E10092 error calls onOrderRejected. The host must be a CartActivity, which
 * is both the CartListener and the drawer activity used for progress and drawer refresh.
 */
package hr.ixbedor.hpmbox.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.cart.Cart;
import hr.ixbedor.hpmbox.model.cart.CartService;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.hpmbox.paymentorder.PaymentOrderDisplayActivity;
import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;
import hr.ixbedor.mbox.service.cart.GetCartOrderResponse;
import hr.ixbedor.mbox.utils.EuroUtility;
import hr.ixbedor.mbox.utils.NumberUtility;

import java.util.ArrayList;
import java.util.List;

import unnamed.CartOrderAdapter;
import unnamed.CartOrderRequest;

/**
 * Cart fragment.
 */
public class CartFragment extends Fragment implements CartOrderAdapter.Listener, AdapterView.OnItemClickListener,
        CartOrderRequest.Listener {

    /**
     * Implemented by the host. openPayment receives the five fields of a successful cart order
     * response, and onOrderRejected is called only for error code E10092.
     */
    public interface CartListener {

        void openPayment(String ipgUrl, String ipgPostParametars, String orderId, String mboxSuccessUrl, String mboxCancelUrl);

        void onOrderRejected();
    }

    /**
     * Holds the host after a cast to CartActivity. It is used for progress, drawer refresh and
     * greyStyle, and is nulled in onDetach.
     */
    private HpMboxNavigationDrawerActivity activity;
    private CartListener listener;
    /**
     * These fields are package-private so the injector in this package can assign them. They are
     * valid only after onCreateView has run.
     */
    @InjectView(R.id.tv_cart_amount)
    TextView tvAmount;
    @InjectView(R.id.tv_cart_fee_amount)
    TextView tvFeeAmount;
    @InjectView(R.id.tv_cart_order_total_amount)
    TextView tvTotalAmount;
    @InjectView(R.id.tv_cart_order_count)
    TextView tvOrderCount;
    @InjectView(R.id.tv_cart_amount_label)
    TextView tvAmountLabel;
    @InjectView(R.id.tv_cart_fee_amount_label)
    TextView tvFeeAmountLabel;
    @InjectView(R.id.tv_cart_order_total_amount_label)
    TextView tvTotalAmountLabel;
    @InjectView(R.id.tv_cart_order_count_label)
    TextView tvOrderCountLabel;
    @InjectView(R.id.rlDetailAmount)
    RelativeLayout rlDetailAmountContainer;
    @InjectView(R.id.rlCartDivider2)
    RelativeLayout rlCartDivider;
    @InjectView(R.id.rlTotalAmount)
    RelativeLayout rlTotalAmountContainer;
    @InjectView(R.id.tv_hpb_text)
    TextView tvHpbText;
    @InjectView(R.id.ivHpbLogo)
    ImageView ivHpbLogo;

    private CartOrderAdapter adapter;
    private ListView listView;

    public static CartFragment newInstance() {
        CartFragment fragmentCart = new CartFragment();
        return fragmentCart;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // check if parent activity implements listener
        try {
            // Both casts must succeed. A host that implements CartListener but is not a
            // CartActivity still ends in the rethrown ClassCastException.
            listener = (CartListener) activity;
            this.activity = (CartActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCartPayListener and instanced from CartActivity");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nulling these makes late request callbacks skip the listener and the progress calls,
        // since each of those checks for null first.
        listener = null;
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the order detail screen or the payment step
        // always shows what is currently stored.
        refreshCart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the pay action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cart, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_cart_pay:
                requestPayment();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void requestPayment() {
        UserService userService = new UserService(getActivity()
                .getApplicationContext());
        CartService cartService = new CartService(getActivity()
                .getApplicationContext());
        Cart cart = cartService.getCartFromPrefs(true);

        // check if cart has any payment orders to pay
        if(cart.getPaymentOrders().size() == 0) {
            // An empty cart shows a toast and sends nothing, so no progress is started.
            showMessageResource(R.string.fragment_cart_empty_list_text);
            return;
        }

        List<String> listSelectedOrderIds = new ArrayList<String>();
        // An order with a null or empty id stops the request, so the sent id list always matches
        // the cart whose total amount is sent as orderTotal.
        for (PaymentOrderBrief order : cart.getPaymentOrders()) {
            // An order with a null or empty id stops the request, so the sent id list always
            // matches the cart whose total amount is sent as orderTotal.
            if (TextUtils.isEmpty(order.getPaymentOrderId())) {
                showMessageResource(R.string.fragment_payment_order_list_no_order_id_error);
                return;
            }
            listSelectedOrderIds.add(order.getPaymentOrderId());
        }

        // Progress starts only after every check has passed, so the early returns above leave no
        // spinner. Both request callbacks hide it again.
        showProgress();

        ApplicationStateData applicationStateData = new ApplicationStateData(
                getActivity().getApplicationContext());

        // The fee comes from the app parameters rather than from the cart's own fee amount. Both
        // values go through getTransferFormat before sending.
        String ipgPaymentFee = NumberUtility.getTransferFormat(applicationStateData.getAppParams().getIpgPaymentFee());

        // This is the same cart total that refreshCart shows in tvTotalAmount.
        String orderTotal = NumberUtility.getTransferFormat(cart.getTotalAmount());

        // send cart order request
        CartOrderRequest reqWs = new CartOrderRequest(this);
        // The response comes back through this fragment's onCartOrderSuccess or onCartOrderError.
        reqWs.send(userService.getUuid(), listSelectedOrderIds, orderTotal, ipgPaymentFee);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // Injection binds the annotated fields. The list and its empty view are looked up by hand
        // because they are not annotated.
        ButterKnife.inject(this, view);

        listView = (ListView) view.findViewById(R.id.lvCartOrders);
        TextView emptyView = (TextView) view.findViewById(R.id.emptyView);

        // With the empty view set, the list shows emptyView whenever the adapter has no items.
        listView.setEmptyView(emptyView);

        return view;
    }

    @Override
    public void onRemoveOrder(int position) {
        // adapter is null until the first refreshCart, so a remove before that does nothing.
        if (adapter != null) {

            PaymentOrderBrief order = adapter.getItem(position);

            CartService cs = new CartService(getActivity());
            cs.removePaymentOrderBrief(order);

            if (order != null) {
                // After the order is removed from storage and the adapter, refreshCart rebuilds
                // totals and a new adapter from storage, so the list follows what is stored.
                adapter.remove(order);
                adapter.notifyDataSetChanged();
                refreshCart();
            }
        }
    }

    private void refreshCart() {
        // get cart from local storage
        CartService cs = new CartService(getActivity().getApplicationContext());
        // Reads the cart from local storage on every call, so storage is the only source for what
        // is shown.
        Cart cart = cs.getCartFromPrefs(true);

        tvOrderCount.setText("" + cart.getPaymentOrderCount().toString());
        tvAmount.setText(cart.getAmountWithCurrency());
        // The amount uses the cart's own currency string, while the fee and total are formatted by
        // EuroUtility from euro values.
        tvFeeAmount.setText(EuroUtility.getDualPriceDisplayFromEur(cart.getFeeAmount()));
        tvTotalAmount.setText(EuroUtility.getDualPriceDisplayFromEur(cart.getTotalAmount()));

        List<PaymentOrderBrief> listPaymentOrders = cart.getPaymentOrders();
        // A new adapter is made on each refresh and replaces the one read by onRemoveOrder and
        // onItemClick.
        adapter = new CartOrderAdapter(getActivity(), listPaymentOrders, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        activity.refreshDrawer();
        // Grey style recolours the summary backgrounds, every amount and label text, and the logo.
        // When greyStyle is false, nothing here is changed, so the layout's own colours remain.
        if(activity.greyStyle){
            rlDetailAmountContainer.setBackgroundColor(getResources().getColor(R.color.HP_grey_lightest));
            rlCartDivider.setBackgroundColor(getResources().getColor(R.color.HP_grey));
            rlTotalAmountContainer.setBackgroundColor(getResources().getColor(R.color.HP_grey_lightest));
            tvAmount.setTextColor(getResources().getColor(R.color.HP_grey));
            tvFeeAmount.setTextColor(getResources().getColor(R.color.HP_grey));
            tvTotalAmount.setTextColor(getResources().getColor(R.color.HP_grey));
            tvOrderCount.setTextColor(getResources().getColor(R.color.HP_grey));
            tvAmountLabel.setTextColor(getResources().getColor(R.color.HP_grey));
            tvFeeAmountLabel.setTextColor(getResources().getColor(R.color.HP_grey));
            tvTotalAmountLabel.setTextColor(getResources().getColor(R.color.HP_grey));
            tvOrderCountLabel.setTextColor(getResources().getColor(R.color.HP_grey));
            tvHpbText.setTextColor(getResources().getColor(R.color.HP_grey));
            ivHpbLogo.setImageDrawable(getResources().getDrawable(R.drawable.hpb_logo_black));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long l)
    {
        CartOrderAdapter adapter = this.adapter;

        PaymentOrderBrief order = null;
        if (adapter != null) {
            order = adapter.getItem(position);
            // The list's checked state mirrors the order's selected flag, so a tap does not toggle
            // it on its own.
            boolean checkState = order.isSelected();
            listView.setItemChecked(position, checkState);
        }

        // Only a null id is refused here, and an empty id still opens the detail screen. The id
        // travels under the key arg_order_id.
        if(order != null && order.getPaymentOrderId() != null) {
            Intent intent = new Intent(getActivity(), PaymentOrderDisplayActivity.class);
            Bundle args = new Bundle();
            args.putString("arg_order_id", order.getPaymentOrderId());
            intent.putExtras(args);
            startActivity(intent);
        } else {
            showMessageResource(R.string.fragment_payment_order_list_no_order_id_error);
        }
    }

    @Override
    public void onCartOrderError(GetCartOrderResponse orderResponse) {
        // Progress is hidden before any branch, so every error ends the spinner.
        hideProgress();
        // SE9000 shows the generic server error string. E10092 shows the server text and asks the
        // host to navigate away. Any other code shows the server text when there is one. When
        // there is none, nothing is shown.
        if (orderResponse.getHeader().getErrorCode().equals("SE9000")) {
            showMessageResource(R.string.general_server_error);
        } else if (orderResponse.getHeader().getErrorCode().equals("E10092")) {
            showMessage(orderResponse.getHeader().getErrorText());
            if(listener != null) {
                listener.onOrderRejected();
            }
        } else if (orderResponse.getHeader().getErrorText() != null) {
            showMessage(orderResponse.getHeader().getErrorText());
        }
    }

    @Override
    public void onCartOrderSuccess(GetCartOrderResponse orderResponse) {
        hideProgress();

        // If the fragment has been detached, the response is dropped and no payment is opened.
        if(listener != null) {
            String ipgUrl = orderResponse.getIpgUrl();
            String ipgPostParams = orderResponse.getIpgPostParams();
            String orderId = orderResponse.getOrderId();
            String mboxSuccessUrl = orderResponse.getMboxSuccessUrl();
            String mboxCancelUrl = orderResponse.getMboxCancelUrl();
            listener.openPayment(ipgUrl, ipgPostParams, orderId, mboxSuccessUrl, mboxCancelUrl);
        }
    }

    public void showMessage(String message) {
        // Toasts use the application context and are skipped when detached, so callbacks that
        // arrive late do not need their own checks.
        if (getActivity() != null && getActivity().getApplicationContext() != null) {
            Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    public void showMessageResource(int resource) {
        if (getActivity() != null && getActivity().getApplicationContext() != null) {
            Toast.makeText(getActivity().getApplicationContext(), getString(resource),
                    Toast.LENGTH_LONG).show();
        }
    }

    private void showProgress() {
        // activity is null after onDetach, so progress calls from late callbacks are ignored.
        if (activity != null) {
            activity.showProgress();
        }
    }

    private void hideProgress() {
        if (activity != null) {
            activity.hideProgressDialog();
        }
    }
}
