/*
 * Binds the activity's web view and popup container fields to views in its inflated layout by
 * resource id, and clears both fields again on reset.
 */
package hr.ixbedor.hpmbox.telegram;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

public class TelegramPayActivity$$ViewInjector<T extends TelegramPayActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name goes into that error
    // message.
    view = finder.findRequiredView(source, R.id.vw_telegram_web_view, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.vw_telegram_web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.rl_telegram_popup_container, "field 'rlPopupContainer'");
    target.rlPopupContainer = (RelativeLayout) finder.castView(view, R.id.rl_telegram_popup_container, "field 'rlPopupContainer'");
  }

  @Override
  public void reset(T target) {
    // Nulling the fields drops the activity's references to the old views.
    target.mWebView = null;
    target.rlPopupContainer = null;
  }
}
