/*
 * Shows one category of payment orders as a paged list, lets the user select rows and delete them,
 * mark them paid or add them to the cart, and refreshes other category tabs later. Loads go
 * through LoadOrdersTask and the actions through delete, mark and add-to-cart tasks whose
 * callbacks return to this fragment, which then shows messages and reloads. Selection lives in
 * each PaymentOrderBrief's selected flag held by the adapter and is mirrored into the ListView's
 * checked state. The host activity holds per-category changed flags: onAttach must supply it,
 * onCreate reads the category, and onCreateView must build the views before any load.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.cart.CartService;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.hpmbox.paymentorder.PaymentOrderActivity;
import hr.ixbedor.hpmbox.paymentorder.PaymentOrderDisplayActivity;
import hr.ixbedor.hpmbox.paymentorder.PaymentOrderNewActivity;
import hr.ixbedor.hpmbox.photopay.ScanActivity;
import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;
import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCategory;
import hr.ixbedor.mbox.service.cart.ValidateCartResponse;
import hr.ixbedor.mbox.service.payment.DeletePaymentOrderResponse;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderListResponse;
import hr.ixbedor.mbox.service.payment.MarkPaymentOrderPaidResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements each task's callback interface so results of loads, deletes, mark-paid and cart
 * validation arrive here; it is also the click listener for the list rows and for the new-order
 * dialog.
 */
