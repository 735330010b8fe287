/*
 * Runs the telegram flow through its screens in Robolectric. The flow covers a data form with post
 * office pickers, design and gift selection, a recap that saves the telegram, and a pay screen
 * whose web view posts to the server. openForm, filledForm and submit build on one another to
 * reach the later screens, and next starts whatever screen the current one started last. Pickers,
 * detail screens and the pay screen report back only when the test hands their result to the
 * asking screen, against a request peeked before next consumes it. The Browser shadow sends web
 * view posts over real HTTP, so the server decides where the pay page lands.
 */
package hr.ixbedor.hpmbox.telegram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.enrollment.WelcomeScreenActivity;
import hr.ixbedor.hpmbox.model.telegram.TelegramParcelable;
import hr.ixbedor.hpmbox.postoffices.PostOfficeTelegramSearchActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import unnamed.HttpUrl;

/**
 * Installs Browser as the WebView shadow for every test in this class.
 */
@Config(shadows = TelegramTest.Browser.class)
public class TelegramTest extends AppTest
{
	/** What a browser does with the form the pay screen posts: it sends it and lands where the page redirects. */
	@Implements(WebView.class)
	public static class Browser extends ShadowWebView
	{
		/**
		 * The real web view, passed to the client's callbacks as the view that loaded the page.
		 */
		@RealObject WebView web;

