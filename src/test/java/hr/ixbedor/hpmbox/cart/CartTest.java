/*
 * Drives the cart end to end against the app's test server. A setup puts two orders in the cart
 * through the invoice screen and the payment-order screen. The tests then check the list and its
 * totals, the remove button, and the card checkout, whose outcome the server's cardPayment
 * function decides. pay opens the payment fragment, and followThePage replays the payment page's
 * form post by hand, then hands the redirect target to the WebView client. Each order's status is
 * read back from the server through MboxComm, so the tests check what checkout changed there and
 * not only what the screen shows.
 */
package hr.ixbedor.hpmbox.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.invoice.InvoiceDisplayActivity;
import hr.ixbedor.hpmbox.paymentorder.PaymentOrderDisplayActivity;
import hr.ixbedor.mbox.model.payment.CreationType;
import hr.ixbedor.mbox.model.payment.PaymentOrder;
import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;
import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCategory;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderRequest;
import hr.ixbedor.mbox.service.payment.StorePaymentOrderRequest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MboxComm;
import unnamed.PaymentFragment;

/**
 * The cart (an invoice's payment order of 45.20 and a saved payment order of 12.30, added on
 * their screens) and its checkout through the stand-in's card-payment page.
 */
public class CartTest extends AppTest
{
	private String uuid, invoiceOrderId, ownOrderId;

	@Before
	public void twoOrdersInTheCart() throws Exception
	{
		uuid = loggedInUser("2468");

		// Invoice 1001 with type code 380; its first payment order is ticked and added through the
		// menu item, so it becomes the cart's first row.
		InvoiceDisplayActivity invoice = start(InvoiceDisplayActivity.class, new Intent(context(), InvoiceDisplayActivity.class)
				.putExtra("arg_document_id", "1001").putExtra("arg_document_type_code", "380"));
		invoiceOrderId = invoice.paymentOrdersAdapter.getItem(0).getPaymentOrderId();
		invoice.mListViewOrders.getChildAt(0).findViewById(R.id.cb_payment_order_selected).performClick();
		shadowOf(invoice).clickMenuItem(R.id.action_invoice_add_to_cart);
		// Runs the main looper's pending work so the add finishes before the next screen is
		// started.
		idle();

		// The second order is stored straight through MboxComm rather than through a screen; its
		// amount is written with a decimal comma, 12,30, as the cart later shows it.
		PaymentOrder order = new PaymentOrder();
		order.payerName = "Ana Horvat";
		order.payeeName = "Sport club";
		order.payeeIBAN = "HR1210010051863000160";
		order.amount = "12,30";
		order.model = "HR99";
		order.instructionId = "";
		order.creationType = CreationType.MANUAL;
		ownOrderId = MboxComm.storePaymentOrder(new StorePaymentOrderRequest(uuid, order, false), "https://api.example")
				.getPaymentOrder().getPaymentOrderId();
		// The stored order is opened by its id and added from its own screen, so it becomes the
		// cart's second row.
		PaymentOrderDisplayActivity display = start(PaymentOrderDisplayActivity.class,
				new Intent(context(), PaymentOrderDisplayActivity.class).putExtra("arg_order_id", ownOrderId));
		shadowOf(display).clickMenuItem(R.id.action_payment_order_add_to_cart);
		idle();
	}

	private static String text(CartActivity cart, int id)
	{
		return ((TextView) cart.findViewById(id)).getText().toString();
	}

	private static ListAdapter orders(CartActivity cart)
	{
		return ((ListView) cart.findViewById(R.id.lvCartOrders)).getAdapter();
	}

	private PaymentOrderStatusCategory onServer(String orderId)
	{
		return MboxComm.getPaymentOrder(new GetPaymentOrderRequest(uuid, orderId), "https://api.example")
				.getPaymentOrder().getStatusCategoryEnum();
	}

	@Test
	public void theCartListsBothOrdersWithAmountFeeAndTotalAndAnOrderCanBeRemoved()
	{
		// Totals of the two orders: 45,20 + 12,30 = 57,50; with the 1,00 fee the total is 58,50.
		// startsWith allows text after the figure.
		CartActivity cart = start(CartActivity.class, new Intent(context(), CartActivity.class));
		assertEquals(2, orders(cart).getCount());
		assertEquals(invoiceOrderId, ((PaymentOrderBrief) orders(cart).getItem(0)).getPaymentOrderId());
		assertEquals(ownOrderId, ((PaymentOrderBrief) orders(cart).getItem(1)).getPaymentOrderId());
		assertEquals("2", text(cart, R.id.tv_cart_order_count));
		assertEquals("57,50 €", text(cart, R.id.tv_cart_amount));
		assertTrue(text(cart, R.id.tv_cart_fee_amount).startsWith("1,00 €"));
		assertTrue(text(cart, R.id.tv_cart_order_total_amount).startsWith("58,50 €"));

		ListView list = cart.findViewById(R.id.lvCartOrders);
		// Removing the first row leaves only the own order, at amount 12,30 and total 12,80, so
		// the fee for one order comes out as 12,80 − 12,30 = 0,50.
		list.getChildAt(0).findViewById(R.id.bt_cart_order_remove).performClick();
		idle();
		assertEquals(1, orders(cart).getCount());
		assertEquals(ownOrderId, ((PaymentOrderBrief) orders(cart).getItem(0)).getPaymentOrderId());
		assertEquals("1", text(cart, R.id.tv_cart_order_count));
		assertEquals("12,30 €", text(cart, R.id.tv_cart_amount));
		assertTrue(text(cart, R.id.tv_cart_order_total_amount).startsWith("12,80 €"));
	}

