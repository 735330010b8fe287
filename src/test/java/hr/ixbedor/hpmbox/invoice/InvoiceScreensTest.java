/*
 * Walks the invoice screens as a logged-in user: the tabbed list, the filter and search, the
 * invoice screen with its orders, attachments and details, marking paid, and the cart.
 * openInvoices() must run first, since it sets the invoices field that tab(), search() and open()
 * use. open() also keeps its intent in opened, so a result can later be delivered back against it.
 * Files and pages are fetched from the server that AppTest provides; the last test moves the
 * server address away and restores it.
 */
package hr.ixbedor.hpmbox.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.mainmenu.MainMenuActivity;
import hr.ixbedor.hpmbox.model.cart.Cart;
import hr.ixbedor.hpmbox.model.cart.CartService;
import hr.ixbedor.hpmbox.paymentorder.PaymentOrderDisplayActivity;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.HttpUrl;
import unnamed.InvoiceListFragment;

public class InvoiceScreensTest extends AppTest
{
	private InvoiceActivity invoices;
	/**
	 * The intent that open() last started; receiveResult() needs it to deliver the invoice
	 * screen's result to the list.
	 */
	private Intent opened;

	/** A logged-in user taps the bills cell of the main menu. */
	private void openInvoices() throws Exception
	{
		loggedInUser("1234");
		MainMenuActivity menu = start(MainMenuActivity.class, null);
		menu.findViewById(R.id.rlCellBills).performClick();
		// The main looper is advanced 250 ms before the started screen is read, as the drawer
		// helper in UserScreens does for its delayed open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		invoices = start(InvoiceActivity.class, shadowOf(menu).getNextStartedActivity());
	}

