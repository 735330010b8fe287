/*
 * Checks the welcome screen as reached through the launcher, and its language switch. The first
 * test confirms the application class and that the launch intent names the welcome screen. The
 * second picks a language item in a dialog and reads the screen through the controller afterwards,
 * comparing the first seven characters of the welcome text.
 */
package hr.ixbedor.hpmbox.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.HpMboxApplication;
import hr.ixbedor.hpmbox.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class WelcomeScreenTest extends AppTest
{
	@Test
	public void theLauncherStartsThroughTheApplicationAndShowsTheWelcomeScreen() throws Exception
	{
		assertTrue(context() instanceof HpMboxApplication);
		Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		assertEquals(WelcomeScreenActivity.class.getName(), launch.getComponent().getClassName());

		Activity welcome = start(WelcomeScreenActivity.class, launch);
		// Only the first seven characters are compared, so the rest of the welcome text can change
		// without breaking this test.
		assertEquals("Primajt", ((TextView) welcome.findViewById(R.id.tvWelcomeText2)).getText().toString().substring(0, 7));
	}

	@Test
	public void choosingEnglishShowsTheScreenInEnglish()
	{
		ActivityController<WelcomeScreenActivity> c = Robolectric.buildActivity(WelcomeScreenActivity.class).setup();
		c.get().findViewById(R.id.btLang).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Item 1 of the language dialog is the one expected to give English; after idle(), c.get()
		// returns the screen that is then read.
		shadowOf(dialog).clickOnItem(1);
		idle();

		Activity recreated = c.get();
		assertEquals("Receive", ((TextView) recreated.findViewById(R.id.tvWelcomeText2)).getText().toString().substring(0, 7));
	}
}
