/*
 * Lets the user fill in and submit a new payment order. onCreate binds the form views, attaches
 * the amount formatter, builds the shared paymentOrder from Intent extras or from the stored user,
 * and fills the purpose-code spinner. Choosing save runs validateAndSubmit, which checks each
 * field, copies the form into paymentOrder, and hands it to PaymentOrderStoreTask through
 * sendPaymentOrder. The task answers through handleStoreSuccess, which stores the result and opens
 * the display screen, or through handleStoreError, which marks fields or asks for the instruction
 * id again. Back has to be pressed twice to leave.
 */
package hr.ixbedor.hpmbox.paymentorder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.payment.PaymentOrderPurposeCode;
import hr.ixbedor.hpmbox.model.payment.PaymentOrderPurposeCodeService;
import hr.ixbedor.hpmbox.model.payment.PaymentOrderService;
import hr.ixbedor.hpmbox.model.user.User;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.payment.CreationType;
import hr.ixbedor.mbox.model.payment.PaymentOrder;
import hr.ixbedor.mbox.service.payment.StorePaymentOrderResponse;
import hr.ixbedor.mbox.utils.NumberUtility;
import hr.ixbedor.mbox.utils.StringUtility;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;

import unnamed.PaymentOrderStoreTask;
import unnamed.PurposeCodeSpinnerAdapter;

/**
 * Activity for creating a new {@link PaymentOrder}
 */
public class PaymentOrderNewActivity extends HpMboxBaseActivity implements PaymentOrderStoreTask.Listener, AdapterView.OnItemSelectedListener {
    /**
     * Upper amount limit used when the application parameters give no maximum.
     */
    public static final BigDecimal defaultMaxAmount = new BigDecimal(105000);

    @InjectView(R.id.et_payment_order_new_payer_name) public EditText etPayerName;
    @InjectView(R.id.et_payment_order_new_payer_address) public EditText etPayerAddress;
    @InjectView(R.id.et_payment_order_new_payer_place) public EditText etPayerPlace;

    @InjectView(R.id.et_payment_order_new_payee_iban) public EditText etPayeeIBAN;
    @InjectView(R.id.et_payment_order_new_amount) public EditText etAmount;
    @InjectView(R.id.et_payment_order_new_model) public EditText etModel;
    @InjectView(R.id.et_payment_order_new_instruction_id) public EditText etInstructionId;
    @InjectView(R.id.et_payment_order_new_description) public EditText etDescription;
    @InjectView(R.id.et_payment_order_new_purpose_code) public EditText etPurposeCode;
    @InjectView(R.id.sp_payment_order_new_purpose_code) public Spinner spPurposeCode;

    @InjectView(R.id.et_payment_order_new_payee_name) public EditText etPayeeName;
    @InjectView(R.id.et_payment_order_new_payee_address) public EditText etPayeeAddress;

    /**
     * Counts back presses since the last onResume; the second one leaves the screen.
     */
    public int backPressCount;

    /**
     * The single order shared by loading, validation, the retype dialog and sending; onCreate must
     * set it before any of those run.
     */
    public PaymentOrder paymentOrder;
    /**
     * Purpose codes backing the spinner adapter; they stay null until onCreate loads them, which
     * onItemSelected checks for.
     */
    public List<PaymentOrderPurposeCode> purposeCodes;
    public PurposeCodeSpinnerAdapter purposeCodeAdapter;

    /**
     * {@link TextWatcher} used to format monetary amount property of {@link PaymentOrder} in UI
     */
    public class AmountFormatWatcher implements TextWatcher {
        /**
         * Set while afterTextChanged rewrites the text, because setTextKeepState fires the watcher
         * again; the nested call sees true and returns at once instead of looping.
         */
        public boolean isFormatting = false;

