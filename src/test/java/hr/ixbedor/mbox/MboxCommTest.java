/*
 * Runs every group of MboxComm calls against a server started for each test on a free port, with
 * the client pointed at it through the server system property. Before each test a user is
 * registered, and the activation code the server prints lands in console, where code takes it from
 * the newest line. Most tests then enrol, activating with that code and setting PIN 1234, and make
 * their calls in order, using ids from earlier answers. After each test the property is cleared
 * and the server stopped. The last test shows that a server nobody answers on yields an error
 * header rather than an exception.
 */
package hr.ixbedor.mbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.model.appUser.UserType;
import hr.ixbedor.mbox.model.invoice.InvoiceBrief;
import hr.ixbedor.mbox.model.message.Attachment;
import hr.ixbedor.mbox.model.payment.PaymentOrder;
import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCategory;
import hr.ixbedor.mbox.service.appUser.*;
import hr.ixbedor.mbox.service.cart.*;
import hr.ixbedor.mbox.service.contest.*;
import hr.ixbedor.mbox.service.core.ResponseHeader;
import hr.ixbedor.mbox.service.document.*;
import hr.ixbedor.mbox.service.eDelivery.GetOTPCodeRequest;
import hr.ixbedor.mbox.service.eDelivery.letter.*;
import hr.ixbedor.mbox.service.eDelivery.message.*;
import hr.ixbedor.mbox.service.invoice.*;
import hr.ixbedor.mbox.service.letter.*;
import hr.ixbedor.mbox.service.message.*;
import hr.ixbedor.mbox.service.payment.*;
import hr.ixbedor.mbox.service.postoffices.GetPostOfficeListRequest;
import hr.ixbedor.mbox.service.telegram.*;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.server.MboxStandInServer;
import unnamed.HttpUrl;
import unnamed.MboxComm;

/**
 * Every group of MboxComm calls reaches the stand-in server through its sender and comes back.
 */
public class MboxCommTest
{
	/**
	 * Passed to every call. The calls still go to the address in the server property, as the
	 * unreachable-server test shows by failing despite this host.
	 */
	private static final String HOST = "https://service.example";
	/**
	 * Lines the server prints, collected in order; code reads the newest one.
	 */
	private final List<String> console = new ArrayList<>();
	/**
	 * One device for every request, so activation and PIN checks see the same device.
	 */
	private final DeviceInfo device = new DeviceInfo("1", "1.0", "test", "Android", "15");
	private MboxStandInServer server;
	private String uuid;

	@Before
	public void start() throws Exception
	{
		// Port 0 lets the system pick a free port, and baseUrl then gives the real address.
		server = MboxStandInServer.start(0, Paths.get("stubs/data/example.json"));
		server.console = console::add;
		System.setProperty(HttpUrl.SERVER_SETTING, server.baseUrl());
		// Registration makes the server print an activation code, which enrol or the first test
		// later reads through code.
		uuid = MboxComm.registerUser(new RegisterUserRequest("ana", "secret", device, UserType.CUSTOMER.getValue()), HOST).getUuid();
	}

	@After
	public void stop()
	{
		// The property is cleared before stopping, so no later call uses a stopped server.
		System.clearProperty(HttpUrl.SERVER_SETTING);
		server.stop();
	}

	private String code()
	{
		// Takes the newest line; for one ending in " 111" it returns "111".
		String line = console.get(console.size() - 1);
		return line.substring(line.lastIndexOf(' ') + 1);
	}

	/** The registered user enrolled with PIN 1234, as the data calls need. */
	private void enrol() throws Exception
	{
		// The request computes the activation code hash that setUserPin needs, so activation has
		// to come first.
		ActivateUserRequest activate = new ActivateUserRequest(uuid, code(), device);
		MboxComm.activateUser(activate, HOST);
		MboxComm.setUserPin(new SetUserPinRequest(uuid, "1234", activate.getActivationCodeHash(), device), HOST);
	}

	private static void ok(ResponseHeader header)
	{
		// Failure messages show the whole header, including its error code.
		assertTrue(String.valueOf(header), header.getSuccess());
	}

