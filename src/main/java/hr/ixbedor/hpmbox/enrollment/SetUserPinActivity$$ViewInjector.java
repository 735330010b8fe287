/*
 * Binds the PIN-setting screen's submit button and two PIN fields into a SetUserPinActivity and
 * routes their events to its handlers. inject looks up each view by id through the Finder and
 * casts it into the matching public field. It then attaches either a debouncing click listener or
 * a TextWatcher whose onTextChanged calls the activity's validation method. reset clears the three
 * fields again.
 */
package hr.ixbedor.hpmbox.enrollment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import hr.ixbedor.hpmbox.R;

public class SetUserPinActivity$$ViewInjector<T extends SetUserPinActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id. The description string names both the
    // field and the handler bound to this view.
    view = finder.findRequiredView(source, R.id.btSubmitNewPin, "field 'btSubmitNewPin' and method 'setPinClick'");
    target.btSubmitNewPin = finder.castView(view, R.id.btSubmitNewPin, "field 'btSubmitNewPin'");
    // The debouncing listener collapses rapid repeated taps, so one burst of taps starts
    // setPinClick, and therefore the server request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setPinClick();
      }
    });
    view = finder.findRequiredView(source, R.id.etNewPin, "field 'etNewPin' and method 'onNewPinChange'");
    target.etNewPin = finder.castView(view, R.id.etNewPin, "field 'etNewPin'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      // Only onTextChanged forwards to the activity, so each edit to the first PIN field re-runs
      // the button enable check once.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNewPinChange();
      }
    });
    view = finder.findRequiredView(source, R.id.etNewPinRepeated, "field 'etNewPinRepeated' and method 'onNewPinRepeatedChange'");
    target.etNewPinRepeated = finder.castView(view, R.id.etNewPinRepeated, "field 'etNewPinRepeated'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNewPinRepeatedChange();
      }
    });
  }

  /**
   * Nulls only the field references. The listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.btSubmitNewPin = null;
    target.etNewPin = null;
    target.etNewPinRepeated = null;
  }
}