        public AmountFormatWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public synchronized void afterTextChanged(Editable editable) {
            if (!isFormatting) {
                isFormatting = true;
                // Every non-digit, including the locale's separators, is dropped, so the text is
                // always read as a count of cents whatever was typed.
                String onlyDigits = editable.toString().replaceAll("\\D", "");
                BigDecimal number;
                try {
                    // Example: "123,456" becomes "123456", then 123456.00 after setScale; dividing
                    // by 100 keeps the dividend's scale of 2, giving 1234.56. Each newly typed
                    // digit therefore shifts the others one place left. Empty text makes the
                    // BigDecimal constructor throw NumberFormatException, so clearing the field
                    // shows zero.
                    number = new BigDecimal(onlyDigits).setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
                } catch (NumberFormatException nfe) {
                    number = new BigDecimal(0);
                }
                // The shared localized format is forced to exactly two fraction digits before
                // formatting.
                NumberFormat numberFormat = NumberUtility.localizedNumberFormat;
                numberFormat.setMinimumFractionDigits(2);
                numberFormat.setMaximumFractionDigits(2);
                String formattedValue = numberFormat.format(number);
                if (etAmount != null) { // the view may already have been reset
                    // The text is replaced while the view keeps its state, and the cursor is then
                    // moved to the end so further digits are appended after the formatted value.
                    etAmount.setTextKeepState(formattedValue);
                    Selection.setSelection(etAmount.getText(), formattedValue.length());
                }
                isFormatting = false;
            }
        }
    }

    /**
     * Loads {@link PaymentOrder} from Intent extras, or from the stored user when there are none,
     * and fills the form with it
     *
     * @return loaded {@link PaymentOrder}
     */
    public final PaymentOrder loadPaymentOrder() {
        Bundle bundle = getIntent().getExtras();
        PaymentOrder paymentOrder = new PaymentOrder();
        // Without extras, the order counts as MANUAL and only the three payer fields come from the
        // user saved in preferences, passed through checkNull. Payee, amount and the remaining
        // fields keep the layout's initial text.
        if (bundle == null) {
            UserService userService = new UserService(getApplicationContext());
            User user = userService.getFromPrefs();
            String name = StringUtility.checkNull(user.getNameAndSurname());
            String address = StringUtility.checkNull(user.getAddress());
            String placeOfBirth = StringUtility.checkNull(user.getPlaceName());
            etPayerName.setText(name);
            etPayerAddress.setText(address);
            etPayerPlace.setText(placeOfBirth);
            paymentOrder.setCreationType(CreationType.MANUAL);
            paymentOrder.setPayerName(name);
            paymentOrder.setPayerAddress(address);
            paymentOrder.setPayerPlace(placeOfBirth);
            return paymentOrder;
        }

        // With extras, every field comes from its own key, and a missing key yields null. The
        // payee name is read from "arg_name", not from a payee-specific key.
        paymentOrder.setPayerName(bundle.getString("arg_payer_name"));
        paymentOrder.setPayerAddress(bundle.getString("arg_payer_address"));
        paymentOrder.setPayerPlace(bundle.getString("arg_payer_place"));

        paymentOrder.setPayeeIBAN(bundle.getString("arg_payee_iban"));
        paymentOrder.setAmount(bundle.getString("arg_amount"));
        paymentOrder.setModel(bundle.getString("arg_model"));
        paymentOrder.setInstructionId(bundle.getString("arg_instruction_id"));
        paymentOrder.setDescription(bundle.getString("arg_description"));
        paymentOrder.setPurposeCode(bundle.getString("arg_purpose_code"));
        paymentOrder.setPayeeName(bundle.getString("arg_name"));
        paymentOrder.setPayeeAddress(bundle.getString("arg_payee_address"));

        // bundle.getInt returns 0 when the key is absent, so a missing creation type is looked up
        // as 0.
        CreationType creationType = CreationType.getCreationType(bundle.getInt("arg_creation_type"));
        paymentOrder.setCreationType(creationType);

        // Payer fields are overwritten only when present, so missing payer extras leave those
        // fields as the layout set them, unlike the fields below, which are always set.
        if (paymentOrder.getPayerName() != null)
            etPayerName.setText(paymentOrder.getPayerName());
        if (paymentOrder.getPayerAddress() != null)
            etPayerAddress.setText(paymentOrder.getPayerAddress());
        if (paymentOrder.getPayerPlace() != null)
            etPayerPlace.setText(paymentOrder.getPayerPlace());

        etPayeeIBAN.setText(StringUtility.checkNull(paymentOrder.getPayeeIBAN()));
        // The amount passes through AmountFormatWatcher, already attached in onCreate, so its
        // display string is re-read as digits and reformatted.
        etAmount.setText(StringUtility.checkNull(paymentOrder.getAmountDisplay()));
        etModel.setText(StringUtility.checkNull(paymentOrder.getModel()));
        etInstructionId.setText(StringUtility.checkNull(paymentOrder.getInstructionId()));
        etDescription.setText(StringUtility.checkNull(paymentOrder.getDescription()));
        etPurposeCode.setText(StringUtility.checkNull(paymentOrder.getPurposeCode()));
        etPayeeName.setText(StringUtility.checkNull(paymentOrder.getPayeeName()));
        etPayeeAddress.setText(StringUtility.checkNull(paymentOrder.getPayeeAddress()));
        return paymentOrder;
    }