	/** The list of a tab (0 all, 1 unpaid, 2 paid by card, 3 paid), as the user swipes to it. */
	private InvoiceListFragment tab(int position)
	{
		((ViewPager) invoices.findViewById(R.id.pager)).setCurrentItem(position, false);
		idle();
		// The tag is the one FragmentPagerAdapter gives its pages, built from the pager id and the
		// position. The pages are children of the activity's first fragment, not of the activity
		// itself.
		return (InvoiceListFragment) invoices.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	/** The invoice numbers on the rows of a list. */
	private static List<String> shown(InvoiceListFragment list)
	{
		List<String> ids = new ArrayList<>();
		for (int i = 0; i < list.adapter.getCount(); i++)
			ids.add(((TextView) list.adapter.getView(i, null, list.listView).findViewById(R.id.tv_invoice_id)).getText().toString());
		return ids;
	}

	/** Taps a row of the list and starts the invoice screen that it opens. */
	private InvoiceDisplayActivity open(InvoiceListFragment list, int row)
	{
		// The click starts the invoice screen; its intent is kept in opened before the screen is
		// started from it.
		list.listView.performItemClick(list.adapter.getView(row, null, list.listView), row, row);
		opened = shadowOf(invoices).getNextStartedActivity();
		return start(InvoiceDisplayActivity.class, opened);
	}

	/**
	 * Ticks the checkbox of an order row built by the adapter, then runs idle() so the follow-up
	 * work has run before the menu is used.
	 */
	private static void select(InvoiceDisplayActivity display, int order)
	{
		((CheckBox) display.paymentOrdersAdapter.getView(order, null, display.mListViewOrders).findViewById(R.id.cb_payment_order_selected)).performClick();
		idle();
	}

	/**
	 * Ticks an invoice row's checkbox without running idle(); callers act on the selection through
	 * the menu right after.
	 */
	private static void check(InvoiceListFragment list, int row)
	{
		((CheckBox) list.adapter.getView(row, null, list.listView).findViewById(R.id.cb_invoice_selected)).performClick();
	}

	/**
	 * Clicks one of the AlertDialog BUTTON_ constants on the latest dialog, then runs idle().
	 */
	private static void press(int button)
	{
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	private void search(String text)
	{
		shadowOf(invoices).clickMenuItem(R.id.action_invoice_search);
		// The dialog's view tree is searched for EditText views, and the first one found gets the
		// search text.
		views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).get(0).setText(text);
		press(AlertDialog.BUTTON_POSITIVE);
	}

	private static <T extends View> List<T> views(View root, Class<T> type)
	{
		// The search is depth-first, root before children, so get(0) is the first match in layout
		// order.
		List<T> l = new ArrayList<>();
		if (type.isInstance(root))
			l.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				l.addAll(views(((ViewGroup) root).getChildAt(i), type));
		return l;
	}

	private static String fetch(String url) throws Exception
	{
		try (InputStream in = new URL(url).openStream()) {
			// ISO_8859_1 maps each byte to one char, so binary content such as a PDF survives as
			// text for contains() checks.
			return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
	}

	@Test
	public void theTabsShowTheInvoicesByStatusPageByPage() throws Exception
	{
		openInvoices();
		InvoiceListFragment all = tab(0);
		// Tab 0 lists all four invoices, and tabs 1 to 3 split them by status, each invoice
		// appearing in exactly one tab.
		assertEquals(List.of("#EL-2024-0031", "#VOD-558812", "#TEL-7731", "#PL-4410"), shown(all));
		assertEquals(List.of("#EL-2024-0031", "#VOD-558812"), shown(tab(1)));
		assertEquals(List.of("#TEL-7731"), shown(tab(2)));
		assertEquals(List.of("#PL-4410"), shown(tab(3)));

		// scrolled to the end, the list asks for the rows after those shown: there are none
		all.onScroll(all.listView, 2, 3, 5);
		idle();
		assertEquals(4, all.adapter.getCount());
		assertTrue(all.adapter.isComplete());
		// the loading row below the last invoice opens nothing
		shadowOf(invoices).clearNextStartedActivities();
		all.listView.performItemClick(all.footerView, 4, 4);
		assertEquals(null, shadowOf(invoices).getNextStartedActivity());
	}

	@Test
	public void theDateFilterAndTheSearchNarrowTheList() throws Exception
	{
		openInvoices();
		InvoiceListFragment all = tab(0);
		shadowOf(invoices).clickMenuItem(R.id.action_invoice_filter);
		List<DatePicker> range = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class);
		LocalDate from = LocalDate.now().minusDays(20);
		// DatePicker months count from 0, so the month value is lowered by one. Only the start
		// date is set, 20 days back, which leaves two invoices.
		range.get(0).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("#EL-2024-0031", "#VOD-558812"), shown(all));
		shadowOf(invoices).clickMenuItem(R.id.action_invoice_filter);
		// The neutral button clears the filter, which brings back all four rows.
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(4, all.adapter.getCount());

		search("vodovod");
		assertEquals(List.of("#VOD-558812"), shown(all));
		// a search nothing holds: the empty list, without search and filter
		search("no such invoice");
		// Besides the zero count, the empty view is visible with the empty-invoices text, and the
		// search item is hidden from the menu.
		assertEquals(0, all.adapter.getCount());
		assertEquals(View.VISIBLE, all.listView.getEmptyView().getVisibility());
		assertEquals(invoices.getString(R.string.empty_invoices), ((TextView) all.listView.getEmptyView()).getText().toString());
		assertFalse(shadowOf(invoices).getOptionsMenu().findItem(R.id.action_invoice_search).isVisible());
	}

