/*
 * Logs in with a PIN and opens the settings from the main menu drawer. It then edits the phone
 * number and email notifications and saves. The change is checked three ways: the toast and locked
 * fields, the preferences the server returns, and a freshly started settings screen.
 */
package hr.ixbedor.hpmbox.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.enrollment.UserScreens;
import hr.ixbedor.hpmbox.enrollment.ValidateUserActivity;
import hr.ixbedor.hpmbox.enrollment.WelcomeScreenActivity;
import hr.ixbedor.hpmbox.mainmenu.MainMenuActivity;
import hr.ixbedor.mbox.service.appUser.GetUserPreferencesRequest;
import hr.ixbedor.mbox.service.appUser.GetUserPreferencesResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.MboxComm;

/**
 * next, type and drawer come from UserScreens.
 */
public class UserSettingsTest extends UserScreens
{
	@Test
	public void theUserEditsAndSavesTheSettings() throws Exception
	{
		// The logged-in user's id, needed later to read the preferences back.
		String uuid = loggedInUser("1357");
		ValidateUserActivity validate = next(start(WelcomeScreenActivity.class, new Intent()), ValidateUserActivity.class);
		type(validate, R.id.etPin, "1357");
		validate.findViewById(R.id.btSubmitPin).performClick();
		// Lets the PIN check answer before the main menu is expected.
		idle();
		MainMenuActivity menu = next(validate, MainMenuActivity.class);
		drawer(menu, 13);
		UserSettingsActivity settings = next(menu, UserSettingsActivity.class);

		// Edit mode unlocks the fields, and saving locks them again, as the check on the phone
		// field confirms.
		shadowOf(settings).clickMenuItem(R.id.action_user_settings_edit);
		type(settings, R.id.et_user_phone, "01 2345 678");
		((CheckBox) settings.findViewById(R.id.cb_user_email_notifications)).setChecked(true);
		shadowOf(settings).clickMenuItem(R.id.action_user_settings_save);
		idle();

		assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
		assertFalse(settings.findViewById(R.id.et_user_phone).isEnabled());
		// Reads what the server holds directly, without going through the screens.
		GetUserPreferencesResponse held = MboxComm.getUserPreferences(new GetUserPreferencesRequest(uuid), "https://api.example");
		assertEquals("01 2345 678", held.getPhoneNumber());
		assertTrue(held.isEmailNotification());

		// A new screen must load the saved values itself rather than keep the old screen's edits.
		UserSettingsActivity again = start(UserSettingsActivity.class, new Intent());
		assertEquals("01 2345 678", ((EditText) again.findViewById(R.id.et_user_phone)).getText().toString());
		assertTrue(((CheckBox) again.findViewById(R.id.cb_user_email_notifications)).isChecked());
	}
}
