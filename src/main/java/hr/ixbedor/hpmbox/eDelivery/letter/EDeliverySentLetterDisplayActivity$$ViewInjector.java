/*
 * Binds the sent-letter screen's fifteen view fields and its download button to views found in a
 * given source. It also clears those fields again. inject looks up each view by resource id, casts
 * it to the field's type and assigns it directly into the target's public fields. Those fields
 * must therefore stay non-private and keep matching types. Every lookup is required, so inject
 * fails if the layout holding these ids has not been set on the source first. reset sets the same
 * fields back to null.
 */
package hr.ixbedor.hpmbox.eDelivery.letter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import hr.ixbedor.hpmbox.R;

public class EDeliverySentLetterDisplayActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.eDelivery.letter.EDeliverySentLetterDisplayActivity> implements ButterKnife.Injector<T> {
  /**
   * The target is final so the anonymous click listener below can call back into it. The string
   * arguments only describe the field or method for the error raised when a view is missing or has
   * the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_letter_timestamp, "field 'etTimestamp'");
    target.etTimestamp = finder.castView(view, R.id.et_letter_timestamp, "field 'etTimestamp'");
    view = finder.findRequiredView(source, R.id.et_letter_receiver_name, "field 'etReceiverName'");
    target.etReceiverName = finder.castView(view, R.id.et_letter_receiver_name, "field 'etReceiverName'");
    view = finder.findRequiredView(source, R.id.et_letter_subject, "field 'etSubject'");
    target.etSubject = finder.castView(view, R.id.et_letter_subject, "field 'etSubject'");
    view = finder.findRequiredView(source, R.id.et_letter_status, "field 'etStatus'");
    target.etStatus = finder.castView(view, R.id.et_letter_status, "field 'etStatus'");
    view = finder.findRequiredView(source, R.id.et_letter_status_time, "field 'etStatusTime'");
    target.etStatusTime = finder.castView(view, R.id.et_letter_status_time, "field 'etStatusTime'");
    // Attachment rows come as a container and a text field. The activity toggles each container's
    // visibility and writes the entry's name into the field paired with it.
    view = finder.findRequiredView(source, R.id.rl_attachment_container, "field 'rlAttachmentContainer'");
    target.rlAttachmentContainer = finder.castView(view, R.id.rl_attachment_container, "field 'rlAttachmentContainer'");
    view = finder.findRequiredView(source, R.id.et_letter_attachment, "field 'etAttachment'");
    target.etAttachment = finder.castView(view, R.id.et_letter_attachment, "field 'etAttachment'");
    view = finder.findRequiredView(source, R.id.rl_attachment_container1, "field 'rlAttachmentContainer1'");
    target.rlAttachmentContainer1 = finder.castView(view, R.id.rl_attachment_container1, "field 'rlAttachmentContainer1'");
    view = finder.findRequiredView(source, R.id.et_letter_attachment1, "field 'etAttachment1'");
    target.etAttachment1 = finder.castView(view, R.id.et_letter_attachment1, "field 'etAttachment1'");
    view = finder.findRequiredView(source, R.id.rl_attachment_container2, "field 'rlAttachmentContainer2'");
    target.rlAttachmentContainer2 = finder.castView(view, R.id.rl_attachment_container2, "field 'rlAttachmentContainer2'");
    view = finder.findRequiredView(source, R.id.et_letter_attachment2, "field 'etAttachment2'");
    target.etAttachment2 = finder.castView(view, R.id.et_letter_attachment2, "field 'etAttachment2'");
    view = finder.findRequiredView(source, R.id.rl_attachment_container3, "field 'rlAttachmentContainer3'");
    target.rlAttachmentContainer3 = finder.castView(view, R.id.rl_attachment_container3, "field 'rlAttachmentContainer3'");
    view = finder.findRequiredView(source, R.id.et_letter_attachment3, "field 'etAttachment3'");
    target.etAttachment3 = finder.castView(view, R.id.et_letter_attachment3, "field 'etAttachment3'");
    view = finder.findRequiredView(source, R.id.rl_attachment_container4, "field 'rlAttachmentContainer4'");
    target.rlAttachmentContainer4 = finder.castView(view, R.id.rl_attachment_container4, "field 'rlAttachmentContainer4'");
    view = finder.findRequiredView(source, R.id.et_letter_attachment4, "field 'etAttachment4'");
    target.etAttachment4 = finder.castView(view, R.id.et_letter_attachment4, "field 'etAttachment4'");
    // The download button is not kept in a field. It is looked up only to attach the listener, so
    // reset has nothing of it to clear and the listener stays set.
    view = finder.findRequiredView(source, R.id.ib_letter_atttachment_download, "method 'downloadAttachmentClick'");
    // DebouncingOnClickListener ignores taps that arrive while one is still being handled, so
    // rapid repeated taps do not each start a download.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          // Forwards to the activity, which works from the letter loaded there and shows a toast
          // when none is loaded yet.
          target.downloadAttachmentClick();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, in the same order, so the target holds no view
   * references afterwards. The button's click listener is not removed here.
   */
  @Override public void reset(T target) {
    target.etTimestamp = null;
    target.etReceiverName = null;
    target.etSubject = null;
    target.etStatus = null;
    target.etStatusTime = null;
    target.rlAttachmentContainer = null;
    target.etAttachment = null;
    target.rlAttachmentContainer1 = null;
    target.etAttachment1 = null;
    target.rlAttachmentContainer2 = null;
    target.etAttachment2 = null;
    target.rlAttachmentContainer3 = null;
    target.etAttachment3 = null;
    target.rlAttachmentContainer4 = null;
    target.etAttachment4 = null;
  }
}
