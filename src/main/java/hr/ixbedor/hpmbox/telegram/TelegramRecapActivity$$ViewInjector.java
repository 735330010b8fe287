/*
 * Connects the telegram recap screen's layout views to the public fields of TelegramRecapActivity,
 * and disconnects them again. inject walks twenty-two view ids in a fixed order. For each one it
 * finds the view in the given source through the finder, casts it to the declared field type and
 * stores it on the target. reset sets the same twenty-two fields back to null. The activity calls
 * inject through ButterKnife.inject right after setContentView, so every id must already be in the
 * inflated layout at that point.
 */
package hr.ixbedor.hpmbox.telegram;

import android.view.View;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

/**
 * The type bound T lets inject and reset assign the activity's fields directly, which is why every
 * bound field in TelegramRecapActivity is declared public rather than private.
 */
public class TelegramRecapActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.telegram.TelegramRecapActivity> implements ButterKnife.Injector<T> {
  /**
   * For an activity, source is the activity itself, since ButterKnife.inject(this) passes it as
   * both source and target. Each lookup is followed by a cast into the field, so a view whose
   * layout type differs from the field type fails here rather than later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; only the field assignments keep the views.
    View view;
    // findRequiredView does not hand back null. When the id is missing it fails, and the quoted
    // text names the field in that error, so an id renamed in the layout breaks here when the
    // screen opens.
    view = finder.findRequiredView(source, R.id.et_telegram_recap_recipient_name, "field 'etRecipientName'");
    target.etRecipientName = finder.castView(view, R.id.et_telegram_recap_recipient_name, "field 'etRecipientName'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_recipient_surname, "field 'etRecipientSurname'");
    target.etRecipientSurname = finder.castView(view, R.id.et_telegram_recap_recipient_surname, "field 'etRecipientSurname'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_address_details, "field 'etAddressDetails'");
    target.etAddressDetails = finder.castView(view, R.id.et_telegram_recap_address_details, "field 'etAddressDetails'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_recipient_street, "field 'etRecipientStreet'");
    target.etRecipientStreet = finder.castView(view, R.id.et_telegram_recap_recipient_street, "field 'etRecipientStreet'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_recipient_street_number, "field 'etRecipientStreetNumber'");
    target.etRecipientStreetNumber = finder.castView(view, R.id.et_telegram_recap_recipient_street_number, "field 'etRecipientStreetNumber'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_recipient_place, "field 'etRecipientPlace'");
    target.etRecipientPlace = finder.castView(view, R.id.et_telegram_recap_recipient_place, "field 'etRecipientPlace'");
    // The R1 checkbox and its wrapper are looked up separately because the activity sets one and
    // shows the other independently.
    view = finder.findRequiredView(source, R.id.cb_telegram_r1, "field 'cbR1'");
    target.cbR1 = finder.castView(view, R.id.cb_telegram_r1, "field 'cbR1'");
    view = finder.findRequiredView(source, R.id.ll_r1_wrapper, "field 'llR1Wrapper'");
    target.llR1Wrapper = finder.castView(view, R.id.ll_r1_wrapper, "field 'llR1Wrapper'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_sender_name, "field 'etSenderName'");
    target.etSenderName = finder.castView(view, R.id.et_telegram_recap_sender_name, "field 'etSenderName'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_sender_street, "field 'etSenderStreet'");
    target.etSenderStreet = finder.castView(view, R.id.et_telegram_recap_sender_street, "field 'etSenderStreet'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_sender_street_number, "field 'etSenderStreetNumber'");
    target.etSenderStreetNumber = finder.castView(view, R.id.et_telegram_recap_sender_street_number, "field 'etSenderStreetNumber'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_sender_place, "field 'etSenderPlace'");
    target.etSenderPlace = finder.castView(view, R.id.et_telegram_recap_sender_place, "field 'etSenderPlace'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_sender_email, "field 'etSenderEmail'");
    target.etSenderEmail = finder.castView(view, R.id.et_telegram_recap_sender_email, "field 'etSenderEmail'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_mbr, "field 'etMbr'");
    target.etMbr = finder.castView(view, R.id.et_telegram_recap_mbr, "field 'etMbr'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_oib, "field 'etOib'");
    target.etOib = finder.castView(view, R.id.et_telegram_recap_oib, "field 'etOib'");
    view = finder.findRequiredView(source, R.id.et_telegram_recap_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_telegram_recap_content, "field 'etContent'");
    // This TextView later receives the formatted word counts from the save response.
    view = finder.findRequiredView(source, R.id.tv_telegram_word_count_info, "field 'tvTelegramWordCountInfo'");
    target.tvTelegramWordCountInfo = finder.castView(view, R.id.tv_telegram_word_count_info, "field 'tvTelegramWordCountInfo'");
    view = finder.findRequiredView(source, R.id.ll_telegram_additional_content_wrapper, "field 'llAdditionalContentWrapper'");
    target.llAdditionalContentWrapper = finder.castView(view, R.id.ll_telegram_additional_content_wrapper, "field 'llAdditionalContentWrapper'");
    view = finder.findRequiredView(source, R.id.ll_telegram_gift_wrapper, "field 'llGiftWrapper'");
    target.llGiftWrapper = finder.castView(view, R.id.ll_telegram_gift_wrapper, "field 'llGiftWrapper'");
    // Both image views are Picasso load targets. Their wrappers, bound above, are what the
    // activity hides when a URL is absent.
    view = finder.findRequiredView(source, R.id.iv_telegram_recap_additional_content, "field 'ivAdditionalContent'");
    target.ivAdditionalContent = finder.castView(view, R.id.iv_telegram_recap_additional_content, "field 'ivAdditionalContent'");
    view = finder.findRequiredView(source, R.id.iv_telegram_recap_gift, "field 'ivGift'");
    target.ivGift = finder.castView(view, R.id.iv_telegram_recap_gift, "field 'ivGift'");
    // Receipt rows are appended to this layout as child views, one per receipt item plus a total
    // row.
    view = finder.findRequiredView(source, R.id.ll_telegram_recap_receipt_wrapper, "field 'llReceiptWrapper'");
    target.llReceiptWrapper = finder.castView(view, R.id.ll_telegram_recap_receipt_wrapper, "field 'llReceiptWrapper'");
  }

  /**
   * Mirrors inject field for field. A field bound in inject but left out here would keep its view
   * reference after reset.
   */
  @Override public void reset(T target) {
    target.etRecipientName = null;
    target.etRecipientSurname = null;
    target.etAddressDetails = null;
    target.etRecipientStreet = null;
    target.etRecipientStreetNumber = null;
    target.etRecipientPlace = null;
    target.cbR1 = null;
    target.llR1Wrapper = null;
    target.etSenderName = null;
    target.etSenderStreet = null;
    target.etSenderStreetNumber = null;
    target.etSenderPlace = null;
    target.etSenderEmail = null;
    target.etMbr = null;
    target.etOib = null;
    target.etContent = null;
    target.tvTelegramWordCountInfo = null;
    target.llAdditionalContentWrapper = null;
    target.llGiftWrapper = null;
    target.ivAdditionalContent = null;
    target.ivGift = null;
    target.llReceiptWrapper = null;
  }
}