	@Test
	public void enrolmentAndAccountCalls() throws Exception
	{
		// A wrong code is refused with E10011 rather than by throwing.
		ActivateUserResponse wrong = MboxComm.activateUser(new ActivateUserRequest(uuid, "00000000", device), HOST);
		assertFalse(wrong.getHeader().getSuccess());
		assertEquals("E10011", wrong.getHeader().getErrorCode());

		// Asks for a new code, which the server prints to console for code to read.
		ok(MboxComm.requestNewActivationCode(new RequestNewActivationCodeRequest(uuid), HOST).getHeader());
		ActivateUserRequest activate = new ActivateUserRequest(uuid, code(), device);
		ActivateUserResponse activated = MboxComm.activateUser(activate, HOST);
		ok(activated.getHeader());
		// The server echoes the hash the request computed, and that hash is used for every later
		// PIN call.
		assertEquals(activate.getActivationCodeHash(), activated.getActivationCodeHash());
		String acode = activate.getActivationCodeHash();

		SetUserPinResponse pin = MboxComm.setUserPin(new SetUserPinRequest(uuid, "1234", acode, device), HOST);
		ok(pin.getHeader());
		// Setting the PIN also delivers application parameters such as the lock timeout.
		assertNotNull(pin.getApplicationParameters().getLockTimeout());
		ok(MboxComm.validateUser(new ValidateUserRequest(uuid, "1234", acode, device), HOST).getHeader());
		ok(MboxComm.changeUserPin(new ChangeUserPinRequest(uuid, "1234", "4321", acode, device), HOST).getHeader());
		// After the change the old PIN gives E10014 and the new one passes.
		assertEquals("E10014", MboxComm.validateUser(new ValidateUserRequest(uuid, "1234", acode, device), HOST).getHeader().getErrorCode());
		ok(MboxComm.validateUser(new ValidateUserRequest(uuid, "4321", acode, device), HOST).getHeader());

		ok(MboxComm.setUserPreferences(new SetUserPreferencesRequest(uuid, "ana@example.hr", "01234", "0911234", true, true, false, false, false, true), HOST).getHeader());
		assertEquals("ana@example.hr", MboxComm.getUserPreferences(new GetUserPreferencesRequest(uuid), HOST).getElectronicMail());

		ok(MboxComm.deactivateUser(new DeactivateUserRequest(uuid), HOST).getHeader());
		// After deactivation even the current PIN is refused.
		assertFalse(MboxComm.validateUser(new ValidateUserRequest(uuid, "4321", acode, device), HOST).getHeader().getSuccess());
	}

	@Test
	public void invoiceCalls() throws Exception
	{
		enrol();
		GetInvoiceListResponse list = MboxComm.getInvoiceList(new GetInvoiceListRequest(uuid, 0, 0), HOST);
		ok(list.getHeader());
		// The first invoice of the list supplies the document id and type code for the calls that
		// follow.
		InvoiceBrief first = list.getInvoiceList()[0];
		ok(MboxComm.getInvoice(new GetInvoiceRequest(uuid, first.getDocumentId(), first.getDocumentTypeCode()), HOST).getHeader());
		ok(MboxComm.getInvoiceDetail(new GetInvoiceDetailRequest(uuid, first.getDocumentId(), first.getDocumentTypeCode()), HOST).getHeader());
		// The first status category is used.
		ok(MboxComm.getInvoicePaymentOrderList(new GetInvoicePaymentOrderListRequest(uuid, first, PaymentOrderStatusCategory.values()[0]), HOST).getHeader());
		ok(MboxComm.markInvoicesPaid(new MarkInvoicesPaidRequest(uuid, first), HOST).getHeader());
	}

	@Test
	public void paymentOrderAndCartCalls() throws Exception
	{
		enrol();
		PaymentOrder order = new PaymentOrder();
		order.payerName = "Ana Horvat";
		order.payeeName = "Vodovod d.o.o.";
		order.payeeIBAN = "HR1210010051863000160";
		order.amount = "12,50";
		order.model = "HR99";
		order.purposeCode = "OTHR";
		order.setDescription("Water");
		StorePaymentOrderResponse stored = MboxComm.storePaymentOrder(new StorePaymentOrderRequest(uuid, order, false), HOST);
		ok(stored.getHeader());
		// The id the server gave the stored order, reused by every later call.
		String id = stored.paymentOrder.paymentOrderId;
		GetPaymentOrderListResponse all = MboxComm.getPaymentOrderList(new GetPaymentOrderListRequest(uuid, 0, 0), HOST);
		// The stored order must appear in the full list.
		assertTrue(all.getPaymentOrderListList().stream().anyMatch(o -> id.equals(o.getPaymentOrderId())));
		ok(MboxComm.getPaymentOrder(new GetPaymentOrderRequest(uuid, id), HOST).getHeader());

		List<String> ids = Collections.singletonList(id);
		ok(MboxComm.validateCart(new ValidateCartRequest(uuid, ids), HOST).getHeader());
		GetCartOrderResponse cart = MboxComm.getCartOrder(new GetCartOrderRequest(uuid, ids, "13.00", "0.50"), HOST);
		ok(cart.getHeader());
		// The cart order's card payment address points at the server itself.
		assertTrue(cart.ipgUrl.startsWith(server.baseUrl()));
		ok(MboxComm.cancelCartOrder(new CancelCartOrderRequest(uuid, cart.orderId), HOST).getHeader());
		// After cancellation, checking the order reports CANCELLED.
		assertEquals("CANCELLED", MboxComm.checkCartOrder(new CheckCartOrderRequest(uuid, cart.orderId), HOST).code);

		ok(MboxComm.markPaymentOrderPaid(new MarkPaymentOrderPaidRequest(uuid, ids), HOST).getHeader());
		ok(MboxComm.deletePaymentOrder(new DeletePaymentOrderRequest(uuid, ids), HOST).getHeader());
	}

