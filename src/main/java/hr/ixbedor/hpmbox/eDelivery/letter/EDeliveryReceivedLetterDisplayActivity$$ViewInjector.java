/*
 * Binds six views of the received-letter layout into the activity's fields by ID: the main linear
 * layout and five text fields for timestamp, sender, subject, status and status time. Each lookup
 * uses findRequiredView, which fails with the quoted field description if that ID is absent, and
 * castView converts the view to the field's type. reset sets every bound field back to null, so
 * the activity holds no view references afterwards.
 */
package hr.ixbedor.hpmbox.eDelivery.letter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

public class EDeliveryReceivedLetterDisplayActivity$$ViewInjector<T extends EDeliveryReceivedLetterDisplayActivity> implements ButterKnife.Injector<T>{
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ll_main_layout, "field 'llMainLayout'");
		target.llMainLayout = finder.castView(view, R.id.ll_main_layout, "field 'llMainLayout'");
		view = finder.findRequiredView(source, R.id.et_letter_timestamp, "field 'etTimestamp'");
		target.etTimestamp = finder.castView(view, R.id.et_letter_timestamp, "field 'etTimestamp'");
		view = finder.findRequiredView(source, R.id.et_letter_sender_name, "field 'etSenderName'");
		target.etSenderName = finder.castView(view, R.id.et_letter_sender_name, "field 'etSenderName'");
		view = finder.findRequiredView(source, R.id.et_letter_subject, "field 'etSubject'");
		target.etSubject = finder.castView(view, R.id.et_letter_subject, "field 'etSubject'");
		view = finder.findRequiredView(source, R.id.et_letter_status, "field 'etStatus'");
		target.etStatus = finder.castView(view, R.id.et_letter_status, "field 'etStatus'");
		view = finder.findRequiredView(source, R.id.et_letter_status_time, "field 'etStatusTime'");
		target.etStatusTime = finder.castView(view, R.id.et_letter_status_time, "field 'etStatusTime'");
	}

	@Override public void reset(T target) {
		target.llMainLayout = null;
		target.etTimestamp = null;
		target.etSenderName = null;
		target.etSubject = null;
		target.etStatus = null;
		target.etStatusTime = null;
	}
}
