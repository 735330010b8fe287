/*
 * Tests the account flows of an enrolled user: PIN log-in with the server's app parameters and
 * system message, a forced update, wrong PINs up to the wiping of the enrolment, a PIN change,
 * log-out, deactivation and the session timeout in the background. onServer starts a second server
 * from a changed copy of the example JSON and points the app at it through the HttpUrl system
 * property while a body runs, then restores the first server's URL. Screens are reached with the
 * inherited helpers next, type and drawer. Results are checked on screen and also by calling the
 * server directly through MboxComm.
 */
package hr.ixbedor.hpmbox.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.contest.PrizeContestActivity;
import hr.ixbedor.hpmbox.mainmenu.MainMenuActivity;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.hpmbox.model.user.UserState;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.appUser.ValidateUserRequest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.MboxStandInServer;
import unnamed.HttpUrl;
import unnamed.MboxComm;

/** Log-in, PIN change, log-out, deactivation and the session timeout of an enrolled user. */
public class AccountTest extends UserScreens
{
	/**
	 * Works like Runnable, except that the body may throw checked exceptions, which onServer
	 * passes on.
	 */
	private interface Body { void run() throws Exception; }

	/** Runs the body against a second stand-in server, whose example data is changed as given. */
	private static void onServer(Consumer<JsonObject> change, Body body) throws Exception
	{
		// The changes are made to a parsed copy that is written to a temp file, so
		// stubs/data/example.json itself is left unchanged.
		JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/data/example.json"))).getAsJsonObject();
		change.accept(data);
		Path file = Files.createTempFile("example", ".json");
		Files.writeString(file, data.toString());
		MboxStandInServer other = MboxStandInServer.start(0, file);
		other.console = server.console;
		// Set before the body runs and reset in finally, even when an assertion fails, together
		// with stopping the second server and deleting the temp file.
		System.setProperty(HttpUrl.SERVER_SETTING, other.baseUrl());
		try {
			body.run();
		} finally {
			System.setProperty(HttpUrl.SERVER_SETTING, server.baseUrl());
			other.stop();
			Files.delete(file);
		}
	}

	/** The PIN screen that the welcome screen opens for an enrolled user, with the PIN submitted. */
	private ValidateUserActivity pinEntered(String pin)
	{
		// For an enrolled user the welcome screen opens the PIN screen, which next checks for and
		// starts.
		ValidateUserActivity validate = next(start(WelcomeScreenActivity.class, new Intent()), ValidateUserActivity.class);
		type(validate, R.id.etPin, pin);
		validate.findViewById(R.id.btSubmitPin).performClick();
		idle();
		return validate;
	}

	/** A logged-in user on the main menu. */
	private MainMenuActivity mainMenu() throws Exception
	{
		loggedInUser("1357");
		return next(pinEntered("1357"), MainMenuActivity.class);
	}

	@Test
	public void theUserLogsInWithThePin() throws Exception
	{
		loggedInUser("1357");
		ApplicationStateData state = new ApplicationStateData(context());
		// The stored app parameters are removed first, so the lock timeout of 120 read afterwards
		// must come from this log-in's answer.
		state.sharedPreferences.edit().remove(ApplicationStateData.PREFS_APP_PARAMS).apply();
		ValidateUserActivity validate = pinEntered("1357");

		assertTrue(new UserService(context()).isSessionValid());
		assertEquals(120, state.getAppParams().getLockTimeout().intValue());
		Intent menu = shadowOf(validate).getNextStartedActivity();
		// Message id 7 from the log-in travels on the main menu's intent and is passed on to the
		// prize contest screen.
		assertEquals(7, menu.getIntExtra("validate_user_system_message_id", 0));
		Intent contest = shadowOf(start(MainMenuActivity.class, menu)).getNextStartedActivity();
		assertEquals(PrizeContestActivity.class.getName(), contest.getComponent().getClassName());
		assertEquals(7, contest.getIntExtra("validate_user_system_message_id", 0));
	}

	@Test
	public void aSystemMessageFromTheLogInIsShownInADialog() throws Exception
	{
		// With messageType set to 0, the system message appears in a dialog on the main menu.
		onServer(d -> d.getAsJsonObject("systemMessage").addProperty("messageType", 0), () -> {
			loggedInUser("1357");
			next(pinEntered("1357"), MainMenuActivity.class);
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals("Take part in the spring prize contest!", shadowOf(dialog).getMessage().toString());
		});
	}

