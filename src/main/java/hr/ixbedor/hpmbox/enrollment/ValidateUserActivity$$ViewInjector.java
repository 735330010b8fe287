/*
 * Binds the PIN-validation screen's submit button, PIN field and language button into a
 * ValidateUserActivity. inject finds and casts each view by id into its public field and attaches
 * the handler: clicks for both buttons, and text changes for the field. reset clears the three
 * fields.
 */
package hr.ixbedor.hpmbox.enrollment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import hr.ixbedor.hpmbox.R;

public class ValidateUserActivity$$ViewInjector<T extends ValidateUserActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The debouncing listener ensures a burst of taps calls submitPinClick, and so validateUser,
    // only once.
    view = finder.findRequiredView(source, R.id.btSubmitPin, "field 'btSubmitPin' and method 'submitPinClick'");
    target.btSubmitPin = finder.castView(view, R.id.btSubmitPin, "field 'btSubmitPin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.submitPinClick();
      }
    });
    view = finder.findRequiredView(source, R.id.etPin, "field 'etPin' and method 'onPinChange'");
    target.etPin = finder.castView(view, R.id.etPin, "field 'etPin'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      // Each edit to the PIN field re-runs onPinChange, keeping the submit button's enabled state
      // in step with the text.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPinChange();
      }
    });
    view = finder.findRequiredView(source, R.id.btLang, "field 'btLang' and method 'onLangClick'");
    target.btLang = finder.castView(view, R.id.btLang, "field 'btLang'");
    // The language button gets the same debouncing, so rapid taps open a single language dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onLangClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.btSubmitPin = null;
    target.etPin = null;
    target.btLang = null;
  }
}
