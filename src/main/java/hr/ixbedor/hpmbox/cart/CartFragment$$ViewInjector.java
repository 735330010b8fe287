/*
 * Binds CartFragment's view fields to an inflated layout under ButterKnife's Injector contract.
 * inject looks up each id in source through the Finder and assigns the cast view to the matching
 * field. reset nulls the same fields. Each lookup passes a description naming the field, so a
 * missing view can be reported by that name. CartFragment.onCreateView triggers this through
 * ButterKnife.inject with the fragment's root view.
 */
package hr.ixbedor.hpmbox.cart;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import hr.ixbedor.hpmbox.R;

/**
 * Must stay in CartFragment's package, because the bound fields there are package-private and are
 * assigned directly on the target.
 */
public class CartFragment$$ViewInjector<T extends hr.ixbedor.hpmbox.cart.CartFragment> implements Injector<T> {

    @Override
    public void inject(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView requires that the id exists in source. castView then converts the found
		// View to the field's declared type, such as TextView here.
		view = finder.findRequiredView(source, R.id.tv_cart_amount, "field 'tvAmount'");
		target.tvAmount = finder.castView(view, R.id.tv_cart_amount, "field 'tvAmount'");
		view = finder.findRequiredView(source, R.id.tv_cart_fee_amount, "field 'tvFeeAmount'");
		target.tvFeeAmount = finder.castView(view, R.id.tv_cart_fee_amount, "field 'tvFeeAmount'");
		view = finder.findRequiredView(source, R.id.tv_cart_order_total_amount, "field 'tvTotalAmount'");
		target.tvTotalAmount = finder.castView(view, R.id.tv_cart_order_total_amount, "field 'tvTotalAmount'");
		view = finder.findRequiredView(source, R.id.tv_cart_order_count, "field 'tvOrderCount'");
		target.tvOrderCount = finder.castView(view, R.id.tv_cart_order_count, "field 'tvOrderCount'");
		view = finder.findRequiredView(source, R.id.tv_cart_amount_label, "field 'tvAmountLabel'");
		target.tvAmountLabel = finder.castView(view, R.id.tv_cart_amount_label, "field 'tvAmountLabel'");
		view = finder.findRequiredView(source, R.id.tv_cart_fee_amount_label, "field 'tvFeeAmountLabel'");
		target.tvFeeAmountLabel = finder.castView(view, R.id.tv_cart_fee_amount_label, "field 'tvFeeAmountLabel'");
		view = finder.findRequiredView(source, R.id.tv_cart_order_total_amount_label, "field 'tvTotalAmountLabel'");
		target.tvTotalAmountLabel = finder.castView(view, R.id.tv_cart_order_total_amount_label, "field 'tvTotalAmountLabel'");
		view = finder.findRequiredView(source, R.id.tv_cart_order_count_label, "field 'tvOrderCountLabel'");
		target.tvOrderCountLabel = finder.castView(view, R.id.tv_cart_order_count_label, "field 'tvOrderCountLabel'");
		// For these three containers the ids and field names differ, for example rlCartDivider2
		// feeds rlCartDivider. Renaming either side needs matching edits in the annotation and
		// here.
		view = finder.findRequiredView(source, R.id.rlDetailAmount, "field 'rlDetailAmountContainer'");
		target.rlDetailAmountContainer = finder.castView(view, R.id.rlDetailAmount, "field 'rlDetailAmountContainer'");
		view = finder.findRequiredView(source, R.id.rlCartDivider2, "field 'rlCartDivider'");
		target.rlCartDivider = finder.castView(view, R.id.rlCartDivider2, "field 'rlCartDivider'");
		view = finder.findRequiredView(source, R.id.rlTotalAmount, "field 'rlTotalAmountContainer'");
		target.rlTotalAmountContainer = finder.castView(view, R.id.rlTotalAmount, "field 'rlTotalAmountContainer'");
		view = finder.findRequiredView(source, R.id.tv_hpb_text, "field 'tvHpbText'");
		target.tvHpbText = finder.castView(view, R.id.tv_hpb_text, "field 'tvHpbText'");
		// The logo is an ImageView. refreshCart later swaps its drawable in grey style.
		view = finder.findRequiredView(source, R.id.ivHpbLogo, "field 'ivHpbLogo'");
		target.ivHpbLogo = finder.castView(view, R.id.ivHpbLogo, "field 'ivHpbLogo'");
    }

    @Override
    public void reset(T target) {
		// Nulls exactly the thirteen fields that inject assigns, so adding a binding in inject
		// needs a matching line here.
		target.tvAmount = null;
		target.tvFeeAmount = null;
		target.tvTotalAmount = null;
		target.tvOrderCount = null;
		target.tvAmountLabel = null;
		target.tvFeeAmountLabel = null;
		target.tvTotalAmountLabel = null;
		target.tvOrderCountLabel = null;
		target.rlDetailAmountContainer = null;
		target.rlCartDivider = null;
		target.rlTotalAmountContainer = null;
		target.tvHpbText = null;
		target.ivHpbLogo = null;
    }
}
