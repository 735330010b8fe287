/*
 * Binds the fourteen EditText fields of PaymentOrderDisplayActivity to views in its layout and
 * clears them again. inject handles each field in two steps: findRequiredView looks up the
 * resource id in source, then castView assigns the view to the field's declared type. The quoted
 * field name is passed so that ButterKnife can name the field when a view is missing or has the
 * wrong type. reset nulls the same fields, so a view must not be used once reset has run.
 */
package hr.ixbedor.hpmbox.paymentorder;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

/**
 * Typed on the activity so the generated code can write its public fields directly, without
 * reflection.
 */
public class PaymentOrderDisplayActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.paymentorder.PaymentOrderDisplayActivity> implements ButterKnife.Injector<T> {
  /**
   * Must run after the layout is set, because every lookup is required and fails when its id is
   * absent from source.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines moves the found view into its
    // field before the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.et_payment_details_payment_order_id, "field 'etPaymentOrderId'");
    target.etPaymentOrderId = finder.castView(view, R.id.et_payment_details_payment_order_id, "field 'etPaymentOrderId'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_status, "field 'etStatus'");
    target.etStatus = finder.castView(view, R.id.et_payment_order_details_status, "field 'etStatus'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_creation_date, "field 'etCreationDate'");
    target.etCreationDate = finder.castView(view, R.id.et_payment_order_details_creation_date, "field 'etCreationDate'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_payer_name, "field 'etPayerName'");
    target.etPayerName = finder.castView(view, R.id.et_payment_order_details_payer_name, "field 'etPayerName'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_payer_address, "field 'etPayerAddress'");
    target.etPayerAddress = finder.castView(view, R.id.et_payment_order_details_payer_address, "field 'etPayerAddress'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_payer_place, "field 'etPayerPlace'");
    target.etPayerPlace = finder.castView(view, R.id.et_payment_order_details_payer_place, "field 'etPayerPlace'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_payee_iban, "field 'etPayeeIBAN'");
    target.etPayeeIBAN = finder.castView(view, R.id.et_payment_order_details_payee_iban, "field 'etPayeeIBAN'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_payment_order_details_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_model, "field 'etModel'");
    target.etModel = finder.castView(view, R.id.et_payment_order_details_model, "field 'etModel'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_instruction_id, "field 'etInstructionId'");
    target.etInstructionId = finder.castView(view, R.id.et_payment_order_details_instruction_id, "field 'etInstructionId'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_payment_order_details_description, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_purpose_code, "field 'etPurposeCode'");
    target.etPurposeCode = finder.castView(view, R.id.et_payment_order_details_purpose_code, "field 'etPurposeCode'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_payee_name, "field 'etPayeeName'");
    target.etPayeeName = finder.castView(view, R.id.et_payment_order_details_payee_name, "field 'etPayeeName'");
    view = finder.findRequiredView(source, R.id.et_payment_order_details_payee_address, "field 'etPayeeAddress'");
    target.etPayeeAddress = finder.castView(view, R.id.et_payment_order_details_payee_address, "field 'etPayeeAddress'");
  }

  /**
   * Clears every field that inject set, in the same order, so the activity no longer holds its
   * views.
   */
  @Override public void reset(T target) {
    target.etPaymentOrderId = null;
    target.etStatus = null;
    target.etCreationDate = null;
    target.etPayerName = null;
    target.etPayerAddress = null;
    target.etPayerPlace = null;
    target.etPayeeIBAN = null;
    target.etAmount = null;
    target.etModel = null;
    target.etInstructionId = null;
    target.etDescription = null;
    target.etPurposeCode = null;
    target.etPayeeName = null;
    target.etPayeeAddress = null;
  }
}
