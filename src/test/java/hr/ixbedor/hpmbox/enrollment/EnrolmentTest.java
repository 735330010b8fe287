/*
 * Drives the enrolment screens in order (welcome, register, activate, set PIN, main menu) and
 * checks what each step leaves in the stored user state. The helpers registered() and activated()
 * build on each other, so each test starts a fresh flow and reaches the screen it needs.
 * registered() also sets the username field that activated() and the code lookups read. Each
 * screen is left by a click and idle(), then next() asserts which screen was started and starts
 * it.
 */
package hr.ixbedor.hpmbox.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.mainmenu.MainMenuActivity;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.hpmbox.model.user.UserState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registration, activation and the first PIN, from the welcome screen on. */
public class EnrolmentTest extends UserScreens
{
	/**
	 * registered() sets this anew. activationCode() looks up the code issued for this name, so it
	 * only works after registered() has run.
	 */
	private String username;

	/** A new user through the welcome and register screens, on the activation screen. */
	private ActivateUserActivity registered()
	{
		// System.nanoTime() gives each run a different username, so a registration never reuses a
		// name from another test.
		username = "new" + System.nanoTime();
		WelcomeScreenActivity welcome = start(WelcomeScreenActivity.class, new Intent());
		welcome.findViewById(R.id.btNext).performClick();
		RegisterUserActivity register = next(welcome, RegisterUserActivity.class);
		type(register, R.id.etUsername, username);
		type(register, R.id.etPassword, "secret");
		register.findViewById(R.id.btRegister).performClick();
		// After idle(), the activity the register screen started is looked up; next() fails if it
		// is not the activation screen.
		idle();
		return next(register, ActivateUserActivity.class);
	}

	/** A registered user activated with the printed code, on the PIN screen. */
	private SetUserPinActivity activated()
	{
		ActivateUserActivity activate = registered();
		type(activate, R.id.etActivationCode, activationCode(username));
		activate.findViewById(R.id.btActivate).performClick();
		idle();
		return next(activate, SetUserPinActivity.class);
	}

	@Test
	public void aNewUserRegistersFromTheWelcomeScreen()
	{
		// Registration alone leaves the user REGISTERED with a non-empty uuid, and the latest
		// toast names the new user.
		registered();
		UserService user = new UserService(context());
		assertEquals(UserState.REGISTERED, user.getUserStateService().getUserState());
		assertTrue(user.getUuid().length() > 0);
		assertTrue(ShadowToast.getTextOfLatestToast().contains(username));
	}

	@Test
	public void registrationChecksAnEmptyUsername()
	{
		WelcomeScreenActivity welcome = start(WelcomeScreenActivity.class, new Intent());
		welcome.findViewById(R.id.btNext).performClick();
		RegisterUserActivity register = next(welcome, RegisterUserActivity.class);
		type(register, R.id.etPassword, "secret");
		register.findViewById(R.id.btRegister).performClick();
		idle();

		// With the username left empty, the field carries the error text, no screen is started and
		// no uuid is stored.
		assertEquals(register.getString(R.string.activity_register_user_username_error), error(register, R.id.etUsername).toString());
		assertNull(shadowOf(register).getNextStartedActivity());
		assertNull(new UserService(context()).getUuid());
	}

	@Test
	public void theUserActivatesWithThePrintedCode()
	{
		activated();
		UserService user = new UserService(context());
		assertEquals(UserState.ACTIVATED, user.getUserStateService().getUserState());
		// Activation moves the state to ACTIVATED and stores a 40-character value, read back
		// through getAcode().
		assertEquals(40, user.getAcode().length());
	}

	@Test
	public void aWrongActivationCodeShowsTheServersError()
	{
		ActivateUserActivity activate = registered();
		// Whichever of the two fixed codes differs from the issued one is typed, so the code is
		// wrong whatever was issued.
		String wrong = activationCode(username).equals("00000000") ? "11111111" : "00000000";
		type(activate, R.id.etActivationCode, wrong);
		activate.findViewById(R.id.btActivate).performClick();
		idle();

		// The error on the code field is the server's message; no screen is started and the state
		// stays REGISTERED.
		assertEquals("Wrong activation code", error(activate, R.id.etActivationCode).toString());
		assertNull(shadowOf(activate).getNextStartedActivity());
		assertEquals(UserState.REGISTERED, new UserService(context()).getUserStateService().getUserState());
	}

	@Test
	public void aNewActivationCodeIsSentAndActivates()
	{
		ActivateUserActivity activate = registered();
		String first = activationCode(username);
		// Resending shows a confirmation dialog and issues a code different from the first. Typing
		// the new code must open the PIN screen, which next() asserts.
		activate.findViewById(R.id.btResendActivationCode).performClick();
		idle();

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("A new activation code has been sent", shadowOf(dialog).getMessage().toString());
		String second = activationCode(username);
		assertNotEquals(first, second);
		type(activate, R.id.etActivationCode, second);
		activate.findViewById(R.id.btActivate).performClick();
		idle();
		next(activate, SetUserPinActivity.class);
	}

	@Test
	public void settingThePinEnrolsAndOpensTheMainMenu()
	{
		SetUserPinActivity pin = activated();
		type(pin, R.id.etNewPin, "2468");
		type(pin, R.id.etNewPinRepeated, "2468");
		pin.findViewById(R.id.btSubmitNewPin).performClick();
		idle();

		// Matching PINs end enrolment: the main menu is started, the state is ENROLLED and a
		// session is valid. The stored profile gets its name, and the app parameters are stored
		// too, checked here by their lock timeout.
		assertEquals(MainMenuActivity.class.getName(), shadowOf(pin).getNextStartedActivity().getComponent().getClassName());
		UserService user = new UserService(context());
		assertEquals(UserState.ENROLLED, user.getUserStateService().getUserState());
		assertTrue(user.isSessionValid());
		assertEquals("Ana", user.getFromPrefs().getName());
		assertEquals(120, new ApplicationStateData(context()).getAppParams().getLockTimeout().intValue());
	}
}
