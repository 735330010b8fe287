/*
 * Tests the e-delivery screens that open from the drawer of a logged-in user's main menu: the
 * one-time code with its countdown ring, received and sent letters, and messages with their
 * attachments, plus the error path for unknown ids. fromDrawer logs in, clicks a drawer row by its
 * id and follows the started intent with next. clickRow finds a list row by its title. downloaded
 * takes the URL the screen queued with the DownloadManager and reads its content from the server.
 * later moves the main looper forward one frame delay at a time, so animations advance in frame
 * steps.
 */
package hr.ixbedor.hpmbox.eDelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.eDelivery.OTP.GetOTPCodeActivity;
import hr.ixbedor.hpmbox.eDelivery.OTP.OTPTimerView;
import hr.ixbedor.hpmbox.eDelivery.letter.EDeliveryLetterActivity;
import hr.ixbedor.hpmbox.eDelivery.letter.EDeliveryReceivedLetterDisplayActivity;
import hr.ixbedor.hpmbox.eDelivery.letter.EDeliverySentLetterDisplayActivity;
import hr.ixbedor.hpmbox.eDelivery.message.EDeliveryMessageActivity;
import hr.ixbedor.hpmbox.eDelivery.message.EDeliveryMessageDisplayActivity;
import hr.ixbedor.hpmbox.mainmenu.MainMenuActivity;
import hr.ixbedor.mbox.service.eDelivery.GetOTPCodeRequest;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import unnamed.MboxComm;

public class EDeliveryTest extends AppTest
{
	/**
	 * Set by fromDrawer from loggedInUser; the OTP test uses it to ask the server for the current
	 * code directly.
	 */
	private String uuid;