	@Test
	public void anInvoiceOpensWithItsOrdersAttachmentsAndDetails() throws Exception
	{
		openInvoices();
		InvoiceDisplayActivity display = open(tab(0), 0);
		assertEquals("Electricity #EL-2024-0031", display.etHeader.getText().toString());
		assertEquals(1, display.paymentOrdersAdapter.getCount());
		assertEquals("45.20", display.paymentOrdersAdapter.getItem(0).getAmount());
		assertTrue(((TextView) display.attachmentsAdapter.getView(0, null, display.mListViewAttachments)
				.findViewById(R.id.tvInvoiceAttachment)).getText().toString().startsWith("consumption.txt ("));

		// the attachment and the invoice's PDF are downloaded from the server
		display.mListViewAttachments.performItemClick(display.attachmentsAdapter.getView(0, null, display.mListViewAttachments), 0, 0);
		shadowOf(display).clickMenuItem(R.id.action_invoice_download);
		DownloadManager downloads = (DownloadManager) display.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
		String attachment = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
		String pdf = shadowOf(shadowOf(downloads).getRequest(1)).getUri().toString();
		assertTrue(attachment.startsWith(server.baseUrl() + "/mbox/files/"));
		assertEquals("Day tariff 180 kWh\nNight tariff 95 kWh\n", fetch(attachment));
		assertTrue(fetch(pdf).contains("Invoice EL-2024-0031"));

		shadowOf(display).clickMenuItem(R.id.action_invoice_details);
		InvoiceDetailsActivity details = start(InvoiceDetailsActivity.class, shadowOf(display).getNextStartedActivity());
		assertEquals("Elektra d.d.", details.tvSuplierName.getText().toString());
		assertEquals("Ana Horvat", details.tvCustomerName.getText().toString());
		// The details screen adds one view per item into llContainer, three here, and shows the
		// payable amount with a decimal comma and a euro sign.
		assertEquals(3, details.llContainer.getChildCount());
		assertEquals("Day tariff", ((TextView) details.llContainer.getChildAt(0).findViewById(R.id.invoice_details_item_name)).getText().toString());
		assertEquals("45,20 €", ((TextView) details.findViewById(R.id.tv_invoice_details_payable_amount)).getText().toString());
	}

	@Test
	public void anInvoiceMarkedPaidMovesToThePaidTab() throws Exception
	{
		openInvoices();
		InvoiceListFragment unpaid = tab(1);
		check(unpaid, 0);
		shadowOf(invoices).clickMenuItem(R.id.action_invoice_mark_as_paid);
		press(AlertDialog.BUTTON_POSITIVE);
		// Marking the first unpaid invoice paid moves it from the unpaid tab to the paid tab.
		assertEquals("1 invoice(s) marked as paid", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("#VOD-558812"), shown(unpaid));
		assertEquals(List.of("#EL-2024-0031", "#PL-4410"), shown(tab(3)));
	}

	@Test
	public void anInvoiceAddedToTheCartShowsInTheCart() throws Exception
	{
		openInvoices();
		InvoiceListFragment unpaid = tab(1);
		check(unpaid, 0);
		shadowOf(invoices).clickMenuItem(R.id.action_invoice_add_to_cart);
		idle();
		Cart cart = new CartService(context()).getCartFromPrefs(true);
		assertEquals(1, cart.getPaymentOrders().size());
		assertEquals("45.20", cart.getPaymentOrders().get(0).getAmount());
		// findPositionById(1) finds the drawer row read here as the cart row. Its total is 45,70 €
		// for an order of 45.20, that is 0.50 more, just as the later cart total of 19,25 € is for
		// an order of 18.75.
		View cartRow = invoices.drawerAdapter.getView(invoices.findPositionById(1), null, invoices.drawerList);
		assertEquals("45,70 €", ((TextView) cartRow.findViewById(R.id.drawer_item_amount)).getText().toString());

		// an invoice whose order is in the cart is neither added again nor marked paid
		shadowOf(invoices).clickMenuItem(R.id.action_invoice_add_to_cart);
		idle();
		assertEquals(invoices.getString(R.string.fragment_cart_add_to_cart_list_already_exists_message), ShadowToast.getTextOfLatestToast());
		shadowOf(invoices).clickMenuItem(R.id.action_invoice_mark_as_paid);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(invoices.getString(R.string.activity_payment_order_list_mark_as_paid_already_in_cart_error), ShadowToast.getTextOfLatestToast());
		// After both refusals, the cart still holds one order and the unpaid tab is unchanged.
		assertEquals(1, new CartService(context()).getCartFromPrefs(true).getPaymentOrders().size());
		assertEquals(List.of("#EL-2024-0031", "#VOD-558812"), shown(unpaid));
	}

