/*
 * Shows one invoice: its header text, its payment orders and its attachments. InvoiceLoadTask
 * loads them using the document ID and type code passed in the launching intent, and the result
 * fills two list adapters that start empty. Ticking payment orders changes which action bar items
 * updateMenuVisibility shows. Selected unpaid orders can be added to the saved cart, after a local
 * duplicate check and server validation through AddToCartTask, or marked as paid through
 * PaymentOrderMarkTask, which reloads the invoice on success. Each request shows a progress dialog
 * that its success or error callback hides.
 */
package hr.ixbedor.hpmbox.invoice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.cart.CartService;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.hpmbox.paymentorder.PaymentOrderDisplayActivity;
import hr.ixbedor.mbox.model.invoice.Invoice;
import hr.ixbedor.mbox.model.invoice.InvoiceAttachment;
import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;
import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCategory;
import hr.ixbedor.mbox.service.cart.ValidateCartResponse;
import hr.ixbedor.mbox.service.invoice.GetInvoiceResponse;
import hr.ixbedor.mbox.service.payment.MarkPaymentOrderPaidResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddToCartTask;
import unnamed.AttachmentOpener;
import unnamed.InvoiceAttachmentAdapter;
import unnamed.InvoiceLoadTask;
import unnamed.PaymentOrderAdapter;
import unnamed.PaymentOrderMarkTask;

public class InvoiceDisplayActivity extends HpMboxBaseActivity implements InvoiceLoadTask.InvoiceLoadCallback, PaymentOrderAdapter.ItemSelectionListener, AddToCartTask.AddToCartListener, AdapterView.OnItemClickListener, PaymentOrderMarkTask.PaymentOrderPaidCallback {

    /**
     * Both identify the invoice to load. onCreate refuses to start without them, and loadInvoice
     * and the details menu action reuse them.
     */
    public String documentId;
    public String documentTypeCode;

    @InjectView(R.id.listViewOrders)
    public ListView mListViewOrders;
    @InjectView(R.id.emptyOrdersView)
    public TextView tvEmptyOrdersView;

    @InjectView(R.id.tv_invoice_display_orders_header)
    public TextView tvOrdersHeader;

    @InjectView(R.id.et_invoice_display_header)
    public EditText etHeader;

    @InjectView(R.id.listViewAttachments)
    public ListView mListViewAttachments;
    @InjectView(R.id.emptyAttachmentsView)
    public TextView tvEmptyAttachments;

    @InjectView(R.id.tv_invoice_display_attachments_header)
    public TextView tvAttachmentsHeader;


    /**
     * Both adapters are created empty in onCreate and refilled on every successful load. The
     * orders adapter's items also carry the selection state that the menu and cart logic read.
     */
    public PaymentOrderAdapter paymentOrdersAdapter;
    public InvoiceAttachmentAdapter attachmentsAdapter;

    /**
     * Null until the first successful load, and replaced on each reload, including the one after
     * marking orders as paid.
     */
    public Invoice invoice;

