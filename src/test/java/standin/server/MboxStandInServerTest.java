package standin.server;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.model.appUser.UserType;
import hr.ixbedor.mbox.service.appUser.ActivateUserRequest;
import hr.ixbedor.mbox.service.appUser.ActivateUserResponse;
import hr.ixbedor.mbox.service.appUser.RegisterUserRequest;
import hr.ixbedor.mbox.service.appUser.RegisterUserResponse;
import hr.ixbedor.mbox.service.appUser.SetUserPinRequest;
import hr.ixbedor.mbox.service.appUser.SetUserPinResponse;
import hr.ixbedor.mbox.service.appUser.ValidateUserRequest;
import hr.ixbedor.mbox.service.appUser.ValidateUserResponse;
import hr.ixbedor.mbox.service.cart.CheckCartOrderRequest;
import hr.ixbedor.mbox.service.cart.CheckCartOrderResponse;
import hr.ixbedor.mbox.service.cart.GetCartOrderRequest;
import hr.ixbedor.mbox.service.cart.GetCartOrderResponse;
import hr.ixbedor.mbox.service.invoice.GetInvoiceListRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoiceListResponse;
import hr.ixbedor.mbox.service.invoice.GetInvoicePaymentOrderListRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoicePaymentOrderListResponse;
import hr.ixbedor.mbox.utils.CryptoUtility;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MboxStandInServerTest
{
	private final List<String> console = new ArrayList<>();
	private final DeviceInfo device = new DeviceInfo("1", "1.0", "test", "Android", "15", "0");
	private MboxStandInServer server;

	@Before
	public void start() throws Exception
	{
		server = MboxStandInServer.start(0, Paths.get("stubs/data/example.json"));
		server.console = console::add;
	}

	@After
	public void stop()
	{
		server.stop();
	}

	private HttpURLConnection open(String url, String body) throws Exception
	{
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.getBytes(UTF_8));
		}
		assertEquals(200, c.getResponseCode());
		return c;
	}

	private <T> T post(String call, Object request, Class<T> type) throws Exception
	{
		HttpURLConnection c = open(server.baseUrl() + "/mbox/api/" + call, new Gson().toJson(request));
		return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), UTF_8), type);
	}

	/** Registers, activates with the code from the console and sets the PIN; returns uuid and activation-code hash. */
	private String[] enrol(String pin) throws Exception
	{
		RegisterUserResponse registered = post("registerUser",
				new RegisterUserRequest("ana@example.hr", "secret", device, UserType.CUSTOMER.getValue()), RegisterUserResponse.class);
		String uuid = registered.getUuid();
		String line = console.get(console.size() - 1);
		String code = line.substring(line.lastIndexOf(' ') + 1);
		assertEquals(8, code.length());

		ActivateUserResponse wrongCode = post("activateUser", new ActivateUserRequest(uuid, "00000000".equals(code) ? "11111111" : "00000000", device), ActivateUserResponse.class);
		assertEquals("E10011", wrongCode.getHeader().getErrorCode());
		assertTrue(post("activateUser", new ActivateUserRequest(uuid, code, device), ActivateUserResponse.class).getHeader().getSuccess());

		String acode = CryptoUtility.hash(code);
		SetUserPinResponse pinSet = post("setUserPin", new SetUserPinRequest(uuid, pin, acode, device), SetUserPinResponse.class);
		assertTrue(pinSet.getHeader().getSuccess());
		assertNotNull(pinSet.getApplicationParameters().getIpgPaymentFee());
		return new String[] { uuid, acode };
	}

	@Test
	public void registrationLeadsToAValidatedPin() throws Exception
	{
		String[] user = enrol("1234");

		ValidateUserResponse wrong = post("validateUser", new ValidateUserRequest(user[0], "4321", user[1], device), ValidateUserResponse.class);
		assertFalse(wrong.getHeader().getSuccess());
		assertEquals("E10014", wrong.getHeader().getErrorCode());

		ValidateUserResponse right = post("validateUser", new ValidateUserRequest(user[0], "1234", user[1], device), ValidateUserResponse.class);
		assertTrue(right.getHeader().getSuccess());
		assertNotNull(right.getApplicationParameters().getLockTimeout());
		assertEquals(Integer.valueOf(7), right.getSystemMessage().getMessageId());
	}

	@Test
	public void invoiceListFiltersByTabAndPagesByOffset() throws Exception
	{
		String uuid = enrol("1234")[0];

		GetInvoiceListResponse all = post("getInvoiceList", new GetInvoiceListRequest(uuid, 0, 0), GetInvoiceListResponse.class);
		assertEquals(Integer.valueOf(4), all.getTotalCount());
		GetInvoiceListResponse unpaid = post("getInvoiceList", new GetInvoiceListRequest(uuid, 1, 0), GetInvoiceListResponse.class);
		assertEquals(2, unpaid.getInvoiceListList().size());
		assertEquals("EL-2024-0031", unpaid.getInvoiceListList().get(0).getInvoiceId());
		GetInvoiceListResponse second = post("getInvoiceList", new GetInvoiceListRequest(uuid, 1, 1), GetInvoiceListResponse.class);
		assertEquals("VOD-558812", second.getInvoiceListList().get(0).getInvoiceId());
		assertEquals(1, second.getInvoiceListList().size());
		assertTrue(post("getInvoiceList", new GetInvoiceListRequest(uuid, 1, 2), GetInvoiceListResponse.class).getInvoiceListList().isEmpty());
		assertEquals("PL-4410", post("getInvoiceList", new GetInvoiceListRequest(uuid, 3, 0), GetInvoiceListResponse.class).getInvoiceListList().get(0).getInvoiceId());
	}

	@Test
	public void cardPaymentIsUnpaidUnlessTheTestPays() throws Exception
	{
		String uuid = enrol("1234")[0];
		GetInvoicePaymentOrderListRequest ordersOf = new GetInvoicePaymentOrderListRequest();
		ordersOf.setUuid(uuid);
		ordersOf.setInvoiceIdentifiers("1001:380");
		String orderId = post("getInvoicePaymentOrderList", ordersOf, GetInvoicePaymentOrderListResponse.class).getPaymentOrderListList().get(0).getPaymentOrderId();
		List<String> cart = Collections.singletonList(orderId);

		GetCartOrderResponse unpaid = post("getCartOrder", new GetCartOrderRequest(uuid, cart, "45.70", "0.50"), GetCartOrderResponse.class);
		assertTrue(open(unpaid.getIpgUrl(), unpaid.getIpgPostParams()).getURL().toString().startsWith(unpaid.getMboxCancelUrl()));
		assertEquals("CANCELLED", post("checkCartOrder", new CheckCartOrderRequest(uuid, unpaid.getOrderId()), CheckCartOrderResponse.class).getCode());

		server.cardPayment = id -> true;
		GetCartOrderResponse paid = post("getCartOrder", new GetCartOrderRequest(uuid, cart, "45.70", "0.50"), GetCartOrderResponse.class);
		assertTrue(open(paid.getIpgUrl(), paid.getIpgPostParams()).getURL().toString().startsWith(paid.getMboxSuccessUrl()));
		assertEquals("PAID", post("checkCartOrder", new CheckCartOrderRequest(uuid, paid.getOrderId()), CheckCartOrderResponse.class).getCode());
		assertEquals("EL-2024-0031", post("getInvoiceList", new GetInvoiceListRequest(uuid, 2, 0), GetInvoiceListResponse.class).getInvoiceListList().get(0).getInvoiceId());
	}
}
