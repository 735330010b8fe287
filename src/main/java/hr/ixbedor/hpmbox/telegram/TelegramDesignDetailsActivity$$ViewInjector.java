/*
 * Binds the design details screen's views to the activity's five public fields and routes play
 * button clicks to onPlayButtonClick. Every lookup goes through findRequiredView, so a layout
 * missing any of these ids fails during inject instead of leaving a null field. reset clears the
 * same fields after unbinding.
 */
package hr.ixbedor.hpmbox.telegram;

import android.view.View;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

public class    TelegramDesignDetailsActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.telegram.TelegramDesignDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvCategory = finder.castView(finder.findRequiredView(source, R.id.tv_telegram_design_details_category, "field 'tvCategory'"), R.id.tv_telegram_design_details_category, "field 'tvCategory'");
    target.tvDescription = finder.castView(finder.findRequiredView(source, R.id.tv_telegram_design_details_description, "field 'tvDescription'"), R.id.tv_telegram_design_details_description, "field 'tvDescription'");
    target.ivDesgin = finder.castView(finder.findRequiredView(source, R.id.iv_telegram_design_details_design, "field 'ivDesgin'"), R.id.iv_telegram_design_details_design, "field 'ivDesgin'");
    View view;
    // The play button view is kept in a local because it is both stored in the field and given the
    // click listener.
    view = finder.findRequiredView(source, R.id.iv_play_button, "field 'ivPlayButton' and method 'onPlayButtonClick'");
    target.ivPlayButton = finder.castView(view, R.id.iv_play_button, "field 'ivPlayButton'");
    // The ButterKnife debouncing listener filters repeated taps that arrive in one burst, so a
    // quick double tap on play calls onPlayButtonClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onPlayButtonClick();
        }
      });
    target.pbLoadingMusic = finder.castView(finder.findRequiredView(source, R.id.pb_loading_music, "field 'pbLoadingMusic'"), R.id.pb_loading_music, "field 'pbLoadingMusic'");
  }

  /**
   * Nulls every field that inject set; the click listener stays attached to the view itself.
   */
  @Override public void reset(T target) {
    target.tvCategory = null;
    target.tvDescription = null;
    target.ivDesgin = null;
    target.ivPlayButton = null;
    target.pbLoadingMusic = null;
  }
}
