/*
 * Base for the telegram screens: it holds the telegram being built and offers slide animations for
 * screen changes, with a back press finishing the screen through the backward slide.
 */
package hr.ixbedor.hpmbox.telegram;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.telegram.TelegramParcelable;

public abstract class TelegramBaseActivity extends HpMboxBaseActivity
{
    public TelegramParcelable telegram;

    public void clearTransition()
    {
        overridePendingTransition(0, 0);
    }

    public void applyForwardTransition()
    {
        overridePendingTransition(R.animator.slide_in_from_right, R.animator.slide_out_to_left);
    }

    public void applyBackTransition()
    {
        overridePendingTransition(R.animator.slide_in_from_left, R.animator.slide_out_to_right);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs after super so the slide replaces the default animation of the screen that is
        // closing.
        applyBackTransition();
    }
}
