/*
 * Attaches the invoice detail screen's twelve views to the activity's public fields: eleven
 * invoice text fields and the container that receives rows. No listeners are set, so each view is
 * only looked up in source, cast to the field's type and stored. inject has to run before
 * onSuccess writes into these fields, and onCreate does this by calling ButterKnife.inject right
 * after setContentView. reset clears the same twelve fields.
 */
package hr.ixbedor.hpmbox.invoice;

import android.view.View;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

public class InvoiceDetailsActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.invoice.InvoiceDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without any one of these ids fails the whole
   * binding. No field is left null while others are set.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup and the cast are separate steps. The cast takes the field's declared type from
    // the assignment, such as EditText for the header fields or LinearLayout for llContainer.
    view = finder.findRequiredView(source, R.id.et_invoice_details_invoice_id, "field 'tvInvoiceID'");
    target.tvInvoiceID = finder.castView(view, R.id.et_invoice_details_invoice_id, "field 'tvInvoiceID'");
    view = finder.findRequiredView(source, R.id.et_invoice_details_issue_date, "field 'tvIssueDate'");
    target.tvIssueDate = finder.castView(view, R.id.et_invoice_details_issue_date, "field 'tvIssueDate'");
    view = finder.findRequiredView(source, R.id.et_invoice_details_due_date, "field 'tvDueDate'");
    target.tvDueDate = finder.castView(view, R.id.et_invoice_details_due_date, "field 'tvDueDate'");
    view = finder.findRequiredView(source, R.id.et_invoice_details_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.et_invoice_details_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.et_invoice_details_customer_address, "field 'tvCustomerAddress'");
    target.tvCustomerAddress = finder.castView(view, R.id.et_invoice_details_customer_address, "field 'tvCustomerAddress'");
    view = finder.findRequiredView(source, R.id.et_invoice_details_customer_company_id, "field 'tvCustomerId'");
    target.tvCustomerId = finder.castView(view, R.id.et_invoice_details_customer_company_id, "field 'tvCustomerId'");
    view = finder.findRequiredView(source, R.id.et_invoice_details_suplier_name, "field 'tvSuplierName'");
    target.tvSuplierName = finder.castView(view, R.id.et_invoice_details_suplier_name, "field 'tvSuplierName'");
    view = finder.findRequiredView(source, R.id.et_invoice_details_suplier_address, "field 'tvSuplierAddress'");
    target.tvSuplierAddress = finder.castView(view, R.id.et_invoice_details_suplier_address, "field 'tvSuplierAddress'");
    view = finder.findRequiredView(source, R.id.et_invoice_details_suplier_company_id, "field 'tvSuplierId'");
    target.tvSuplierId = finder.castView(view, R.id.et_invoice_details_suplier_company_id, "field 'tvSuplierId'");
    view = finder.findRequiredView(source, R.id.et_invoice_details_reminder_sequence_number, "field 'tvReminderSequenceNumber'");
    target.tvReminderSequenceNumber = finder.castView(view, R.id.et_invoice_details_reminder_sequence_number, "field 'tvReminderSequenceNumber'");
    // The reminder label is bound next to its value. This lets onSuccess hide or show both
    // together.
    view = finder.findRequiredView(source, R.id.tv_invoice_details_reminder_sequence_number_label, "field 'tvReminderSequenceNumberLabel'");
    target.tvReminderSequenceNumberLabel = finder.castView(view, R.id.tv_invoice_details_reminder_sequence_number_label, "field 'tvReminderSequenceNumberLabel'");
    // llContainer is the parent for every row and for the totals block that onSuccess inflates.
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
  }

  /**
   * The fields are cleared in the same order they were assigned in inject.
   */
  @Override public void reset(T target) {
    target.tvInvoiceID = null;
    target.tvIssueDate = null;
    target.tvDueDate = null;
    target.tvCustomerName = null;
    target.tvCustomerAddress = null;
    target.tvCustomerId = null;
    target.tvSuplierName = null;
    target.tvSuplierAddress = null;
    target.tvSuplierId = null;
    target.tvReminderSequenceNumber = null;
    target.tvReminderSequenceNumberLabel = null;
    target.llContainer = null;
  }
}