    /**
     * Submits {@link PaymentOrder} for creation to the server if validation is successful
     */
    public final void validateAndSubmit() {
        // Every check runs even after an earlier one fails, so all faulty fields get an error at
        // once. Each failing field requests focus, so the last failing field in this order ends up
        // focused.
        String payerName = etPayerName.getText().toString();
        String payerAddress = etPayerAddress.getText().toString();
        String payerPlace = etPayerPlace.getText().toString();
        String payeeIBAN = etPayeeIBAN.getText().toString();
        String amount = etAmount.getText().toString();
        String model = etModel.getText().toString();
        String instructionId = etInstructionId.getText().toString();
        String description = etDescription.getText().toString();
        String purposeCode = etPurposeCode.getText().toString();
        String payeeName = etPayeeName.getText().toString();
        String payeeAddress = etPayeeAddress.getText().toString();

        boolean cancelSubmit = false;

        if (TextUtils.isEmpty(payerName)) {
            etPayerName.setError(getResources().getString(R.string.activity_payment_order_new_payer_name_error));
            etPayerName.requestFocus();
            cancelSubmit = true;
        } else {
            etPayerName.setError(null);
        }

        // The order of the || tests matters: isEmpty and the length test keep substring from
        // running on text shorter than two characters. A valid value has 21 characters whose last
        // 19 are digits; the first two are not checked here.
        if (TextUtils.isEmpty(payeeIBAN) || payeeIBAN.length() != 21 || !TextUtils.isDigitsOnly(payeeIBAN.substring(2))) {
            etPayeeIBAN.setError(getResources().getString(R.string.activity_payment_order_new_payee_iban_error));
            etPayeeIBAN.requestFocus();
            cancelSubmit = true;
        } else {
            etPayeeIBAN.setError(null);
        }

        NumberFormat numberFormat = NumberUtility.localizedNumberFormat;
        Number number;
        BigDecimal amountBigDecimal;
        try {
            // The text is parsed back with the same localized format the watcher wrote it with.
            // Unparsable text counts as zero and so fails the low-amount check below.
            number = numberFormat.parse(amount);
            amountBigDecimal = BigDecimal.valueOf(number.doubleValue());
        } catch (ParseException e) {
            amountBigDecimal = new BigDecimal(0);
        }

        // The limit from the application parameters applies only when both the parameters and
        // their maximum are present; otherwise defaultMaxAmount applies.
        BigDecimal maxAmount = defaultMaxAmount;
        ApplicationStateData applicationStateData = new ApplicationStateData(getApplicationContext());
        if (applicationStateData.getAppParams() != null && applicationStateData.getAppParams().getMaxPaymentOrderAmount() != null) {
            maxAmount = applicationStateData.getAppParams().getMaxPaymentOrderAmount();
        } else {
            String message = "using default max amount: " + maxAmount;
        }

        // Empty, zero-or-negative and over-limit amounts each get their own message. The
        // over-limit message has its "{}" placeholder replaced by the formatted limit. An amount
        // equal to the limit passes, because only compareTo > 0 fails.
        if (TextUtils.isEmpty(amount)) {
            etAmount.setError(getResources().getString(R.string.activity_payment_order_new_amount_error));
            etAmount.requestFocus();
            cancelSubmit = true;
        } else if (amountBigDecimal.compareTo(new BigDecimal(0)) <= 0) {
            etAmount.setError(getResources().getString(R.string.activity_payment_order_new_amount_low));
            etAmount.requestFocus();
            cancelSubmit = true;
        } else if (amountBigDecimal.compareTo(maxAmount) > 0) {
            etAmount.setError(getResources().getString(R.string.activity_payment_order_new_amount_high).replace("{}", NumberUtility.getNumberFormat(maxAmount)));
            etAmount.requestFocus();
            cancelSubmit = true;
        } else {
            etAmount.setError(null);
        }

        // The model must be exactly two digits. It is stored below with "HR" in front, so "01" is
        // sent as "HR01".
        if (TextUtils.isEmpty(model) || model.length() != 2 || !TextUtils.isDigitsOnly(model)) {
            etModel.setError(getResources().getString(R.string.activity_payment_order_new_model_error));
            etModel.requestFocus();
            cancelSubmit = true;
        } else {
            etModel.setError(null);
        }

        // Model "99" requires an empty instruction id. Any other model requires a non-empty id
        // made only of digits once hyphens are removed: "123-456" passes and "12a" fails. These
        // branches still run against the raw text when the model check itself failed.
        if (!model.equals("99") && TextUtils.isEmpty(instructionId)) {
            etInstructionId.setError(getResources().getString(R.string.activity_payment_order_new_instruction_id_empty_error));
            etInstructionId.requestFocus();
            cancelSubmit = true;
        } else if (!model.equals("99") && !TextUtils.isDigitsOnly(instructionId.replace("-", ""))) {
            etInstructionId.setError(getResources().getString(R.string.activity_payment_order_new_instruction_id_empty_error));
            etInstructionId.requestFocus();
            cancelSubmit = true;
        } else if (model.equals("99") && !TextUtils.isEmpty(instructionId)) {
            etInstructionId.setError(getResources().getString(R.string.activity_payment_order_new_instruction_id_not_empty_error));
            etInstructionId.requestFocus();
            cancelSubmit = true;
        } else {
            etInstructionId.setError(null);
        }

        // A description containing '#' is rejected.
        if (description.contains("#")) {
            etDescription.setError(getResources().getString(R.string.activity_payment_order_new_description_error));
            etDescription.requestFocus();
            cancelSubmit = true;
        } else {
            etDescription.setError(null);
        }

        if (cancelSubmit) {
            showToast(R.string.activity_payment_order_new_save_error);
        } else {
            // Only on success does the form overwrite paymentOrder. The amount is stored as its
            // formatted display text, and the purpose code comes from etPurposeCode, which the
            // spinner fills. Passing true marks the instruction id as newly entered.
            paymentOrder.setPayerName(payerName);
            paymentOrder.setPayerAddress(payerAddress);
            paymentOrder.setPayerPlace(payerPlace);
            paymentOrder.setPayeeIBAN(payeeIBAN);
            paymentOrder.setAmount(amount);
            paymentOrder.setModel("HR" + model);
            paymentOrder.setInstructionId(instructionId);
            paymentOrder.setDescription(description);
            paymentOrder.setPurposeCode(purposeCode);
            paymentOrder.setPayeeName(payeeName);
            paymentOrder.setPayeeAddress(payeeAddress);
            sendPaymentOrder(true);
        }
    }

