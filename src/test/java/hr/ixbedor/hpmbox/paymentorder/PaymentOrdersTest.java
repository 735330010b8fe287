/*
 * Tests for the payment order screens, driven through the app's UI and checked against the
 * server's own answers. `openList` logs in through the welcome and PIN screens, opens drawer item
 * 4, keeps the payment order screen in `orders` and returns a tab's list. `tab`, `pager`, `select`
 * and `openRow` work on that screen, so a test must call `openList` before them. The server-side
 * helpers call `MboxComm` directly with the user's `uuid`: they store orders, read them back and
 * pay through the card page. A test that needs server data before the screens open sets `uuid`
 * itself first; otherwise `openList` creates the user.
 */
package hr.ixbedor.hpmbox.paymentorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import hr.ixbedor.hpmbox.enrollment.UserScreens;
import hr.ixbedor.hpmbox.enrollment.ValidateUserActivity;
import hr.ixbedor.hpmbox.enrollment.WelcomeScreenActivity;
import hr.ixbedor.hpmbox.mainmenu.MainMenuActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.cart.CartService;
import hr.ixbedor.hpmbox.model.payment.PaymentOrderPurposeCode;
import hr.ixbedor.mbox.model.payment.CreationType;
import hr.ixbedor.mbox.model.payment.PaymentOrder;
import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;
import hr.ixbedor.mbox.service.cart.GetCartOrderRequest;
import hr.ixbedor.mbox.service.cart.GetCartOrderResponse;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderRequest;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderListRequest;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderResponse;
import hr.ixbedor.mbox.service.payment.MarkPaymentOrderPaidRequest;
import hr.ixbedor.mbox.service.payment.StorePaymentOrderRequest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MboxComm;
import unnamed.PaymentOrderListFragment;
import unnamed.PaymentOrderSection;

/** The payment order screens against the stand-in server. Each user starts with the data file's two unpaid orders. */
public class PaymentOrdersTest extends UserScreens
{
	/**
	 * The service address passed to every direct `MboxComm` call in this class.
	 */
	private static final String URL = "https://service.example";
	/**
	 * A payee IBAN the server accepts. It is used by `store` and as the corrected value in the
	 * form tests.
	 */
	private static final String IBAN = "HR1210010051863000160";

	/**
	 * The payment order screen opened by `openList`; `tab`, `pager`, `openRow` and the list menu
	 * actions all use it.
	 */
	private PaymentOrderActivity orders;
	/**
	 * The user's id on the server. It is set either by the test or by `openList`, and then used by
	 * every server-side helper.
	 */
	private String uuid;

	@Test
	public void aNewOrderFromTheFormIsStoredShownAndListedInItsTab() throws Exception
	{
		PaymentOrderListFragment all = openList(0);
		assertEquals(2, all.adapter.getCount());
		shadowOf(orders).clickMenuItem(R.id.action_payment_order_new);
		// Item 0 of the dialog opens an empty new order form.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		// `peek` leaves the intent queued for `next`; the same intent is kept so the form's result
		// can be delivered to the list later.
		Intent formIntent = shadowOf(orders).peekNextStartedActivity();
		PaymentOrderNewActivity form = next(orders, PaymentOrderNewActivity.class);
		// The form fills in the payer from the logged-in user.
		assertEquals("Ana Horvat", form.etPayerName.getText().toString());
		// The amount is typed as digits with two implied decimals: "12345" shows as "123,45".
		fill(form, IBAN, "12345", "00", "2024-17");
		form.etPayeeName.setText("Plin d.o.o.");
		// Picking a purpose code in the spinner also writes that code into the text field below
		// it.
		form.spPurposeCode.setSelection(form.purposeCodeAdapter.getPositionForCode("GASB"));
		idle();
		assertEquals("123,45", form.etAmount.getText().toString());
		assertEquals("GASB", form.etPurposeCode.getText().toString());
		shadowOf(form).clickMenuItem(R.id.action_payment_order_save);
		idle();

		// Saving finishes the form with result 100 and then opens the stored order's display
		// screen.
		assertEquals(100, shadowOf(form).getResultCode());
		assertTrue(form.isFinishing());
		Intent displayIntent = shadowOf(form).peekNextStartedActivity();
		String id = displayIntent.getStringExtra("arg_order_id");
		PaymentOrder stored = order(id);
		// The server keeps the amount with a decimal point (123.45), and the model typed as "00"
		// is stored as "HR00".
		assertEquals("123.45", stored.getAmount());
		assertEquals("GASB", stored.getPurposeCode());
		assertEquals("HR00", stored.getModel());
		assertEquals("Ana Horvat", stored.getPayerName());

		PaymentOrderDisplayActivity display = next(form, PaymentOrderDisplayActivity.class);
		assertEquals(id, display.etPaymentOrderId.getText().toString());
		assertEquals("Plin d.o.o.", display.etPayeeName.getText().toString());
		assertEquals("GASB", display.etPurposeCode.getText().toString());

		// Delivering result 100 makes the list reload. The new order then sits first among 3.
		shadowOf(orders).receiveResult(formIntent, 100, null);
		idle();
		assertEquals(3, all.adapter.getCount());
		assertEquals(id, brief(all, 0).getPaymentOrderId());
	}