	@Test
	public void messageLetterAndDocumentCalls() throws Exception
	{
		enrol();
		GetMessageListResponse inbox = MboxComm.getMessageList(new GetMessageListRequest(uuid, 0, 0), HOST);
		// The message id comes from the first inbox entry, as a string.
		String messageId = String.valueOf(inbox.getMessageList()[0].getMessageId());
		ok(MboxComm.getMessage(new GetMessageRequest(uuid, messageId), HOST).getHeader());
		SendMessageRequest send = new SendMessageRequest(uuid);
		send.setReceiverName("info@example.hr");
		send.setSubject("Question");
		send.setContent("Hello");
		Attachment attachment = new Attachment();
		attachment.setFilename("a.txt");
		attachment.setEncodedContent("aGVsbG8=");
		send.setAttachment(attachment);
		ok(MboxComm.sendMessage(send, HOST).getHeader());
		// Deletes the message read above.
		ok(MboxComm.deleteMessage(new DeleteMessageRequest(uuid, Collections.singletonList(messageId)), HOST).getHeader());

		SendLetterRequest letter = new SendLetterRequest(uuid);
		letter.setReceiverName("Ivo Ivić");
		letter.setAddress("Ilica");
		letter.setBuildingNumber("2");
		letter.setPostalZone("10000");
		letter.setCity("Zagreb");
		letter.setPostalOffice("10000");
		letter.setCountry("HR");
		letter.setSubject("Hello");
		letter.setContent("Dear Ivo");
		letter.setDeliveryTypeCode(1);
		// The letter is sent before listing, so the list has an entry to delete.
		ok(MboxComm.sendLetter(letter, HOST).getHeader());
		GetLetterListResponse letters = MboxComm.getLetterList(new GetLetterListRequest(uuid, 1, 0), HOST);
		ok(MboxComm.deleteLetter(new DeleteLetterRequest(uuid, Collections.singletonList(String.valueOf(letters.letterList[0].getLetterId()))), HOST).getHeader());

		GetAttachedDocumentListResponse documents = MboxComm.getAttachedDocumentList(new GetAttachedDocumentListRequest(uuid, 0, 0), HOST);
		// Deletes the first attached document the list returns.
		ok(MboxComm.deleteAttachedDocument(new DeleteAttachedDocumentRequest(uuid, documents.attachedDocumentList[0]), HOST).getHeader());
	}

	@Test
	public void eDeliveryCalls() throws Exception
	{
		enrol();
		assertNotNull(MboxComm.getOTPCode(new GetOTPCodeRequest(uuid), HOST).otpCode);
		// The received and sent lists each supply the id for their detail call.
		GetEDeliveryLetterListResponse received = MboxComm.getEDeliveryLetterList(new GetEDeliveryLetterListRequest(uuid, "RECEIVED", 0), HOST);
		ok(MboxComm.getEDeliveryReceivedLetter(new GetEDeliveryReceivedLetterRequest(uuid, String.valueOf(received.letterList[0].getLetterId())), HOST).getHeader());
		GetEDeliveryLetterListResponse sent = MboxComm.getEDeliveryLetterList(new GetEDeliveryLetterListRequest(uuid, "SENT", 0), HOST);
		ok(MboxComm.getEDeliverySentLetter(new GetEDeliverySentLetterRequest(uuid, String.valueOf(sent.letterList[0].getLetterId())), HOST).getHeader());
		GetEDeliveryMessageListResponse messages = MboxComm.getEDeliveryMessageList(new GetEDeliveryMessageListRequest(uuid, "RECEIVED", 0), HOST);
		ok(MboxComm.getEDeliveryMessage(new GetEDeliveryMessageRequest(uuid, String.valueOf(messages.getMessageList()[0].getMessageId())), HOST).getHeader());
	}

	@Test
	public void postOfficeTelegramAndContestCalls() throws Exception
	{
		enrol();
		// Five offices and three designs, the same counts the telegram screens show.
		assertEquals(5, MboxComm.getPostOfficeList(new GetPostOfficeListRequest(uuid), HOST).postOfficeList.length);
		assertEquals(3, MboxComm.getTelegramDesignList(new GetTelegramDesignListRequest(uuid), HOST).designList.length);
		ok(MboxComm.getTelegramGiftList(new GetTelegramGiftListRequest(uuid), HOST).getHeader());
		// The contest id asked for, 7, comes back in the answer.
		assertEquals(Integer.valueOf(7), MboxComm.getPrizeContest(new GetPrizeContestRequest(uuid, 7), HOST).prizeContest.getContestId());
		ok(MboxComm.confirmPrizeContest(new ConfirmPrizeContestRequest(uuid, 7), HOST).getHeader());
	}

	@Test
	public void anUnreachableServerGivesTheSystemErrorHeader() throws Exception
	{
		int closed;
		// A socket on port 0 reserves a free port, and closing it leaves the port with nobody
		// listening.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		System.setProperty(HttpUrl.SERVER_SETTING, "http://127.0.0.1:" + closed);
		// The failed connection becomes a header with success false and the system error code, not
		// an exception.
		ResponseHeader header = MboxComm.getInvoiceList(new GetInvoiceListRequest(uuid, 0, 0), HOST).getHeader();
		assertFalse(header.getSuccess());
		assertEquals(ResponseHeader.SYSTEM_ERROR_CODE, header.getErrorCode());
	}
}
