/*
 * Tests for the message screens, plus public static helpers that other screen tests can reuse.
 * `tab` switches the view pager and finds a page's list fragment by the tag the pager adapter
 * gives it. `row` reads a row's text. `confirm` accepts the current dialog. `lastDownload` and
 * `fetch` read what the download manager was handed and the server's bytes behind it. The tests
 * follow a message from composing with a picked file, through sending and the sent folder, to the
 * download. They also cover deleting a received message twice (into and out of the deleted folder)
 * and refusing to send a message without a receiver.
 */
package hr.ixbedor.hpmbox.message;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BaseListFragment;

public class MessageScreensTest extends AppTest
{
	/** The list of the pager's tab at position, after the user has swiped to it. */
	public static BaseListFragment tab(FragmentActivity screen, int position)
	{
		// The pager lives in the screen's section fragment, which sits in `R.id.container`.
		ViewPager pager = screen.findViewById(R.id.pager);
		// Switching without smooth scrolling makes the page current at once. `idle` then lets the
		// pager create it.
		pager.setCurrentItem(position, false);
		idle();
		Fragment section = screen.getSupportFragmentManager().findFragmentById(R.id.container);
		// Uses the tag that `FragmentPagerAdapter` gives a page, built from the pager's view id
		// and the item id (the position, by default). Returns null if the page has not been
		// created yet.
		return (BaseListFragment) section.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	/** The text of the given view of the list's row. */
	public static String row(BaseListFragment list, int position, int view)
	{
		// `getChildAt` indexes the rows on screen. The position is only right while the list is
		// scrolled to the top and the row is visible.
		return ((TextView) list.listView.getChildAt(position).findViewById(view)).getText().toString();
	}

	/** Taps the positive button of the dialog now on screen. */
	public static void confirm()
	{
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the dialog button posted, so its results can be checked.
		idle();
	}

	/** The URL of the latest download handed to the system's download manager. */
	public static String lastDownload(Context context)
	{
		// Robolectric's shadow of the download manager keeps every request the code enqueued.
		org.robolectric.shadows.ShadowDownloadManager dm = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
		// Requests are counted from 0, so count minus 1 is the most recent one. With no requests
		// this index is -1 and the lookup fails.
		return shadowOf(dm.getRequest(dm.getRequestCount() - 1)).getUri().toString();
	}

	public static byte[] fetch(String url) throws Exception
	{
		// Reads the whole response body; try-with-resources closes the stream even if reading
		// fails.
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	@Test
	public void sendsAMessageWithAPickedFileAndReadsItWithItsAttachmentFromTheSentFolder() throws Exception
	{
		loggedInUser("1234");
		// A null intent starts the screen the way the launcher would, with no extras.
		MessagesActivity messages = start(MessagesActivity.class, null);
		tab(messages, 0);
		// New message is started for a result, which is captured so the list can be given the
		// compose screen's result later.
		shadowOf(messages).clickMenuItem(R.id.action_message_new);
		IntentForResult compose = shadowOf(messages).getNextStartedActivityForResult();
		MessageNewActivity screen = start(MessageNewActivity.class, compose.intent);

		((EditText) screen.findViewById(R.id.et_message_receiver_name)).setText("ivo@example.hr; marija@example.hr");
		((EditText) screen.findViewById(R.id.et_message_subject)).setText("Meeting");
		((EditText) screen.findViewById(R.id.et_message_content)).setText("See the agenda.");
		ResolveInfo files = new ResolveInfo();
		files.activityInfo = new ActivityInfo();
		files.activityInfo.packageName = "files.example";
		files.activityInfo.name = "files.example.Picker";
		shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("file/*"), files);
		screen.findViewById(R.id.ib_message_atttachment_add).performClick();
		// Item 1 of the attachment dialog is the option that opens the file picker, as the next
		// assertion shows.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		// The file is really written to the cache directory, so the URI handed back points to
		// content the app can read and upload.
		File agenda = new File(context().getCacheDir(), "agenda.txt");
		Files.write(agenda.toPath(), "1. budget\n2. plans\n".getBytes(UTF_8));
		// Hands the picked file's URI back as the picker's result. The screen then shows only the
		// file name.
		shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(agenda)));
		assertEquals("agenda.txt", ((EditText) screen.findViewById(R.id.et_message_attachment)).getText().toString());

		shadowOf(screen).clickMenuItem(R.id.action_message_send);
		// Sending asks for confirmation first; `confirm` accepts it.
		confirm();
		assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
		// The compose screen finishes with result code 102, which is fed back to the list below.
		assertEquals(102, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());

