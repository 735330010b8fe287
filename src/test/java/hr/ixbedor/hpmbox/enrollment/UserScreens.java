package hr.ixbedor.hpmbox.enrollment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;

import java.time.Duration;

/** What the enrolment and account tests do on the screens. */
public abstract class UserScreens extends AppTest
{
	/** Starts the screen that the given one started (and asserts which it is). */
	protected <T extends Activity> T next(Activity from, Class<T> screen)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}

	protected static void type(Activity screen, int field, String text)
	{
		((EditText) screen.findViewById(field)).setText(text);
	}

	protected static CharSequence error(Activity screen, int field)
	{
		return ((EditText) screen.findViewById(field)).getError();
	}

	/** Clicks the drawer row with the given item id (the drawer opens the screen 250 ms later). */
	protected static void drawer(HpMboxNavigationDrawerActivity screen, int id)
	{
		ListView list = screen.drawerList;
		int position = screen.findPositionById(id);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
	}
}