    /**
     * Set in onCreateOptionsMenu. updateMenuVisibility dereferences it, so it can only run after
     * the menu exists.
     */
    public Menu menu;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be injected right after the layout is set, because the list setup below uses
        // the injected fields.
        setContentView(R.layout.activity_invoice_display);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_invoice_display_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);


        // Both extras must be present and non-null. If either is missing, creation ends with an
        // exception instead of loading an invoice with no key.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("arg_document_id") != null && extras.getString("arg_document_type_code") != null) {
            documentId = extras.getString("arg_document_id");
            documentTypeCode = extras.getString("arg_document_type_code");
        } else {
            throw new IllegalStateException("InvoiceDisplayActivity cannot be created without documentId or documentTypeCode");
        }

        // Both lists share the item click listener below, and onItemClick tells them apart by the
        // parent view ID.
        List<PaymentOrderBrief> orders = new ArrayList<PaymentOrderBrief>();
        paymentOrdersAdapter = new PaymentOrderAdapter(getApplicationContext(), orders, this);
        mListViewOrders.setAdapter(paymentOrdersAdapter);
        mListViewOrders.setEmptyView(tvEmptyOrdersView);
        mListViewOrders.setOnItemClickListener(this);

        List<InvoiceAttachment> attachments = new ArrayList<InvoiceAttachment>();
        attachmentsAdapter = new InvoiceAttachmentAdapter(getApplicationContext(), attachments);
        mListViewAttachments.setAdapter(attachmentsAdapter);
        mListViewAttachments.setEmptyView(tvEmptyAttachments);
        mListViewAttachments.setOnItemClickListener(this);


        // Loaded last, because the success callback writes into the adapters and views set up
        // above.
        loadInvoice();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.invoice_display, menu);
        // The menu reference is kept so selection changes can toggle items later. Each
        // invalidateOptionsMenu call rebuilds the menu through this method, which reapplies the
        // visibility rules.
        this.menu = menu;
        updateMenuVisibility();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();

                return true;

            case R.id.action_invoice_add_to_cart:
                addSelectedToCart();

                return true;
            // Both cart items run the same action, and updateMenuVisibility always shows or hides
            // them together.
            case R.id.action_invoice_add_to_cart2:
                addSelectedToCart();

                return true;

            case R.id.action_invoice_details:
                // Passes the same two extra keys that onCreate reads, so the details screen
                // receives the invoice identity in the same form.
                Intent detailsIntent = new Intent(this, InvoiceDetailsActivity.class);
                Bundle bundle = new Bundle();
                if (documentId == null || documentTypeCode == null) {
                    showToast(R.string.fragment_invoice_list_no_invoice_id_error);
                }
                bundle.putString("arg_document_id", documentId);
                bundle.putString("arg_document_type_code", documentTypeCode);
                detailsIntent.putExtras(bundle);
                startActivity(detailsIntent);
                return true;
            case R.id.action_invoice_download:
                // Opens the whole invoice as a PDF. This item is hidden while any order is
                // selected.
                AttachmentOpener.downloadFile(this, invoice.getDownloadUrl(), "application/pdf", true);
                return true;
            case R.id.action_invoice_mark_as_paid:
                createMarkAsPaidDialog().show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * True only when at least one order is selected and every selected order is NOT_PAID. Example:
     * selecting one NOT_PAID order and one order of another category gives false, and so does
     * selecting nothing.
     */
    public final boolean hasOnlyUnpaidSelection() {
        boolean atLeastOneSelected = false;
        boolean onlyNotPaidSelected = true;
        if (paymentOrdersAdapter != null) {
            for (int i = 0; i < paymentOrdersAdapter.getCount(); i++) {
                PaymentOrderBrief order = paymentOrdersAdapter.getItem(i);
                if (order.isSelected()) {
                    atLeastOneSelected = true;
                }
                if (order.isSelected() && !order.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.NOT_PAID)) {
                    onlyNotPaidSelected = false;
                }
            }
        }
        if (!atLeastOneSelected) {
            return false;
        }
        return onlyNotPaidSelected;
    }

    public final boolean hasSelection() {
        boolean atLeastOneSelected = false;
        if (paymentOrdersAdapter != null) {
            for (int i = 0; i < paymentOrdersAdapter.getCount(); i++) {
                PaymentOrderBrief order = paymentOrdersAdapter.getItem(i);
                if (order.isSelected()) {
                    atLeastOneSelected = true;
                }
            }
        }
        return atLeastOneSelected;

    }

    /**
     * The first block sets items by whether anything is selected. The second block then overrides
     * the cart and mark-as-paid items, so those end up visible exactly when hasOnlyUnpaidSelection
     * is true. Details and download show only with no selection, and details is also hidden when
     * the loaded invoice reports no detail available.
     */
    public final void updateMenuVisibility() {
        if (hasSelection()) {
            menu.findItem(R.id.action_invoice_details).setVisible(false);
            menu.findItem(R.id.action_invoice_download).setVisible(false);
            menu.findItem(R.id.action_invoice_add_to_cart).setVisible(true);
            menu.findItem(R.id.action_invoice_add_to_cart2).setVisible(true);
            menu.findItem(R.id.action_invoice_mark_as_paid).setVisible(true);
        } else {
            menu.findItem(R.id.action_invoice_details).setVisible(true);
            menu.findItem(R.id.action_invoice_download).setVisible(true);
            menu.findItem(R.id.action_invoice_add_to_cart).setVisible(false);
            menu.findItem(R.id.action_invoice_add_to_cart2).setVisible(false);
            menu.findItem(R.id.action_invoice_mark_as_paid).setVisible(false);
        }
        if (hasOnlyUnpaidSelection()) {
            menu.findItem(R.id.action_invoice_add_to_cart).setVisible(true);
            menu.findItem(R.id.action_invoice_add_to_cart2).setVisible(true);
            menu.findItem(R.id.action_invoice_mark_as_paid).setVisible(true);
        } else {
            menu.findItem(R.id.action_invoice_add_to_cart).setVisible(false);
            menu.findItem(R.id.action_invoice_add_to_cart2).setVisible(false);
            menu.findItem(R.id.action_invoice_mark_as_paid).setVisible(false);
        }
        if (invoice != null && !invoice.isInvoiceDetailAvailable()) {
            menu.findItem(R.id.action_invoice_details).setVisible(false);
        }
    }

    @Override
    public void onGetInvoiceSuccess(GetInvoiceResponse response) {
        hideProgressDialog();
        // Adapter contents are replaced, not appended, so a reload after marking orders paid shows
        // fresh statuses. A null list leaves that adapter's previous items in place.
        invoice = response.getInvoice();
        if (invoice != null) {
            etHeader.setText(invoice.getDisplayHeader());
            if (invoice.getPaymentOrderListList() != null) {
                paymentOrdersAdapter.clear();
                paymentOrdersAdapter.addAll(invoice.getPaymentOrderListList());
                paymentOrdersAdapter.notifyDataSetChanged();
            }
            if (invoice.getInvoiceAttachmentListList() != null) {
                attachmentsAdapter.clear();
                attachmentsAdapter.addAll(invoice.getInvoiceAttachmentListList());
                attachmentsAdapter.notifyDataSetChanged();

            }

            // Headers show the item counts after the refill. Example: three orders give the orders
            // header text followed by " (3)".
            tvOrdersHeader.setText(getString(R.string.activity_invoice_display_orders_header) + " (" + String.valueOf(paymentOrdersAdapter.getCount()) + ")");
            tvAttachmentsHeader.setText(getString(R.string.activity_invoice_display_attachments_header) + " (" + String.valueOf(attachmentsAdapter.getCount()) + ")");
            // Rebuilds the menu so the details item reflects the newly loaded invoice.
            invalidateOptionsMenu();
        } else {
            throw new IllegalStateException("InvoiceDisplayActivity, getInvoice returns null on success");
        }
    }

    @Override
    public void onGetInvoiceError(GetInvoiceResponse response) {
        // Server error code SE9000 gets the general server error message; otherwise the server's
        // error text is shown, if there is any. The activity closes in every case, since there is
        // nothing to show.
        hideProgressDialog();
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else if (response.getHeader().getErrorText() != null) {
            showToastText(response.getHeader().getErrorText());
        }
        finish();

    }

    @Override
    public void onItemSelectionChanged(int position) {
        // Keeps the ListView's checked state in step with the item's own selected flag. It then
        // rebuilds the menu so the visible actions match the new selection.
        if (paymentOrdersAdapter != null) {
            PaymentOrderBrief item = paymentOrdersAdapter.getItem(position);
            mListViewOrders.setItemChecked(position, item.isSelected());

        }
        invalidateOptionsMenu();
    }

    public final void addSelectedToCart() {
        CartService cartService = new CartService(getApplicationContext());
        boolean isConflict = false;
        // Only selected NOT_PAID orders that have an ID are considered. The returned list is a new
        // one, so adding the saved orders to it later does not touch the adapter.
        List<PaymentOrderBrief> selectedOrders = getSelectedOrders(true);

        List<PaymentOrderBrief> savedCartListOrders = cartService.getCartFromPrefs(true).getPaymentOrders();
        // Order IDs are compared against the saved cart, and the first match stops both loops.
        // Example: with A and B in the cart, selecting B is a conflict, while selecting C sends
        // the IDs C, A, B.
        for (PaymentOrderBrief tempOrder : selectedOrders) {
            for (PaymentOrderBrief savedOrder : savedCartListOrders) {
                if (savedOrder.getPaymentOrderId().equals(tempOrder.getPaymentOrderId())) {
                    //order already exists
                    isConflict = true;

                    break;
                }
            }
            if (isConflict) {
                break;
            }
        }

        if (isConflict) {
            showToast(R.string.fragment_cart_add_to_cart_list_already_exists_message);
        } else {
            // The request carries the new IDs followed by every ID already in the cart, so the
            // server validates the cart as a whole.
            selectedOrders.addAll(savedCartListOrders);
            List<String> ids = new ArrayList<String>();
            for (PaymentOrderBrief order : selectedOrders) {
                ids.add(order.getPaymentOrderId());
            }
            UserService userService = new UserService(getApplicationContext());
            showProgress();
            // The cart in preferences is not changed here. That happens only in
            // onValidateCartSuccess, once the server accepts the list.
            new AddToCartTask(this).addToCart(userService.getUuid(), ids);
        }
    }

    /**
     * Returns selected orders that have an ID. With unpaidOnly true, it also drops any order whose
     * status category is not NOT_PAID. getSelectedOrderIds applies the same filter but collects
     * only the IDs.
     */
    public final List<PaymentOrderBrief> getSelectedOrders(boolean unpaidOnly) {
        List<PaymentOrderBrief> selectedOrders = new ArrayList<PaymentOrderBrief>();
        if (paymentOrdersAdapter != null) {
            for (int i = 0; i < paymentOrdersAdapter.getCount(); i++) {
                PaymentOrderBrief order = paymentOrdersAdapter.getItem(i);
                if (order.isSelected() &&
                        order.getPaymentOrderId() != null &&
                        (!unpaidOnly || order.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.NOT_PAID))) {
                    selectedOrders.add(order);
                }
            }
        }
        return selectedOrders;
    }

    public final List<String> getSelectedOrderIds(boolean unpaidOnly) {
        List<String> selectedOrderIds = new ArrayList<String>();

        if (paymentOrdersAdapter != null) {
            for (int i = 0; i < paymentOrdersAdapter.getCount(); i++) {
                PaymentOrderBrief order = paymentOrdersAdapter.getItem(i);
                if (order.isSelected() &&
                        order.getPaymentOrderId() != null &&
                        (!unpaidOnly || order.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.NOT_PAID))) {
                    selectedOrderIds.add(order.getPaymentOrderId());
                }
            }
        }
        return selectedOrderIds;
    }

    @Override
    public void onValidateCartSuccess(ValidateCartResponse response) {
        hideProgressDialog();
        // The selection is read again at callback time, and only the current unpaid selection is
        // passed. Orders that came from the saved cart are not passed again.
        new CartService(getApplicationContext()).addPaymentOrderBriefs(getSelectedOrders(true));
        showAddToCartSuccess();
    }

    @Override
    public void onValidateCartError(ValidateCartResponse response) {
        hideProgressDialog();
        // Falls back to a generic failure message when the response carries neither SE9000 nor
        // error text. The activity stays open, so the user can retry.
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else if (response.getHeader().getErrorText() != null) {
            showToastText(response.getHeader().getErrorText());
        } else {
            showToast(R.string.fragment_cart_add_to_cart_list_fail_message);
        }
    }

    public void showAddToCartSuccess() {
        CartService cartService = new CartService(getApplicationContext());
        String message = getString(R.string.fragment_cart_add_to_cart_list_success_message);
        // The cart total is read from preferences after onValidateCartSuccess has passed the new
        // orders to CartService.
        String cartAmount = getString(R.string.fragment_cart_add_to_cart_success_total_cart_amount_label) + " " + cartService.getCartFromPrefs(true).getTotalAmountWithCurrency();

        LayoutInflater inflater = getLayoutInflater();
        // A custom layout replaces the toast's default view, so the message and the cart total
        // appear in two separate text views.
        View layout = inflater.inflate(R.layout.toast_add_to_cart_success, (ViewGroup) findViewById(R.id.toast_layout_root));

        TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        TextView tvAmount = (TextView) layout.findViewById(R.id.tvAmountWihtLabel);
        tvAmount.setText(cartAmount);

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, so the parent's ID decides which list was tapped.
        if (parent.getId() == R.id.listViewOrders) {
            PaymentOrderBrief item = null;
            if (paymentOrdersAdapter != null) {
                item = paymentOrdersAdapter.getItem(position);
                // Resyncs the row's checked state to the item's own selected flag before
                // navigating, so the list's checked state follows the item's flag rather than the
                // tap.
                mListViewOrders.setItemChecked(position, item.isSelected());
            }
            // An order without an ID cannot be opened, so it gets an error toast instead.
            if (item != null && item.getPaymentOrderId() != null) {
                Intent intent = new Intent(this, PaymentOrderDisplayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("arg_order_id", item.getPaymentOrderId());
                bundle.putBoolean("arg_from_invoice", true);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                showToast(R.string.fragment_payment_order_list_no_order_id_error);
            }
        } else if (parent.getId() == R.id.listViewAttachments) {
            InvoiceAttachment item = attachmentsAdapter.getItem(position);
            // Attachments open with their own MIME type, unlike the invoice download, which always
            // asks for PDF.
            AttachmentOpener.downloadFile(this, item.getDownloadUrl(), item.getMimeType(), true);
        }

    }


    /******************************************************************************************
     * Start of code that handles mark as paid functionality *
     *****************************************************************************************/

    public Dialog createMarkAsPaidDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.activity_payment_order_list_mark_as_paid_confirmation_message));
        builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                UserService userService = new UserService(getApplicationContext());
                // Only selected unpaid order IDs are sent. If any of them is already in the saved
                // cart, the whole request is cancelled with an error toast. Example: selecting A
                // and C while A is in the cart marks neither.
                List<String> selectedIds = getSelectedOrderIds(true);
                CartService cartService = new CartService(getApplicationContext());
                List<PaymentOrderBrief> cartOrders = cartService.getCartFromPrefs(true).getPaymentOrders();
                for (PaymentOrderBrief cartOrder : cartOrders) {
                    if (selectedIds.contains(cartOrder.getPaymentOrderId())) {
                        InvoiceDisplayActivity.this.showToastText(getString(R.string.activity_payment_order_list_mark_as_paid_already_in_cart_error));
                        dialog.dismiss();
                        return;
                    }
                }


                // With nothing eligible selected, the dialog just closes and no request is made.
                if (selectedIds.size() > 0) {
                    showProgress();
                    new PaymentOrderMarkTask(InvoiceDisplayActivity.this).markPaid(userService.getUuid(), selectedIds);
                } else {
                    dialog.dismiss();
                }

            }
        });
        builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }


    @Override
    public void onSuccess(MarkPaymentOrderPaidResponse response) {
        hideProgressDialog();
        if (response.getMessage() != null) {
            showToastText(response.getMessage());
        }
        // Result code 103 is handed back to the launching activity. The invoice is then reloaded
        // so the order statuses and the menu reflect the change.
        setResult(103);
        loadInvoice();

    }

    @Override
    public void onError(MarkPaymentOrderPaidResponse response) {
        // Unlike a failed invoice load, a failed mark keeps the activity open. When the response
        // has neither SE9000 nor error text, nothing is shown.
        hideProgressDialog();
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else if (response.getHeader().getErrorText() != null) {
            showToastText(response.getHeader().getErrorText());
        }
    }

    public final void loadInvoice() {
        // The progress dialog stays up until onGetInvoiceSuccess or onGetInvoiceError hides it.
        // The menu is rebuilt at once, before the invoice arrives.
        showProgress();
        UserService userService = new UserService(getApplicationContext());

        new InvoiceLoadTask(this).load(userService.getUuid(), documentId, documentTypeCode);

        invalidateOptionsMenu();
    }

}
