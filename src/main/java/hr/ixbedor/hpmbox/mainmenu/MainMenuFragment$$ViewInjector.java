/*
 * Binds the menu fragment's views from its inflated layout. inject looks up three views into the
 * fragment's public fields and gives nine cell views click listeners. Each listener calls the
 * fragment's matching click method, which then forwards to the host's MenuActionListener.
 * MainMenuFragment.onCreateView runs it through ButterKnife.inject(this, rootView). reset clears
 * only the three fields and leaves the click listeners on the views.
 */
package hr.ixbedor.hpmbox.mainmenu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import hr.ixbedor.hpmbox.R;

/**
 * T is bounded to MainMenuFragment so that inject can write the fragment's fields and call its
 * click methods directly. Those members must therefore stay non-private.
 */
public class MainMenuFragment$$ViewInjector<T extends hr.ixbedor.hpmbox.mainmenu.MainMenuFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error. castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.ivCartCount, "field 'ivCartCount'");
    target.ivCartCount = finder.castView(view, R.id.ivCartCount, "field 'ivCartCount'");
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.llMenu_container, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.llMenu_container, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.rlCellBills, "method 'billsClick'");
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // handled, so a fast double tap calls billsClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.billsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rlCellPaymentOrders, "method 'paymentOrdersClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.paymentOrdersClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rlCellScan, "method 'scanClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.scanClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rlCellMessages, "method 'messagesClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.messagesClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rlCellDocuments, "method 'documentsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.documentsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rlCellLetters, "method 'lettersClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.lettersClick();
        }
      });
    // The rlCellTelegram id is bound to appDemoClick. It therefore leads to onAppDemoClick and to
    // selectItem(16) in the activity.
    view = finder.findRequiredView(source, R.id.rlCellTelegram, "method 'appDemoClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.appDemoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rlCellCart, "method 'cartClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.cartClick();
        }
      });
    // The rleDeliveryOTP id calls eDeliveryOTPClick, which in turn calls the listener's
    // onEDeliveryOtpClick.
    view = finder.findRequiredView(source, R.id.rleDeliveryOTP, "method 'eDeliveryOTPClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.eDeliveryOTPClick();
        }
      });
  }

  /**
   * Nulls the three bound fields only. The fragment's listener and the click listeners set by
   * inject stay as they are.
   */
  @Override public void reset(T target) {
    target.ivCartCount = null;
    target.ivLogo = null;
    target.llMenu = null;
  }
}
