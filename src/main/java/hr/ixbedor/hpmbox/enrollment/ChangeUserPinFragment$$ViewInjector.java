/*
 * Binds ChangeUserPinFragment's submit button and its three PIN fields, and routes their events to
 * the fragment's handlers. The submit button gets a debounced click listener that calls
 * setPinClick. Each text field gets a watcher that calls its own change handler on every edit. In
 * the fragment, those three handlers all run the same enable check. reset nulls all four fields,
 * so the fragment must not use them until inject runs again.
 */
package hr.ixbedor.hpmbox.enrollment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChangeUserPinFragment$$ViewInjector<T extends ChangeUserPinFragment> implements ButterKnife.Injector<T> {
  /**
   * The source is the fragment's inflated root view, so all four ids must exist in that layout. If
   * any id is missing, the finder fails before later listeners are attached.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296388, "field 'btSubmitNewPin' and method 'setPinClick'");
    target.btSubmitNewPin = finder.castView(view, 2131296388, "field 'btSubmitNewPin'");
    // The debouncing listener drops a repeated click that arrives before the first one is handled,
    // so a double tap does not send two PIN change requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setPinClick();
        }
      });
    view = finder.findRequiredView(source, 2131296451, "field 'etOldPin' and method 'onOldPinChange'");
    target.etOldPin = finder.castView(view, 2131296451, "field 'etOldPin'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // Forwarding on every keystroke lets the fragment re-check all three field lengths as the
        // old PIN is typed.
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.onOldPinChange();
        }

        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }

        @Override public void afterTextChanged(
          Editable p0
        ) {
        }
      });
    // The new PIN field follows the same pattern: its watcher calls onNewPinChange, which runs the
    // shared check.
    view = finder.findRequiredView(source, 2131296449, "field 'etNewPin' and method 'onNewPinChange'");
    target.etNewPin = finder.castView(view, 2131296449, "field 'etNewPin'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.onNewPinChange();
        }

        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }

        @Override public void afterTextChanged(
          Editable p0
        ) {
        }
      });
    // The repeat field also calls its own handler, so editing any one of the three fields can
    // enable or disable submit.
    view = finder.findRequiredView(source, 2131296450, "field 'etNewPinRepeated' and method 'onNewPinRepeatChange'");
    target.etNewPinRepeated = finder.castView(view, 2131296450, "field 'etNewPinRepeated'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.onNewPinRepeatChange();
        }

        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }

        @Override public void afterTextChanged(
          Editable p0
        ) {
        }
      });
  }

  /**
   * Clears every view field that inject set; the views keep their listeners.
   */
  @Override public void reset(T target) {
    target.btSubmitNewPin = null;
    target.etOldPin = null;
    target.etNewPin = null;
    target.etNewPinRepeated = null;
  }
}
