package hr.ixbedor.hpmbox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.hpmbox.model.user.UserState;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.model.appUser.UserType;
import hr.ixbedor.mbox.service.appUser.ActivateUserRequest;
import hr.ixbedor.mbox.service.appUser.RegisterUserRequest;
import hr.ixbedor.mbox.service.appUser.SetUserPinRequest;
import hr.ixbedor.mbox.service.appUser.SetUserPinResponse;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.server.MboxStandInServer;
import unnamed.HttpUrl;
import unnamed.MboxComm;

/**
 * Base of the screen tests: the app runs under Robolectric against the stand-in server (started
 * once, with the example data), its AsyncTasks run on the test's thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	protected static MboxStandInServer server;
	protected static final List<String> console = new ArrayList<>();
	private static final AtomicInteger users = new AtomicInteger();

	@BeforeClass
	public static void startServer() throws Exception
	{
		if (server == null) {
			server = MboxStandInServer.start(0, Paths.get("stubs/data/example.json"));
			server.console = line -> { synchronized (console) { console.add(line); } };
		}
		System.setProperty(HttpUrl.SERVER_SETTING, server.baseUrl());
	}

	@Before
	public void runTasksInline()
	{
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * Runs what the last click left queued: ButterKnife keeps its buttons disabled until a posted
	 * runnable enables them again, for this test and the next.
	 */
	@After
	public void runPosted()
	{
		idle();
	}

	protected Context context()
	{
		return RuntimeEnvironment.getApplication();
	}

	/** Runs what the main thread has queued (task results, dialogs, started screens). */
	protected static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activation code that the server printed for the user. */
	protected static String activationCode(String username)
	{
		synchronized (console) {
			for (int i = console.size() - 1; i >= 0; i--) {
				String line = console.get(i);
				if (line.contains(" " + username + " "))
					return line.substring(line.lastIndexOf(' ') + 1);
			}
		}
		throw new AssertionError("no activation code for " + username);
	}

	/**
	 * A user enrolled with the given PIN through the server's calls, stored in the app as the
	 * PIN screen stores it, with a valid session. Returns the uuid.
	 */
	protected String loggedInUser(String pin) throws Exception
	{
		DeviceInfo device = new DeviceInfo("1", "1.0", "test", "Android", "15");
		String username = "user" + users.incrementAndGet() + "_" + System.nanoTime();
		String uuid = MboxComm.registerUser(new RegisterUserRequest(username, "secret", device, UserType.CUSTOMER.getValue()),
				"https://service.example").getUuid();
		ActivateUserRequest activate = new ActivateUserRequest(uuid, activationCode(username), device);
		MboxComm.activateUser(activate, "https://service.example");
		SetUserPinResponse res = MboxComm.setUserPin(new SetUserPinRequest(uuid, pin, activate.getActivationCodeHash(), device),
				"https://service.example");
		UserService us = new UserService(context());
		us.saveToPrefs(res.getUserInfo(), activate.getActivationCodeHash(), uuid, UserState.ENROLLED);
		new ApplicationStateData(context()).setAppParams(res.getApplicationParameters());
		us.startSession();
		return uuid;
	}

	/** Starts a screen as the app would, with its result of setup(), and runs its first tasks. */
	protected <T extends android.app.Activity> T start(Class<T> screen, Intent intent)
	{
		ActivityController<T> c = org.robolectric.Robolectric.buildActivity(screen, intent).setup();
		idle();
		return c.get();
	}
}
