/*
 * Shows one invoice's details, fetched by the document id and type code passed in the intent.
 * onCreate sets up the action bar, requires both extras, shows progress and starts an
 * InvoiceDetailLoader with the user's uuid, passing this activity as the callback. onSuccess fills
 * the header fields and then appends to llContainer, in order, one row per invoice line, one row
 * per reminder line and a totals block. onError hides progress, shows a message when there is one
 * and finishes. The header views are injected once, while every row is inflated fresh inside
 * onSuccess.
 */
package hr.ixbedor.hpmbox.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.invoice.InvoiceDetail;
import hr.ixbedor.mbox.model.invoice.InvoiceLine;
import hr.ixbedor.mbox.model.invoice.ReminderLine;
import hr.ixbedor.mbox.service.invoice.GetInvoiceDetailResponse;
import hr.ixbedor.mbox.utils.StringUtility;

import unnamed.InvoiceDetailLoader;

/**
 * InvoiceDetailLoader.Callback makes this activity the receiver of the loader's result through
 * onSuccess or onError.
 */
public class InvoiceDetailsActivity extends HpMboxBaseActivity implements InvoiceDetailLoader.Callback{

    /**
     * This field is set only in onSuccess, and stays null until the loader reports success.
     */
    public InvoiceDetail invoiceDetail;
    
    /**
     * Both values are copied from the intent extras in onCreate and are non-null once onCreate
     * gets past its check.
     */
    public String documentId = null;
    public String documentTypeCode = null;
    
    /**
     * The header fields are EditTexts filled by onSuccess, each from one InvoiceDetail getter.
     */
    @InjectView(R.id.et_invoice_details_invoice_id)
    public EditText tvInvoiceID;
    
    @InjectView(R.id.et_invoice_details_issue_date)
    public EditText tvIssueDate;
    
    @InjectView(R.id.et_invoice_details_due_date)
    public EditText tvDueDate;
    
    @InjectView(R.id.et_invoice_details_customer_name)
    public EditText tvCustomerName;
    
    @InjectView(R.id.et_invoice_details_customer_address)
    public EditText tvCustomerAddress;
    
    @InjectView(R.id.et_invoice_details_customer_company_id)
    public EditText tvCustomerId;
    
    @InjectView(R.id.et_invoice_details_suplier_name)
    public EditText tvSuplierName;
    
    @InjectView(R.id.et_invoice_details_suplier_address)
    public EditText tvSuplierAddress;
    
    @InjectView(R.id.et_invoice_details_suplier_company_id)
    public EditText tvSuplierId;
    
    /**
     * The sequence number and its label below are shown or hidden as a pair, depending on whether
     * the invoice has a reminder sequence number.
     */
    @InjectView(R.id.et_invoice_details_reminder_sequence_number)
    public EditText tvReminderSequenceNumber;
    
    @InjectView(R.id.tv_invoice_details_reminder_sequence_number_label)
    public TextView tvReminderSequenceNumberLabel;
    
