/*
 * Follows a prize contest from log-in to confirmation. The PIN screen passes system message id 7
 * through the main menu to the contest screen, which shows the server's HTML body. The first
 * confirm is accepted and closes the screen. A second confirm is refused and leaves the screen
 * open, and an unknown id, 99, closes the screen at once.
 */
package hr.ixbedor.hpmbox.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.enrollment.ValidateUserActivity;
import hr.ixbedor.hpmbox.enrollment.WelcomeScreenActivity;
import hr.ixbedor.hpmbox.mainmenu.MainMenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PrizeContestTest extends AppTest
{
	/**
	 * Checks that the last started activity is the expected screen and starts it from that same
	 * intent, so extras are carried along the chain.
	 */
	private <T extends Activity> T next(Activity from, Class<T> screen)
	{
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return start(screen, i);
	}

	@Test
	public void theContestAnnouncedAtLoginIsShownAndConfirmedOnce() throws Exception
	{
		loggedInUser("2468");
		ValidateUserActivity login = next(start(WelcomeScreenActivity.class, new Intent()), ValidateUserActivity.class);
		((EditText) login.findViewById(R.id.etPin)).setText("2468");
		login.findViewById(R.id.btSubmitPin).performClick();
		idle();
		// The main menu, started from the PIN screen's intent, at once starts the contest screen.
		PrizeContestActivity contest = next(next(login, MainMenuActivity.class), PrizeContestActivity.class);
		assertEquals("<p>Pay three invoices with the app by the end of the month and win a bicycle.</p>",
				shadowOf(contest.wvPrizeContestBody).getLastLoadDataWithBaseURL().data);

		contest.btConfirm.performClick();
		idle();
		assertEquals("Thank you for taking part in Spring prize contest", ShadowToast.getTextOfLatestToast());
		assertTrue(contest.isFinishing());

		// the server holds the confirmation: a second one is refused and the screen stays
		contest = start(PrizeContestActivity.class, new Intent().putExtra("validate_user_system_message_id", 7));
		contest.btConfirm.performClick();
		idle();
		assertEquals("You already take part in this contest", ShadowToast.getTextOfLatestToast());
		assertFalse(contest.isFinishing());

		// a contest the server doesn't know: the screen closes without a word
		assertTrue(start(PrizeContestActivity.class, new Intent().putExtra("validate_user_system_message_id", 99)).isFinishing());
	}
}
