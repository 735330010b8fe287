/*
 * Tests for the main menu and its navigation drawer, for a user who is logged in. They start the
 * menu under Robolectric and drive it the way a user would: tapping drawer rows and grid cells,
 * pressing back, or going through a payment. They check which activity the menu asks to start.
 * `startMenu` removes the PIN screen's intent from the queue first, so later checks see only the
 * navigation. `waitForNavigation` advances the main looper after each tap, so delayed work has run
 * before the next started intent is read.
 */
package hr.ixbedor.hpmbox.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.cart.CartActivity;
import hr.ixbedor.hpmbox.demo.DemoScreensTest;
import hr.ixbedor.hpmbox.demo.about.AboutActivity;
import hr.ixbedor.hpmbox.demo.app.DemoAppActivity;
import hr.ixbedor.hpmbox.document.DocumentsActivity;
import hr.ixbedor.hpmbox.eDelivery.OTP.GetOTPCodeActivity;
import hr.ixbedor.hpmbox.eDelivery.letter.EDeliveryLetterActivity;
import hr.ixbedor.hpmbox.eDelivery.message.EDeliveryMessageActivity;
import hr.ixbedor.hpmbox.enrollment.ChangeUserPinActivity;
import hr.ixbedor.hpmbox.enrollment.DeactivateUserActivity;
import hr.ixbedor.hpmbox.enrollment.ValidateUserActivity;
import hr.ixbedor.hpmbox.invoice.InvoiceActivity;
import hr.ixbedor.hpmbox.invoice.InvoiceDisplayActivity;
import hr.ixbedor.hpmbox.letter.LetterActivity;
import hr.ixbedor.hpmbox.message.MessagesActivity;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.cart.CartService;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.hpmbox.paymentorder.PaymentOrderActivity;
import hr.ixbedor.hpmbox.photopay.ScanActivity;
import hr.ixbedor.hpmbox.postoffices.PostOfficeDemoSearchActivity;
import hr.ixbedor.hpmbox.user.UserSettingsActivity;
import hr.ixbedor.mbox.model.appUser.UserInfo;
import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PaymentFragment;

/** The main menu and the navigation drawer of a logged-in user. */
public class MainMenuTest extends AppTest
{
	/** Drawer item id -> the screen it opens (7 shows a dialog, 0 is home, 18 is logout). */
	static final Object[][] ITEMS = {
			{1, CartActivity.class}, {2, ScanActivity.class}, {3, InvoiceActivity.class},
			{4, PaymentOrderActivity.class}, {5, MessagesActivity.class}, {6, LetterActivity.class},
			{8, DocumentsActivity.class}, {9, PostOfficeDemoSearchActivity.class}, {10, GetOTPCodeActivity.class},
			{11, EDeliveryLetterActivity.class}, {12, EDeliveryMessageActivity.class},
			{13, UserSettingsActivity.class}, {14, ChangeUserPinActivity.class},
			{15, DeactivateUserActivity.class}, {16, DemoAppActivity.class}, {17, AboutActivity.class}};

	/**
	 * Advances the main looper's clock by 300 ms rather than only running due tasks. This runs
	 * work that screens post with a delay of up to that long before the test reads the started
	 * activity.
	 */
	private static void waitForNavigation()
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	/** Taps the drawer row of the given item id, as the user would. */
	private static void tapDrawerRow(HpMboxNavigationDrawerActivity screen, int itemId)
	{
		ListView list = screen.drawerList;
		// Drawer item ids are not list positions, because the header takes adapter position 0. The
		// id has to be mapped to its row first.
		int position = screen.findPositionById(itemId);
		// Builds a fresh row view from the adapter instead of taking a visible child, so the tap
		// also works for rows scrolled off screen.
		View row = list.getAdapter().getView(position, null, list);
		// Passes the adapter's own item id, so the click reaches the listener exactly as a real
		// tap would.
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		waitForNavigation();
	}