public class PaymentOrderListFragment extends BaseListFragment implements
        LoadOrdersTask.LoadOrdersListener, AdapterView.OnItemClickListener, PaymentOrderDeleteTask.Callback,
        PaymentOrderMarkTask.PaymentOrderPaidCallback, DialogInterface.OnClickListener, PaymentOrderAdapter.ItemSelectionListener,
        AddToCartTask.AddToCartListener {

    /**
     * Bundle key under which newInstance stores the category and onCreate reads it back.
     */
    private static final String ARG_CATEGORY = "payment_order_category";
    /**
     * Request code for every activity started from here; onActivityResult reacts only when it
     * returns with result code 100.
     */
    private static final int REQUEST_CODE = 10000;

    /**
     * Stays null until onCreate finds arguments; load and setUserVisibleHint compare it with
     * PaymentOrderCategory values.
     */
    public Integer category;
    /**
     * The host activity, cast in onAttach; its changed flags outlive this fragment and tell each
     * category tab whether it must reload when next shown.
     */
    public OrderListListener listener;


    /**
     * Interface implemented by activity containing this fragment.
     */
    public interface OrderListListener {
        /**
         * Each set/has pair is a changed flag for one category: actions here set flags to true,
         * and setUserVisibleHint reloads the matching tab and sets its flag back to false.
         */
        void setDeletedChanged(boolean changed);
        boolean hasDeletedChanged();
        void setPaidWithCardChanged(boolean changed);
        void setPaidChanged(boolean changed);
        void setAllChanged(boolean changed);

        boolean hasPaidWithCardChanged();
        boolean hasPaidChanged();
        boolean hasAllChanged();
    }

    public PaymentOrderListFragment() {
        // Required empty public constructor
    }

    /**
     * The category must not be null, because putInt unboxes it; for example newInstance(2) stores
     * 2 under ARG_CATEGORY.
     */
    public static PaymentOrderListFragment newInstance(Integer category) {
        PaymentOrderListFragment fragment = new PaymentOrderListFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY, category);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, category stays null and load will throw.
        if (getArguments() != null) {
            // getInt yields 0 when the key is absent, so arguments without ARG_CATEGORY still give
            // a non-null category of 0.
            category = getArguments().getInt(ARG_CATEGORY);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_order_list, menu);

        this.menu = menu;
        updateMenuItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payment_order_list, container, false);

        listView = (ListView) view.findViewById(R.id.listView);
        // Inflated without a parent, this footer shows while a load runs; onItemClick ignores its
        // row because its position equals the adapter's count.
        footerView = inflater.inflate(R.layout.list_view_progress_footer, null);
        emptyProgressBar = (ProgressBar) view.findViewById(R.id.pb_empty);
        // The footer is added before setAdapter, which ListView required on older Android
        // versions.
        listView.addFooterView(footerView);
        listView.setFooterDividersEnabled(false);
        TextView emptyView = (TextView) view.findViewById(R.id.emptyView);
        listView.setEmptyView(emptyView);

        loading = false;

        ArrayList<PaymentOrderBrief> orderBriefs = new ArrayList<>();
        // Starts empty; load and onOrderListSuccess fill it, and every selection helper walks its
        // items.
        adapter = new PaymentOrderAdapter(container.getContext(), orderBriefs, this);
        listView.setAdapter(adapter);
        // First load: reset with no search text or dates; it needs category, adapter, footer and
        // progress bar set, so it must come after the lines above.
        load(true, null, null, null);

        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);

        return view;
    }

    /**
     * Runs when a pager tab's visibility changes, possibly before onCreateView, hence the null
     * checks; a visible tab reloads only if the host's flag for its category is set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        super.onResume();

        if(isVisibleToUser && footerView != null && category != null && adapter != null && emptyProgressBar != null) {
            // Each category is checked against its own flag; the reload keeps the current search
            // text and date range.
            if( this.category == PaymentOrdersPagerAdapter.PaymentOrderCategory.ALL.getValue() && this.listener.hasAllChanged() ) {
                load(true, searchText, dateFrom, dateTo);
                this.listener.setAllChanged(false);
            }

            if( this.category == PaymentOrdersPagerAdapter.PaymentOrderCategory.PAID_WITH_CARD.getValue() && this.listener.hasPaidWithCardChanged() ) {
                load(true, searchText, dateFrom, dateTo);
                this.listener.setPaidWithCardChanged(false);
            }

            if( this.category == PaymentOrdersPagerAdapter.PaymentOrderCategory.PAID.getValue() && this.listener.hasPaidChanged() ) {
                load(true, searchText, dateFrom, dateTo);
                this.listener.setPaidChanged(false);
            }

            // Example: after a delete elsewhere sets the deleted flag, showing the DELETED tab
            // reloads it and clears the flag, so later visits do not reload again.
            if( this.category == PaymentOrdersPagerAdapter.PaymentOrderCategory.DELETED.getValue() && this.listener.hasDeletedChanged() ) {
                load(true, searchText, dateFrom, dateTo);
                this.listener.setDeletedChanged(false);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activities started with REQUEST_CODE are the new-order, scan and display screens; result
        // code 100 from any of them sets all four category flags and reloads this list at once.
        if (requestCode == REQUEST_CODE && resultCode == 100) {
            //stranica predhodno otvorena status naloga trebali bi se update-ati
            this.listener.setAllChanged(true);
            this.listener.setPaidWithCardChanged(true);
            this.listener.setPaidChanged(true);
            this.listener.setDeletedChanged(true);
            //refreshanje postojece liste
            load(true, searchText, dateFrom, dateTo);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host must implement OrderListListener; otherwise the cast fails and is rethrown
            // with a message naming the activity.
            listener = (OrderListListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnPaymentOrderListChangeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The searchText, dateFrom and dateTo here are parameters that shadow the base-class fields of
     * the same names, which callers pass to keep the current filter.
     */
    @Override
    public void load(boolean reset, String searchText, Calendar dateFrom, Calendar dateTo) {
        // Set before the checks so the response callback will accept the result of this load.
        loading = true;

        if(footerView == null || category == null || adapter == null || emptyProgressBar == null) {
            throw new IllegalStateException("PaymentOrderListFragment - needed member variable is null");
        }

        UserService userService = new UserService(getActivity().getApplicationContext());

        // A reset empties the list first, so the row count passed below is 0.
        if(reset) {
            adapter.clear();
        }

        LoadOrdersTask task = new LoadOrdersTask(this);
        // The current row count goes to the task: with 20 rows shown and no reset it passes 20,
        // and onOrderListSuccess appends the returned rows after those 20.
        task.load(userService.getUuid(), category, adapter.getCount(), searchText, dateFrom, dateTo);
        footerView.setVisibility(View.VISIBLE);
        if(reset) {
            emptyProgressBar.setVisibility(View.VISIBLE);
        }
        // Each load drops the selection and rebuilds the menu, so selection-only items hide until
        // rows are selected again.
        clearSelection();
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onOrderListSuccess(GetPaymentOrderListResponse paymentOrderList) {
        // Only a response to a load in progress is used; if two loads overlap, the first response
        // clears the flag and the second is dropped.
        if(!loading) {
            return;
        }
        if (footerView != null && emptyProgressBar != null) {
            footerView.setVisibility(View.GONE);
            emptyProgressBar.setVisibility(View.GONE);
        }
        List<PaymentOrderBrief> orderBriefs = paymentOrderList.getPaymentOrderListList();
        if(orderBriefs == null) {
            throw new IllegalStateException("PaymentOrderListFragment - orderBriefs are null");
        }
        if(adapter != null) {
            // an empty result means the last page has been loaded
            if(orderBriefs.size() < 1) {
                ((PaymentOrderAdapter) adapter).setLastPageLoaded(true);
            }
            // Appends to the rows already shown; a reset load cleared them in load.
            adapter.addAll(orderBriefs);
            adapter.notifyDataSetChanged();
        }
        loading = false;
    }

    @Override
    public void onOrderListFailure(GetPaymentOrderListResponse paymentOrderList) {
        // Loading is cleared first so a later load's result is accepted; the header and its error
        // code must be non-null here.
        loading = false;
        if(footerView != null) {
            footerView.setVisibility(View.GONE);
            emptyProgressBar.setVisibility(View.GONE);
        }

        // Error code SE9000 shows the general server-error string; any other code shows the
        // header's error text, or nothing when it is null.
        if(paymentOrderList.getHeader().getErrorCode().equals("SE9000")) {
            showMessage(R.string.general_server_error);
        } else {
            if (paymentOrderList.getHeader().getErrorText() != null) {
                showMessage(paymentOrderList.getHeader().getErrorText());
            }
        }
    }

    /**
     * Runs after AddToCartTask succeeds: only the selected not-paid orders are stored in the local
     * cart, though the request also carried the ids already there; the host must be a
     * PaymentOrderActivity for the drawer refresh.
     */
    @Override
    public void onValidateCartSuccess(ValidateCartResponse validateCartResponse) {
        hideProgress();

        CartService cartService = new CartService(getActivity().getApplicationContext());
        cartService.addPaymentOrderBriefs(getSelectedOrders(true));

        onItemsAddedToCart();

        ((PaymentOrderActivity) getActivity()).refreshDrawer();
    }

    /**
     * Same error choice as onOrderListFailure, with a cart-specific fallback when the header
     * carries no error text.
     */
    @Override
    public void onValidateCartError(ValidateCartResponse validateCartResponse) {
        hideProgress();
        if(validateCartResponse.getHeader().getErrorCode().equals("SE9000")) {
            showMessage(R.string.general_server_error);
        } else {
            if (validateCartResponse.getHeader().getErrorText() != null) {
                showMessage(validateCartResponse.getHeader().getErrorText());
            } else {
                showMessage(R.string.fragment_cart_add_to_cart_list_fail_message);
            }
        }
    }

    /**
     * Sends the selected not-paid orders together with the whole stored cart for validation; the
     * local cart changes only in onValidateCartSuccess.
     */
    public final void addSelectedToCart() {
        CartService cartService = new CartService(getActivity().getApplicationContext());

        List<PaymentOrderBrief> selectedBriefs = getSelectedOrders(true);
        List<PaymentOrderBrief> cartBriefs = cartService.getCartFromPrefs(true).getPaymentOrders();

        // Any selected order already in the cart stops the whole action with one message, before
        // any request is sent.
        for (PaymentOrderBrief selected : selectedBriefs) {
            for (PaymentOrderBrief cart : cartBriefs) {
                if (cart.getPaymentOrderId().equals(selected.getPaymentOrderId())) {
                    showMessage(R.string.fragment_cart_add_to_cart_list_already_exists_message);
                    return;
                }
            }
        }

        // The selection list is a fresh list from getSelectedOrders, so appending the cart here
        // leaves the adapter alone; example: cart {A}, selection {B, C} gives ids [B, C, A].
        selectedBriefs.addAll(cartBriefs);
        List<String> paymentOrderIds = new ArrayList<>();
        for(PaymentOrderBrief paymentOrderBrief : selectedBriefs) {
            paymentOrderIds.add(paymentOrderBrief.getPaymentOrderId());
        }

        UserService userService = new UserService(getActivity());

        showProgress();

        AddToCartTask task = new AddToCartTask(this);
        task.addToCart(userService.getUuid(), paymentOrderIds);
    }

    /**
     * Clears the selected flag on every row and its checked state in the ListView, then rebuilds
     * the menu; with no adapter yet only the menu step runs.
     */
    public final void clearSelection() {
        if(adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                PaymentOrderBrief item = ((PaymentOrderAdapter) adapter).getItem(i);
                item.setSelected(false);
                listView.setItemChecked(i, false);
            }
        }
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Returns a new list of selected rows that have an id; with notPaidOnly set, only rows whose
     * status category is NOT_PAID are kept.
     */
    public final List<PaymentOrderBrief> getSelectedOrders(boolean notPaidOnly) {
        List<PaymentOrderBrief> ret = new ArrayList<>();
        if(adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                PaymentOrderBrief item = ((PaymentOrderAdapter) adapter).getItem(i);
                if (item.isSelected() && item.getPaymentOrderId() != null) {
                    if(!notPaidOnly || item.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.NOT_PAID)) {
                        ret.add(item);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * The list items come from a string-array resource; a tap calls this fragment's onClick, where
     * index 0 opens a new order and 1 opens the scanner.
     */
    public Dialog createNewOrderDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(R.array.new_payment_order_types_list, this);

        return builder.create();
    }

    /**
     * Inner, not static, so it reads the fragment's adapter, category and helpers when the delete
     * confirmation is answered.
     */
    public class DeleteConfirmListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                //YES
                case DialogInterface.BUTTON_POSITIVE:
                    UserService userService = new UserService(getActivity().getApplicationContext());
                    // Delete takes every selected row with an id, whatever its status, unlike
                    // mark-as-paid.
                    final List<String> paymentOrderIds = getSelectedIds(false);
                    List<PaymentOrderBrief> cartBriefs = new CartService(getActivity().getApplicationContext()).getCartFromPrefs(true).getPaymentOrders();

                    // Deleting is refused outright if any chosen order sits in the stored cart.
                    for(PaymentOrderBrief brief: cartBriefs) {
                        if(paymentOrderIds.contains(brief.getPaymentOrderId())) {
                            showMessage(R.string.activity_payment_order_list_delete_already_in_cart_error);
                            dialog.dismiss();
                            return;
                        }
                    }
                    if(paymentOrderIds.size() > 0) {
                        showProgress();
                        PaymentOrderDeleteTask deleteOrdersTask = new PaymentOrderDeleteTask(PaymentOrderListFragment.this);
                        boolean isDeletedCategory = (category != null && category.equals(PaymentOrdersPagerAdapter.getDeletedValue()));
                        deleteOrdersTask.delete(userService.getUuid(), paymentOrderIds, isDeletedCategory);
                    } else {
                        dialog.dismiss();
                    }
                    break;
                default:
                    dialog.dismiss();
                    break;
            }
        }
    }

    /**
     * True if any selected row is IN_PROCESS or PAID_WITH_CARD; every row is scanned even after a
     * match.
     */
    public final boolean hasProcessingSelected() {
        boolean hasSelectedInProcess = false;
        if(adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                PaymentOrderBrief item = ((PaymentOrderAdapter) adapter).getItem(i);
                if (item.isSelected() && (item.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.IN_PROCESS)
                        || item.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.PAID_WITH_CARD))) {
                    hasSelectedInProcess = true;
                }
            }
        }
        return hasSelectedInProcess;
    }

    /**
     * Needs at least one selected row and every selected row NOT_PAID: nothing selected gives
     * false, and NOT_PAID plus PAID_WITH_CARD also gives false.
     */
    public final boolean allSelectedNotPaid() {
        boolean allSelectedNotPaid = true;
        boolean hasSelected = false;
        if(adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                PaymentOrderBrief item = ((PaymentOrderAdapter) adapter).getItem(i);
                if (item.isSelected()) {
                    hasSelected = true;
                }
                if (item.isSelected() && !item.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.NOT_PAID)) {
                    allSelectedNotPaid = false;
                }
            }
        }
        return hasSelected && allSelectedNotPaid;
    }

    /**
     * Refresh reloads with the current search and dates; both add-to-cart items run the same
     * action, and delete waits for a yes in the confirmation dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Dialog dialog;
        switch (item.getItemId()) {
            case R.id.action_payment_order_new:
                dialog = createNewOrderDialog();
                dialog.show();
                return true;
            case R.id.action_payment_order_filter:
                dialog = createFilterDialog();
                dialog.show();
                return true;
            case R.id.action_payment_order_search:
                dialog = createSearchDialog();
                dialog.show();
                return true;
            case R.id.action_payment_order_mark_as_paid:
                dialog = createMarkAsPaidDialog();
                dialog.show();
                return true;
            case R.id.action_payment_order_refresh:
                load(true, searchText, dateFrom, dateTo);
                return true;
            case R.id.action_payment_order_delete:
                String message = getString(R.string.activity_payment_order_list_delete_confirmation_message);
                DeleteConfirmListener okListener = new DeleteConfirmListener();
                dialog = DialogFactory.createYesNoDialog(getActivity(), message, okListener);
                dialog.show();
                return true;
            case R.id.action_payment_order_add_to_cart:
                addSelectedToCart();
                return true;
            case R.id.action_payment_order_add_to_cart2:
                addSelectedToCart();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reloads this list and marks the paid tab changed so it reloads when next shown; the message,
     * if any, comes from the response.
     */
    @Override
    public void onSuccess(MarkPaymentOrderPaidResponse markPaymentOrderPaidResponse) {
        hideProgress();
        if (markPaymentOrderPaidResponse.getMessage() != null) {
            showMessage(markPaymentOrderPaidResponse.getMessage());
        }
        load(true, searchText, dateFrom, dateTo);
        this.listener.setPaidChanged(true);
    }

    @Override
    public void onError(MarkPaymentOrderPaidResponse markPaymentOrderPaidResponse) {
        hideProgress();
        if(markPaymentOrderPaidResponse.getHeader().getErrorCode().equals("SE9000")) {
            showMessage(R.string.general_server_error);
        } else {
            if (markPaymentOrderPaidResponse.getHeader().getErrorText() != null) {
                showMessage(markPaymentOrderPaidResponse.getHeader().getErrorText());
            }
        }
    }

    public Dialog createMarkAsPaidDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(getString(R.string.activity_payment_order_list_mark_as_paid_confirmation_message));
        builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                UserService userService = new UserService(getActivity().getApplicationContext());
                // Only selected NOT_PAID rows are marked; an empty result, such as a selection of
                // paid rows only, shows the nothing-selected message.
                final List<String> paymentOrderIds = getSelectedIds(true);

                List<PaymentOrderBrief> cartBriefs = new CartService(getActivity().getApplicationContext()).getCartFromPrefs(true).getPaymentOrders();
                // Marking stops with one message if any chosen order is in the stored cart.
                for(PaymentOrderBrief brief: cartBriefs) {
                    if(paymentOrderIds.contains(brief.getPaymentOrderId())) {
                        showMessage(R.string.activity_payment_order_list_mark_as_paid_already_in_cart_error);
                        dialog.dismiss();
                        return;
                    }
                }
                if(paymentOrderIds.size() > 0) {
                    showProgress();
                    PaymentOrderMarkTask markPaidTask = new PaymentOrderMarkTask(PaymentOrderListFragment.this);
                    markPaidTask.markPaid(userService.getUuid(), paymentOrderIds);
                } else {
                    showMessage(R.string.fragment_payment_order_list_nothing_selected_message);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        return builder.create();
    }

    /**
     * Handles the new-order dialog: index 0 opens the new-order screen, 1 the scanner, both with
     * REQUEST_CODE so a result of 100 refreshes the lists; other indexes do nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which == 0) {
            Intent intent = new Intent(getActivity(), PaymentOrderNewActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
            dialog.dismiss();
        } else if(which == 1) {
            Intent intent = new Intent(getActivity(), ScanActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
            dialog.dismiss();
        }
    }

    /**
     * Needs menu from onCreateOptionsMenu. Delete shows only in selection mode, and never
     * when an in-process or card-paid order is selected. Cart and mark-paid show only when
     * allSelectedNotPaid holds.
     */
    public final void updateMenuItems() {
        if(isSelectionMode()) {
            menu.findItem(R.id.action_payment_order_new).setVisible(false);
            menu.findItem(R.id.action_payment_order_filter).setVisible(false);
            menu.findItem(R.id.action_payment_order_search).setVisible(false);
            menu.findItem(R.id.action_payment_order_delete).setVisible(true);
        } else {
            menu.findItem(R.id.action_payment_order_new).setVisible(true);
            menu.findItem(R.id.action_payment_order_filter).setVisible(true);
            menu.findItem(R.id.action_payment_order_search).setVisible(true);
            menu.findItem(R.id.action_payment_order_delete).setVisible(false);
        }
        // Checked after the branch above so it overrides delete's visibility in selection mode.
        if(hasProcessingSelected()) {
            menu.findItem(R.id.action_payment_order_delete).setVisible(false);
        }

        if(allSelectedNotPaid()) {
            menu.findItem(R.id.action_payment_order_add_to_cart).setVisible(true);
            menu.findItem(R.id.action_payment_order_add_to_cart2).setVisible(true);
            menu.findItem(R.id.action_payment_order_mark_as_paid).setVisible(true);
        } else {
            menu.findItem(R.id.action_payment_order_add_to_cart).setVisible(false);
            menu.findItem(R.id.action_payment_order_add_to_cart2).setVisible(false);
            menu.findItem(R.id.action_payment_order_mark_as_paid).setVisible(false);
        }
    }

    /**
     * A click opens the order screen for the row; it does not toggle selection, only copies the
     * row's selected flag into the ListView's checked state.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PaymentOrderBrief item = null;
        if(adapter != null) {
            // Positions at or past the adapter count belong to the progress footer and are
            // ignored.
            if(position >= adapter.getCount()) {
                return;
            }
            item = ((PaymentOrderAdapter) adapter).getItem(position);
            listView.setItemChecked(position, item.isSelected());
        }

        if(item != null && item.getPaymentOrderId() != null) {
            Intent intent = new Intent(getActivity(), PaymentOrderDisplayActivity.class);
            Bundle extras = new Bundle();
            // The order id goes under the key arg_order_id; a result of 100 from that screen
            // triggers the refresh in onActivityResult.
            extras.putString("arg_order_id", item.getPaymentOrderId());
            intent.putExtras(extras);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            showMessage(R.string.fragment_payment_order_list_no_order_id_error);
        }
    }

    /**
     * Called by the adapter when a row's selection flag changes; the checked state is synced and
     * the menu rebuilt through onCreateOptionsMenu, which runs updateMenuItems for the new
     * selection.
     */
    @Override
    public void onItemSelectionChanged(int position) {
        if(adapter != null) {
            PaymentOrderBrief item = ((PaymentOrderAdapter) adapter).getItem(position);
            listView.setItemChecked(position, item.isSelected());
        }
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onSuccess(DeletePaymentOrderResponse deletePaymentOrderResponse) {
        hideProgress();
        if (deletePaymentOrderResponse.getMessage() != null) {
            showMessage(deletePaymentOrderResponse.getMessage());
        }
        // The deleted flag is set so the deleted tab reloads when next shown, then this list
        // reloads from the start.
        this.listener.setDeletedChanged(true);
        load(true, searchText, dateFrom, dateTo);
    }

    @Override
    public void onError(DeletePaymentOrderResponse deletePaymentOrderResponse) {
        hideProgress();
        if(deletePaymentOrderResponse.getHeader().getErrorCode().equals("SE9000")) {
            showMessage(R.string.general_server_error);
        } else {
            if (deletePaymentOrderResponse.getHeader().getErrorText() != null) {
                showMessage(deletePaymentOrderResponse.getHeader().getErrorText());
            }
        }
    }

    /**
     * Same filter as getSelectedOrders but returns ids: with rows A NOT_PAID and B PAID both
     * selected, false gives [A, B] and true gives [A].
     */
    public final List<String> getSelectedIds(boolean notPaidOnly) {
        List<String> ret = new ArrayList<>();
        if(adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                PaymentOrderBrief item = ((PaymentOrderAdapter) adapter).getItem(i);
                if (item.isSelected() && item.getPaymentOrderId() != null) {
                    if(!notPaidOnly || item.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.NOT_PAID)) {
                        ret.add(item.getPaymentOrderId());
                    }
                }
            }
        }
        return ret;
    }

}
