/*
 * Shows one payment order taken from the intent extra arg_order_id. The order is either taken from
 * the saved copy in PaymentOrderService or fetched by PaymentOrderLoadTask. Once an order is
 * displayed, the options menu is invalidated so updateMenuItems can set item visibility from the
 * order's status and from fromInvoice. Menu actions either open a confirmation dialog or start a
 * task directly. Each task start calls showProgress, and each matching callback calls
 * hideProgressDialog. The locally stored cart from CartService is read to refuse mark-as-paid or
 * delete for an order in the cart, and to avoid adding the same order twice.
 */
package hr.ixbedor.hpmbox.paymentorder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.cart.CartService;
import hr.ixbedor.hpmbox.model.payment.PaymentOrderService;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.payment.CreationType;
import hr.ixbedor.mbox.model.payment.PaymentOrder;
import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;
import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCategory;
import hr.ixbedor.mbox.service.cart.ValidateCartResponse;
import hr.ixbedor.mbox.service.payment.DeletePaymentOrderResponse;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderResponse;
import hr.ixbedor.mbox.service.payment.MarkPaymentOrderPaidResponse;
import hr.ixbedor.mbox.utils.StringUtility;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttachmentOpener;
import unnamed.AddToCartTask;
import unnamed.PaymentOrderDeleteTask;
import unnamed.PaymentOrderLoadTask;
import unnamed.PaymentOrderMarkTask;
import unnamed.PaymentOrderStatusFormatter;

/**
 * Shows one payment order and offers delete, mark-as-paid, add-to-cart, receipt download and
 * copy-to-new. It is the callback for all four background tasks; onSuccess and onError are
 * overloaded by response type, and add-to-cart answers in onValidateCartSuccess/Error. Delete, mark-as-paid and copy-to-new end with result code 100.
 */