	@Test
	public void anUpdateRequiredByTheServerStopsTheLogInWithALinkToTheStore() throws Exception
	{
		// With updateRequired set, the session stays invalid, and the dialog's positive button
		// opens the market page for this package's id.
		onServer(d -> d.getAsJsonObject("appParams").addProperty("updateRequired", true), () -> {
			loggedInUser("1357");
			ValidateUserActivity validate = pinEntered("1357");
			assertFalse(new UserService(context()).isSessionValid());
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals(validate.getString(R.string.update_required_message), shadowOf(dialog).getMessage().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			assertEquals("market://details?id=" + validate.getPackageName(),
					shadowOf(validate).getNextStartedActivity().getData().toString());
		});
	}

	@Test
	public void aWrongPinShowsTheServersErrorAndTheThirdWipesTheEnrolment() throws Exception
	{
		loggedInUser("1357");
		// The first wrong PIN shows the server's error on the field, and the second starts
		// nothing. The third, again 0000, wipes the enrolment: the state goes back to INITIAL, no
		// uuid is left, and the welcome screen starts with CLEAR_TASK.
		ValidateUserActivity validate = pinEntered("0000");
		assertEquals("Wrong PIN", error(validate, R.id.etPin).toString());
		validate.findViewById(R.id.btSubmitPin).performClick();
		idle();
		assertNull(shadowOf(validate).getNextStartedActivity());

		validate.findViewById(R.id.btSubmitPin).performClick();
		idle();
		assertEquals("Too many wrong PINs, register again", ShadowToast.getTextOfLatestToast());
		Intent welcome = shadowOf(validate).getNextStartedActivity();
		assertEquals(WelcomeScreenActivity.class.getName(), welcome.getComponent().getClassName());
		assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		UserService user = new UserService(context());
		assertEquals(UserState.INITIAL, user.getUserStateService().getUserState());
		assertNull(user.getUuid());
	}

	@Test
	public void theUserChangesThePin() throws Exception
	{
		MainMenuActivity menu = mainMenu();
		drawer(menu, 14);
		ChangeUserPinActivity change = next(menu, ChangeUserPinActivity.class);
		type(change, R.id.etOldPin, "1357");
		type(change, R.id.etNewPin, "8642");
		type(change, R.id.etNewPinRepeated, "8642");
		change.findViewById(R.id.btSubmitNewPin).performClick();
		idle();

		assertEquals("PIN changed", ShadowToast.getTextOfLatestToast());
		assertTrue(change.isFinishing());
		UserService user = new UserService(context());
		// A direct validateUser call with the new PIN 8642 must succeed, which shows that the
		// server stored the change.
		DeviceInfo device = new DeviceInfo("1", "1.0", "test", "Android", "15");
		assertTrue(MboxComm.validateUser(new ValidateUserRequest(user.getUuid(), "8642", user.getAcode(), device),
				"https://service.example").getHeader().getSuccess());
	}

	@Test
	public void loggingOutAsksForThePinAgain() throws Exception
	{
		MainMenuActivity menu = mainMenu();
		drawer(menu, 18);

		assertFalse(new UserService(context()).isSessionValid());
		Intent pin = shadowOf(menu).getNextStartedActivity();
		assertEquals(ValidateUserActivity.class.getName(), pin.getComponent().getClassName());
		// The default of true makes this assertion fail if the PIN screen's intent lacks the
		// start_default extra.
		assertFalse(pin.getBooleanExtra("start_default", true));
	}

	@Test
	public void theUserDeactivates() throws Exception
	{
		MainMenuActivity menu = mainMenu();
		String uuid = new UserService(context()).getUuid();
		// Drawer row 15 opens deactivation. After the confirm dialog the app returns to the
		// welcome screen in the INITIAL state, and the server answers the old uuid with E10010.
		drawer(menu, 15);
		DeactivateUserActivity deactivate = next(menu, DeactivateUserActivity.class);
		deactivate.findViewById(R.id.btDeactivate).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		next(deactivate, WelcomeScreenActivity.class);
		assertEquals(UserState.INITIAL, new UserService(context()).getUserStateService().getUserState());
		DeviceInfo device = new DeviceInfo("1", "1.0", "test", "Android", "15");
		assertEquals("E10010", MboxComm.validateUser(new ValidateUserRequest(uuid, "1357", "x", device),
				"https://service.example").getHeader().getErrorCode());
	}

	@Test
	public void theSessionEndsAfterLongerThanTheLockTimeoutInTheBackground() throws Exception
	{
		// lockTimeout is 1 here, so a stop of 1100 ms, over one second, ends the session, while a
		// restart right after the stop keeps it.
		onServer(d -> d.getAsJsonObject("appParams").addProperty("lockTimeout", 1), () -> {
			loggedInUser("1357");
			// the first start of the app asks for the PIN
			ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class).setup();
			ActivityController<ValidateUserActivity> pin = Robolectric.buildActivity(ValidateUserActivity.class,
					shadowOf(menu.get()).getNextStartedActivity()).setup();
			type(pin.get(), R.id.etPin, "1357");
			pin.get().findViewById(R.id.btSubmitPin).performClick();
			idle();
			// The PIN screen is taken down after the log-in, leaving the main menu as the only
			// screen whose stop and restart are driven.
			pin.pause().stop().destroy();
			assertTrue(new UserService(context()).isSessionValid());

			menu.pause().stop();
			menu.restart();
			assertNull(shadowOf(menu.get()).getNextStartedActivity());
			menu.pause().stop();
			Thread.sleep(1100);
			menu.restart();
			assertFalse(new UserService(context()).isSessionValid());
			assertEquals(ValidateUserActivity.class.getName(), shadowOf(menu.get()).getNextStartedActivity().getComponent().getClassName());
		});
	}
}