	@Test
	public void theListLoadsTheNextPageFromItsOffsetAtTheEndOfTheList() throws Exception
	{
		uuid = loggedInUser("1234");
		// Twenty more orders join the user's two, 22 in all. Amounts follow "1"+i, for example i=5
		// gives "15,00" and i=12 gives "112,00".
		for (int i = 0; i < 20; i++)
			store("Payee " + i, "1" + i + ",00");
		PaymentOrderListFragment all = openList(0);
		// The first page holds 20 rows.
		assertEquals(20, all.adapter.getCount());

		// Selecting the last row, 19, makes the list ask for the next page from offset 20. That
		// page brings the last 2 orders, so row 21 is one of the user's original two.
		all.listView.setSelection(19);
		idle();
		assertEquals(22, all.adapter.getCount());
		assertEquals("Vodovod d.o.o.", brief(all, 21).getPayeePartyName());
		// None of these unpaid orders appear in tab 1.
		assertEquals(0, tab(1).adapter.getCount());
	}

	@Test
	public void anOrderOpensFromTheListAndCopiesIntoANewForm() throws Exception
	{
		PaymentOrderListFragment all = openList(0);
		// Row 1 of a fresh user's list is the water order with instruction id 558812.
		PaymentOrderDisplayActivity display = openRow(all, 1);
		assertEquals("Vodovod d.o.o.", display.etPayeeName.getText().toString());
		assertEquals("HR7224020061100123456", display.etPayeeIBAN.getText().toString());
		assertEquals("558812", display.etInstructionId.getText().toString());
		// An unpaid order offers mark as paid but not the receipt download.
		assertTrue(menu(display).findItem(R.id.action_payment_order_mark_as_paid).isVisible());
		assertFalse(menu(display).findItem(R.id.action_payment_order_download_receipt).isVisible());

		shadowOf(display).clickMenuItem(R.id.action_payment_order_new_from_existing);
		// Copying into a new form also ends the display screen with result 100.
		assertEquals(100, shadowOf(display).getResultCode());
		PaymentOrderNewActivity form = next(display, PaymentOrderNewActivity.class);
		assertEquals("HR7224020061100123456", form.etPayeeIBAN.getText().toString());
		// The copy shows the amount with a decimal comma, the model without any prefix, and the
		// purpose code both in the text field and as the spinner's selection.
		assertEquals("18,75", form.etAmount.getText().toString());
		assertEquals("00", form.etModel.getText().toString());
		assertEquals("558812", form.etInstructionId.getText().toString());
		assertEquals("WTER", form.etPurposeCode.getText().toString());
		assertEquals("WTER", ((PaymentOrderPurposeCode) form.spPurposeCode.getSelectedItem()).getCode());
	}