	@Test
	public void anOrderMarkedPaidOnTheInvoiceScreenReloadsTheList() throws Exception
	{
		openInvoices();
		InvoiceListFragment unpaid = tab(1);
		InvoiceDisplayActivity display = open(unpaid, 1);
		select(display, 0);
		shadowOf(display).clickMenuItem(R.id.action_invoice_mark_as_paid);
		press(AlertDialog.BUTTON_POSITIVE);
		// Marking the order paid on the invoice screen sets result code 103. Delivering it to the
		// list through the saved intent reloads the unpaid tab, leaving only the invoice that was
		// not opened.
		assertEquals(103, shadowOf(display).getResultCode());
		shadowOf(invoices).receiveResult(opened, shadowOf(display).getResultCode(), null);
		idle();
		assertEquals(List.of("#EL-2024-0031"), shown(unpaid));
	}

	@Test
	public void onTheInvoiceScreenAnOrderGoesToTheCartAndOpens() throws Exception
	{
		openInvoices();
		InvoiceDisplayActivity display = open(tab(1), 1);
		// this invoice has no details to show; a selected unpaid order can go to the cart
		assertFalse(shadowOf(display).getOptionsMenu().findItem(R.id.action_invoice_details).isVisible());
		select(display, 0);
		assertTrue(shadowOf(display).getOptionsMenu().findItem(R.id.action_invoice_add_to_cart).isVisible());
		shadowOf(display).clickMenuItem(R.id.action_invoice_add_to_cart);
		idle();
		Cart cart = new CartService(context()).getCartFromPrefs(true);
		assertEquals(1, cart.getPaymentOrders().size());
		assertEquals("18.75", cart.getPaymentOrders().get(0).getAmount());
		assertEquals("19,25 €", cart.getTotalAmountWithCurrency());

		// a tapped order opens on the order screen, as an order of an invoice
		display.mListViewOrders.performItemClick(display.paymentOrdersAdapter.getView(0, null, display.mListViewOrders), 0, 0);
		Intent order = shadowOf(display).getNextStartedActivity();
		assertEquals(PaymentOrderDisplayActivity.class.getName(), order.getComponent().getClassName());
		// The order screen gets the order's id in arg_order_id, the same id the cart holds, and
		// arg_from_invoice set to true.
		assertEquals(cart.getPaymentOrders().get(0).getPaymentOrderId(), order.getStringExtra("arg_order_id"));
		assertTrue(order.getBooleanExtra("arg_from_invoice", false));
	}

	@Test
	public void serverErrorsAreShown() throws Exception
	{
		loggedInUser("1234");
		// an invoice the server does not know: its message, and the screen closes
		Intent unknown = new Intent(context(), InvoiceDisplayActivity.class).putExtra("arg_document_id", "999").putExtra("arg_document_type_code", "380");
		InvoiceDisplayActivity display = start(InvoiceDisplayActivity.class, unknown);
		assertEquals("Invoice 999:380 not found", ShadowToast.getTextOfLatestToast());
		assertTrue(display.isFinishing());

		// no server: the general error, an empty list
		int closed;
		// Port 0 binds any free port, and the socket closes when the block ends, so nothing is
		// listening on that port afterwards.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		// The server address is switched through the HttpUrl.SERVER_SETTING system property. The
		// finally block puts back the test server's address so later tests reach it.
		System.setProperty(HttpUrl.SERVER_SETTING, "http://127.0.0.1:" + closed);
		try {
			invoices = start(InvoiceActivity.class, null);
			assertEquals(invoices.getString(R.string.general_server_error), ShadowToast.getTextOfLatestToast());
			// With the server unreachable, the general error toast is shown and tab 0 is empty.
			assertEquals(0, tab(0).adapter.getCount());
		} finally {
			System.setProperty(HttpUrl.SERVER_SETTING, server.baseUrl());
		}
	}
}
