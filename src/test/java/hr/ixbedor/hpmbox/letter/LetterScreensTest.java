/*
 * Tests the letter screens as a logged-in user: writing and sending a letter with its city filled
 * from the post office search; downloading a letter, its receipt and its tracking page; deleting a
 * received letter; and refusing a letter without content. The helpers tab(), row(), confirm(),
 * fetch() and lastDownload() are shared with the message screen tests. choose() opens the first
 * row's dialog and picks one of its items.
 */
package hr.ixbedor.hpmbox.letter;

import static hr.ixbedor.hpmbox.message.MessageScreensTest.confirm;
import static hr.ixbedor.hpmbox.message.MessageScreensTest.fetch;
import static hr.ixbedor.hpmbox.message.MessageScreensTest.lastDownload;
import static hr.ixbedor.hpmbox.message.MessageScreensTest.row;
import static hr.ixbedor.hpmbox.message.MessageScreensTest.tab;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.postoffices.PostOfficeSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BaseListFragment;

public class LetterScreensTest extends AppTest
{
	private static void type(Activity screen, int field, String text)
	{
		((EditText) screen.findViewById(field)).setText(text);
	}

	private static String text(Activity screen, int field)
	{
		return ((EditText) screen.findViewById(field)).getText().toString();
	}

	/** Opens the list's first letter and chooses an item of its dialog (0 download, 1 receipt, 2 tracking). */
	private static void choose(BaseListFragment list, int item)
	{
		// getChildAt(0) is the first row view on screen, so the list must already be laid out. The
		// click opens a dialog whose items are chosen by index.
		list.listView.performItemClick(list.listView.getChildAt(0), 0, 0);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
	}

	@Test
	public void sendsARegisteredLetterToAPostOfficePickedFromTheListDownloadsItsReceiptAndTracksIt() throws Exception
	{
		loggedInUser("1234");
		LetterActivity letters = start(LetterActivity.class, null);
		tab(letters, 0);
		shadowOf(letters).clickMenuItem(R.id.action_letter_new);
		// The new-letter screen is started for a result. It is kept in write so that result can
		// later be delivered back to the list.
		IntentForResult write = shadowOf(letters).getNextStartedActivityForResult();
		LetterNewActivity screen = start(LetterNewActivity.class, write.intent);
		type(screen, R.id.et_letter_receiver_name, "Ivo Ivić");
		type(screen, R.id.et_letter_new_address, "Ulica grada Vukovara");
		type(screen, R.id.et_letter_new_building_number, "12a");
		type(screen, R.id.et_letter_new_subject, "Notice");
		type(screen, R.id.et_letter_new_content, "The meeting moves to Friday.");

		screen.findViewById(R.id.ib_letter_new_city_search).performClick();
		IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
		PostOfficeSearchActivity offices = start(PostOfficeSearchActivity.class, search.intent);
		ListView list = offices.findViewById(R.id.listView);
		// The second office row is picked. The search screen finishes, and its result, handed back
		// to the letter screen, fills the city, zip code and post office.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(offices.isFinishing());
		shadowOf(screen).receiveResult(search.intent, shadowOf(offices).getResultCode(), shadowOf(offices).getResultIntent());
		assertEquals("Sloboština", text(screen, R.id.et_letter_new_city));
		assertEquals("10010", text(screen, R.id.et_letter_new_zip_code));
		assertEquals("Zagreb-Sloboština", text(screen, R.id.et_letter_new_post_office));

		((Spinner) screen.findViewById(R.id.sp_letter_new_delivery_type)).setSelection(2);
		idle();
		screen.findViewById(R.id.cb_registered_ack).performClick();
		shadowOf(screen).clickMenuItem(R.id.action_letter_send);
		// Sending asks for confirmation first. After it, the screen finishes with result 101,
		// which is passed to the list so the sent tab shows the new letter.
		confirm();
		assertEquals("Letter sent", ShadowToast.getTextOfLatestToast());
		assertEquals(101, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());

		shadowOf(letters).receiveResult(write.intent, 101, null);
		BaseListFragment sent = tab(letters, 1);
		assertEquals("Notice", row(sent, 0, R.id.tv_item_title));
		assertEquals("Ivo Ivić", row(sent, 0, R.id.tv_item_detail));
		choose(sent, 0);
		String pdf = new String(fetch(lastDownload(letters)), ISO_8859_1);
		// The expected PDF strings are spelled without diacritics, unlike the values typed into
		// the fields.
		assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(10010 Slobostina)") && pdf.contains("(Zagreb-Slobostina)"));

		choose(sent, 1);
		String receipt = new String(fetch(lastDownload(letters)), ISO_8859_1);
		// (?s) lets . match line breaks, and the group captures the trace number. If nothing
		// matches, replaceAll leaves the receipt unchanged, and the startsWith check is then made
		// on the whole receipt.
		String traceNumber = receipt.replaceAll("(?s).*\\(Trace number: (RR\\d{9}HR)\\).*", "$1");
		assertTrue(receipt, receipt.contains("(Letter receipt)") && receipt.contains("(To: Ivo Ivic)")
				&& receipt.contains("(Delivery: Registered mail ack of receipt)") && traceNumber.startsWith("RR"));
		choose(sent, 2);
		// Tracking starts an activity whose data is a URL. The page there, fetched as UTF-8, must
		// show the same trace number as the receipt.
		String page = new String(fetch(shadowOf(letters).getNextStartedActivity().getDataString()), UTF_8);
		assertTrue(page, page.contains("Trace number: " + traceNumber) && page.contains("State: Sent to home address"));
	}

