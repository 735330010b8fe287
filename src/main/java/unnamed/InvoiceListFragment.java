/*
 * Shows a paged list of invoices for one payment-order category and lets the user pick unpaid
 * invoices either to add their payment orders to a cart or to mark them as paid. load asks
 * InvoiceListLoader for the next page, starting from the adapter's current count. The list
 * callback onSuccess appends each page and marks the list complete when an empty page arrives, and
 * onScroll requests more rows near the end of the list. Both cart and mark-paid actions first
 * fetch the unpaid payment orders of the selected invoices through PaymentOrderListLoader, tagged
 * ADD_TO_CART or MARK_AS_PAID, and the tagged callback routes to the matching step. The loading
 * flag blocks overlapping page requests, and pendingPaymentOrders carries fetched orders on to the
 * cart validation callback.
 */
package unnamed;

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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.invoice.InvoiceActivity;
import hr.ixbedor.hpmbox.invoice.InvoiceDisplayActivity;
import hr.ixbedor.hpmbox.model.cart.CartService;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.invoice.InvoiceBrief;
import hr.ixbedor.mbox.model.invoice.InvoiceStatusCategory;
import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;
import hr.ixbedor.mbox.model.payment.PaymentOrderBriefBase;
import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCategory;
import hr.ixbedor.mbox.service.cart.ValidateCartResponse;
import hr.ixbedor.mbox.service.invoice.GetInvoiceListResponse;
import hr.ixbedor.mbox.service.invoice.GetInvoicePaymentOrderListResponse;
import hr.ixbedor.mbox.service.invoice.MarkInvoicesPaidResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InvoiceListFragment
    extends BaseListFragment
    implements InvoiceListAdapter.InvoiceSelectionListener, InvoiceListLoader.Callback,
    AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
    PaymentOrderListLoader.Callback, AddToCartTask.AddToCartListener,
    MarkInvoicesPaidTask.MarkInvoicesPaidListener{

    /**
     * Tags handed to PaymentOrderListLoader and returned in its callbacks, so one
     * onSuccess/onFailure pair can serve both actions.
     */
    private static final int ADD_TO_CART = 0;
    private static final int MARK_AS_PAID = 1;

    /**
     * Read from the arguments in onCreate; load throws while it is still null.
     */
    public Integer paymentOrderCategory;
    /**
     * Orders from the last non-null payment-order fetch. onValidateCartSuccess writes them into
     * the local cart, so they must stay the newly fetched orders only, not the merged list sent
     * for validation.
     */
    public List<PaymentOrderBrief> pendingPaymentOrders;

    /**
     * putInt unboxes the category, so a null argument throws here rather than later.
     */
    public static InvoiceListFragment newInstance(Integer paymentOrderCategory) {
        InvoiceListFragment fragment = new InvoiceListFragment();
        Bundle args = new Bundle();
        args.putInt("payment_order_category", paymentOrderCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Invoice display screen asked for the list to be refreshed
        if(requestCode == 10003 &&
                resultCode == 103){
            // Reloads from the first row, keeping the current search text and date range.
            load(true, searchText, dateFrom, dateTo);
        }
    }

    /**
     * Requests one page and passes adapter.getCount() as the position to continue from. With clear
     * the adapter is emptied first, so that value is 0; without it, after 20 loaded invoices it is
     * 20.
     */
    @Override
    public void load(boolean clear, String searchText, Calendar fromDate,
                             Calendar toDate) {
        // Set before anything else so onScroll cannot start a second request. The success and
        // failure list callbacks clear it again.
        loading = true;
        if(footerView == null || paymentOrderCategory == null || adapter == null ||
                emptyProgressBar == null){
            throw new IllegalStateException("InvoiceListFragment - " +
                    "needed member variable is null");
        }
        UserService userService = new UserService(getActivity().getApplicationContext());
        if(clear){
            adapter.clear();
        }
        InvoiceListLoader invoiceListLoader = new InvoiceListLoader(this);
        invoiceListLoader.loadInvoices(userService.getUuid(), paymentOrderCategory,
                adapter.getCount(), searchText, fromDate, toDate);
        footerView.setVisibility(View.VISIBLE);
        // Only a fresh load shows the central progress bar; appended pages show just the footer
        // row.
        if(clear) {
            emptyProgressBar.setVisibility(View.VISIBLE);
        }
        // Asks the activity to rebuild its options menu, so filter, search and selection items can
        // be recomputed for the new list state.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the category stays null, and load then throws.
        if(getArguments() != null){
            paymentOrderCategory = getArguments().getInt("payment_order_category");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.invoice_list, menu);
        // Stored because updateOptionsMenu looks items up in it, which only works after the
        // inflate above.
        this.menu = menu;
        updateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invoice_list, container, false);
        listView = (ListView)rootView.findViewById(R.id.listView);
        // The footer is inflated without a parent and added before setAdapter, which older
        // ListView versions require for footer views.
        footerView = inflater.inflate(R.layout.list_view_progress_footer, null);
        emptyProgressBar = (ProgressBar)rootView.findViewById(R.id.pb_empty);
        listView.addFooterView(footerView);
        listView.setFooterDividersEnabled(false);
        TextView emptyView = (TextView)rootView.findViewById(R.id.emptyView);
        listView.setEmptyView(emptyView);
        loading = false;
        List<InvoiceBrief> invoices = new ArrayList<>();
        // The fragment is passed as selection listener, so ticking an invoice calls
        // onInvoiceChecked.
        adapter = new InvoiceListAdapter(container.getContext(), invoices, this);
        listView.setAdapter(adapter);
        // Must stay after the footer, progress bar and adapter are set, because load
        // checks them. clear is false because the new adapter is already empty.
        load(false,null,null,null);
        // Scroll and click listeners are attached only after the first page has been requested.
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    /**
     * Opens the tapped invoice in InvoiceDisplayActivity with request code 10003. onActivityResult
     * matches that code to decide whether to reload.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InvoiceBrief invoice = null;
        if(adapter != null) {
            // The loading footer row sits past the last invoice and opens nothing.
            if(position >= adapter.getCount()){
                return;
            }
            invoice = ((InvoiceListAdapter) adapter).getItem(position);
            // Keeps the ListView's checked state in step with the invoice's own selected flag.
            listView.setItemChecked(position, invoice.isSelected());
        }
        // A null adapter or an invoice without an invoice id shows an error instead of opening a
        // screen.
        if(invoice == null ||
                invoice.getInvoiceId() == null){
            showMessage(R.string.fragment_invoice_list_no_invoice_id_error);
        }else{
            Intent intent = new Intent(getActivity(), InvoiceDisplayActivity.class);
            Bundle b = new Bundle();
            b.putString("arg_document_id", invoice.getDocumentId());
            b.putString("arg_document_type_code", invoice.getDocumentTypeCode());
            intent.putExtras(b);
            startActivityForResult(intent, 10003);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both add-to-cart ids run the same flow. Mark-as-paid asks for confirmation before
        // anything is sent.
        switch (item.getItemId()) {
            case R.id.action_invoice_refresh:
                load(true, searchText, dateFrom, dateTo);
                return true;
            case R.id.action_invoice_filter:
                createFilterDialog().show();
                return true;
            case R.id.action_invoice_search:
                createSearchDialog().show();
                return true;
            case R.id.action_invoice_add_to_cart:
                addSelectedToCart();
                return true;
            case R.id.action_invoice_add_to_cart2:
                addSelectedToCart();
                return true;
            case R.id.action_invoice_mark_as_paid:
                createMarkAsPaidDialog().show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if(adapter == null){
            return;
        }
        // True when no row is left after the visible ones counting one extra. Example: with 30
        // rows in total, 10 visible and the first visible at 19, 30 - 30 = 0 < 1 loads more; with
        // the first visible at 18, 30 - 29 = 1 does not.
        boolean loadMore = totalItemCount - (firstVisibleItem + 1 + visibleItemCount) < 1;
        // visibleItemCount < totalItemCount skips paging when every row already fits on screen.
        // isComplete stops requests once an empty page has arrived.
        if(loadMore == true && visibleItemCount < totalItemCount && !loading &&
                !adapter.isComplete()){
            load(false, searchText, dateFrom, dateTo);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Syncs the checked row and rebuilds the menu, so the cart and mark-paid items follow the
     * current selection.
     */
    @Override
    public void onInvoiceChecked(int position) {
        InvoiceBrief invoice = null;
        if(adapter != null){
            invoice = ((InvoiceListAdapter) adapter).getItem(position);
            listView.setItemChecked(position, invoice.isSelected());
        }
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Hides both progress indicators. An empty page sets the adapter complete, which stops further
     * paging from onScroll; a non-empty page is appended after the rows already shown.
     */
    @Override
    public void onSuccess(GetInvoiceListResponse response) {
        if(footerView != null && emptyProgressBar != null){
            footerView.setVisibility(View.GONE);
            emptyProgressBar.setVisibility(View.GONE);
        }
        List<InvoiceBrief> invoiceBriefs = response.getInvoiceListList();
        if(invoiceBriefs == null){
            throw new IllegalStateException("PaymentOrderListFragment - " +
                    "orderBriefs are null");
        }else{
            if(adapter != null){
                int receivedCount = invoiceBriefs.size();
                if(receivedCount < 1){
                    adapter.setComplete(true);
                }
                adapter.addAll(invoiceBriefs);
                adapter.notifyDataSetChanged();
            }
        }
        loading = false;
    }

    @Override
    public void onFailure(GetInvoiceListResponse response) {
        loading = false;
        if(footerView != null){
            footerView.setVisibility(View.GONE);
            emptyProgressBar.setVisibility(View.GONE);
        }
        // Error SE9000 gets the generic server-error text. Other errors show the server's text
        // when present; otherwise no message is shown.
        if(response.getHeader().getErrorCode().equals("SE9000")){
            showMessage(R.string.general_server_error);
        }else if (response.getHeader().getErrorText() != null) {
            showMessage(response.getHeader().getErrorText());
        }
    }

    /**
     * Fetches the NOT_PAID payment orders of the selected unpaid invoices. The ADD_TO_CART tag
     * makes the tagged onSuccess continue with addPaymentOrdersToCart. The progress shown here is
     * hidden by whichever callback ends the flow.
     */
    public final void addSelectedToCart(){
        showProgress();
        UserService userService = new UserService(getActivity());
        List<InvoiceBrief> invoices = getSelectedInvoices(true);
        new PaymentOrderListLoader(this, ADD_TO_CART).loadPaymentOrders(userService.getUuid(),
                invoices, PaymentOrderStatusCategory.NOT_PAID);
    }

    /**
     * Same fetch as addSelectedToCart, but the MARK_AS_PAID tag routes the result to
     * markPaymentOrdersPaid.
     */
    public final void markInvoicesPaid(){
        showProgress();
        UserService userService = new UserService(getActivity());
        List<InvoiceBrief> invoices = getSelectedInvoices(true);
        new PaymentOrderListLoader(this, MARK_AS_PAID).loadPaymentOrders(userService.getUuid(),
                invoices, PaymentOrderStatusCategory.NOT_PAID);
    }

    /**
     * Keeps selected invoices that have both a document id and a type code. With notPaidOnly it
     * also drops any whose status category is not NOT_PAID. A null adapter gives an empty list.
     */
    public final List<InvoiceBrief> getSelectedInvoices(boolean notPaidOnly){
        List<InvoiceBrief> invoices = new ArrayList<>();
        if(adapter != null){
            for(int i = 0; i < adapter.getCount(); i++){
                InvoiceBrief invoice = ((InvoiceListAdapter) adapter).getItem(i);
                if(invoice.isSelected() && invoice.getDocumentId() != null &&
                        invoice.getDocumentTypeCode() != null) {
                    if(notPaidOnly == true &&
                            !invoice.getStatusCategoryEnum().equals(InvoiceStatusCategory.NOT_PAID)){
                        continue;
                    }
                    invoices.add(invoice);
                }
            }
        }
        return invoices;
    }

    @Override
    public void onSuccess(GetInvoicePaymentOrderListResponse response, int responseTag) {
        // The assignment inside the condition stores the fetched list in pendingPaymentOrders
        // whenever it is non-null, even if it is empty. A null or empty result ends the flow with
        // a message chosen by tag.
        if(response.getPaymentOrderListList() == null ||
                (pendingPaymentOrders = response.getPaymentOrderListList()).size()<1){
            hideProgress();
            if(responseTag == ADD_TO_CART) {
                showMessage(R.string.fragment_cart_add_to_cart_list_fail_message);
            }else if(responseTag == MARK_AS_PAID){
                showMessage(R.string.fragment_invoice_list_mark_as_paid_error);
            }
        }else{
            if(responseTag == ADD_TO_CART) {
                addPaymentOrdersToCart(pendingPaymentOrders);
            }else if(responseTag == MARK_AS_PAID){
                markPaymentOrdersPaid(pendingPaymentOrders);
            }
        }
    }

    @Override
    public void onFailure(GetInvoicePaymentOrderListResponse response, int responseTag) {
        hideProgress();
        // Both tags get the same failure text, whichever action was running.
        showMessage(R.string.fragment_cart_add_to_cart_details_fail_message);
    }

    /**
     * Stops at the first fetched order whose id is already in the locally stored cart. Otherwise
     * it sends the new order ids followed by the cart's existing ids to AddToCartTask; for
     * example, fetched A and B with cart C sends A, B, C. The result returns in
     * onValidateCartSuccess or onValidateCartError.
     */
    public final void addPaymentOrdersToCart(List<PaymentOrderBrief> paymentOrders){
        CartService cartService = new CartService(getActivity().
                getApplicationContext());
        List<PaymentOrderBrief> cartPaymentOrders = cartService.
                getCartFromPrefs(true).getPaymentOrders();
        for(PaymentOrderBriefBase porder: paymentOrders){
            for(PaymentOrderBrief cartPorder: cartPaymentOrders){
                if(cartPorder.getPaymentOrderId().equals(porder.getPaymentOrderId())){
                    showMessage(R.string.fragment_cart_add_to_cart_list_already_exists_message);
                    hideProgress();
                    return;
                }
            }
        }
        // The list is copied before appending, so the caller's list, which is
        // pendingPaymentOrders, keeps only the fetched orders that onValidateCartSuccess later
        // stores.
        paymentOrders = new ArrayList<>(paymentOrders);
        paymentOrders.addAll(cartPaymentOrders);
        List<String> addPaymentOrdersOids = new ArrayList<>();
        for(PaymentOrderBriefBase paymentOrder: paymentOrders){
            addPaymentOrdersOids.add(paymentOrder.getPaymentOrderId());
        }
        UserService userService = new UserService(getActivity());
        AddToCartTask addToCartTask = new AddToCartTask(this);
        addToCartTask.addToCart(userService.getUuid(), addPaymentOrdersOids);
    }

    /**
     * Refuses when any fetched payment order is already in the cart. Otherwise it marks the
     * selected invoices as paid; the fetched orders are used only for this check.
     */
    public final void markPaymentOrdersPaid(List<PaymentOrderBrief> paymentOrders){
        UserService userService = new UserService(getActivity().
                getApplicationContext());
        CartService cartService = new CartService(getActivity().
                getApplicationContext());
        List<PaymentOrderBrief> cartPaymentOrders = cartService.
                getCartFromPrefs(true).getPaymentOrders();
        for(PaymentOrderBriefBase porder: paymentOrders){
            for(PaymentOrderBrief cartPorder: cartPaymentOrders){
                if(cartPorder.getPaymentOrderId().equals(porder.getPaymentOrderId())){
                    showMessage(R.string.activity_payment_order_list_mark_as_paid_already_in_cart_error);
                    hideProgress();
                    return;
                }
            }
        }
        // The selection is read again here; if nothing unpaid is selected any more, a message ends
        // the flow.
        List<InvoiceBrief> invoices = getSelectedInvoices(true);
        if(invoices.size() > 0) {
            showProgress();
            MarkInvoicesPaidTask markInvoicesPaidTask = new MarkInvoicesPaidTask(this);
            markInvoicesPaidTask.markInvoicesPaid(userService.getUuid(), invoices);
        }else{
            showMessage(R.string.fragment_invoice_list_nothing_selected_message);
            hideProgress();
        }
    }

    //Returns true if at least one invoice is selected and every
    //selected invoice has 'NOT_PAID' status - otherwise false
    public final boolean isSelectionMarkable(){
        boolean selectionMarkable = true;
        boolean anyRecordSelected = false;
        if(adapter != null){
            for(int i = 0; i < adapter.getCount(); i++){
                InvoiceBrief invoice = ((InvoiceListAdapter) adapter).getItem(i);
                if(invoice.isSelected()){
                    anyRecordSelected = true;
                }
                if(invoice.isSelected() &&
                        !invoice.getStatusCategoryEnum().equals(InvoiceStatusCategory.NOT_PAID)){
                    selectionMarkable = false;
                }
            }
        }
        // A null adapter or an empty selection makes the result false, even though
        // selectionMarkable starts as true.
        if(anyRecordSelected == false){
            return false;
        }
        return selectionMarkable;
    }

    /**
     * Filter and search appear only while isEmpty is false. Both add-to-cart items and
     * mark-as-paid appear together only when isSelectionMarkable holds. menu must already be set,
     * as onCreateOptionsMenu does before calling this.
     */
    public final void updateOptionsMenu(){
        if(isEmpty()){
            menu.findItem(R.id.action_invoice_filter).setVisible(false);
            menu.findItem(R.id.action_invoice_search).setVisible(false);
        }else{
            menu.findItem(R.id.action_invoice_filter).setVisible(true);
            menu.findItem(R.id.action_invoice_search).setVisible(true);
        }
        if (isSelectionMarkable()) {
            menu.findItem(R.id.action_invoice_add_to_cart).setVisible(true);
            menu.findItem(R.id.action_invoice_add_to_cart2).setVisible(true);
            menu.findItem(R.id.action_invoice_mark_as_paid).setVisible(true);
        } else {
            menu.findItem(R.id.action_invoice_add_to_cart).setVisible(false);
            menu.findItem(R.id.action_invoice_add_to_cart2).setVisible(false);
            menu.findItem(R.id.action_invoice_mark_as_paid).setVisible(false);
        }
    }

    /**
     * After cart validation succeeds, the newly fetched orders are stored in the local cart and
     * the drawer is refreshed. The cast requires the host activity to be an InvoiceActivity.
     */
    @Override
    public void onValidateCartSuccess(ValidateCartResponse response) {
        hideProgress();
        // Nothing is stored when no payment orders were ever fetched.
        if(pendingPaymentOrders == null){
            return;
        }
        CartService cartService = new CartService(getActivity().
                getApplicationContext());
        cartService.addPaymentOrderBriefs(pendingPaymentOrders);
        onItemsAddedToCart();
        InvoiceActivity activity = (InvoiceActivity)getActivity();
        activity.refreshDrawer();
    }

    @Override
    public void onValidateCartError(ValidateCartResponse response) {
        hideProgress();
        // Unlike the list failure handler, this falls back to a fixed add-to-cart failure text
        // when the server gives no error text.
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showMessage(R.string.general_server_error);
        } else if (response.getHeader().getErrorText() != null) {
            showMessage(response.getHeader().getErrorText());
        }else{
            showMessage(R.string.fragment_cart_add_to_cart_list_fail_message);
        }
    }

    @Override
    public void onSuccess(MarkInvoicesPaidResponse response) {
        // Shows any server message, then reloads from the first row so the new statuses are
        // displayed.
        hideProgress();
        if(response.getMessage() != null){
            showMessage(response.getMessage());
        }
        load(true, searchText, dateFrom, dateTo);
    }

    @Override
    public void onFailure(MarkInvoicesPaidResponse response) {
        hideProgress();
        if(response.getHeader().getErrorCode().equals("SE9000")){
            showMessage(R.string.general_server_error);
        }else if(response.getHeader().getErrorText() != null){
            showMessage(response.getHeader().getErrorText());
        }
    }

    /**
     * Yes starts markInvoicesPaid, which fetches payment orders before marking; No only closes the
     * dialog.
     */
    public Dialog createMarkAsPaidDialog(){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage(getString(
                R.string.activity_invoice_list_mark_as_paid_confirmation_message));
        builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                markInvoicesPaid();
            }
        });
        builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }
}
