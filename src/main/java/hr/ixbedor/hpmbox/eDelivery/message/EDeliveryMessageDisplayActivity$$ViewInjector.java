/*
 * Binds the message screen's six view fields, including a WebView for the body, and its attachment
 * download button by resource id, assigning directly into the activity's public fields. Each
 * lookup is required, so inject must run after the layout is set. reset nulls the six fields again
 * but leaves the button's listener in place.
 */
package hr.ixbedor.hpmbox.eDelivery.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import hr.ixbedor.hpmbox.R;

public class EDeliveryMessageDisplayActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.eDelivery.message.EDeliveryMessageDisplayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_message_timestamp, "field 'etTimestamp'");
    target.etTimestamp = finder.castView(view, R.id.et_message_timestamp, "field 'etTimestamp'");
    view = finder.findRequiredView(source, R.id.et_message_sender_name, "field 'etSenderName'");
    target.etSenderName = finder.castView(view, R.id.et_message_sender_name, "field 'etSenderName'");
    view = finder.findRequiredView(source, R.id.et_message_subject, "field 'etSubject'");
    target.etSubject = finder.castView(view, R.id.et_message_subject, "field 'etSubject'");
    view = finder.findRequiredView(source, R.id.wv_message_body, "field 'wvMessageBody'");
    target.wvMessageBody = finder.castView(view, R.id.wv_message_body, "field 'wvMessageBody'");
    view = finder.findRequiredView(source, R.id.rl_attachment_container, "field 'rlAttachmentContainer'");
    target.rlAttachmentContainer = finder.castView(view, R.id.rl_attachment_container, "field 'rlAttachmentContainer'");
    view = finder.findRequiredView(source, R.id.et_message_attachment, "field 'etAttachment'");
    target.etAttachment = finder.castView(view, R.id.et_message_attachment, "field 'etAttachment'");
    // The button is looked up only to attach a debouncing listener that forwards to
    // downloadAttachmentClick. No field keeps it.
    view = finder.findRequiredView(source, R.id.ib_message_atttachment_download, "method 'downloadAttachmentClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.downloadAttachmentClick();
        }
      });
  }

  /**
   * Drops each reference that inject set, including the WebView, in the same order.
   */
  @Override public void reset(T target) {
    target.etTimestamp = null;
    target.etSenderName = null;
    target.etSubject = null;
    target.wvMessageBody = null;
    target.rlAttachmentContainer = null;
    target.etAttachment = null;
  }
}
