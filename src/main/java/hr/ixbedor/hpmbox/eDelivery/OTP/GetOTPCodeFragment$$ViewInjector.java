/*
 * Binds the layout's code text view and timer view into the fragment's fields by ID, failing with
 * the quoted field name if one is missing; reset clears both references.
 */
package hr.ixbedor.hpmbox.eDelivery.OTP;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

public class GetOTPCodeFragment$$ViewInjector<T extends GetOTPCodeFragment> implements ButterKnife.Injector<T>{
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvOTPCode, "field 'tvOTPCode'");
		target.tvOTPCode = finder.castView(view, R.id.tvOTPCode, "field 'tvOTPCode'");
		view = finder.findRequiredView(source, R.id.timer, "field 'timer'");
		target.timer = finder.castView(view, R.id.timer, "field 'timer'");
	}

	@Override public void reset(T target) {
		target.tvOTPCode = null;
		target.timer = null;
	}
}