    /**
     * onSuccess appends rows after whatever this container already holds.
     */
    @InjectView(R.id.llContainer)
    public LinearLayout llContainer;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invoice_details);
        
        ButterKnife.inject(this);
        
        // The home button shown here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        getSupportActionBar().setTitle(getResources().getString(R.string.activity_invoice_details_title) );
        
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        Bundle bundle = getIntent().getExtras();
        // A missing bundle or either missing string throws IllegalStateException, so the activity
        // never starts a load with a null id or type code.
        if (bundle == null || bundle.getString("arg_document_id") == null 
                           || bundle.getString("arg_document_type_code") == null) {
            throw new IllegalStateException("InvoiceDisplayActivity cannot be created without documentId or documentTypeCode");
        }
        
        documentId = bundle.getString("arg_document_id");
        documentTypeCode = bundle.getString("arg_document_type_code");
        
        // Progress is shown before the load starts. Both callbacks hide it as their first step.
        showProgress();
        
    	UserService userService = new UserService(getApplicationContext());
        InvoiceDetailLoader invoiceDetailLoader = new InvoiceDetailLoader(this);
        // The user's uuid from UserService is sent along with the two document keys, and the
        // result comes back through the Callback methods.
        invoiceDetailLoader.loadInvoiceDetail(userService.getUuid(), documentId, documentTypeCode);
        
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu. Selections other than home fall through to the
        // superclass.
        getMenuInflater().inflate(R.menu.menu_invoice_details, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
        
            case android.R.id.home:
                // Home simply finishes, returning to whichever screen started this one.
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

	@Override
	public void onError(GetInvoiceDetailResponse r) {
    	hideProgressDialog();
		
        // The SE9000 code is tested first, so for that code the generic server error is shown even
        // when error text is present. Any other code shows the server's text if it exists, and no
        // toast otherwise. Every path finishes.
        if (r.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        }
    	else if (r.getHeader().getErrorText() != null) {
        	showToastText(r.getHeader().getErrorText());
        }
        finish();
		
	}

	@Override
	public void onSuccess(GetInvoiceDetailResponse result) {
		hideProgressDialog();

		invoiceDetail = result.getInvoiceDetail();
    	// A success without invoice detail throws instead of leaving the screen with empty fields.
    	if (invoiceDetail == null) throw new IllegalStateException("InvoiceDetailActivity, getInvoiceDetail returns null on success");
    	
    	tvInvoiceID.setText(StringUtility.checkNull(invoiceDetail.getInvoiceId()));
    	tvIssueDate.setText(StringUtility.checkNull(invoiceDetail.getIssueDateDisplay()));
    	tvDueDate.setText(StringUtility.checkNull(invoiceDetail.getDueDateDisplay()));
    	tvCustomerName.setText(StringUtility.checkNull(invoiceDetail.getCustomerName()));
    	tvCustomerAddress.setText(StringUtility.checkNull(invoiceDetail.getCustomerAddress()));
    	tvCustomerId.setText(StringUtility.checkNull(invoiceDetail.getCustomerCompanyId()));
    	tvSuplierName.setText(StringUtility.checkNull(invoiceDetail.getSupplierName()));
    	tvSuplierAddress.setText(StringUtility.checkNull(invoiceDetail.getSupplierAddress()));
    	tvSuplierId.setText(StringUtility.checkNull(invoiceDetail.getSupplierCompanyId()));
		
    	// GONE removes both views from the layout, so a missing number leaves no blank row. The
    	// other branch sets VISIBLE explicitly, so both are shown whatever their visibility was
    	// before.
    	if (invoiceDetail.getReminderSequenceNumber() == null) {
    		tvReminderSequenceNumber.setVisibility(View.GONE);
    		tvReminderSequenceNumberLabel.setVisibility(View.GONE);
    	} else {
    		tvReminderSequenceNumber.setVisibility(View.VISIBLE);
    		tvReminderSequenceNumberLabel.setVisibility(View.VISIBLE);
    		// The value is non-null in this branch, so it is set directly.
    		tvReminderSequenceNumber.setText(invoiceDetail.getReminderSequenceNumber());
    	}
    	
        // One inflater serves every row and the totals block.
        LayoutInflater inflater = getLayoutInflater();
            	
        /*  INVOICE LINES  */
        for (InvoiceLine il : result.getInvoiceDetail().getInvoiceLineListList()) {
        	
        	// Inflating with a null parent gives a detached view. Its root layout attributes are
        	// not applied, and addView then places it in llContainer.
        	View rl = inflater.inflate(R.layout.activity_invoice_details_line, null);
        	TextView tvItemName = (TextView)rl.findViewById(R.id.invoice_details_item_name);
        	TextView tvQty = (TextView)rl.findViewById(R.id.tv_invoice_details_item_invoiced_quantity_label);
        	TextView tvQtyAmount = (TextView)rl.findViewById(R.id.tv_invoice_details_item_invoiced_quantity);
        	TextView tvQtyUnitCodeLabel = (TextView)rl.findViewById(R.id.tv_invoice_details_item_invoiced_quantity_unit_code_label);
        	TextView tvQtyUnitCode = (TextView)rl.findViewById(R.id.tv_invoice_details_item_invoiced_quantity_unit_code);
        	TextView tvAllowanceAmountLabel = (TextView)rl.findViewById(R.id.tv_invoice_details_item_allowance_amount_label);
        	TextView tvAllowanceAmount = (TextView)rl.findViewById(R.id.tv_invoice_details_item_allowance_amount);
        	TextView tvPriceAmount = (TextView)rl.findViewById(R.id.tv_invoice_details_item_price_amount);
        	TextView tvTaxAmount = (TextView)rl.findViewById(R.id.tv_invoice_details_item_tax_amount);
        	TextView tvLineExtensionAmount = (TextView)rl.findViewById(R.id.tv_invoice_details_item_line_extension_amount);
        	TextView tvTotalAmount = (TextView)rl.findViewById(R.id.tv_invoice_details_item_total_amount);
        	
        	tvItemName.setText(StringUtility.checkNull(il.getItemName()));
        	
        	tvQtyAmount.setText(il.getInvoicedQuantityDisplay());
        	tvQtyUnitCode.setText(StringUtility.checkNull(il.getInvoicedQuantityUnitCodeDisplay()));
        	tvAllowanceAmount.setText(il.getAllowanceAmountDisplay());

        	tvPriceAmount.setText(StringUtility.checkNull(il.getItemPriceAmountDisplay()));
        	tvTaxAmount.setText(StringUtility.checkNull(il.getTaxAmountDisplay()));
        	tvLineExtensionAmount.setText(StringUtility.checkNull(il.getLineExtensionAmountDisplay()));
        	tvTotalAmount.setText(StringUtility.checkNull(il.getTotalAmountDisplay()));
        	
        	// Each line row is appended after the previous one, so rows appear in list order. Two
        	// invoice lines give two rows before any reminder row.
        	llContainer.addView(rl);
        }

        /*  REMINDER LINES  */
        for (ReminderLine rl : result.getInvoiceDetail().getReminderLineListList()) {
        	
        	View rrl = inflater.inflate(R.layout.activity_invoice_details_reminder_line, null);

        	TextView tvReminderNote = (TextView)rrl.findViewById(R.id.tv_invoice_details_reminder_note);
        	TextView tvReminderDebitLineAmount = (TextView)rrl.findViewById(R.id.tv_invoice_details_reminder_item_debit_line_amount);
        	TextView tvReminderCreditLineAmount = (TextView)rrl.findViewById(R.id.tv_invoice_details_reminder_item_credit_line_amount);
        	TextView tvReminderReferenceID = (TextView)rrl.findViewById(R.id.tv_invoice_details_reminder_item_reference_id);
        	TextView tvReminderIssueDate = (TextView)rrl.findViewById(R.id.tv_invoice_details_reminder_item_document_issue_date);

        	tvReminderNote.setText(StringUtility.checkNull(rl.getReminderLineNote()));
        	tvReminderDebitLineAmount.setText(StringUtility.checkNull(rl.getDebitLineAmountDisplay()));
        	tvReminderCreditLineAmount.setText(StringUtility.checkNull(rl.getCreditLineAmountDisplay()));
        	tvReminderReferenceID.setText(StringUtility.checkNull(rl.getInvoiceDocumentReferenceId()));
        	tvReminderIssueDate.setText(StringUtility.checkNull(rl.getInvoiceDocumentIssueDateDisplay()));
        	
        	// Reminder rows are added only after every invoice line row, so they follow them in
        	// the container.
        	llContainer.addView(rrl);
        }

        /*  TOTALS  */
        View ll = inflater.inflate(R.layout.activity_invoice_details_totals, null);

        TextView tvTaxExclusiveAmount = (TextView)ll.findViewById(R.id.tv_invoice_details_tax_exclusive_amount);
        TextView tvTaxInclusiveAmount = (TextView)ll.findViewById(R.id.tv_invoice_details_tax_inclusive_amount);
        TextView tvTotalAllowanceAmount = (TextView)ll.findViewById(R.id.tv_invoice_details_allowance_amount);
        TextView tvTotalTaxAmount = (TextView)ll.findViewById(R.id.tv_invoice_details_tax_amount);
        TextView tvPayableAmount = (TextView)ll.findViewById(R.id.tv_invoice_details_payable_amount);
        
        tvTaxExclusiveAmount.setText(StringUtility.checkNull(invoiceDetail.getTaxExclusiveAmountDisplay()));
        tvTaxInclusiveAmount.setText(StringUtility.checkNull(invoiceDetail.getTaxInclusiveAmountDisplay()));
        tvTotalAllowanceAmount.setText(StringUtility.checkNull(invoiceDetail.getAllowanceTotalAmountDisplay()));
        tvTotalTaxAmount.setText(StringUtility.checkNull(invoiceDetail.getTaxAmountDisplay()));
        tvPayableAmount.setText(StringUtility.checkNull(invoiceDetail.getPayableAmountDisplay()));
        
        // greyStyle is not declared in this class. When it is true, the totals background is set
        // to the lightest grey and all five values and their five labels get grey text.
        if (greyStyle) {
        	LinearLayout totalsContainerLayout = (LinearLayout)ll.findViewById(R.id.ll_invoice_details_totals_container);
        	TextView tvTaxExclusiveAmountLabel = (TextView)ll.findViewById(R.id.tv_invoice_details_tax_exclusive_amount_label);
        	TextView tvTaxInclusiveAmountLabel = (TextView)ll.findViewById(R.id.tv_invoice_details_tax_inclusive_amount_label);
        	TextView tvTotalAllowanceAmountLabel = (TextView)ll.findViewById(R.id.tv_invoice_details_allowance_amount_label);
        	TextView tvTotalTaxAmountLabel = (TextView)ll.findViewById(R.id.tv_invoice_details_tax_amount_label);
        	TextView tvPayableAmountLabel = (TextView)ll.findViewById(R.id.tv_invoice_details_payable_amount_label);
        	
        	totalsContainerLayout.setBackgroundColor(getResources().getColor(R.color.HP_grey_lightest));
            tvTaxExclusiveAmount.setTextColor(getResources().getColor(R.color.HP_grey));
            tvTotalAllowanceAmount.setTextColor(getResources().getColor(R.color.HP_grey));
            tvTaxInclusiveAmount.setTextColor(getResources().getColor(R.color.HP_grey));
            tvTotalTaxAmount.setTextColor(getResources().getColor(R.color.HP_grey));
        	tvPayableAmount.setTextColor(getResources().getColor(R.color.HP_grey));
        	tvTaxExclusiveAmountLabel.setTextColor(getResources().getColor(R.color.HP_grey));
        	tvTaxInclusiveAmountLabel.setTextColor(getResources().getColor(R.color.HP_grey));
            tvTotalAllowanceAmountLabel.setTextColor(getResources().getColor(R.color.HP_grey));
            tvTotalTaxAmountLabel.setTextColor(getResources().getColor(R.color.HP_grey));
        	tvPayableAmountLabel.setTextColor(getResources().getColor(R.color.HP_grey));

        }
        
        // Adding the totals last finishes the container in this order: existing children, invoice
        // lines, reminder lines, totals.
        llContainer.addView(ll);
	}

}
