/*
 * Binds the prize contest screen's views for PrizeContestActivity. inject looks up each id in the
 * source, casts it into the matching public field of the target, and attaches click listeners to
 * the two buttons. reset clears those fields again.
 */
package hr.ixbedor.hpmbox.contest;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import hr.ixbedor.hpmbox.R;

public class PrizeContestActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.contest.PrizeContestActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.btConfirmPrizeContest, "field 'btConfirm' and method 'confirmClick'");
    target.btConfirm = finder.castView(view, R.id.btConfirmPrizeContest, "field 'btConfirm'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not start two
    // confirm requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.confirmClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btCancelPrizeContest, "field 'btCancel' and method 'cancelClick'");
    target.btCancel = finder.castView(view, R.id.btCancelPrizeContest, "field 'btCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.cancelClick();
        }
      });
    view = finder.findRequiredView(source, R.id.wv_prize_contest_body, "field 'wvPrizeContestBody'");
    target.wvPrizeContestBody = finder.castView(view, R.id.wv_prize_contest_body, "field 'wvPrizeContestBody'");
  }

  /**
   * Clearing the fields drops the activity's references to the views after unbinding.
   */
  @Override public void reset(T target) {
    target.btConfirm = null;
    target.btCancel = null;
    target.wvPrizeContestBody = null;
  }
}
