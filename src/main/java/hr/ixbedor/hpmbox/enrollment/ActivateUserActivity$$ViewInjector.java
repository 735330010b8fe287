/*
 * Binds the activation screen's three views to ActivateUserActivity and routes their events to its
 * handlers. inject looks up each required view by id, stores it in the matching public field, then
 * attaches listeners. Both buttons get a debounced click listener that calls the target's click
 * method. The code field gets a text watcher that calls onAcodeChange. reset nulls the same three
 * fields, so the activity must not use them again until inject runs.
 */
package hr.ixbedor.hpmbox.enrollment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ActivateUserActivity$$ViewInjector<T extends ActivateUserActivity> implements ButterKnife.Injector<T> {
  /**
   * One local view variable is reused for each lookup, so each listener is attached right after
   * its own view is found and cast. The description string names the field and method, so a
   * missing view can be reported by name.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296376, "field 'btActivate' and method 'activateClick'");
    target.btActivate = finder.castView(view, 2131296376, "field 'btActivate'");
    // The debouncing listener drops a repeated click that arrives before the first one is handled,
    // so one double tap does not start two activation requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.activateClick();
        }
      });
    view = finder.findRequiredView(source, 2131296386, "field 'btResendActivationCode' and method 'resendActivationCodeClick'");
    target.btResendActivationCode = finder.castView(view, 2131296386, "field 'btResendActivationCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.resendActivationCodeClick();
        }
      });
    view = finder.findRequiredView(source, 2131296447, "field 'etActivationCode' and method 'onAcodeChange'");
    target.etActivationCode = finder.castView(view, 2131296447, "field 'etActivationCode'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // Only onTextChanged forwards to the target, so the activate button is re-evaluated on
        // every edit; the other two callbacks are empty.
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.onAcodeChange();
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
   * Only the view fields are cleared; the listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.btActivate = null;
    target.btResendActivationCode = null;
    target.etActivationCode = null;
  }
}