    /**
     * Shows the store error to the user
     *
     * @param response response from the server
     * @see PaymentOrderStoreTask.Listener#handleStoreError(StorePaymentOrderResponse)
     */
    @Override
    public void handleStoreError(StorePaymentOrderResponse response) {
        // The progress dialog is hidden first, so every branch leaves the screen usable. "SE9000"
        // shows a generic message in place of the server's text. The two code groups attach the
        // server text to the amount or IBAN field. "E10095" asks for the instruction id again
        // through a dialog, and any other code shows the server text as a toast.
        hideProgressDialog();
        String errorCode = response.getHeader().getErrorCode();
        if (errorCode.equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else if (errorCode.equals("E10085") || errorCode.equals("E10086")) {
            etAmount.setError(response.getHeader().getErrorText());
            etAmount.requestFocus();
            showToastText(response.getHeader().getErrorText());
        } else if (errorCode.equals("E10087") || errorCode.equals("E10088") || errorCode.equals("E10089") || errorCode.equals("E10090")) {
            etPayeeIBAN.setError(response.getHeader().getErrorText());
            etPayeeIBAN.requestFocus();
            showToastText(response.getHeader().getErrorText());
        } else if (errorCode.equals("E10095")) {
            Dialog dialog = createInstructionIdDialog();
            dialog.show();
        } else {
            showToastText(response.getHeader().getErrorText());
        }
    }

    /**
     * Creates an {@link android.app.Dialog} for instruction id retyping
     * @return {@link android.app.Dialog} for instruction id retyping
     */
    public final Dialog createInstructionIdDialog() {
        final Dialog dialog;

        View layout = getLayoutInflater().inflate(R.layout.dialog_instruction_id_retype, null);
        final EditText etRetype = (EditText) layout.findViewById(R.id.et_instruction_id_retype);
        final Button btSubmit = (Button) layout.findViewById(R.id.bt_instruction_id_retype_submit);
        Button btCancel = (Button) layout.findViewById(R.id.bt_instruction_id_retype_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        // Not cancelable, so the user leaves only through submit or cancel; cancel just dismisses,
        // and nothing is sent.
        builder.setCancelable(false);
        dialog = builder.create();

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retyped id is trimmed and must be non-empty and all digits once hyphens are
                // removed, the same rule the form applies when the model is not "99". On failure
                // the dialog stays open with an error.
                String retype = etRetype.getText().toString().trim();
                if (TextUtils.isEmpty(retype) || !TextUtils.isDigitsOnly(retype.replace("-", ""))) {
                    etRetype.setError(PaymentOrderNewActivity.this.getString(R.string.activity_payment_order_new_instruction_id_empty_error));
                    etRetype.requestFocus();
                } else {
                    // Matching the id already in the order means the user confirms it, so it is
                    // resent with false; a different value replaces the id and is resent with
                    // true. In both cases the dialog closes before sending.
                    if (getPaymentOrder(PaymentOrderNewActivity.this).getInstructionId().equals(retype)) {
                        dialog.dismiss();
                        submitPaymentOrder(PaymentOrderNewActivity.this, false);
                    } else {
                        dialog.dismiss();
                        getPaymentOrder(PaymentOrderNewActivity.this).setInstructionId(retype);
                        submitPaymentOrder(PaymentOrderNewActivity.this, true);
                    }
                }
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Tapping the field clears its error.
        etRetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etRetype.setError(null);
            }
        });
        return dialog;
    }

    /**
     * These static accessors let the dialog's anonymous listeners reach the activity's order and
     * sending through an explicit activity reference. The boolean named caps is passed straight on
     * as instructionIdChanged.
     */
    public static PaymentOrder getPaymentOrder(PaymentOrderNewActivity activity) {
        return activity.paymentOrder;
    }

    public static void submitPaymentOrder(PaymentOrderNewActivity activity, boolean caps) {
        activity.sendPaymentOrder(caps);
    }

    @Override
    public void handleStoreSuccess(StorePaymentOrderResponse response) {
        // The server's order, not the local one, is saved under its own id. That id is passed to
        // PaymentOrderDisplayActivity under "arg_order_id", and result 100 is set before finish so
        // the calling screen receives it.
        hideProgressDialog();
        if (response.getMessage() != null)
            showToastText(response.getMessage());

        PaymentOrder paymentOrder = response.getPaymentOrder();
        PaymentOrderService paymentOrderService = new PaymentOrderService(getApplicationContext());
        paymentOrderService.savePaymentOrder(paymentOrder, paymentOrder.getPaymentOrderId());

        Intent paymentDisplay = new Intent(this, PaymentOrderDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("arg_order_id", response.getPaymentOrder().getPaymentOrderId());
        paymentDisplay.putExtras(bundle);
        startActivity(paymentDisplay);
        setResult(100);
        finish();
    }

    /**
     * Sends {@link PaymentOrder} to the server for creation
     * @param instructionIdChanged false when the user confirmed the already entered instruction id
     */
    public final void sendPaymentOrder(boolean instructionIdChanged) {
        // The progress shown here stays until one of the two store callbacks hides it. The user's
        // UUID from UserService is sent with the order.
        showProgress();
        UserService userService = new UserService(getApplicationContext());
        new PaymentOrderStoreTask(this).store(userService.getUuid(), paymentOrder, instructionIdChanged);
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a warning toast; the second and any later press perform the
        // normal back action.
        backPressCount++;
        if (backPressCount >= 2) {
            super.onBackPressed();
        } else {
            showToastText(getString(R.string.activity_payment_order_new_press_exit_confirmation_toast_message));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order_new);
        // Injection must follow setContentView so the ids exist in the layout, and must precede
        // every use of the views below.
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_payment_order_new_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        invalidateOptionsMenu();

        // The watcher is attached before loadPaymentOrder, so an amount from the extras is shown
        // formatted.
        etAmount.addTextChangedListener(new AmountFormatWatcher());

        paymentOrder = loadPaymentOrder();
        purposeCodes = PaymentOrderPurposeCodeService.getCodes(this);
        purposeCodeAdapter = new PurposeCodeSpinnerAdapter(getApplicationContext(), purposeCodes);

        spPurposeCode.setAdapter(purposeCodeAdapter);
        // A purpose code from the extras is preselected at its adapter position without animation,
        // and the listener is attached only afterwards.
        if (!TextUtils.isEmpty(paymentOrder.getPurposeCode())) {
            int position = purposeCodeAdapter.getPositionForCode(paymentOrder.getPurposeCode());
            spPurposeCode.setSelection(position, false);
        }
        spPurposeCode.setOnItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.payment_order_new, menu);
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Copies the selected code into etPurposeCode, which validateAndSubmit sends. The guard
        // skips calls from other adapter views and calls made before the adapter and list exist.
        if (adapterView.getId() == R.id.sp_payment_order_new_purpose_code && purposeCodeAdapter != null && purposeCodes != null) {
            PaymentOrderPurposeCode paymentOrderPurposeCode = purposeCodeAdapter.getItem(i);
            etPurposeCode.setText(paymentOrderPurposeCode.getCode());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Up finishes at once, without the double-press check that onBackPressed applies. Save
            // validates and then still falls through to super.
            case android.R.id.home: {
                finish();
                return true;
            }
            case R.id.action_payment_order_save: {
                validateAndSubmit();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means a warning press made before leaving the screen does not count
        // toward the next exit.
        backPressCount = 0;
    }
}
