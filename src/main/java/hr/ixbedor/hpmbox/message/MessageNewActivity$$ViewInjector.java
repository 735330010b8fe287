/*
 * Binds the new-message screen's views to the activity's public fields. It also routes clicks on
 * the attachment field and the attachment button to the activity's handlers. reset clears those
 * field references again.
 */
package hr.ixbedor.hpmbox.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import hr.ixbedor.hpmbox.R;

public class MessageNewActivity$$ViewInjector<T extends MessageNewActivity> implements ButterKnife.Injector<T> {
    /**
     * Each required view is looked up by id and cast to the type of its field. The description
     * strings appear only in the error raised when a view is missing or has the wrong type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_message_receiver_name, "field 'etReceiverName'");
        target.etReceiverName = finder.castView(view, R.id.et_message_receiver_name, "field 'etReceiverName'");
        view = finder.findRequiredView(source, R.id.et_message_subject, "field 'etSubject'");
        target.etSubject = finder.castView(view, R.id.et_message_subject, "field 'etSubject'");
        view = finder.findRequiredView(source, R.id.et_message_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_message_content, "field 'etContent'");
        // This view is both a field and a click target, so its listener is attached before the
        // local view variable is reused for the next lookup.
        view = finder.findRequiredView(source, R.id.et_message_attachment, "field 'etAttachment' and method 'etAttachementClick'");
        target.etAttachment = finder.castView(view, R.id.et_message_attachment, "field 'etAttachment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.etAttachementClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ib_message_atttachment_add, "field 'ibAttachmentAdd' and method 'addAttachmentClick'");
        target.ibAttachmentAdd = finder.castView(view, R.id.ib_message_atttachment_add, "field 'ibAttachmentAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.addAttachmentClick();
            }
        });
    }

    /**
     * Nulls every bound reference so the activity no longer holds the injected views.
     */
    @Override public void reset(T target) {
        target.etReceiverName = null;
        target.etSubject = null;
        target.etContent = null;
        target.etAttachment = null;
        target.ibAttachmentAdd = null;
    }
}
