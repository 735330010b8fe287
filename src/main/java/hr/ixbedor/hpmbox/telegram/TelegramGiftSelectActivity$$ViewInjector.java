/*
 * Binds the gift grid and the "without gift" checkbox to the activity's fields. Grid item clicks
 * go to onGiftClick with the position, and checkbox changes go to onWithoutGiftCheckChanged. reset
 * nulls both fields.
 */
package hr.ixbedor.hpmbox.telegram;

import android.view.View;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

public class TelegramGiftSelectActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.telegram.TelegramGiftSelectActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id must refer to an AdapterView, because the view is cast to one to attach the item
    // listener.
    view = finder.findRequiredView(source, R.id.gvGifts, "field 'gvGifts' and method 'onGiftClick'");
    target.gvGifts = finder.castView(view, R.id.gvGifts, "field 'gvGifts'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> parent,
          android.view.View itemView,
          int position,
          long id
        ) {
          // The activity indexes its gifts array with this position, so the adapter must list
          // gifts in the same order.
          target.onGiftClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_telegram_without_gift, "field 'cbWithoutGift' and method 'onWithoutGiftCheckChanged'");
    target.cbWithoutGift = finder.castView(view, R.id.cb_telegram_without_gift, "field 'cbWithoutGift'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton button,
          boolean isChecked
        ) {
          // The checked value is dropped; onPrepareOptionsMenu reads the checkbox directly.
          target.onWithoutGiftCheckChanged();
        }
      });
  }

  @Override public void reset(T target) {
    target.gvGifts = null;
    target.cbWithoutGift = null;
  }
}
