/*
 * Attaches the welcome screen's six clickable views and one text view to the activity's public
 * fields, and sends each click to the matching activity method. For each view, inject looks it up
 * in source through the finder, casts it to the field's type and, for the clickable ones, sets a
 * DebouncingOnClickListener that calls the target method. A view is looked up once and the same
 * reference is used both for the field and for the listener. reset sets the same seven fields back
 * to null, so the activity stops holding the views it was given.
 */
package hr.ixbedor.hpmbox.enrollment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import hr.ixbedor.hpmbox.R;

public class WelcomeScreenActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.enrollment.WelcomeScreenActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a failed lookup can
    // report which binding needs this id.
    view = finder.findRequiredView(source, 2131296384, "field 'btNext' and method 'nextClick'");
    target.btNext = finder.castView(view, 2131296384, "field 'btNext'");
    // DebouncingOnClickListener suppresses rapid repeat clicks. A quick double tap therefore runs
    // nextClick once and does not start two enrollment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        // target is final so the anonymous listener can capture it. The clicked View v is ignored,
        // and the method is called with no arguments.
        target.nextClick();
      }
    });
    view = finder.findRequiredView(source, 2131296380, "field 'btDemoApp' and method 'demoAppClick'");
    target.btDemoApp = finder.castView(view, 2131296380, "field 'btDemoApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.demoAppClick();
      }
    });
    view = finder.findRequiredView(source, 2131296381, "field 'btDemoPay' and method 'demoPayClick'");
    target.btDemoPay = finder.castView(view, 2131296381, "field 'btDemoPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.demoPayClick();
      }
    });
    view = finder.findRequiredView(source, 2131296385, "field 'btPostOffices' and method 'postOfficesClick'");
    target.btPostOffices = finder.castView(view, 2131296385, "field 'btPostOffices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.postOfficesClick();
      }
    });
    view = finder.findRequiredView(source, 2131296390, "field 'btTelegrams' and method 'telegramsClick'");
    target.btTelegrams = finder.castView(view, 2131296390, "field 'btTelegrams'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.telegramsClick();
      }
    });
    // The language button follows the same pattern. The listener only forwards to onLangClick,
    // which builds the dialog from the btLang field assigned on the next line.
    view = finder.findRequiredView(source, 2131296382, "field 'btLang' and method 'onLangClick'");
    target.btLang = finder.castView(view, 2131296382, "field 'btLang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onLangClick();
      }
    });
    // This view gets only a field binding with no click handler. onCreate later sets a movement
    // method on it.
    view = finder.findRequiredView(source, R.id.tvWelcomeText2, "field 'tvWelcome2'");
    target.tvWelcome2 = finder.castView(view, R.id.tvWelcomeText2, "field 'tvWelcome2'");
  }

  /**
   * Each field that inject assigns is cleared here, including tvWelcome2, which has no listener.
   */
  @Override public void reset(T target) {
    target.btNext = null;
    target.btDemoApp = null;
    target.btDemoPay = null;
    target.btPostOffices = null;
    target.btTelegrams = null;
    target.btLang = null;
    target.tvWelcome2 = null;
  }
}