public class PaymentOrderDisplayActivity extends HpMboxBaseActivity implements PaymentOrderLoadTask.Callback,
		PaymentOrderDeleteTask.Callback, PaymentOrderMarkTask.PaymentOrderPaidCallback,AddToCartTask.AddToCartListener {

	/**
	 * Written by the generated ViewInjector during ButterKnife.inject in onCreate; they are null
	 * before that call.
	 */
	@InjectView(R.id.et_payment_details_payment_order_id) public EditText etPaymentOrderId;
	@InjectView(R.id.et_payment_order_details_status) public EditText etStatus;
	@InjectView(R.id.et_payment_order_details_creation_date) public EditText etCreationDate;
	@InjectView(R.id.et_payment_order_details_payer_name) public EditText etPayerName;
	@InjectView(R.id.et_payment_order_details_payer_address) public EditText etPayerAddress;
	@InjectView(R.id.et_payment_order_details_payer_place) public EditText etPayerPlace;
	@InjectView(R.id.et_payment_order_details_payee_iban) public EditText etPayeeIBAN;
	@InjectView(R.id.et_payment_order_details_amount) public EditText etAmount;
	@InjectView(R.id.et_payment_order_details_model) public EditText etModel;
	@InjectView(R.id.et_payment_order_details_instruction_id) public EditText etInstructionId;
	@InjectView(R.id.et_payment_order_details_description) public EditText etDescription;
	@InjectView(R.id.et_payment_order_details_purpose_code) public EditText etPurposeCode;
	@InjectView(R.id.et_payment_order_details_payee_name) public EditText etPayeeName;
	@InjectView(R.id.et_payment_order_details_payee_address) public EditText etPayeeAddress;

	/**
	 * Set only in onCreateOptionsMenu; updateMenuItems dereferences it without a null check.
	 */
	public Menu optionsMenu;
	/**
	 * Null until a saved copy is found or the load task succeeds; each action checks it before
	 * using it.
	 */
	public PaymentOrder paymentOrder;
	/**
	 * Read from the extra arg_from_invoice, default false; when true the delete item is hidden.
	 */
	public boolean fromInvoice;

	/**
	 * The positive button checks three things in order: the order is loaded, it is not in the
	 * cart, and its status category is NOT_PAID. Only then does it start PaymentOrderMarkTask,
	 * whose result comes back to onSuccess or onError with MarkPaymentOrderPaidResponse.
	 */
	public Dialog createMarkAsPaidDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.activity_payment_order_details_mark_as_paid_confirmation_message));
		builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (paymentOrder == null || paymentOrder.getPaymentOrderId() == null) {
					return;
				}

				UserService userService = new UserService(getApplicationContext());

				// check if payment order is in cart
				List<String> selectedPaymentOrderIds = new ArrayList<String>(1);
				selectedPaymentOrderIds.add(paymentOrder.getPaymentOrderId());
				CartService cartService = new CartService(getApplicationContext());
				// Each brief in the stored cart is compared by id; a match shows a toast and stops
				// before any task starts.
				for (PaymentOrderBrief order : cartService.getCartFromPrefs(true).getPaymentOrders()) {
					if (selectedPaymentOrderIds.contains(order.getPaymentOrderId())) {
						// order already exists
						showToastText(getString(R.string.activity_payment_order_details_mark_as_paid_already_in_cart_error));
						dialog.dismiss();
						return;
					}
				}

				// check if payment order stays in "not paid" status
				if (!paymentOrder.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.NOT_PAID)) {
					dialog.dismiss();
					return;
				}

				// start mark as paid task
				showProgress();
				PaymentOrderMarkTask markTask = new PaymentOrderMarkTask(PaymentOrderDisplayActivity.this);
				markTask.markPaid(userService.getUuid(), selectedPaymentOrderIds);
			}
		});

		builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		return builder.create();
	}

	/**
	 * Copies the current order's fields into the extras of a new PaymentOrderNewActivity, marked
	 * with creation type MANUAL, then closes this screen. The model is passed in its display form.
	 * The amount is passed from getAmount, not from the display value used in etAmount.
	 */
	public final void startNewFromExisting() {
		if (paymentOrder == null) {
			return;
		}

		// open new payment order activity with prefilled arguments
		Intent newPaymentOrderDetailsActivity = new Intent(getApplicationContext(), PaymentOrderNewActivity.class);
		Bundle args = new Bundle();
		args.putString("arg_payer_name", paymentOrder.getPayerName());
		args.putString("arg_payer_address", paymentOrder.getPayerAddress());
		args.putString("arg_payer_place", paymentOrder.getPayerPlace());
		args.putString("arg_payee_iban", paymentOrder.getPayeeIBAN());
		args.putString("arg_amount", paymentOrder.getAmount());
		args.putString("arg_model", paymentOrder.getModelDisplay());
		args.putString("arg_instruction_id", paymentOrder.getInstructionId());
		args.putString("arg_description", paymentOrder.getDescription());
		args.putString("arg_purpose_code", paymentOrder.getPurposeCode());
		args.putString("arg_name", paymentOrder.getPayeeName());
		args.putString("arg_payee_address", paymentOrder.getPayeeAddress());
		args.putInt("arg_creation_type", CreationType.MANUAL.getValue());

		newPaymentOrderDetailsActivity.putExtras(args);

		PaymentOrderDisplayActivity.this.startActivity(newPaymentOrderDetailsActivity);

		// Set before finish so that the result code reaches the activity that started this one.
		setResult(100);
		finish();
	}

	/**
	 * Runs only after the menu has been created. With no order loaded, visibility stays as the
	 * menu resource defines it. This method only ever hides delete, so delete stays at its
	 * resource default unless fromInvoice is true or the status is IN_PROCESS or PAID_WITH_CARD.
	 * The two add-to-cart items and mark-as-paid are shown exactly when the status is NOT_PAID.
	 * For example, PAID_WITH_CARD hides delete, both add-to-cart items and mark-as-paid, and shows
	 * the receipt item only if a receipt can be downloaded.
	 */
	public final void updateMenuItems() {
		if (paymentOrder == null) {
			return;
		}
		if (fromInvoice) {
			optionsMenu.findItem(R.id.action_payment_order_delete).setVisible(false);
		}
		if (paymentOrder.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.IN_PROCESS) ||
				paymentOrder.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.PAID_WITH_CARD)) {
			// disable delete action
			optionsMenu.findItem(R.id.action_payment_order_delete).setVisible(false);
		}

		if(paymentOrder.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.NOT_PAID)) {
			optionsMenu.findItem(R.id.action_payment_order_add_to_cart).setVisible(true);
			optionsMenu.findItem(R.id.action_payment_order_add_to_cart2).setVisible(true);
			optionsMenu.findItem(R.id.action_payment_order_mark_as_paid).setVisible(true);
		} else {
			optionsMenu.findItem(R.id.action_payment_order_add_to_cart).setVisible(false);
			optionsMenu.findItem(R.id.action_payment_order_add_to_cart2).setVisible(false);
			optionsMenu.findItem(R.id.action_payment_order_mark_as_paid).setVisible(false);
		}

		if (paymentOrder.hasPaymentReceiptForDownload()) {
			optionsMenu.findItem(R.id.action_payment_order_download_receipt).setVisible(true);
		} else {
			optionsMenu.findItem(R.id.action_payment_order_download_receipt).setVisible(false);
		}
	}

    /**
     * Sends the ids of the whole stored cart plus this order to AddToCartTask; the local cart is
     * extended only later, in onValidateCartSuccess. For example, with orders A and B in the cart,
     * adding C sends [A, B, C]. If C is already in the cart, only a toast is shown.
     */
    public final void addToCart() {
		if(paymentOrder == null || paymentOrder.getPaymentOrderId() == null) {
			return;
		}
		// The brief is what the cart stores, so the duplicate check and the later local add both
		// work with it.
		PaymentOrderBrief porder = paymentOrder.getPaymentOrderBrief();

        CartService service = new CartService(getApplicationContext());
        List<PaymentOrderBrief> paymentOrderBriefList = service.getCartFromPrefs(true).getPaymentOrders();

        for (PaymentOrderBrief paymentOrderBrief : paymentOrderBriefList) {
            if(paymentOrderBrief.getPaymentOrderId().equals(porder.getPaymentOrderId())) {
                showToastText(getString(R.string.fragment_cart_add_to_cart_details_already_exists_message));
                return;
            }
        }
        paymentOrderBriefList.add(porder);

        // The id list is built after the append, so it always ends with this order's id.
        List<String> idList = new ArrayList<String>();
        for (PaymentOrderBrief paymentOrderBrief : paymentOrderBriefList) {
            idList.add(paymentOrderBrief.getPaymentOrderId());
        }
        UserService userService = new UserService(this);
        // Hidden again in onValidateCartSuccess or onValidateCartError.
        showProgress();
        AddToCartTask task = new AddToCartTask(this);
        task.addToCart(userService.getUuid(), idList);
	}

	/**
	 * Builds a long custom toast with a success line and the cart's total amount with currency. It
	 * is called from onValidateCartSuccess after the order has been added locally, so the total
	 * already includes this order.
	 */
	public void showAddToCartSuccessToast() {
		// create toast and show it
		CartService cartService = new CartService(getApplicationContext());
		String text = getString(R.string.fragment_cart_add_to_cart_details_success_message);
		String amount = getString(R.string.fragment_cart_add_to_cart_success_total_cart_amount_label) + " "
				+ cartService.getCartFromPrefs(true).getTotalAmountWithCurrency();
		// Inflate the Layout
		LayoutInflater inflater = getLayoutInflater();
		// The layout is inflated with the view found by toast_layout_root as its root argument.
		View layout = inflater.inflate(R.layout.toast_add_to_cart_success, (ViewGroup) findViewById(R.id.toast_layout_root));

		// Casting of TextView
		TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);
		tvMessage.setText(text);
		TextView tvAmountTotal = (TextView) layout.findViewById(R.id.tvAmountWihtLabel);
		tvAmountTotal.setText(amount);

		// Create Toast
		Toast toast = new Toast(getApplicationContext());
		// Set Toast duration
		toast.setDuration(Toast.LENGTH_LONG);
		// Set the layout to Toast
		toast.setView(layout);

		// Display toast
		toast.show();
	}

	/**
	 * A success response without an order is treated as a broken contract and throws, instead of
	 * showing empty fields.
	 */
	@Override
	public void onSuccess(GetPaymentOrderResponse response) {
		hideProgressDialog();
		paymentOrder = response.getPaymentOrder();
		if (paymentOrder == null) {
			throw new IllegalStateException("PaymentOrderDisplayActivity, getPaymentOrder returns null on success");
		}
		displayPaymentOrder(paymentOrder);
	}

	/**
	 * Sets up the action bar, reads the order id, and either displays the saved order at once or
	 * starts a load. A missing extras bundle or missing arg_order_id throws, because nothing can
	 * be shown without an id.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_order_display);
		// Must follow setContentView, since the injector looks up every field in the inflated
		// layout.
		ButterKnife.inject(this);

		// set up action bar and title
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.activity_payment_order_details_title));
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

		UserService userService = new UserService(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		if (extras == null || extras.getString("arg_order_id") == null) {
			throw new IllegalStateException("PaymentOrderDisplayActivity cannot be created without paymentOrderId");
		}
		String paymentOrderId = extras.getString("arg_order_id");
		fromInvoice = extras.getBoolean("arg_from_invoice", false);

		// use the saved payment order if present, otherwise load it
		PaymentOrderService paymentOrderService = new PaymentOrderService(getApplicationContext());
		// A non-null result is displayed at once; a null result starts a network load that ends in
		// onSuccess or onError with GetPaymentOrderResponse.
		PaymentOrder porder = paymentOrderService.getPaymentOrder(paymentOrderId);
		if (porder != null) {
			paymentOrder = porder;
			displayPaymentOrder(paymentOrder);
			// Called only after the order has been displayed, to drop the service's saved copy.
			paymentOrderService.removeSavedPaymentOrder();
		} else {
			showProgress();
			PaymentOrderLoadTask paymentOrderLoadTask = new PaymentOrderLoadTask(PaymentOrderDisplayActivity.this);
			paymentOrderLoadTask.load(userService.getUuid(), paymentOrderId);
		}
	}

	/**
	 * Runs again after invalidateOptionsMenu in displayPaymentOrder, so the menu first reflects
	 * resource defaults and later the loaded order's status.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.payment_order_details, menu);
		optionsMenu = menu;
		updateMenuItems();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every handled item returns true. Home finishes without setting a result code, unlike
		// delete, mark-as-paid and copy-to-new.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.action_payment_order_new_from_existing:
			startNewFromExisting();
			return true;
		case R.id.action_payment_order_delete:
			Dialog deleteDialog = createDeleteDialog();
			deleteDialog.show();
			return true;
		// Does nothing unless an order is loaded and has a receipt; the download URL is opened as
		// a PDF.
		case R.id.action_payment_order_download_receipt:
			if (paymentOrder != null) {
				if (paymentOrder.hasPaymentReceiptForDownload()) {
					AttachmentOpener.downloadFile(PaymentOrderDisplayActivity.this, paymentOrder.getDownloadUrl(), "application/pdf", true);
				}
			}
			return true;
		// Both add-to-cart items lead to the same method.
		case R.id.action_payment_order_add_to_cart:
		    addToCart();
            return true;
		case R.id.action_payment_order_add_to_cart2:
			addToCart();
			return true;
		case R.id.action_payment_order_mark_as_paid:
			Dialog markDialog = createMarkAsPaidDialog();
			markDialog.show();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Uses the same null and cart checks as mark-as-paid, but has no status check. The result
	 * comes back to onSuccess or onError with DeletePaymentOrderResponse.
	 */
	public Dialog createDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.activity_payment_order_details_delete_confirmation_message));
		builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (paymentOrder == null || paymentOrder.getPaymentOrderId() == null) {
					dialog.dismiss();
					return;
				}

				UserService userService = new UserService(getApplicationContext());

				// check if payment order is in cart
				List<String> selectedPaymentOrderIds = new ArrayList<String>(1);
				selectedPaymentOrderIds.add(paymentOrder.getPaymentOrderId());
				CartService cartService = new CartService(getApplicationContext());
				for (PaymentOrderBrief order : cartService.getCartFromPrefs(true).getPaymentOrders()) {
					if (selectedPaymentOrderIds.contains(order.getPaymentOrderId())) {
						// order is in cart
						showToast(R.string.activity_payment_order_details_delete_already_in_cart_error);
						dialog.dismiss();
						return;
					}
				}

				// start delete task
				showProgress();
				// True only when the order's status category is already DELETED; this flag is
				// passed as the delete task's last argument.
				boolean completeDelete = paymentOrder.getStatusCategoryEnum().equals(PaymentOrderStatusCategory.DELETED);
				PaymentOrderDeleteTask deleteTask = new PaymentOrderDeleteTask(PaymentOrderDisplayActivity.this);
				deleteTask.delete(userService.getUuid(), selectedPaymentOrderIds, completeDelete);
			}
		});

		builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		return builder.create();
	}

	/**
	 * Each text value goes through StringUtility.checkNull before being set. Status comes from the
	 * status code through PaymentOrderStatusFormatter, and the amount is shown without currency.
	 */
	public final void displayPaymentOrder(PaymentOrder porder) {
		etPaymentOrderId.setText(StringUtility.checkNull(porder.getPaymentOrderId()));
		etStatus.setText(PaymentOrderStatusFormatter.getStatusText(porder.getStatusCodeEnum(), getApplicationContext()));
		etCreationDate.setText(StringUtility.checkNull(porder.getCreationDateDisplay()));
		etPayerName.setText(StringUtility.checkNull(porder.getPayerName()));
		etPayerAddress.setText(StringUtility.checkNull(porder.getPayerAddress()));
		etPayerPlace.setText(StringUtility.checkNull(porder.getPayerPlace()));
		etPayeeIBAN.setText(StringUtility.checkNull(porder.getPayeeIBAN()));
		etAmount.setText(StringUtility.checkNull(porder.getAmountDisplayWithoutCurrency()));
		etModel.setText(StringUtility.checkNull(porder.getModelDisplay()));
		etInstructionId.setText(StringUtility.checkNull(porder.getInstructionId()));
		etDescription.setText(StringUtility.checkNull(porder.getDescription()));
		etPurposeCode.setText(StringUtility.checkNull(porder.getPurposeCode()));
		etPayeeName.setText(StringUtility.checkNull(porder.getPayeeName()));
		etPayeeAddress.setText(StringUtility.checkNull(porder.getPayeeAddress()));

		// update menu items:
		invalidateOptionsMenu();
	}

	/**
	 * The server accepted the cart, so the order's brief is stored locally only now, before the
	 * toast reads the new total. The screen then closes without a result code.
	 */
	@Override
	public void onValidateCartSuccess(ValidateCartResponse response) {
		hideProgressDialog();
		CartService cartService = new CartService(getApplicationContext());

		cartService.addPaymentOrderBrief(paymentOrder.getPaymentOrderBrief());
		showAddToCartSuccessToast();
		finish();
	}

	/**
	 * The error code SE9000 shows the generic server error. Otherwise the header's error text is
	 * shown if present. If there is neither, only the progress indicator is hidden. The screen
	 * stays open so the user can retry.
	 */
	@Override
	public void onError(DeletePaymentOrderResponse response) {
		hideProgressDialog();

		if (response.getHeader().getErrorCode().equals("SE9000")) {
			showToast(R.string.general_server_error);
		} else if (response.getHeader().getErrorText() != null) {
			showToastText(response.getHeader().getErrorText());
		}
	}

	/**
	 * Any server message is shown, then the screen closes with result code 100.
	 */
	@Override
    public void onSuccess(MarkPaymentOrderPaidResponse response) {
        hideProgressDialog();
		if (response.getMessage() != null) {
			showToastText(response.getMessage());
		}
        // set result code
        setResult(100);
        finish();
    }

	/**
	 * Uses the same error-message rules as the other handlers, but finishes, since there is no
	 * order to display.
	 */
	@Override
	public void onError(GetPaymentOrderResponse response) {
		hideProgressDialog();
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else if (response.getHeader().getErrorText() != null) {
            showToastText(response.getHeader().getErrorText());
        }
		finish();
	}

	/**
	 * Unlike the other error handlers, this one has a final fallback: the generic add-to-cart
	 * failure message when the header carries no error text.
	 */
	@Override
	public void onValidateCartError(ValidateCartResponse response) {
		hideProgressDialog();

        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else if (response.getHeader().getErrorText() != null) {
            showToastText(response.getHeader().getErrorText());
        } else {
			showToast(R.string.fragment_cart_add_to_cart_details_fail_message);
		}
	}

	/**
	 * Any server message is shown, then the screen closes with result code 100.
	 */
	@Override
	public void onSuccess(DeletePaymentOrderResponse response) {
		hideProgressDialog();
        if (response.getMessage() != null) {
            showToastText(response.getMessage());
        }
		// set result code
		setResult(100);
		finish();
	}

	/**
	 * Uses the same message rules as the delete error handler; the screen stays open and the order
	 * is left as it was displayed.
	 */
	@Override
	public void onError(MarkPaymentOrderPaidResponse response) {
		hideProgressDialog();

        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else if (response.getHeader().getErrorText() != null) {
            showToastText(response.getHeader().getErrorText());
        }

	}
}
