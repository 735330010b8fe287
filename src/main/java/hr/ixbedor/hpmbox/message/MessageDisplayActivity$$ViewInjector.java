/*
 * Binds MessageDisplayActivity's views. inject is reached through ButterKnife.inject(this) in
 * onCreate, after setContentView. It fills seven public fields from the layout and makes the
 * download button call downloadAttachmentClick. Each lookup throws if its id is absent, so the
 * layout must contain all eight ids. reset sets the seven fields back to null but leaves the click
 * listener in place.
 */
package hr.ixbedor.hpmbox.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import hr.ixbedor.hpmbox.R;

/**
 * T is bounded to MessageDisplayActivity so that inject can reach its fields and
 * downloadAttachmentClick directly. These members must stay non-private.
 */
public class MessageDisplayActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.message.MessageDisplayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_message_timestamp, "field 'etTimestamp'");
    target.etTimestamp = finder.castView(view, R.id.et_message_timestamp, "field 'etTimestamp'");
    view = finder.findRequiredView(source, R.id.et_message_sender_name, "field 'etSenderName'");
    target.etSenderName = finder.castView(view, R.id.et_message_sender_name, "field 'etSenderName'");
    view = finder.findRequiredView(source, R.id.et_message_receiver_name, "field 'etReceiverName'");
    target.etReceiverName = finder.castView(view, R.id.et_message_receiver_name, "field 'etReceiverName'");
    view = finder.findRequiredView(source, R.id.et_message_subject, "field 'etSubject'");
    target.etSubject = finder.castView(view, R.id.et_message_subject, "field 'etSubject'");
    view = finder.findRequiredView(source, R.id.wv_message_body, "field 'wvMessageBody'");
    target.wvMessageBody = finder.castView(view, R.id.wv_message_body, "field 'wvMessageBody'");
    view = finder.findRequiredView(source, R.id.rl_attachment_container, "field 'rlAttachmentContainer'");
    target.rlAttachmentContainer = finder.castView(view, R.id.rl_attachment_container, "field 'rlAttachmentContainer'");
    view = finder.findRequiredView(source, R.id.et_message_attachment, "field 'etAttachment'");
    target.etAttachment = finder.castView(view, R.id.et_message_attachment, "field 'etAttachment'");
    // The debounced listener ignores a rapid second tap, so one tap starts one download.
    view = finder.findRequiredView(source, R.id.ib_message_atttachment_download, "method 'downloadAttachmentClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.downloadAttachmentClick();
        }
      });
  }

  /**
   * Nulls the seven view fields only. The download button keeps its click listener.
   */
  @Override public void reset(T target) {
    target.etTimestamp = null;
    target.etSenderName = null;
    target.etReceiverName = null;
    target.etSubject = null;
    target.wvMessageBody = null;
    target.rlAttachmentContainer = null;
    target.etAttachment = null;
  }
}