	@Test
	public void downloadsAReceivedLetterDeletesItAndTracksARegisteredOne() throws Exception
	{
		loggedInUser("1234");
		LetterActivity letters = start(LetterActivity.class, null);
		BaseListFragment received = tab(letters, 0);
		assertEquals("Annual statement", row(received, 0, R.id.tv_item_title));
		assertEquals("Banka d.d.", row(received, 0, R.id.tv_item_detail));
		// A tap on a received letter starts a download directly, which is read back through
		// lastDownload().
		received.listView.performItemClick(received.listView.getChildAt(0), 0, 0);
		assertTrue(new String(fetch(lastDownload(letters)), ISO_8859_1).contains("(Annual statement)"));

		received.listView.getChildAt(0).findViewById(R.id.cb_item_selected).performClick();
		shadowOf(letters).clickMenuItem(R.id.action_letter_delete);
		confirm();
		assertEquals("1 letter(s) deleted", ShadowToast.getTextOfLatestToast());
		// The deleted letter leaves the received tab and shows up in tab 2.
		assertEquals(0, received.adapter.getCount());
		assertEquals("Annual statement", row(tab(letters, 2), 0, R.id.tv_item_title));

		BaseListFragment sent = tab(letters, 1);
		assertEquals("Contract termination", row(sent, 0, R.id.tv_item_title));
		choose(sent, 2);
		Intent track = shadowOf(letters).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, track.getAction());
		// Tracking a sent letter starts an ACTION_VIEW intent whose page names the letter's trace
		// number.
		assertTrue(new String(fetch(track.getDataString()), UTF_8).contains("Trace number: RR123456785HR"));
	}

	@Test
	public void aLetterWithoutContentIsNotSent() throws Exception
	{
		loggedInUser("1234");
		LetterNewActivity screen = start(LetterNewActivity.class, null);
		type(screen, R.id.et_letter_receiver_name, "Ivo Ivić");
		type(screen, R.id.et_letter_new_address, "Ilica");
		type(screen, R.id.et_letter_new_building_number, "1");
		type(screen, R.id.et_letter_new_city, "Zagreb");
		type(screen, R.id.et_letter_new_zip_code, "10000");
		type(screen, R.id.et_letter_new_post_office, "Zagreb");

		// Every field but the content is filled. Sending sets the content error and shows a toast,
		// and opens no confirmation dialog.
		shadowOf(screen).clickMenuItem(R.id.action_letter_send);
		assertEquals(screen.getString(R.string.activity_letter_new_content_empty_error),
				((EditText) screen.findViewById(R.id.et_letter_new_content)).getError().toString());
		assertEquals(screen.getString(R.string.activity_letter_new_send_error), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