		shadowOf(messages).receiveResult(compose.intent, 102, null);
		// Tab 1 is the sent folder; the refresh afterwards loads the new message from the server.
		BaseListFragment sent = tab(messages, 1);
		shadowOf(messages).clickMenuItem(R.id.action_message_refresh);
		idle();
		assertEquals(1, sent.adapter.getCount());
		assertEquals("Meeting", row(sent, 0, R.id.tv_item_title));
		// The receivers come back joined by a semicolon, without the space that was typed.
		assertEquals("ivo@example.hr;marija@example.hr", row(sent, 0, R.id.tv_item_detail));

		// Opening a row starts the display screen for a result; the test starts it from that
		// captured intent.
		sent.listView.performItemClick(sent.listView.getChildAt(0), 0, 0);
		MessageDisplayActivity display = start(MessageDisplayActivity.class, shadowOf(messages).getNextStartedActivityForResult().intent);
		assertEquals("Meeting", ((EditText) display.findViewById(R.id.et_message_subject)).getText().toString());
		// Only the beginning of the attachment field is checked, the file name.
		assertTrue(((EditText) display.findViewById(R.id.et_message_attachment)).getText().toString().startsWith("agenda.txt"));
		display.findViewById(R.id.ib_message_atttachment_download).performClick();
		String download = lastDownload(display);
		// The download goes to the server's files path. The string argument makes a failure print
		// the URL actually used.
		assertTrue(download, download.startsWith(server.baseUrl() + "/mbox/files/"));
		// The bytes downloaded from the server equal the file that was picked.
		assertArrayEquals(Files.readAllBytes(agenda.toPath()), fetch(download));
	}

	@Test
	public void readsAReceivedMessageAndDeletesItThenDeletesItForGoodFromTheDeletedFolder() throws Exception
	{
		loggedInUser("1234");
		MessagesActivity messages = start(MessagesActivity.class, null);
		BaseListFragment received = tab(messages, 0);
		// A fresh user's received folder, tab 0, holds one welcome message.
		assertEquals("Welcome to your mailbox", row(received, 0, R.id.tv_item_title));
		assertEquals("info@mbox.example", row(received, 0, R.id.tv_item_detail));

		received.listView.performItemClick(received.listView.getChildAt(0), 0, 0);
		IntentForResult read = shadowOf(messages).getNextStartedActivityForResult();
		MessageDisplayActivity display = start(MessageDisplayActivity.class, read.intent);
		assertEquals("info@mbox.example", ((EditText) display.findViewById(R.id.et_message_sender_name)).getText().toString());
		// A message without an attachment hides the whole attachment area.
		assertEquals(View.GONE, display.findViewById(R.id.rl_attachment_container).getVisibility());
		shadowOf(display).clickMenuItem(R.id.action_message_delete);
		confirm();
		assertEquals("1 message(s) deleted", ShadowToast.getTextOfLatestToast());
		assertTrue(display.isFinishing());

		// Passing the display screen's result code back makes the list reload, which empties the
		// received folder.
		shadowOf(messages).receiveResult(read.intent, shadowOf(display).getResultCode(), null);
		idle();
		assertEquals(0, received.adapter.getCount());
		// The deleted message now shows in tab 2, the deleted folder.
		BaseListFragment deleted = tab(messages, 2);
		assertEquals("Welcome to your mailbox", row(deleted, 0, R.id.tv_item_title));

		// Deleting from the deleted folder works on the ticked rows, here the only one.
		deleted.listView.getChildAt(0).findViewById(R.id.cb_item_selected).performClick();
		shadowOf(messages).clickMenuItem(R.id.action_message_delete);
		confirm();
		assertEquals("1 message(s) deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(0, deleted.adapter.getCount());
		// Deleting it for good does not bring it back to the received folder.
		assertEquals(0, tab(messages, 0).adapter.getCount());
	}

	@Test
	public void aMessageWithoutAReceiverIsNotSent() throws Exception
	{
		loggedInUser("1234");
		// Only the subject and content are set; the receiver field stays empty.
		MessageNewActivity screen = start(MessageNewActivity.class, null);
		((EditText) screen.findViewById(R.id.et_message_subject)).setText("Meeting");
		((EditText) screen.findViewById(R.id.et_message_content)).setText("See the agenda.");

		shadowOf(screen).clickMenuItem(R.id.action_message_send);
		// The missing receiver shows as an error on its field, together with a toast.
		assertEquals(screen.getString(R.string.activity_message_new_receiver_name_error),
				((EditText) screen.findViewById(R.id.et_message_receiver_name)).getError().toString());
		assertEquals(screen.getString(R.string.activity_message_new_send_error), ShadowToast.getTextOfLatestToast());
		// No confirmation dialog was shown, so sending stopped before the confirmation step.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