	/** The main menu of a logged-in user, from which the drawer row with the given id is clicked. */
	private <T extends Activity> T fromDrawer(int id, Class<T> screen) throws Exception
	{
		uuid = loggedInUser("1234");
		HpMboxNavigationDrawerActivity menu = start(MainMenuActivity.class, new Intent());
		ListView drawer = menu.drawerList;
		// The drawer row is found by its id, not by a fixed position. The 250 ms of looper time
		// lets work that the click posts with a delay run before next looks for the started
		// activity.
		int position = menu.findPositionById(id);
		drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, drawer.getAdapter().getItemId(position));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		return next(menu, screen);
	}

	private <T extends Activity> T next(Activity from, Class<T> screen)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}

	/** Clicks the row of the list that shows the given title. */
	private static void clickRow(ListView list, String title)
	{
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh through getView, so rows not laid out on screen can be
			// matched too. The first matching row is clicked, and no match fails the test.
			View row = list.getAdapter().getView(i, null, list);
			if (title.equals(text(row, R.id.tv_item_title))) {
				list.performItemClick(row, i, list.getAdapter().getItemId(i));
				return;
			}
		}
		throw new AssertionError("no row " + title);
	}

	private static String text(View parent, int id)
	{
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The last download the screen queued: its URL, and what the server serves there. */
	private String downloaded()
	{
		idle();
		DownloadManager dm = (DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE);
		int count = shadowOf(dm).getRequestCount();
		// Takes the last queued request, at index count - 1, and checks that its URL lies under
		// the server's /mbox/files/ path before fetching its content and decoding it as UTF-8.
		String url = shadowOf(shadowOf(dm).getRequest(count - 1)).getUri().toString();
		assertTrue(url, url.startsWith(server.baseUrl() + "/mbox/files/"));
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new AssertionError(url, e);
		}
	}

	/** Lets the given time pass on the screen, frame by frame as a device draws them. */
	private static void later(Duration time)
	{
		// Steps in units of the frame delay until the total reaches the given time; with a 16 ms
		// delay, 100 ms takes 7 steps, at 0, 16, … 96.
		for (Duration t = Duration.ZERO; t.compareTo(time) < 0; t = t.plus(ShadowChoreographer.getFrameDelay()))
			shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
	}

	@Test
	public void theOtpCodeIsShownWithItsCountdownAndFetchedAgainWhenItEnds() throws Exception
	{
		// Frames wait for the clock, as on a device, instead of running the ring's 30 s at once.
		ShadowChoreographer.setPaused(true);
		GetOTPCodeActivity otp = fromDrawer(10, GetOTPCodeActivity.class);
		later(Duration.ofMillis(100));
		String code = MboxComm.getOTPCode(new GetOTPCodeRequest(uuid), "https://service.example").getOtpCode();
		// The screen shows the code split after its third character, for example 123456 as 123
		// 456. The test asks the server for the code right after the screen has fetched it.
		assertEquals(code.substring(0, 3) + " " + code.substring(3), ((TextView) otp.findViewById(R.id.tvOTPCode)).getText().toString());

		OTPTimerView timer = otp.findViewById(R.id.timer);
		later(Duration.ofSeconds(15));
		// After 15 s, half of the 30 s ring is 180 degrees, within 10. After 31 s in all, the ring
		// has started over, and at about 12 degrees per second it is below 30.
		assertEquals(180f, timer.sweepAngle, 10f);
		later(Duration.ofSeconds(16));
		assertTrue(timer.sweepAngle < 30f);
	}

	@Test
	public void aReceivedLetterOpensFromTheDrawerWithItsDetailsAndAttachments() throws Exception
	{
		EDeliveryLetterActivity letters = fromDrawer(11, EDeliveryLetterActivity.class);
		clickRow((ListView) letters.findViewById(R.id.listView), "Tax decision");
		EDeliveryReceivedLetterDisplayActivity letter = next(letters, EDeliveryReceivedLetterDisplayActivity.class);

		assertEquals("Tax administration", letter.etSenderName.getText().toString());
		assertEquals(letter.getString(R.string.activity_edelivery_letter_status_HANDOVER_SUCCESS), letter.etStatus.getText().toString());
		// The attachments are the last child of the main layout; in that row, child 1 holds the
		// file name and child 2 is the download button.
		ViewGroup row = (ViewGroup) letter.llMainLayout.getChildAt(letter.llMainLayout.getChildCount() - 1);
		assertEquals("decision.pdf", ((TextView) row.getChildAt(1)).getText().toString());
		row.getChildAt(2).performClick();
		assertTrue(downloaded().contains("Decision on income tax"));
	}

	@Test
	public void aSentLetterOpensFromItsTabWithItsDocument() throws Exception
	{
		EDeliveryLetterActivity letters = fromDrawer(11, EDeliveryLetterActivity.class);
		ViewPager pager = letters.findViewById(R.id.pager);
		// Page 1 is the sent tab. Its list is taken from the last child the pager holds, after
		// idle has let that page be built.
		pager.setCurrentItem(1);
		idle();
		clickRow((ListView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.listView), "Request for a certificate");
		EDeliverySentLetterDisplayActivity letter = next(letters, EDeliverySentLetterDisplayActivity.class);

		assertEquals("City office", letter.etReceiverName.getText().toString());
		assertEquals(letter.getString(R.string.activity_edelivery_letter_status_HANDOVER_SUCCESS), letter.etStatus.getText().toString());
		assertEquals("request.pdf", letter.etAttachment.getText().toString());
		letter.findViewById(R.id.ib_letter_atttachment_download).performClick();
		assertTrue(downloaded().contains("residence certificate"));
	}

	@Test
	public void anEDeliveryMessageOpensFromTheDrawerWithItsAttachment() throws Exception
	{
		EDeliveryMessageActivity messages = fromDrawer(12, EDeliveryMessageActivity.class);
		clickRow((ListView) messages.findViewById(R.id.listView), "Your e-delivery box is active");
		EDeliveryMessageDisplayActivity message = next(messages, EDeliveryMessageDisplayActivity.class);

		assertEquals("E-delivery", message.etSenderName.getText().toString());
		assertTrue(message.etAttachment.getText().toString().startsWith("terms.pdf"));
		message.findViewById(R.id.ib_message_atttachment_download).performClick();
		assertTrue(downloaded().contains("Terms of qualified electronic delivery"));
	}

	@Test
	public void anUnknownLetterOrMessageShowsTheServerErrorAndClosesTheScreen() throws Exception
	{
		loggedInUser("1234");
		// Each display screen, opened with an id the server does not know, finishes itself; the
		// latest toast carries the server's "not found" text.
		Activity[] screens = {
				start(EDeliveryReceivedLetterDisplayActivity.class, new Intent().putExtra("arg_letter_id", "E-999")),
				start(EDeliverySentLetterDisplayActivity.class, new Intent().putExtra("arg_letter_id", "E-999")),
				start(EDeliveryMessageDisplayActivity.class, new Intent().putExtra("arg_message_id", "999"))};
		for (Activity screen : screens)
			assertTrue(screen.isFinishing());
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("not found"));
	}
}