	/** The main menu, without the PIN screen that the app's first start asks for (SessionTracker). */
	private MainMenuActivity startMenu()
	{
		// The first start of the menu launches the PIN check, so a fresh menu always has that
		// intent queued.
		MainMenuActivity menu = start(MainMenuActivity.class, new Intent());
		// `getNextStartedActivity` removes the PIN intent from the queue. Without this, the first
		// navigation check in a test would read the PIN screen instead.
		assertEquals(ValidateUserActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		return menu;
	}

	private static String text(View row, int id)
	{
		// Reads a text view of a drawer row as a plain string.
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static PaymentOrderBrief order(String id, String amount)
	{
		// Only the id and the amount are set, which is all the cart needs here.
		PaymentOrderBrief o = new PaymentOrderBrief();
		o.setPaymentOrderId(id);
		o.setAmount(amount);
		return o;
	}

	@Test
	public void theMainMenuShowsTheUserAndTheCart() throws Exception
	{
		// Creates the logged-in user with PIN 1234; every test in this class starts this way.
		loggedInUser("1234");
		// Builds the controller directly instead of using `startMenu`, so the test can pause and
		// resume the same instance later.
		ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
		MainMenuActivity menu = controller.get();
		// The first screen of a fresh start asks for the PIN (SessionTracker), and the PIN check
		// starts the session again. Then the user has an e-mail and two orders in the cart, and
		// comes back to the main menu.
		new UserService(context()).startSession();
		// The e-mail is written into the stored user info after the session restarts. The drawer
		// header can only show it after the menu reloads.
		ApplicationStateData state = new ApplicationStateData(context());
		UserInfo info = (UserInfo) state.getUserInfo();
		info.setEmail("ana@example.hr");
		state.setUserInfo(info);
		// Two orders, 10.00 and 5.50, go straight into the cart store, bypassing any screen.
		new CartService(context()).addPaymentOrderBriefs(Arrays.asList(order("11", "10.00"), order("12", "5.50")));

		// Pausing and resuming makes the menu read the changed user info and cart again.
		controller.pause().resume();
		idle();
		assertEquals(menu.getString(R.string.activity_main_menu_title), menu.getSupportActionBar().getTitle());
		MainMenuFragment grid = (MainMenuFragment) menu.getSupportFragmentManager().findFragmentByTag("main_menu_fragment");
		// The cart icon shows the order count through its drawable level: 2 for the two orders
		// added above.
		assertEquals(2, ((ImageView) grid.getView().findViewById(R.id.ivCartCount)).getDrawable().getLevel());

		// The first start opens the drawer once, to show it to the user.
		assertTrue(menu.isDrawerOpen());
		ListView list = menu.drawerList;
		// Adapter position 0 is the header with the user's name and e-mail.
		View header = list.getAdapter().getView(0, null, list);
		assertEquals("Ana Horvat", text(header, R.id.drawer_header_name));
		assertEquals("ana@example.hr", text(header, R.id.drawer_header_email));
		View cartRow = list.getAdapter().getView(menu.findPositionById(1), null, list);
		assertEquals(menu.getString(R.string.navdrawer_item_cart), text(cartRow, R.id.drawer_item_title));
		// The cart row shows its amount with a decimal comma and the euro sign.
		assertEquals("16,50 €", text(cartRow, R.id.drawer_item_amount));
		// On the main menu the checked drawer row is the home item, id 0.
		assertEquals(menu.findPositionById(0), list.getCheckedItemPosition());
	}

	@Test
	public void everyDrawerItemOpensItsScreen() throws Exception
	{
		loggedInUser("1234");
		MainMenuActivity menu = startMenu();
		// Each entry of `ITEMS` is tapped in turn on the same menu instance.
		for (Object[] item : ITEMS) {
			tapDrawerRow(menu, (Integer) item[0]);
			Intent started = shadowOf(menu).getNextStartedActivity();
			// The message names the failing item id, since the loop hides which entry broke.
			assertEquals("item " + item[0], ((Class<?>) item[1]).getName(), started.getComponent().getClassName());
			// Opening a section from the drawer leaves the main menu alive underneath.
			assertFalse(menu.isFinishing());
		}

		// Home on the main menu stays there; telegrams only tell that they are disabled.
		tapDrawerRow(menu, 0);
		// Tapping home (0) and then item 7 must start nothing; item 7 only shows an alert dialog.
		tapDrawerRow(menu, 7);
		// Null here proves that neither tap queued an activity.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void everyMainMenuCellOpensItsSection() throws Exception
	{
		loggedInUser("1234");
		MainMenuActivity menu = startMenu();
		View grid = menu.getSupportFragmentManager().findFragmentByTag("main_menu_fragment").getView();
		// Grid cell id to expected screen. The telegram cell opens the demo app, unlike drawer
		// item 7, which only shows a dialog.
		Object[][] cells = {
				{R.id.rlCellBills, InvoiceActivity.class}, {R.id.rlCellPaymentOrders, PaymentOrderActivity.class},
				{R.id.rlCellScan, ScanActivity.class}, {R.id.rlCellMessages, MessagesActivity.class},
				{R.id.rlCellDocuments, DocumentsActivity.class}, {R.id.rlCellLetters, LetterActivity.class},
				{R.id.rlCellCart, CartActivity.class}, {R.id.rleDeliveryOTP, GetOTPCodeActivity.class},
				{R.id.rlCellTelegram, DemoAppActivity.class}};
		for (Object[] cell : cells) {
			// Each click is followed by the looper advance, because navigation may be posted with
			// a delay.
			grid.findViewById((Integer) cell[0]).performClick();
			waitForNavigation();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(((Class<?>) cell[1]).getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void backClosesTheOpenDrawerAndLeavesTheMenuOnlyOnTheSecondPress() throws Exception
	{
		loggedInUser("1234");
		MainMenuActivity menu = startMenu();
		assertTrue(menu.isDrawerOpen());
		// The first back press only closes the drawer that the first start opened.
		menu.onBackPressed();
		// Lets the drawer's closing animation finish before its state is checked.
		DemoScreensTest.settle(menu);
		assertFalse(menu.isDrawerOpen());
		assertFalse(menu.isFinishing());

		// The second press only shows a toast asking for confirmation.
		menu.onBackPressed();
		assertEquals(menu.getString(R.string.activity_main_menu_press_exit_confirmation_toast_message), ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());
		// Only a third press, the one after the toast, finishes the menu.
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void theDrawerIsLockedWhileTheCardPaymentPageShows() throws Exception
	{
		loggedInUser("1234");
		// Opens invoice 1001 with type code 380 so it has an order that can be put into the cart.
		InvoiceDisplayActivity invoice = start(InvoiceDisplayActivity.class, new Intent(context(), InvoiceDisplayActivity.class)
				.putExtra("arg_document_id", "1001").putExtra("arg_document_type_code", "380"));
		// Ticks the first order's checkbox; adding to the cart then uses the selection.
		invoice.mListViewOrders.getChildAt(0).findViewById(R.id.cb_payment_order_selected).performClick();
		shadowOf(invoice).clickMenuItem(R.id.action_invoice_add_to_cart);
		idle();

		CartActivity cart = start(CartActivity.class, new Intent(context(), CartActivity.class));
		// In the cart screen the drawer marks the cart item, id 1, as checked.
		assertEquals(cart.findPositionById(1), cart.drawerList.getCheckedItemPosition());
		assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, cart.drawerLayout.getDrawerLockMode(GravityCompat.START));
		// Paying shows the card payment page. While it shows, the drawer is locked closed, its
		// toggle hidden and the action bar hidden.
		shadowOf(cart).clickMenuItem(R.id.action_cart_pay);
		idle();
		assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, cart.drawerLayout.getDrawerLockMode(GravityCompat.START));
		assertFalse(cart.drawerToggle.isDrawerIndicatorEnabled());
		assertFalse(cart.getSupportActionBar().isShowing());

		// The stand-in gateway answers unpaid: the page goes to the cancel address.
		PaymentFragment payment = (PaymentFragment) cart.getSupportFragmentManager().findFragmentByTag("payment_fragment_tag");
		WebView page = payment.getView().findViewById(R.id.wv_payment);
		// Calls the web view client directly with the fragment's cancel address, as if the payment
		// page had gone there. The screen then restores the drawer, its toggle and the action bar.
		shadowOf(page).getWebViewClient().onPageStarted(page, payment.cancelUrl, null);
		idle();
		assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, cart.drawerLayout.getDrawerLockMode(GravityCompat.START));
		assertTrue(cart.drawerToggle.isDrawerIndicatorEnabled());
		assertTrue(cart.getSupportActionBar().isShowing());
	}
}
