/*
 * Binds the gift details screen's two text views and its image view to the activity's fields; a
 * layout missing any of these ids makes inject fail. reset sets the three fields back to null
 * after unbinding.
 */
package hr.ixbedor.hpmbox.telegram;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

public class TelegramGiftDetailsActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.telegram.TelegramGiftDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Each castView converts the found view to the field's declared type.
    target.tvCategory = finder.castView(finder.findRequiredView(source, R.id.tv_telegram_gift_details_category, "field 'tvCategory'"), R.id.tv_telegram_gift_details_category, "field 'tvCategory'");
    target.tvDescription = finder.castView(finder.findRequiredView(source, R.id.tv_telegram_gift_details_description, "field 'tvDescription'"), R.id.tv_telegram_gift_details_description, "field 'tvDescription'");
    target.ivGift = finder.castView(finder.findRequiredView(source, R.id.iv_telegram_gift_details_gift_image, "field 'ivGift'"), R.id.iv_telegram_gift_details_gift_image, "field 'ivGift'");
  }

  @Override public void reset(T target) {
    target.tvCategory = null;
    target.tvDescription = null;
    target.ivGift = null;
  }
}
