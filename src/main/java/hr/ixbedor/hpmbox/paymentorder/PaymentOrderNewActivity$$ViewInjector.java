/*
 * Binds the twelve form widgets of the new-payment-order screen onto the matching public fields of
 * the activity, and clears them again. inject looks up each view by resource id in the given
 * source through the ButterKnife finder and casts it to the field's type. reset sets the same
 * fields back to null. The activity calls inject right after setting its content view in onCreate,
 * before any of these fields is used.
 */
package hr.ixbedor.hpmbox.paymentorder;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

/**
 * Each field set in inject has exactly one matching line in reset, so the two methods must be
 * changed together.
 */
public class PaymentOrderNewActivity$$ViewInjector<T extends PaymentOrderNewActivity>
    implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps. findRequiredView fails with the quoted field description when the
   * id is missing from the source. castView then converts the found View to the field's declared
   * type: EditText for every field except spPurposeCode, which is a Spinner. The description
   * string is used only in those failure messages.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_payment_order_new_payer_name, "field 'etPayerName'");
    target.etPayerName = finder.castView(view, R.id.et_payment_order_new_payer_name, "field 'etPayerName'");
    view = finder.findRequiredView(source, R.id.et_payment_order_new_payer_address, "field 'etPayerAddress'");
    target.etPayerAddress = finder.castView(view, R.id.et_payment_order_new_payer_address, "field 'etPayerAddress'");
    view = finder.findRequiredView(source, R.id.et_payment_order_new_payer_place, "field 'etPayerPlace'");
    target.etPayerPlace = finder.castView(view, R.id.et_payment_order_new_payer_place, "field 'etPayerPlace'");
    view = finder.findRequiredView(source, R.id.et_payment_order_new_payee_iban, "field 'etPayeeIBAN'");
    target.etPayeeIBAN = finder.castView(view, R.id.et_payment_order_new_payee_iban, "field 'etPayeeIBAN'");
    view = finder.findRequiredView(source, R.id.et_payment_order_new_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_payment_order_new_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.et_payment_order_new_model, "field 'etModel'");
    target.etModel = finder.castView(view, R.id.et_payment_order_new_model, "field 'etModel'");
    view = finder.findRequiredView(source, R.id.et_payment_order_new_instruction_id, "field 'etInstructionId'");
    target.etInstructionId = finder.castView(view, R.id.et_payment_order_new_instruction_id, "field 'etInstructionId'");
    view = finder.findRequiredView(source, R.id.et_payment_order_new_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_payment_order_new_description, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.et_payment_order_new_purpose_code, "field 'etPurposeCode'");
    target.etPurposeCode = finder.castView(view, R.id.et_payment_order_new_purpose_code, "field 'etPurposeCode'");
    view = finder.findRequiredView(source, R.id.sp_payment_order_new_purpose_code, "field 'spPurposeCode'");
    target.spPurposeCode = finder.castView(view, R.id.sp_payment_order_new_purpose_code, "field 'spPurposeCode'");
    view = finder.findRequiredView(source, R.id.et_payment_order_new_payee_name, "field 'etPayeeName'");
    target.etPayeeName = finder.castView(view, R.id.et_payment_order_new_payee_name, "field 'etPayeeName'");
    view = finder.findRequiredView(source, R.id.et_payment_order_new_payee_address, "field 'etPayeeAddress'");
    target.etPayeeAddress = finder.castView(view, R.id.et_payment_order_new_payee_address, "field 'etPayeeAddress'");
  }

  /**
   * Nulls exactly the twelve fields bound by inject. Code that can still run afterwards must allow
   * for null fields, as AmountFormatWatcher does for etAmount.
   */
  @Override public void reset(T target) {
    target.etPayerName = null;
    target.etPayerAddress = null;
    target.etPayerPlace = null;
    target.etPayeeIBAN = null;
    target.etAmount = null;
    target.etModel = null;
    target.etInstructionId = null;
    target.etDescription = null;
    target.etPurposeCode = null;
    target.spPurposeCode = null;
    target.etPayeeName = null;
    target.etPayeeAddress = null;
  }
}