	/** The pay action: getCartOrder opens the payment page. */
	private static PaymentFragment pay(CartActivity cart)
	{
		shadowOf(cart).clickMenuItem(R.id.action_cart_pay);
		idle();
		// The fragment is looked up by its tag; if it is missing, the call to getView on the next
		// line fails with a NullPointerException.
		PaymentFragment payment = (PaymentFragment) cart.getSupportFragmentManager().findFragmentByTag("payment_fragment_tag");
		assertNotNull(payment.getView().findViewById(R.id.wv_payment));
		return payment;
	}

	/** The WebView posts the order to the payment page and follows the page's redirect. */
	private static void followThePage(PaymentFragment payment) throws Exception
	{
		// The fragment's arguments hold the page URL and the form body. Redirects are not
		// followed, so the 302's Location header can be passed to the WebView client's
		// onPageStarted, as the WebView would report the redirect target.
		HttpURLConnection page = (HttpURLConnection) new URL(payment.getArguments().getString("arg_ipg_url")).openConnection();
		page.setInstanceFollowRedirects(false);
		page.setDoOutput(true);
		try (OutputStream out = page.getOutputStream()) {
			out.write(payment.getArguments().getString("arg_ipg_post_params").getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(302, page.getResponseCode());
		WebView webView = payment.getView().findViewById(R.id.wv_payment);
		shadowOf(webView).getWebViewClient().onPageStarted(webView, page.getHeaderField("Location"), null);
		idle();
	}

	@Test
	public void checkoutAnsweredUnpaidShowsTheCancelledPaymentAndKeepsTheCart() throws Exception
	{
		CartActivity cart = start(CartActivity.class, new Intent(context(), CartActivity.class));
		PaymentFragment payment = pay(cart);
		// Opening the payment already puts the invoice's order IN_PROCESS on the server. Back is
		// refused with a toast while the page is shown, and the cart stays open.
		assertEquals(PaymentOrderStatusCategory.IN_PROCESS, onServer(invoiceOrderId));
		cart.onBackPressed();
		assertEquals(cart.getString(R.string.fragment_cart_payment_exit_info), ShadowToast.getTextOfLatestToast());
		assertFalse(cart.isFinishing());

		followThePage(payment);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// While cardPayment answers false, the dialog ends in cancelled. Confirming it removes the
		// payment fragment, keeps both orders in the cart and puts the order back to NOT_PAID.
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith("cancelled"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(cart.isFinishing());
		assertNull(cart.getSupportFragmentManager().findFragmentByTag("payment_fragment_tag"));
		assertEquals(2, orders(cart).getCount());
		assertEquals(PaymentOrderStatusCategory.NOT_PAID, onServer(invoiceOrderId));
	}

	@Test
	public void aCartRecreatedDuringPaymentKeepsThePaymentPageAloneAndBackBlocked()
	{
		ActivityController<CartActivity> c = Robolectric.buildActivity(CartActivity.class, new Intent(context(), CartActivity.class)).setup();
		idle();
		pay(c.get());
		// After recreate(), a count of 1 checks that the recreated cart did not place a second
		// fragment in R.id.container beside the restored payment page.
		c.recreate();
		idle();
		CartActivity cart = c.get();
		long inContainer = cart.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.container).count();
		assertEquals(1, inContainer);
		assertNotNull(cart.getSupportFragmentManager().findFragmentByTag("payment_fragment_tag"));
		cart.onBackPressed();
		assertFalse(cart.isFinishing());
	}

	@Test
	public void checkoutAnsweredPaidShowsThePaidResultAndEmptiesTheCart() throws Exception
	{
		// cardPayment decides the server's answer for each order id; finally sets it back to false
		// even when an assertion fails.
		server.cardPayment = id -> true;
		try {
			CartActivity cart = start(CartActivity.class, new Intent(context(), CartActivity.class));
			followThePage(pay(cart));
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			// 58.50 EUR is the cart total of 57,50 plus the 1,00 fee, written in the server's
			// format with a decimal point.
			assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Payment of 58.50 EUR accepted"));
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
			assertTrue(cart.isFinishing());
			// Both orders end as PAID_WITH_CARD, and a fresh cart screen lists none of them.
			assertSame(PaymentOrderStatusCategory.PAID_WITH_CARD, onServer(ownOrderId));
			assertSame(PaymentOrderStatusCategory.PAID_WITH_CARD, onServer(invoiceOrderId));

			CartActivity again = start(CartActivity.class, new Intent(context(), CartActivity.class));
			assertEquals(0, orders(again).getCount());
			assertEquals("0", text(again, R.id.tv_cart_order_count));
		} finally {
			server.cardPayment = id -> false;
		}
	}
}