		@Implementation
		protected void postUrl(String url, byte[] postData) throws Exception
		{
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			// Redirects are not followed, so the Location of a 3xx answer can be reported as where
			// the browser lands.
			c.setInstanceFollowRedirects(false);
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(postData);
			}
			// The status class decides the landing address: 302 / 100 is 3, so Location is used;
			// 200 / 100 is 2, so the posted URL counts as landed.
			String landed = c.getResponseCode() / 100 == 3 ? c.getHeaderField("Location") : url;
			// Started and then finished, the order in which a page load calls the client.
			getWebViewClient().onPageStarted(web, landed, null);
			getWebViewClient().onPageFinished(web, landed);
		}
	}

	/** Waits for work of other threads (Picasso's, whose batches wait on the clock). */
	private static void await(BooleanSupplier done) throws InterruptedException
	{
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Each round advances the clock by 50 ms as well as running posted work, because the
			// batches wait on the clock. There are at most 300 rounds.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue(done.getAsBoolean());
	}

	/** The screen that the given one started last, started in turn. */
	private <T extends Activity> T next(Activity from, Class<T> screen)
	{
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return start(screen, i);
	}

	/** Picks the post office at the given row of the picker that the button opens. */
	private void pickPlace(TelegramDataEntryActivity form, int button, int row)
	{
		form.findViewById(button).performClick();
		// Peeked so that the picker's result can be delivered against this request after next has
		// taken it.
		Intent request = shadowOf(form).peekNextStartedActivity();
		PostOfficeTelegramSearchActivity picker = next(form, PostOfficeTelegramSearchActivity.class);
		ListView list = picker.findViewById(R.id.listView);
		// Position and id are both set to the row.
		list.performItemClick(null, row, row);
		// Picking a row closes the picker with its result.
		assertTrue(picker.isFinishing());
		shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
	}

	/**
	 * The data form, reached through the welcome screen's telegrams button.
	 */
	private TelegramDataEntryActivity openForm()
	{
		WelcomeScreenActivity welcome = start(WelcomeScreenActivity.class, new Intent());
		welcome.findViewById(R.id.btTelegrams).performClick();
		return next(welcome, TelegramDataEntryActivity.class);
	}

	/**
	 * Builds a form that passes the app's own checks. It fills recipient, content and sender
	 * email, and picks the recipient office at row 1, which the first test shows to be office id
	 * 2.
	 */
	private TelegramDataEntryActivity filledForm()
	{
		TelegramDataEntryActivity form = openForm();
		form.etRecipientName.setText("Ivana");
		form.etRecipientSurname.setText("Kovač");
		form.etRecipientStreet.setText("Riva");
		form.etRecipientStreetNumber.setText("5");
		form.etContent.setText("Sretan rođendan draga Ivana");
		form.etSenderEmail.setText("ana@example.com");
		pickPlace(form, R.id.ib_telegram_recipient_city_search, 1);
		return form;
	}

	/**
	 * Next triggers the server's check, and idle lets its answer arrive before the design screen
	 * is expected.
	 */
	private TelegramDesignSelectActivity submit(TelegramDataEntryActivity form)
	{
		shadowOf(form).clickMenuItem(R.id.action_data_entry_next);
		idle();
		return next(form, TelegramDesignSelectActivity.class);
	}

	@Test
	public void theFormChecksItsFieldsAndTheServerChecksTheTelegram()
	{
		TelegramDataEntryActivity form = openForm();
		// An empty form is refused by the app itself, with a toast, errors on required fields and
		// no next screen.
		shadowOf(form).clickMenuItem(R.id.action_data_entry_next);
		assertEquals(form.getString(R.string.activity_telegram_data_entry_next_error), ShadowToast.getTextOfLatestToast());
		assertNotNull(form.etRecipientName.getError());
		assertNotNull(form.etRecipientPlace.getError());
		assertNull(shadowOf(form).getNextStartedActivity());

		// an R1 invoice: the OIB has the length the form allows, but not the server's check digit
		form = filledForm();
		// Ticking R1 makes the sender fields and the OIB part of the submission.
		form.cbR1.setChecked(true);
		form.etSenderName.setText("Ana Horvat");
		form.etSenderStreet.setText("Ilica");
		form.etSenderStreetNumber.setText("1");
		form.etOib.setText("12345678901");
		// Row 0 of the sender picker gives office id 1.
		pickPlace(form, R.id.ib_telegram_sender_city_search, 0);
		assertEquals("10000 Zagreb", form.etSenderPlace.getText().toString());
		shadowOf(form).clickMenuItem(R.id.action_data_entry_next);
		// Lets the server's refusal come back before the toast is read.
		idle();
		assertEquals("The sender's OIB is not valid", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());

		// With this OIB the server accepts, and the design screen opens with the form's data and
		// both office ids.
		form.etOib.setText("12345678903");
		TelegramDesignSelectActivity designs = submit(form);
		TelegramParcelable telegram = designs.telegram;
		assertEquals("Ivana", telegram.getRecipientName());
		assertEquals(Integer.valueOf(2), telegram.getRecipientPostOfficeId());
		assertEquals(Integer.valueOf(1), telegram.getSenderPostOfficeId());
	}

	@Test
	public void thePostOfficePickerListsTheServersOfficesAndKeepsThemForTheApp()
	{
		TelegramDataEntryActivity form = openForm();
		// The configured server address, restored in finally whatever the outcome.
		String url = System.getProperty(HttpUrl.SERVER_SETTING);
		try {
			// no server, nothing kept yet: the picker says so and closes
			System.setProperty(HttpUrl.SERVER_SETTING, "http://127.0.0.1:9");
			form.findViewById(R.id.ib_telegram_recipient_city_search).performClick();
			PostOfficeTelegramSearchActivity picker = next(form, PostOfficeTelegramSearchActivity.class);
			// With no server and nothing kept, the picker shows the general server error and
			// finishes.
			assertEquals(form.getString(R.string.general_server_error), ShadowToast.getTextOfLatestToast());
			assertTrue(picker.isFinishing());

			System.setProperty(HttpUrl.SERVER_SETTING, url);
			form.findViewById(R.id.ib_telegram_recipient_city_search).performClick();
			picker = next(form, PostOfficeTelegramSearchActivity.class);
			// Reaching the server lists its 5 offices, which the app then keeps.
			assertEquals(5, picker.adapter.getCount());

			// the server is gone again: the list comes from what the app keeps
			System.setProperty(HttpUrl.SERVER_SETTING, "http://127.0.0.1:9");
			// The sender place field opens the same picker as the search buttons.
			form.findViewById(R.id.et_telegram_data_entry_sender_place).performClick();
			picker = next(form, PostOfficeTelegramSearchActivity.class);
			assertEquals(5, picker.adapter.getCount());
			assertEquals("21000 Split", ((TextView) picker.adapter.getView(1, null, picker.listView)).getText().toString());
			// With kept offices, the picker stays open.
			assertFalse(picker.isFinishing());
		} finally {
			System.setProperty(HttpUrl.SERVER_SETTING, url);
		}
	}

	@Test
	public void designAndGiftAreChosenWithTheirPicturesAndTheRecapSavesTheTelegram() throws Exception
	{
		TelegramDesignSelectActivity designs = submit(filledForm());
		GridView grid = designs.gvDesigns;
		// The server offers 3 designs.
		assertEquals(3, grid.getAdapter().getCount());
		ImageView picture = grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_telegram_picture_grid_item_image);
		// Waits until the view's drawable is of the class named PicassoDrawable, the sign that the
		// loader has set the picture.
		await(() -> picture.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));

		grid.performItemClick(null, 0, 0);
		Intent request = shadowOf(designs).peekNextStartedActivity();
		TelegramDesignDetailsActivity design = next(designs, TelegramDesignDetailsActivity.class);
		assertTrue(design.tvDescription.getText().toString().startsWith("Birthday "));
		shadowOf(design).clickMenuItem(R.id.action_design_details_next);
		// Only the details screen's result code is passed back, and with it the design screen
		// moves on to gifts.
		shadowOf(designs).receiveResult(request, shadowOf(design).getResultCode(), null);

		TelegramGiftSelectActivity gifts = next(designs, TelegramGiftSelectActivity.class);
		assertEquals(2, gifts.gvGifts.getAdapter().getCount());
		// Picks gift 1.
		gifts.gvGifts.performItemClick(null, 1, 1);
		request = shadowOf(gifts).peekNextStartedActivity();
		TelegramGiftDetailsActivity gift = next(gifts, TelegramGiftDetailsActivity.class);
		assertTrue(gift.tvDescription.getText().toString().startsWith("Flowers "));
		await(() -> gift.ivGift.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
		shadowOf(gift).clickMenuItem(R.id.action_gift_details_next);
		shadowOf(gifts).receiveResult(request, shadowOf(gift).getResultCode(), null);

		TelegramRecapActivity recap = next(gifts, TelegramRecapActivity.class);
		// header: Ivana Kovač Riva 5 (4 words); content 4 words
		assertEquals(recap.getString(R.string.activity_telegram_word_count_info_text, 8, 4), recap.tvTelegramWordCountInfo.getText().toString());
		// under the receipt's heading: words, design, gift, total
		assertEquals(5, recap.llReceiptWrapper.getChildCount());
		// Receipt row 1 counts all 8 words, header and content together.
		assertEquals("8X Words", receiptRow(recap, 1, R.id.tv_telegram_receipt_item_name));
		assertEquals("Flowers", receiptRow(recap, 3, R.id.tv_telegram_receipt_item_name));
		// The total, written with a decimal comma, starts 18,10.
		assertTrue(receiptRow(recap, 4, R.id.tv_telegram_receipt_item_amount).startsWith("18,10"));
		// The recap sets result code 3, and the telegram it saved now has an id.
		assertEquals(3, shadowOf(recap).getResultCode());
		assertNotNull(recap.telegram.getTelegramId());
	}

	/**
	 * Reads the text of one view in a receipt row. Row 0 is the heading, so items start at 1.
	 */
	private static String receiptRow(TelegramRecapActivity recap, int row, int view)
	{
		return ((TextView) recap.llReceiptWrapper.getChildAt(row).findViewById(view)).getText().toString();
	}

	/** The recap of a telegram without design and gift. */
	private TelegramRecapActivity recapWithoutExtras()
	{
		// The filled form, submitted without choosing a design or a gift.
		TelegramDesignSelectActivity designs = submit(filledForm());
		designs.cbWithoutDesign.setChecked(true);
		shadowOf(designs).clickMenuItem(R.id.action_design_select_next);
		TelegramGiftSelectActivity gifts = next(designs, TelegramGiftSelectActivity.class);
		gifts.cbWithoutGift.setChecked(true);
		shadowOf(gifts).clickMenuItem(R.id.action_gift_select_next);
		TelegramRecapActivity recap = next(gifts, TelegramRecapActivity.class);
		// Without design and gift, only the heading, the words row and the total remain.
		assertEquals(3, recap.llReceiptWrapper.getChildCount());
		return recap;
	}

	/**
	 * The recap's request to the pay screen, kept so the pay screen's result can later be returned
	 * to the recap.
	 */
	private Intent payRequest;

	private TelegramPayActivity pay(TelegramRecapActivity recap)
	{
		// Paying from the recap starts the pay screen, whose intent is peeked before next takes
		// it.
		shadowOf(recap).clickMenuItem(R.id.action_data_entry_pay);
		payRequest = shadowOf(recap).peekNextStartedActivity();
		return next(recap, TelegramPayActivity.class);
	}

	@Test
	public void theCardPageAnswersUnpaidAndSendingIsRefusedUntilTheTelegramIsPaid() throws Exception
	{
		TelegramRecapActivity recap = recapWithoutExtras();
		TelegramPayActivity pay = pay(recap);
		// The card page the pay screen loads answers unpaid, so the screen opens with the canceled
		// message.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(pay.getString(R.string.activity_telegram_pay_payment_canceled_message), shadowOf(dialog).getMessage().toString());

		// the page of the success address loads all the same: the server refuses to send
		shadowOf(pay.mWebView).getWebViewClient().onPageFinished(pay.mWebView, server.baseUrl() + "/ipg/success");
		// Lets the server's refusal to send arrive.
		idle();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The telegram is not paid", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Confirming the refusal closes the pay screen.
		assertTrue(pay.isFinishing());

		// paid (the billing stand-in is set to paid by the test alone): sent, and the screens close
		server.cardPayment = orderId -> true;
		// The paid answer is set only while the pay screen opens and is reset in finally, so later
		// tests see unpaid again.
		try {
			pay = pay(recap);
		} finally {
			server.cardPayment = orderId -> false;
		}
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Telegram sent to Ivana Kovač", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// On success the receipt is requested through the download manager, and the test fetches
		// its URI itself.
		ShadowDownloadManager downloads = shadowOf((DownloadManager) pay.getSystemService(Context.DOWNLOAD_SERVICE));
		try (InputStream receipt = new URL(shadowOf(downloads.getRequest(0)).getUri().toString()).openStream()) {
			// ISO-8859-1 maps each byte to one char, so the PDF's binary bytes survive the
			// conversion to a string.
			String pdf = new String(receipt.readAllBytes(), ISO_8859_1);
			// The recipient's name appears in the PDF text without its diacritic.
			assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(Recipient: Ivana Kovac)"));
		}
		assertEquals(4, shadowOf(pay).getResultCode());
		// Passing the pay screen's code 4 back makes the recap return 4 as well and close, which
		// ends the chain of screens.
		shadowOf(recap).receiveResult(payRequest, 4, null);
		assertEquals(4, shadowOf(recap).getResultCode());
		assertTrue(recap.isFinishing());
	}
}
