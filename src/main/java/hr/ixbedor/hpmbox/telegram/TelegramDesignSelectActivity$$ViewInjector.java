/*
 * Binds the design grid and the "without design" checkbox to the activity's fields. Grid item
 * clicks go to onDesignClick with the tapped position, and checkbox changes go to
 * onWithoutDesignCheckChanged. reset nulls both fields.
 */
package hr.ixbedor.hpmbox.telegram;

import android.view.View;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

public class TelegramDesignSelectActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.telegram.TelegramDesignSelectActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is cast to AdapterView to attach the item listener, so this id must refer to
    // an AdapterView, such as the GridView field.
    view = finder.findRequiredView(source, R.id.gvDesigns, "field 'gvDesigns' and method 'onDesignClick'");
    target.gvDesigns = finder.castView(view, R.id.gvDesigns, "field 'gvDesigns'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> parent,
          android.view.View itemView,
          int position,
          long id
        ) {
          // Only the position is passed on. The activity indexes its designs array with it, so the
          // adapter's order must match that array.
          target.onDesignClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_telegram_without_design, "field 'cbWithoutDesign' and method 'onWithoutDesignCheckChanged'");
    target.cbWithoutDesign = finder.castView(view, R.id.cb_telegram_without_design, "field 'cbWithoutDesign'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton button,
          boolean isChecked
        ) {
          // The new checked state is dropped; the activity reads isChecked itself when the menu is
          // prepared again.
          target.onWithoutDesignCheckChanged();
        }
      });
  }

  @Override public void reset(T target) {
    target.gvDesigns = null;
    target.cbWithoutDesign = null;
  }
}