	@Test
	public void aCardPaidOrderDownloadsItsReceipt() throws Exception
	{
		uuid = loggedInUser("1234");
		String id = store("Plin d.o.o.", "20,00");
		// The card payment covers this one order, with 20.50 as the total.
		payByCard(id, "20.50");
		openList(0);
		// The card-paid order is listed in tab 1.
		pager().setCurrentItem(1);
		idle();
		PaymentOrderDisplayActivity display = openRow(tab(1), 0);
		assertEquals(id, display.etPaymentOrderId.getText().toString());
		// A card-paid order cannot be deleted, but its receipt can be downloaded.
		assertFalse(menu(display).findItem(R.id.action_payment_order_delete).isVisible());
		assertTrue(menu(display).findItem(R.id.action_payment_order_download_receipt).isVisible());

		shadowOf(display).clickMenuItem(R.id.action_payment_order_download_receipt);
		DownloadManager dm = (DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE);
		String url = shadowOf(shadowOf(dm).getRequest(0)).getUri().toString();
		// The download URL is the server's base address followed by the download path the server
		// gives the order.
		assertEquals(server.baseUrl() + order(id).getDownloadUrl(), url);
		HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, get.getResponseCode());
		// The file served starts with "%PDF", the signature of a PDF file.
		assertEquals("%PDF", new String(get.getInputStream().readNBytes(4), StandardCharsets.US_ASCII));
		// After handing over the download, the screen opens the system's downloads view.
		assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(display).getNextStartedActivity().getAction());
	}

	@Test
	public void ordersAreMarkedPaidFromTheirScreenOrTheListAndMoveToThePaidTab() throws Exception
	{
		PaymentOrderListFragment all = openList(0);
		PaymentOrderDisplayActivity display = openRow(all, 0);
		String id = display.etPaymentOrderId.getText().toString();
		shadowOf(display).clickMenuItem(R.id.action_payment_order_mark_as_paid);
		// Marking as paid asks for confirmation; `yes` accepts it.
		yes();
		// After the mark, the server reports status code 4 for the order.
		assertEquals(Integer.valueOf(4), order(id).getStatusCode());
		assertEquals(100, shadowOf(display).getResultCode());
		assertTrue(display.isFinishing());

		// The second order's id is read before it is ticked, because the list changes once the
		// mark is done.
		String other = brief(all, 1).getPaymentOrderId();
		select(all, 1);
		shadowOf(orders).clickMenuItem(R.id.action_payment_order_mark_as_paid);
		yes();
		assertEquals(Integer.valueOf(4), order(other).getStatusCode());
		pager().setCurrentItem(2);
		idle();
		// Both marked orders now show in tab 2.
		assertEquals(2, tab(2).adapter.getCount());
	}

	@Test
	public void anOrderDeletedInTheListGoesToTheDeletedTabAndFromItsScreenThereForGood() throws Exception
	{
		uuid = loggedInUser("1234");
		openList(0);
		// Showing tab 2 makes the pager also create its neighbours, so `tab(3)` finds the deleted
		// list further down.
		pager().setCurrentItem(2);
		idle();
		String id = store("Plin d.o.o.", "20,00");
		// The order is marked paid on the server directly, not through a screen, so a refresh is
		// needed before the list shows it.
		MboxComm.markPaymentOrderPaid(new MarkPaymentOrderPaidRequest(uuid, Collections.singletonList(id)), URL);
		PaymentOrderListFragment paid = tab(2);
		PaymentOrderListFragment deleted = tab(3);
		shadowOf(orders).clickMenuItem(R.id.action_payment_order_refresh);
		idle();

		select(paid, 0);
		shadowOf(orders).clickMenuItem(R.id.action_payment_order_delete);
		yes();
		// Deleting from the list leaves the order on the server with status code 0 and takes it
		// out of the paid tab.
		assertEquals(Integer.valueOf(0), order(id).getStatusCode());
		assertEquals(0, paid.adapter.getCount());

		pager().setCurrentItem(3);
		idle();
		PaymentOrderDisplayActivity display = openRow(deleted, 0);
		shadowOf(display).clickMenuItem(R.id.action_payment_order_delete);
		yes();
		// Deleting it again from its screen in the deleted tab removes it: the server no longer
		// finds the order.
		assertFalse(orderResponse(id).getHeader().getSuccess());
		assertEquals(100, shadowOf(display).getResultCode());
	}

	@Test
	public void ordersGoToTheCartFromTheListOrTheirScreenOnceTheServerAcceptsThem() throws Exception
	{
		PaymentOrderListFragment all = openList(0);
		select(all, 1);
		shadowOf(orders).clickMenuItem(R.id.action_payment_order_add_to_cart);
		idle();
		// The selected order reaches the stored cart only after the server's answer, so `idle`
		// runs first.
		assertEquals(1, new CartService(context()).getCartFromPrefs(true).getPaymentOrders().size());

		PaymentOrderDisplayActivity display = openRow(all, 0);
		shadowOf(display).clickMenuItem(R.id.action_payment_order_add_to_cart);
		idle();
		// Adding from the display screen closes that screen.
		assertTrue(display.isFinishing());
		assertEquals(2, new CartService(context()).getCartFromPrefs(true).getPaymentOrders().size());

		display = openRow(all, 1);
		shadowOf(display).clickMenuItem(R.id.action_payment_order_add_to_cart);
		// Adding an order already in the cart only shows a toast, and the cart keeps its 2 orders.
		assertEquals(display.getString(R.string.fragment_cart_add_to_cart_details_already_exists_message), ShadowToast.getTextOfLatestToast());
		assertEquals(2, new CartService(context()).getCartFromPrefs(true).getPaymentOrders().size());
	}

	@Test
	public void theFormRefusesAnEmptyAmountAndAnIbanOfTheWrongForm() throws Exception
	{
		PaymentOrderNewActivity form = newForm();
		// The IBAN is too short and the amount is left empty, so the form rejects both.
		fill(form, "HR12100100518630001", null, "00", "2024-17");
		shadowOf(form).clickMenuItem(R.id.action_payment_order_save);
		idle();

		assertEquals(form.getString(R.string.activity_payment_order_new_amount_error), form.etAmount.getError().toString());
		assertEquals(form.getString(R.string.activity_payment_order_new_payee_iban_error), form.etPayeeIBAN.getError().toString());
		assertEquals(form.getString(R.string.activity_payment_order_new_save_error), ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		// The server still lists only the user's two original orders, so nothing was stored.
		assertEquals(2, MboxComm.getPaymentOrderList(new GetPaymentOrderListRequest(uuid, 0, 0, null), URL)
				.getPaymentOrderListList().size());
	}

	@Test
	public void theServersIbanCheckShowsOnTheFieldAndAReferenceCheckAsksForARetype() throws Exception
	{
		PaymentOrderNewActivity form = newForm();
		// This IBAN has the right length but wrong check digits, and the server's message shows on
		// the IBAN field.
		fill(form, "HR1110010051863000160", "1000", "01", "12--34");
		form.etPayeeName.setText("Plin d.o.o.");
		shadowOf(form).clickMenuItem(R.id.action_payment_order_save);
		idle();
		assertEquals("The IBAN check digits are wrong", form.etPayeeIBAN.getError().toString());
		assertFalse(form.isFinishing());

		form.etPayeeIBAN.setText(IBAN);
		shadowOf(form).clickMenuItem(R.id.action_payment_order_save);
		idle();
		// With a valid IBAN, the reference "12--34" makes the form ask for it to be typed again
		// before saving.
		AlertDialog retype = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) retype.findViewById(R.id.et_instruction_id_retype)).setText("12--34");
		((Button) retype.findViewById(R.id.bt_instruction_id_retype_submit)).performClick();
		idle();
		// The order is stored with the reference exactly as typed twice.
		String id = shadowOf(form).peekNextStartedActivity().getStringExtra("arg_order_id");
		assertEquals("12--34", order(id).getInstructionId());
	}

	// ---------------------------------------------------------------- what the user does

	/** Logs in with the PIN and opens the payment orders from the drawer (a user made by loggedInUser unless the test made one). */
	private PaymentOrderListFragment openList(int tab) throws Exception
	{
		// A test that stored orders first already set `uuid`, and a second user must not replace
		// it.
		if (uuid == null)
			uuid = loggedInUser("1234");
		// Logging in starts at the welcome screen, which leads to the PIN check.
		ValidateUserActivity validate = next(start(WelcomeScreenActivity.class, new Intent()), ValidateUserActivity.class);
		type(validate, R.id.etPin, "1234");
		validate.findViewById(R.id.btSubmitPin).performClick();
		idle();
		MainMenuActivity menu = next(validate, MainMenuActivity.class);
		// Drawer item 4 opens the payment orders.
		drawer(menu, 4);
		orders = next(menu, PaymentOrderActivity.class);
		return tab(tab);
	}

	private PaymentOrderNewActivity newForm() throws Exception
	{
		openList(0);
		shadowOf(orders).clickMenuItem(R.id.action_payment_order_new);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		return next(orders, PaymentOrderNewActivity.class);
	}

	/** The screen's options menu as the action bar built it. */
	private static Menu menu(PaymentOrderDisplayActivity screen)
	{
		// Advances the looper so the screen's menu has been built and its item visibility set
		// before it is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return screen.optionsMenu;
	}

	private PaymentOrderListFragment tab(int position)
	{
		// The list pages are children of the section fragment in `R.id.container`.
		PaymentOrderSection section = (PaymentOrderSection) orders.getSupportFragmentManager().findFragmentById(R.id.container);
		// Same pager tag scheme as in the message tests. This returns null for a page the pager
		// has not created.
		return (PaymentOrderListFragment) section.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	private ViewPager pager()
	{
		return (ViewPager) orders.findViewById(R.id.pager);
	}

	private static PaymentOrderBrief brief(PaymentOrderListFragment list, int row)
	{
		// The adapter's items are the briefs as the server sent them.
		return (PaymentOrderBrief) list.adapter.getItem(row);
	}

	private static void select(PaymentOrderListFragment list, int row)
	{
		ListView lv = list.listView;
		// The row is an adapter position, so the index of the visible child is found by
		// subtracting the first visible position. The row must be on screen.
		lv.getChildAt(row - lv.getFirstVisiblePosition()).findViewById(R.id.cb_payment_order_selected).performClick();
		idle();
	}

	private PaymentOrderDisplayActivity openRow(PaymentOrderListFragment list, int row)
	{
		ListView lv = list.listView;
		// The click passes the row as both position and id.
		lv.performItemClick(lv.getChildAt(row - lv.getFirstVisiblePosition()), row, row);
		// Checks that the started display intent carries the clicked row's order id; `peek` leaves
		// the intent queued for `next`.
		assertEquals(brief(list, row).getPaymentOrderId(), shadowOf(orders).peekNextStartedActivity().getStringExtra("arg_order_id"));
		return next(orders, PaymentOrderDisplayActivity.class);
	}

	private static void yes()
	{
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the server call and list update that the confirmation starts.
		idle();
	}

	private static void fill(PaymentOrderNewActivity form, String iban, String amount, String model, String reference)
	{
		form.etPayeeIBAN.setText(iban);
		// A null amount leaves the field as it was, empty in a fresh form.
		if (amount != null)
			form.etAmount.setText(amount);
		form.etModel.setText(model);
		form.etInstructionId.setText(reference);
	}

	// ---------------------------------------------------------------- the server's side

	private String store(String payee, String amount)
	{
		PaymentOrder o = new PaymentOrder();
		o.setPayerName("Ana Horvat");
		o.setPayeeName(payee);
		o.setPayeeIBAN(IBAN);
		o.setAmount(amount);
		o.setModel("HR99");
		o.setCreationType(CreationType.MANUAL);
		// Stores the order on the server as a manual one with model "HR99" and returns the id the
		// server gave it.
		return MboxComm.storePaymentOrder(new StorePaymentOrderRequest(uuid, o, true), URL).getPaymentOrder().getPaymentOrderId();
	}

	private GetPaymentOrderResponse orderResponse(String id)
	{
		return MboxComm.getPaymentOrder(new GetPaymentOrderRequest(uuid, id), URL);
	}

	private PaymentOrder order(String id)
	{
		// Reads the order as the server now holds it, to check what a screen changed.
		return orderResponse(id).getPaymentOrder();
	}

	/** The card payment page answers paid for this one order (the billing stand-in answers unpaid otherwise). */
	private void payByCard(String id, String total) throws Exception
	{
		// Creates a card payment cart for the one order, with the given total and a further amount
		// of "0.50".
		GetCartOrderResponse cart = MboxComm.getCartOrder(new GetCartOrderRequest(uuid, Arrays.asList(id), total, "0.50"), URL);
		Predicate<String> unpaid = server.cardPayment;
		// The server's card payment check is swapped for one that accepts only this cart's order
		// id.
		server.cardPayment = cart.getOrderId()::equals;
		try {
			HttpURLConnection post = (HttpURLConnection) new URL(cart.getIpgUrl()).openConnection();
			// The redirect is not followed, so the 302 answer itself can be checked.
			post.setInstanceFollowRedirects(false);
			post.setDoOutput(true);
			try (OutputStream out = post.getOutputStream()) {
				// Posts the form parameters that the cart response gave for the payment page.
				out.write(cart.getIpgPostParams().getBytes(StandardCharsets.UTF_8));
			}
			assertEquals(302, post.getResponseCode());
		} finally {
			// The earlier check is restored in finally, so later calls get it back even when the
			// assertion fails.
			server.cardPayment = unpaid;
		}
	}
}
