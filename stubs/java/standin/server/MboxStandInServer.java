/*
 * Stand-in for the mbox backend, which can't be had here (a stub, not part of the app).
 * A small HTTP server on 127.0.0.1 that serves every call MboxComm makes: POST JSON (the request
 * classes of hr.ixbedor.mbox.service) to /mbox/api/<call>, answer JSON with a header (business
 * errors are HTTP 200 with success false and an errorCode). Users, payment orders, invoices,
 * messages, letters, documents, telegrams and card-payment orders live in memory.
 * Items that no app call creates (invoices, e-delivery letters and messages, received messages,
 * documents, prize contests, the system message, post offices, telegram designs and gifts, the
 * application parameters) come from a JSON data file read at start (stubs/data/example.json);
 * the per-user items of that file are given to every user that registers.
 * Files are served by GET /mbox/files/<id> (handed out as relative links), letters' tracking pages
 * by GET /mbox/trace/<letter id> (absolute: the app opens them in a browser), placeholder images
 * by GET /mbox/images/<name>.png (gift images relative, design images absolute: the app shows
 * design URLs as given). URLs of the payment page are built from the server's own base.
 * Card payment is a billing service: /ipg/pay is a plain stand-in page that answers unpaid
 * (redirects to the cancel URL) unless a test replaces cardPayment.
 * Start: java standin.server.MboxStandInServer <port, 0 = free> <data file>
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import hr.ixbedor.mbox.model.appUser.AppParams;
import hr.ixbedor.mbox.model.appUser.SystemMessage;
import hr.ixbedor.mbox.model.appUser.UserInfo;
import hr.ixbedor.mbox.model.contest.PrizeContest;
import hr.ixbedor.mbox.model.document.AttachedDocument;
import hr.ixbedor.mbox.model.document.DocumentStatusCategory;
import hr.ixbedor.mbox.model.document.DocumentStatusCode;
import hr.ixbedor.mbox.model.edelivery.letter.EdeliveryLetter;
import hr.ixbedor.mbox.model.invoice.Invoice;
import hr.ixbedor.mbox.model.invoice.InvoiceAttachment;
import hr.ixbedor.mbox.model.invoice.InvoiceBrief;
import hr.ixbedor.mbox.model.invoice.InvoiceDetail;
import hr.ixbedor.mbox.model.invoice.InvoiceLine;
import hr.ixbedor.mbox.model.invoice.InvoiceStatusCategory;
import hr.ixbedor.mbox.model.invoice.InvoiceStatusCode;
import hr.ixbedor.mbox.model.invoice.ReminderLine;
import hr.ixbedor.mbox.model.letter.DeliveryTypeCode;
import hr.ixbedor.mbox.model.letter.LetterBrief;
import hr.ixbedor.mbox.model.letter.LetterStatusCategory;
import hr.ixbedor.mbox.model.letter.LetterStatusCode;
import hr.ixbedor.mbox.model.message.Message;
import hr.ixbedor.mbox.model.message.MessageBrief;
import hr.ixbedor.mbox.model.message.MessageStatusCategory;
import hr.ixbedor.mbox.model.message.MessageStatusCode;
import hr.ixbedor.mbox.model.payment.CreationType;
import hr.ixbedor.mbox.model.payment.PaymentOrder;
import hr.ixbedor.mbox.model.payment.PaymentOrderBrief;
import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCategory;
import hr.ixbedor.mbox.model.payment.PaymentOrderStatusCode;
import hr.ixbedor.mbox.model.postoffices.PostOffice;
import hr.ixbedor.mbox.model.telegram.Telegram;
import hr.ixbedor.mbox.model.telegram.TelegramDesign;
import hr.ixbedor.mbox.model.telegram.TelegramGift;
import hr.ixbedor.mbox.model.telegram.TelegramReceiptItem;
import hr.ixbedor.mbox.service.appUser.*;
import hr.ixbedor.mbox.service.cart.*;
import hr.ixbedor.mbox.service.contest.*;
import hr.ixbedor.mbox.service.document.*;
import hr.ixbedor.mbox.service.eDelivery.GetOTPCodeRequest;
import hr.ixbedor.mbox.service.eDelivery.GetOTPCodeResponse;
import hr.ixbedor.mbox.service.eDelivery.letter.*;
import hr.ixbedor.mbox.service.eDelivery.message.*;
import hr.ixbedor.mbox.service.invoice.*;
import hr.ixbedor.mbox.service.letter.*;
import hr.ixbedor.mbox.service.message.*;
import hr.ixbedor.mbox.service.payment.*;
import hr.ixbedor.mbox.service.postoffices.*;
import hr.ixbedor.mbox.service.telegram.*;
import hr.ixbedor.mbox.utils.CryptoUtility;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class MboxStandInServer
{
	/** The billing decision of the card-payment page, by IPG order id: unpaid. Only tests replace it. */
	public Predicate<String> cardPayment = orderId -> false;
	/** Where activation codes go (the user would receive them by SMS or e-mail): the console. */
	public Consumer<String> console = System.out::println;

	/**
	 * User states are checked by user(uuid, minState): REGISTERED after registerUser, ACTIVATED
	 * after activateUser, ENROLLED after setUserPin. DEACTIVATED is the highest number, so user()
	 * tests for it before comparing against the minimum; otherwise a deactivated user would pass
	 * every check.
	 */
	private static final int REGISTERED = 1, ACTIVATED = 2, ENROLLED = 3, DEACTIVATED = 4;
	/**
	 * PIN_TRIES is the number of consecutive wrong check values checkPin accepts before it
	 * deactivates the user. PAGE is the page size page() uses when a request gives no limit, or a
	 * limit of zero or less.
	 */
	private static final int PIN_TRIES = 3, PAGE = 20;
	/**
	 * Codes for the three common business failures: a bad or missing argument, an item the user
	 * doesn't have, and a state that forbids the call. Other codes are written inline where they
	 * are thrown.
	 */
	private static final String INVALID = "E10001", NOT_FOUND = "E10002", STATE = "E10003";
	/**
	 * States of an Ipg order (CREATED, then PAID or CANCELLED). A Tg uses PAID and SENT after its
	 * initial "SAVED".
	 */
	private static final String CREATED = "CREATED", PAID = "PAID", CANCELLED = "CANCELLED", SENT = "SENT";
	/**
	 * Codes that count as paid by other means than card. The paid tab of the payment-order list,
	 * the paid tab of the invoice list and updateInvoice's paid count all test membership in this
	 * set.
	 */
	private static final Set<Integer> PAID_CODES = Set.of(PaymentOrderStatusCode.PAID.getValue(),
			PaymentOrderStatusCode.BANK_SUBMITTED.getValue(), PaymentOrderStatusCode.PAID_IN_INTERNET_BANKING.getValue());
	/**
	 * Every date the server writes uses this fixed-width pattern, from year down to second.
	 * Comparing two such strings lexically therefore orders them as times, which select relies on.
	 */
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/**
	 * Date placeholders in the data file, resolved by prepare: "today", then an optional signed
	 * day offset such as "+1" or "-3", then an optional time such as " 08:00:00".
	 */
	private static final Pattern TODAY = Pattern.compile("today([+-]\\d+)?( \\d\\d:\\d\\d:\\d\\d)?");

	private final Gson gson = new Gson();
	private final SecureRandom random = new SecureRandom();
	/**
	 * Handler table keyed by the full request path, e.g. "/mbox/api/registerUser". Each entry
	 * takes the raw JSON body and returns the response object. routes() fills it once in the
	 * constructor.
	 */
	private final Map<String, Function<String, Object>> api = new HashMap<>();
	/**
	 * Users keyed by uuid. Deactivated users stay in the map, so their uuid answers E10010 rather
	 * than "unknown user".
	 */
	private final Map<String, User> users = new HashMap<>();
	/**
	 * Card-payment orders keyed by id ("IPG" followed by a seq value). They are never removed, so
	 * checkCartOrder, cancelCartOrder and sendTelegram can find them after the payment page has
	 * run.
	 */
	private final Map<String, Ipg> ipgOrders = new HashMap<>();
	/**
	 * Saved telegrams keyed by telegramId. telegram() checks the owner uuid stored with each one.
	 */
	private final Map<Integer, Tg> telegrams = new HashMap<>();
	/**
	 * Served files keyed by id. The id is the last path segment of the "/mbox/files/<id>" links
	 * that addFile hands out, and no file is ever removed.
	 */
	private final Map<String, StoredFile> files = new HashMap<>();
	/**
	 * For each prize contest id, the uuids of the users who confirmed it. A second confirmation by
	 * the same user fails.
	 */
	private final Map<Integer, Set<String>> contestants = new HashMap<>();
	private final HttpServer http;
	/**
	 * The data file after prepare, with dates resolved and file entries already stored. list() and
	 * registerUser parse model objects from it anew on each use, so no two users share an object.
	 */
	private final JsonObject data;
	/**
	 * Application parameters from the data file, with defaults filled in. They are returned to the
	 * app and supply the limits for orders, messages and fees.
	 */
	private final AppParams params;
	/**
	 * The one counter behind every generated id: orders, messages, letters, files, IPG orders and
	 * telegrams. Each use pre-increments it, so the first id is 1001, and ids never repeat across
	 * kinds; file links and trace pages use the id alone.
	 */
	private int seq = 1000;

	/**
	 * One registration. password is kept as given so that a later registration under the same
	 * username can be checked against it. The otp fields hold the e-delivery one-time code and its
	 * expiry in epoch milliseconds.
	 */
	private static final class User
	{
		/**
		 * codeHash is CryptoUtility.hash of the current activation code and seeds every check
		 * value. pinHash is the 40-hex-digit PIN value the app sent.
		 */
		String uuid, username, password, code, codeHash, pinHash, otp;
		int state, failedPins;
		long otpUntil;
		UserInfo info;
		GetUserPreferencesResponse prefs;
		SystemMessage pending;
		final List<PaymentOrder> orders = new ArrayList<>();
		/**
		 * Maps a payment order id to the key "documentId:documentTypeCode" of the invoice it pays.
		 * Only giveDataItems adds entries, so orders stored by the app belong to no invoice.
		 */
		final Map<String, String> orderInvoice = new HashMap<>();
		final List<Invoice> invoices = new ArrayList<>();
		/**
		 * Invoice details by the same invoice key. getInvoice reports invoiceDetailAvailable false
		 * for an invoice that has none.
		 */
		final Map<String, InvoiceDetail> details = new HashMap<>();
		/**
		 * messages is the mailbox, where a status tells sent, received and deleted apart.
		 * eMessages holds the e-delivery messages copied from the data file.
		 */
		final List<Message> messages = new ArrayList<>(), eMessages = new ArrayList<>();
		final List<LetterBrief> letters = new ArrayList<>();
		final List<AttachedDocument> documents = new ArrayList<>();
		/**
		 * E-delivery letters, received and sent. Both lists are filled only from the data file.
		 */
		final List<EdeliveryLetter> eReceived = new ArrayList<>(), eSent = new ArrayList<>();
	}

	/** A card-payment order: a cart of payment orders or one telegram. */
	private static final class Ipg
	{
		/**
		 * uuid is the owner. status starts as CREATED and settle sets it to PAID or CANCELLED
		 * once. orderIds is set for a cart and telegramId for a telegram; cartOrder tells the two
		 * apart by orderIds being null. newIpg rounds amount to cents.
		 */
		String id, uuid, status = CREATED;
		List<String> orderIds;
		Integer telegramId;
		BigDecimal amount;
	}

	/**
	 * A saved telegram with its owner's uuid and price. status goes from "SAVED" to PAID in settle
	 * and to SENT in sendTelegram; payTelegram accepts only "SAVED".
	 */
	private static final class Tg
	{
		Telegram telegram;
		String owner, status = "SAVED";
		BigDecimal amount;
	}

	/**
	 * name feeds the Content-Disposition header and mime the Content-Type of the served file.
	 */
	private record StoredFile(String name, String mime, byte[] bytes) { }

	/**
	 * Business error that serveApi turns into an HTTP 200 answer whose header carries success
	 * false, this code and the text.
	 */
	private static final class Fail extends RuntimeException
	{
		final String code;

		Fail(String code, String text)
		{
			// Suppression and stack trace are turned off: the exception only carries a code and a
			// text to serveApi, so filling in a trace would be wasted work.
			super(text, null, false, false);
			this.code = code;
		}
	}

	/**
	 * First argument is the port (0 lets the system pick one), second the data file path. With
	 * fewer than two arguments it prints the usage and exits with status 2.
	 */
	public static void main(String[] args) throws IOException
	{
		if (args.length < 2) {
			System.err.println("usage: MboxStandInServer <port, 0 = free port> <data file>");
			System.exit(2);
		}
		// baseUrl reads the bound port, so with port 0 the printed URL shows the port actually
		// chosen.
		System.out.println("mbox stand-in server listening on " + start(Integer.parseInt(args[0]), Paths.get(args[1])).baseUrl());
	}

	/**
	 * The data file is read and prepared before the server starts listening, so an unreadable or
	 * malformed file fails here, before any request is served.
	 */
	public static MboxStandInServer start(int port, Path dataFile) throws IOException
	{
		MboxStandInServer server = new MboxStandInServer(port, JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
		server.http.start();
		return server;
	}

	public String baseUrl()
	{
		// The host is the loopback address the constructor binds. Every absolute link built from
		// this, such as the payment, trace and design-image URLs, is reachable only from the same
		// machine.
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop()
	{
		// A delay of 0 stops at once, without waiting for exchanges still in progress.
		http.stop(0);
	}

	/**
	 * Field initializers have already run at this point, so prepare can store files in files and
	 * draw ids from seq during construction.
	 */
	private MboxStandInServer(int port, JsonObject raw) throws IOException
	{
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		data = prepare(raw).getAsJsonObject();
		// A missing appParams section gives a default AppParams. Either way, the five values below
		// get defaults where the file left them null; e.g. a missing ipgPaymentFee becomes 0.50
		// per order in getCartOrder. Other fields, such as createLetterAllowed, are kept as read.
		AppParams p = data.has("appParams") ? gson.fromJson(data.get("appParams"), AppParams.class) : new AppParams();
		p.lockTimeout = p.lockTimeout != null ? p.lockTimeout : 30;
		p.maxPaymentOrderAmount = p.maxPaymentOrderAmount != null ? p.maxPaymentOrderAmount : new BigDecimal("10000");
		p.maxMessageSize = p.maxMessageSize != null ? p.maxMessageSize : 1048576;
		p.maxLetterLineCount = p.maxLetterLineCount != null ? p.maxLetterLineCount : 60;
		p.ipgPaymentFee = p.ipgPaymentFee != null ? p.ipgPaymentFee : new BigDecimal("0.50");
		params = p;
		// Each context handles its path prefix. /mbox/api/ dispatches through the api table; the
		// other contexts serve stored files, placeholder images, trace pages and the card-payment
		// pages.
		routes();
		http.createContext("/mbox/api/", this::serveApi);
		http.createContext("/mbox/files/", this::serveFile);
		http.createContext("/mbox/images/", this::serveImage);
		http.createContext("/mbox/trace/", this::serveTrace);
		http.createContext("/ipg/", this::serveIpg);
	}

	// ---------------------------------------------------------------- the handler table

	private <Q> void on(String call, Class<Q> type, Function<Q, Object> handler)
	{
		// The wrapper parses the body with Gson into the call's request class and passes it to the
		// handler. A body Gson can't parse throws a runtime exception, which serveApi answers with
		// SE9000.
		api.put("/mbox/api/" + call, body -> handler.apply(gson.fromJson(body, type)));
	}

	/**
	 * Handlers first resolve the user with user(uuid, minState), which throws Fail for an unknown
	 * user, a deactivated one, or one not yet far enough in enrolment. They then work on that
	 * user's lists, and any Fail becomes the error header.
	 */
	private void routes()
	{
		on("registerUser", RegisterUserRequest.class, this::registerUser);
		on("requestNewActivationCode", RequestNewActivationCodeRequest.class, q -> {
			User u = user(q.uuid, REGISTERED);
			// This call and activateUser both accept ACTIVATED users. A user who activated but set
			// no PIN can therefore get a new code and activate again; only an enrolled user is
			// refused.
			if (u.state == ENROLLED)
				throw new Fail("E10073", "The user is already enrolled");
			// The new code replaces codeHash, so check values computed from the earlier code no
			// longer match.
			issueCode(u);
			RequestNewActivationCodeResponse r = new RequestNewActivationCodeResponse();
			r.message = "A new activation code has been sent";
			return r;
		});
		on("activateUser", ActivateUserRequest.class, q -> {
			User u = user(q.uuid, REGISTERED);
			if (u.state == ENROLLED)
				throw new Fail("E10073", "The user is already enrolled");
			// The check value must be seeded with the hash of the current activation code.
			// activationCodeHash may be left out, but when it is sent it must equal the stored
			// hash. With stored hash H, the app must send the HMAC of the current 30-second step
			// under H, or of a step next to it.
			if (!totpOk(u.codeHash, q.totp) || (q.activationCodeHash != null && !q.activationCodeHash.equals(u.codeHash)))
				throw new Fail("E10011", "Wrong activation code");
			u.state = ACTIVATED;
			ActivateUserResponse r = new ActivateUserResponse();
			r.activationCodeHash = u.codeHash;
			return r;
		});
		on("setUserPin", SetUserPinRequest.class, q -> {
			User u = user(q.uuid, ACTIVATED);
			// The new PIN value must be exactly 40 lowercase hex digits. Its check value is seeded
			// with codeHash followed by that PIN value, which ties the PIN to the activation just
			// done.
			if (q.pin == null || !q.pin.matches("[0-9a-f]{40}") || !totpOk(u.codeHash + q.pin, q.totp))
				throw new Fail("E10074", "The check value does not match, register again");
			u.pinHash = q.pin;
			// Enrolment completes here. failedPins restarts at 0, so the user gets PIN_TRIES fresh
			// attempts.
			u.state = ENROLLED;
			u.failedPins = 0;
			SetUserPinResponse r = new SetUserPinResponse();
			r.applicationParameters = params;
			r.userInfo = u.info;
			return r;
		});
		on("validateUser", ValidateUserRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			// checkPin throws before any response is built. A third consecutive wrong value
			// deactivates the user.
			checkPin(u, q.totp);
			ValidateUserResponse r = new ValidateUserResponse();
			r.applicationParameters = params;
			r.userInfo = u.info;
			// The system message from the data file goes out with the first successful validation
			// after registration and is cleared, so it is shown only once.
			r.systemMessage = u.pending;
			u.pending = null;
			return r;
		});
		on("changeUserPin", ChangeUserPinRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			// The old PIN is checked first, so a wrong old PIN counts toward PIN_TRIES even when
			// the new PIN value is malformed.
			checkPin(u, q.totp);
			if (q.pin == null || !q.pin.matches("[0-9a-f]{40}"))
				throw new Fail(INVALID, "The new PIN is missing");
			u.pinHash = q.pin;
			ChangeUserPinResponse r = new ChangeUserPinResponse();
			r.message = "PIN changed";
			return r;
		});
		on("deactivateUser", DeactivateUserRequest.class, q -> {
			// Deactivation needs only a registered user, so enrolment can be ended at any stage.
			// user() refuses a user who is already deactivated.
			user(q.uuid, REGISTERED).state = DEACTIVATED;
			DeactivateUserResponse r = new DeactivateUserResponse();
			r.message = "User deactivated";
			return r;
		});
		on("getUserPreferences", GetUserPreferencesRequest.class, q -> user(q.uuid, ENROLLED).prefs);
		on("setUserPreferences", SetUserPreferencesRequest.class, q -> {
			// The request is copied through JSON into the response type, so the next
			// getUserPreferences returns exactly what was stored. Fields the request doesn't carry
			// get their default values.
			user(q.uuid, ENROLLED).prefs = conv(q, GetUserPreferencesResponse.class);
			SetUserPreferencesResponse r = new SetUserPreferencesResponse();
			r.message = "Settings saved";
			return r;
		});
		on("putOTPCode", GetOTPCodeRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			long now = System.currentTimeMillis();
			// One code per 30-second window: calls inside the window return the same code, and the
			// first call after it expires draws a new one. Codes are padded to six digits, e.g. 42
			// gives "000042".
			if (u.otp == null || now >= u.otpUntil) {
				u.otp = String.format("%06d", random.nextInt(1000000));
				u.otpUntil = now + 30000;
			}
			GetOTPCodeResponse r = new GetOTPCodeResponse();
			r.otpCode = u.otp;
			return r;
		});
		on("getEdeliveryMessageDetail", GetEDeliveryMessageRequest.class, q -> {
			GetEDeliveryMessageResponse r = new GetEDeliveryMessageResponse();
			r.messageDetail = find(user(q.uuid, ENROLLED).eMessages, m -> String.valueOf(m.messageId).equals(q.messageId), "Message");
			// Opening a received e-delivery message marks it read. Messages in any other state
			// keep their state.
			if (is(r.messageDetail.statusCode, MessageStatusCode.RECEIVED.getValue()))
				status(r.messageDetail, MessageStatusCode.READ, MessageStatusCategory.READ);
			return r;
		});
		on("getEdeliveryReceivedLetterDetail", GetEDeliveryReceivedLetterRequest.class, q -> {
			EdeliveryLetter l = find(user(q.uuid, ENROLLED).eReceived, x -> Objects.equals(x.letterId, q.letterId), "Letter");
			// Opening a letter still in "CONSIGNMENT" records its handover with the current time.
			// Later openings leave the state and time as they are.
			if ("CONSIGNMENT".equals(l.statusText)) {
				l.statusText = "HANDOVER_SUCCESS";
				l.statusTime = now();
			}
			GetEDeliveryReceivedLetterResponse r = new GetEDeliveryReceivedLetterResponse();
			r.letterDetail = l;
			return r;
		});
		on("getEdeliveryLetterList", GetEDeliveryLetterListRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			// Category "SENT" picks the sent letters; any other category, or none, picks the
			// received ones. Every letter passes the tab test, so only the date range and the
			// search term filter them.
			List<EdeliveryLetter> l = select("SENT".equals(q.category) ? u.eSent : u.eReceived, x -> true, x -> x.timestamp, q.from, q.to, q.textSearch);
			GetEDeliveryLetterListResponse r = new GetEDeliveryLetterListResponse();
			r.totalCount = l.size();
			// totalCount counts every match, while the list carries only the requested page. Each
			// letter is converted through JSON into the brief type.
			r.letterList = page(l, q.offset, q.limit).stream().map(x -> conv(x, LetterBrief.class)).toArray(LetterBrief[]::new);
			return r;
		});
		on("getEdeliveryMessageList", GetEDeliveryMessageListRequest.class, q -> {
			List<Message> l = select(user(q.uuid, ENROLLED).eMessages, x -> true, x -> x.timestamp, q.from, q.to, q.textSearch);
			GetEDeliveryMessageListResponse r = new GetEDeliveryMessageListResponse();
			r.totalCount = l.size();
			r.messageList = page(l, q.offset, q.limit).stream().map(this::brief).toArray(MessageBrief[]::new);
			return r;
		});
		on("getEDeliverySentLetter", GetEDeliverySentLetterRequest.class, q -> {
			GetEDeliverySentLetterResponse r = new GetEDeliverySentLetterResponse();
			r.letterDetail = find(user(q.uuid, ENROLLED).eSent, x -> Objects.equals(x.letterId, q.letterId), "Letter");
			return r;
		});

		on("getPaymentOrderList", GetPaymentOrderListRequest.class, q -> {
			// Tabs: 1 is orders paid by card, 2 is orders whose code is in PAID_CODES, 3 is
			// deleted orders, and 0 or any other value is all orders that are not deleted. For
			// groupId 3 a deleted order gives true == true and is kept.
			int g = q.groupId == null ? 0 : q.groupId;
			List<PaymentOrder> l = select(user(q.uuid, ENROLLED).orders, o -> g == 1 ? is(o.statusCategory, PaymentOrderStatusCategory.PAID_WITH_CARD.getValue())
					: g == 2 ? PAID_CODES.contains(o.statusCode) : is(o.statusCategory, PaymentOrderStatusCategory.DELETED.getValue()) == (g == 3),
					o -> o.creationDate, q.from, q.to, q.searchTerm);
			GetPaymentOrderListResponse r = new GetPaymentOrderListResponse();
			r.totalCount = l.size();
			r.paymentOrderList = page(l, q.offset, q.limit).stream().map(this::brief).toArray(PaymentOrderBrief[]::new);
			return r;
		});
		on("getPaymentOrder", GetPaymentOrderRequest.class, q -> {
			GetPaymentOrderResponse r = new GetPaymentOrderResponse();
			// Every listed id is looked up, so an unknown one fails the call; the first order
			// found is returned.
			r.paymentOrder = orders(user(q.uuid, ENROLLED), q.paymentOrderId).get(0);
			return r;
		});
		on("storePaymentOrder", StorePaymentOrderRequest.class, this::storePaymentOrder);
		on("deletePaymentOrder", DeletePaymentOrderRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			// Every order is checked before any is changed. A single order in process or paid by
			// card leaves the whole list untouched.
			List<PaymentOrder> os = orders(u, q.paymentOrderIdList);
			for (PaymentOrder o : os)
				if (is(o.statusCategory, PaymentOrderStatusCategory.IN_PROCESS.getValue()) || is(o.statusCategory, PaymentOrderStatusCategory.PAID_WITH_CARD.getValue()))
					throw new Fail(STATE, "Payment order " + o.paymentOrderId + " is paid by card and can not be deleted");
			// A permanent delete removes the order from the list. Otherwise the order stays, with
			// DELETED status, and shows in tab 3.
			for (PaymentOrder o : os)
				if (q.permanentDelete)
					u.orders.remove(o);
				else
					status(o, PaymentOrderStatusCode.DELETED, PaymentOrderStatusCategory.DELETED);
			DeletePaymentOrderResponse r = new DeletePaymentOrderResponse();
			r.paymentOrderIdList = q.paymentOrderIdList;
			r.message = os.size() + " payment order(s) deleted";
			// One DELETED status is answered for all the given ids.
			r.statusCode = PaymentOrderStatusCode.DELETED.getValue();
			r.statusText = text(PaymentOrderStatusCode.DELETED);
			r.statusCategory = PaymentOrderStatusCategory.DELETED.getValue();
			return r;
		});
		on("markPaymentOrderPaid", MarkPaymentOrderPaidRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			// payable checks that every order is unpaid before any is changed. Each order marked
			// paid then refreshes the invoice it pays, if it has one.
			List<PaymentOrder> os = payable(u, q.paymentOrderIdList);
			for (PaymentOrder o : os) {
				status(o, PaymentOrderStatusCode.PAID, PaymentOrderStatusCategory.OTHER);
				updateInvoice(u, u.orderInvoice.get(o.paymentOrderId));
			}
			MarkPaymentOrderPaidResponse r = new MarkPaymentOrderPaidResponse();
			r.paymentOrderIdList = q.paymentOrderIdList;
			r.message = os.size() + " payment order(s) marked as paid";
			r.statusCode = PaymentOrderStatusCode.PAID.getValue();
			r.statusText = text(PaymentOrderStatusCode.PAID);
			r.statusCategory = PaymentOrderStatusCategory.OTHER.getValue();
			return r;
		});

		on("validateCart", ValidateCartRequest.class, q -> {
			// Validation only. payable throws for an empty list, an unknown id or an order that is
			// not unpaid, and changes nothing.
			payable(user(q.uuid, ENROLLED), q.paymentOrderIdList);
			ValidateCartResponse r = new ValidateCartResponse();
			r.code = "OK";
			return r;
		});
		on("getCartOrder", GetCartOrderRequest.class, this::getCartOrder);
		on("checkCartOrder", CheckCartOrderRequest.class, q -> {
			// cartOrder refuses other users' orders and telegram payments. The code answered is
			// the Ipg status: CREATED, PAID or CANCELLED.
			Ipg p = cartOrder(user(q.uuid, ENROLLED), q.orderId);
			CheckCartOrderResponse r = new CheckCartOrderResponse();
			r.code = p.status;
			r.message = PAID.equals(p.status) ? "Payment of " + p.amount + " EUR accepted (order " + p.id + ")" : "Order " + p.id + " is not paid";
			return r;
		});
		on("cancelCartOrder", CancelCartOrderRequest.class, q -> {
			Ipg p = cartOrder(user(q.uuid, ENROLLED), q.orderId);
			// A paid order can't be cancelled. A created one is settled as unpaid, which makes its
			// payment orders unpaid again. An order already cancelled is answered again with no
			// change.
			if (PAID.equals(p.status))
				throw new Fail(STATE, "Order " + p.id + " is already paid");
			if (CREATED.equals(p.status))
				settle(p, false);
			CancelCartOrderResponse r = new CancelCartOrderResponse();
			r.code = p.status;
			r.message = "Order " + p.id + " cancelled";
			return r;
		});

		on("getInvoiceList", GetInvoiceListRequest.class, q -> {
			// Tabs: 1 is unpaid invoices, which includes partly paid ones because updateInvoice
			// keeps those in the NOT_PAID category. 2 is invoices paid by card, 3 is those with a
			// code in PAID_CODES, and 0 or any other value is every invoice.
			int g = q.groupId == null ? 0 : q.groupId;
			List<Invoice> l = select(user(q.uuid, ENROLLED).invoices, i -> g == 1 ? is(i.statusCategory, InvoiceStatusCategory.NOT_PAID.getValue())
					: g == 2 ? is(i.statusCategory, InvoiceStatusCategory.PAID_WITH_CARD.getValue()) : g != 3 || PAID_CODES.contains(i.statusCode),
					i -> i.issueDate, q.from, q.to, q.searchTerm);
			GetInvoiceListResponse r = new GetInvoiceListResponse();
			r.totalCount = l.size();
			r.invoiceList = page(l, q.offset, q.limit).stream().map(i -> conv(i, InvoiceBrief.class)).toArray(InvoiceBrief[]::new);
			return r;
		});
		on("getInvoice", GetInvoiceRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			// Invoice keys have the form key(i) builds, e.g. document "55" of type "INV" gives
			// "55:INV".
			Invoice i = invoice(u, q.documentId + ":" + q.documentTypeCode);
			// The stored invoice itself is changed: it gets its current payment orders and the
			// detail flag, and its list-of-lists field is cleared. Then it is returned.
			i.paymentOrderList = invoiceOrders(u, i).stream().map(this::brief).toArray(PaymentOrderBrief[]::new);
			i.paymentOrderListList = null;
			i.invoiceDetailAvailable = u.details.containsKey(key(i));
			GetInvoiceResponse r = new GetInvoiceResponse();
			r.invoice = i;
			return r;
		});
		on("getInvoiceDetail", GetInvoiceDetailRequest.class, q -> {
			GetInvoiceDetailResponse r = new GetInvoiceDetailResponse();
			// The key has the same form giveDataItems used, and giveDataItems stores details only
			// for invoices that have a "detail" entry in the data file.
			r.invoiceDetail = user(q.uuid, ENROLLED).details.get(q.documentId + ":" + q.documentTypeCode);
			if (r.invoiceDetail == null)
				throw new Fail(NOT_FOUND, "The invoice has no details");
			return r;
		});
		on("getInvoicePaymentOrderList", GetInvoicePaymentOrderListRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			List<PaymentOrderBrief> l = new ArrayList<>();
			// Identifiers are ';'-separated invoice keys. The optional category filter keeps only
			// the orders with that status category, compared by value.
			for (String id : ids(q.invoiceIdentifiers))
				for (PaymentOrder o : invoiceOrders(u, invoice(u, id)))
					if (q.paymentOrderCategoryFilter == null || q.paymentOrderCategoryFilter.equals(o.statusCategory))
						l.add(brief(o));
			GetInvoicePaymentOrderListResponse r = new GetInvoicePaymentOrderListResponse();
			r.paymentOrderList = l.toArray(new PaymentOrderBrief[0]);
			return r;
		});
		on("markInvoicesPaid", MarkInvoicesPaidRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			List<Invoice> l = new ArrayList<>();
			// Every invoice is looked up and checked to be unpaid before any change. One unknown
			// or already paid invoice fails the call and leaves all of them unchanged; partly paid
			// invoices are in NOT_PAID and pass.
			for (String id : ids(q.invoiceIdentifiers)) {
				Invoice i = invoice(u, id);
				if (!is(i.statusCategory, InvoiceStatusCategory.NOT_PAID.getValue()))
					throw new Fail(STATE, "Invoice " + i.invoiceId + " is not unpaid");
				l.add(i);
			}
			for (Invoice i : l) {
				// Only the invoice's unpaid orders are marked paid. Orders that are in process,
				// paid by card or deleted keep their state, and the invoice itself is set paid
				// regardless.
				for (PaymentOrder o : invoiceOrders(u, i))
					if (is(o.statusCategory, PaymentOrderStatusCategory.NOT_PAID.getValue()))
						status(o, PaymentOrderStatusCode.PAID, PaymentOrderStatusCategory.OTHER);
				status(i, InvoiceStatusCode.PAID, InvoiceStatusCategory.OTHER);
			}
			MarkInvoicesPaidResponse r = new MarkInvoicesPaidResponse();
			r.invoiceIdentifierList = q.invoiceIdentifiers;
			r.message = l.size() + " invoice(s) marked as paid";
			r.statusCode = InvoiceStatusCode.PAID.getValue();
			r.statusText = text(InvoiceStatusCode.PAID);
			r.statusCategory = InvoiceStatusCategory.OTHER.getValue();
			return r;
		});

		on("getAttachedDocumentList", GetAttachedDocumentListRequest.class, q -> {
			int g = q.groupId == null ? 0 : q.groupId;
			// Tabs: 1 is received documents, 2 is deleted ones, and 0 or any other value is every
			// document that is not deleted.
			List<AttachedDocument> l = select(user(q.uuid, ENROLLED).documents, d -> g == 1 ? is(d.statusCategory, DocumentStatusCategory.RECEIVED.getValue())
					: is(d.statusCategory, DocumentStatusCategory.DELETED.getValue()) == (g == 2), d -> d.issueDate, q.from, q.to, q.searchTerm);
			GetAttachedDocumentListResponse r = new GetAttachedDocumentListResponse();
			r.totalCount = l.size();
			r.attachedDocumentList = page(l, q.offset, q.limit).toArray(new AttachedDocument[0]);
			return r;
		});
		on("deleteAttachedDocument", DeleteAttachedDocumentRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			List<AttachedDocument> l = new ArrayList<>();
			// Document identifiers have the "documentId:documentTypeCode" form. All are found
			// before any change, so one unknown identifier fails the call and nothing is deleted.
			for (String id : ids(q.documentIdentifierList))
				l.add(find(u.documents, d -> id.equals(d.documentId + ":" + d.documentTypeCode), "Document " + id));
			for (AttachedDocument d : l)
				if (q.permanentDelete)
					u.documents.remove(d);
				else {
					d.statusCode = DocumentStatusCode.DELETED.getValue();
					d.statusText = text(DocumentStatusCode.DELETED);
					d.statusCategory = DocumentStatusCategory.DELETED.getValue();
				}
			DeleteAttachedDocumentResponse r = new DeleteAttachedDocumentResponse();
			r.documentIdentifierList = q.documentIdentifierList;
			r.message = l.size() + " document(s) deleted";
			r.statusCode = DocumentStatusCode.DELETED.getValue();
			r.statusText = text(DocumentStatusCode.DELETED);
			r.statusCategory = DocumentStatusCategory.DELETED.getValue();
			return r;
		});

		on("getMessageList", GetMessageListRequest.class, q -> {
			int g = q.groupId == null ? 0 : q.groupId;
			// Tabs: 1 is sent messages, 2 is deleted ones, and 0 or any other value is the inbox,
			// that is received and read messages.
			List<Message> l = select(user(q.uuid, ENROLLED).messages, m -> g == 1 ? is(m.statusCategory, MessageStatusCategory.SENT.getValue())
					: g == 2 ? is(m.statusCategory, MessageStatusCategory.DELETED.getValue())
					: is(m.statusCategory, MessageStatusCategory.RECEIVED.getValue()) || is(m.statusCategory, MessageStatusCategory.READ.getValue()),
					m -> m.timestamp, q.from, q.to, q.searchTerm);
			GetMessageListResponse r = new GetMessageListResponse();
			r.totalCount = l.size();
			r.messageList = page(l, q.offset, q.limit).stream().map(this::brief).toArray(MessageBrief[]::new);
			return r;
		});
		on("getMessage", GetMessageRequest.class, q -> {
			Message m = find(user(q.uuid, ENROLLED).messages, x -> String.valueOf(x.messageId).equals(q.messageId), "Message");
			// Opening a received message marks it read, so its brief then shows isRead true.
			if (is(m.statusCode, MessageStatusCode.RECEIVED.getValue()))
				status(m, MessageStatusCode.READ, MessageStatusCategory.READ);
			GetMessageResponse r = new GetMessageResponse();
			r.message = m;
			return r;
		});
		on("deleteMessage", DeleteMessageRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			List<Message> l = new ArrayList<>();
			// Every id is found before any change, so one unknown id means nothing is deleted.
			for (String id : ids(q.messageIdList))
				l.add(find(u.messages, m -> id.equals(String.valueOf(m.messageId)), "Message " + id));
			for (Message m : l)
				if (q.permanentDelete)
					u.messages.remove(m);
				else
					status(m, MessageStatusCode.DELETED, MessageStatusCategory.DELETED);
			DeleteMessageResponse r = new DeleteMessageResponse();
			r.messageIdList = q.messageIdList;
			r.message = l.size() + " message(s) deleted";
			r.statusCode = MessageStatusCode.DELETED.getValue();
			r.statusText = text(MessageStatusCode.DELETED);
			r.statusCategory = MessageStatusCategory.DELETED.getValue();
			return r;
		});
		on("sendMessage", SendMessageRequest.class, this::sendMessage);

		on("getLetterList", GetLetterListRequest.class, q -> {
			int g = q.groupId == null ? 0 : q.groupId;
			// Tab 0 is received letters. Every other tab leaves received letters out: tab 2 is
			// deleted letters, and tab 1 or any other value is the letters that are not deleted.
			List<LetterBrief> l = select(user(q.uuid, ENROLLED).letters, x -> g == 0 ? is(x.statusCategory, LetterStatusCategory.RECEIVED.getValue())
					: is(x.statusCategory, LetterStatusCategory.DELETED.getValue()) == (g == 2) && !is(x.statusCategory, LetterStatusCategory.RECEIVED.getValue()),
					x -> x.timestamp, q.from, q.to, q.searchTerm);
			GetLetterListResponse r = new GetLetterListResponse();
			r.totalCount = l.size();
			r.letterList = page(l, q.offset, q.limit).stream().map(x -> conv(x, LetterBrief.class)).toArray(LetterBrief[]::new);
			return r;
		});
		on("deleteLetter", DeleteLetterRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			List<LetterBrief> l = new ArrayList<>();
			for (String id : ids(q.letterIdList))
				l.add(find(u.letters, x -> id.equals(x.letterId), "Letter " + id));
			// permanentDelete is a Boolean here, so null counts as false.
			for (LetterBrief x : l)
				if (Boolean.TRUE.equals(q.permanentDelete))
					u.letters.remove(x);
				else {
					x.statusCode = LetterStatusCode.DELETED.getValue();
					x.statusText = text(LetterStatusCode.DELETED);
					x.statusCategory = LetterStatusCategory.DELETED.getValue();
				}
			DeleteLetterResponse r = new DeleteLetterResponse();
			r.letterIdList = q.letterIdList;
			r.message = l.size() + " letter(s) deleted";
			r.statusCode = LetterStatusCode.DELETED.getValue();
			r.statusText = text(LetterStatusCode.DELETED);
			r.statusCategory = LetterStatusCategory.DELETED.getValue();
			return r;
		});
		on("sendLetter", SendLetterRequest.class, this::sendLetter);

		on("getPrizeContest", GetPrizeContestRequest.class, q -> {
			user(q.uuid, ENROLLED);
			GetPrizeContestResponse r = new GetPrizeContestResponse();
			// contest() parses the contests from the data file on every call, so this call changes
			// no state. An unknown id answers NOT_FOUND.
			r.prizeContest = contest(q.contestId);
			return r;
		});
		on("confirmPrizeContest", ConfirmPrizeContestRequest.class, q -> {
			User u = user(q.uuid, ENROLLED);
			PrizeContest c = contest(q.contestId);
			// Set.add returns false when the uuid is already in the contest's set, and that is how
			// a second confirmation is refused.
			if (!contestants.computeIfAbsent(c.contestId, k -> new HashSet<>()).add(u.uuid))
				throw new Fail(STATE, "You already take part in this contest");
			ConfirmPrizeContestResponse r = new ConfirmPrizeContestResponse();
			r.message = "Thank you for taking part in " + c.contestTitle;
			return r;
		});

		on("getPostOfficeList", GetPostOfficeListRequest.class, q -> {
			GetPostOfficeListResponse r = new GetPostOfficeListResponse();
			// No user is needed: the post offices come straight from the data file.
			r.postOfficeList = gson.fromJson(list("postOffices"), PostOffice[].class);
			return r;
		});
		on("checkTelegram", CheckTelegramRequest.class, q -> {
			// Runs the same field checks as saveTelegram without saving anything. An empty
			// response means the fields pass.
			checkTelegram(q.recipientName, q.recipientSurname, q.recipientStreet, q.recipientStreetNumber, q.isR1, q.senderOIB, q.content);
			return new CheckTelegramResponse();
		});
		on("getTelegramDesignList", GetTelegramDesignListRequest.class, q -> {
			GetTelegramDesignListResponse r = new GetTelegramDesignListResponse();
			r.designList = gson.fromJson(list("telegramDesigns"), TelegramDesign[].class);
			// the app shows design images by their URL as given, so they point at this server
			for (TelegramDesign d : r.designList)
				d.imageUrl = d.imageUrl != null && d.imageUrl.startsWith("/") ? baseUrl() + d.imageUrl : d.imageUrl;
			return r;
		});
		on("getTelegramGiftList", GetTelegramGiftListRequest.class, q -> {
			GetTelegramGiftListResponse r = new GetTelegramGiftListResponse();
			r.giftList = gson.fromJson(list("telegramGifts"), TelegramGift[].class);
			return r;
		});
		on("saveTelegram", SaveTelegramRequest.class, this::saveTelegram);
		on("payTelegram", PayTelegramRequest.class, q -> {
			// telegram() compares the uuid with the telegram's owner, so this call needs no
			// separate user lookup.
			Tg t = telegram(q.telegramId, q.uuid);
			if (!"SAVED".equals(t.status))
				throw new Fail(STATE, "The telegram is already paid");
			// The IPG order carries the telegram's price with no card fee added. settle marks the
			// telegram PAID when the payment page answers paid.
			Ipg p = newIpg(q.uuid, t.amount);
			p.telegramId = q.telegramId;
			PayTelegramResponse r = new PayTelegramResponse();
			r.orderId = p.id;
			r.ipgUrl = baseUrl() + "/ipg/pay";
			r.ipgPostParams = postParams(p);
			r.mboxSuccessUrl = baseUrl() + "/ipg/success";
			r.mboxCancelUrl = baseUrl() + "/ipg/cancel";
			r.mboxErrorUrl = baseUrl() + "/ipg/error";
			return r;
		});
		on("sendTelegram", SendTelegramRequest.class, q -> {
			Tg t = telegram(q.telegramId, q.uuid);
			Ipg p = ipgOrders.get(q.orderId);
			// The IPG order named in the request must belong to this telegram and be paid. A
			// telegram can be sent only once.
			if (p == null || !Objects.equals(p.telegramId, q.telegramId) || !PAID.equals(p.status))
				throw new Fail(STATE, "The telegram is not paid");
			if (SENT.equals(t.status))
				throw new Fail(STATE, "The telegram has already been sent");
			t.status = SENT;
			Telegram g = t.telegram;
			SendTelegramResponse r = new SendTelegramResponse();
			r.message = "Telegram sent to " + g.recipientName + " " + g.recipientSurname;
			// The receipt is a PDF generated and stored as a file; the app gets its relative
			// download link.
			r.receiptDownloadUrl = addFile("telegram-" + g.telegramId + ".pdf", "application/pdf", pdf("Telegram receipt",
					"Telegram " + g.telegramId + ", order " + p.id, "Recipient: " + g.recipientName + " " + g.recipientSurname,
					g.recipientStreet + " " + g.recipientStreetNumber, "Paid: " + t.amount + " EUR", now(), "", g.content));
			return r;
		});
	}

	// ---------------------------------------------------------------- users

	private Object registerUser(RegisterUserRequest q)
	{
		// Both values must be non-blank.
		if (blank(q.username) || blank(q.password))
			throw new Fail(INVALID, "Username and password are required");
		// A wrong password for a username still in use throws at the first live match, before that
		// user is deactivated and before a new user is made.
		for (User o : users.values())
			if (q.username.equals(o.username) && o.state != DEACTIVATED) {
				if (!q.password.equals(o.password))
					throw new Fail(INVALID, "Wrong username or password");
				// registering again (e.g. on a new device) ends the old enrolment
				o.state = DEACTIVATED;
			}
		User u = new User();
		u.uuid = UUID.randomUUID().toString();
		u.username = q.username;
		u.password = q.password;
		u.state = REGISTERED;
		// userInfo is parsed anew from the data file for each user. A username containing '@'
		// fills a missing e-mail, which also becomes the preference address that sendMessage
		// matches receivers against.
		u.info = data.has("userInfo") ? gson.fromJson(data.get("userInfo"), UserInfo.class) : new UserInfo();
		if (u.info.email == null && q.username.contains("@"))
			u.info.email = q.username;
		u.prefs = new GetUserPreferencesResponse();
		u.prefs.electronicMail = u.info.email;
		// The data file's system message waits here until validateUser hands it out once.
		u.pending = data.has("systemMessage") ? gson.fromJson(data.get("systemMessage"), SystemMessage.class) : null;
		giveDataItems(u);
		users.put(u.uuid, u);
		// The code is issued after the user is stored, and it goes only to the console hook.
		issueCode(u);
		RegisterUserResponse r = new RegisterUserResponse();
		r.uuid = u.uuid;
		r.message = "The activation code has been sent to " + q.username;
		return r;
	}

	private void issueCode(User u)
	{
		// The code has eight digits, zero-padded, e.g. 1234 gives "00001234". Only its hash, kept
		// in codeHash, enters the check values.
		u.code = String.format("%08d", random.nextInt(100000000));
		u.codeHash = sha1(u.code);
		console.accept("Activation code for " + u.username + " (uuid " + u.uuid + "): " + u.code);
	}

	private User user(String uuid, int minState)
	{
		// A null uuid counts as an unknown user.
		User u = uuid == null ? null : users.get(uuid);
		if (u == null)
			throw new Fail("E10009", "Unknown user, register again");
		if (u.state == DEACTIVATED)
			throw new Fail("E10010", "The user is deactivated, register again");
		if (u.state < minState)
			throw new Fail("E10073", "Finish the enrolment first");
		return u;
	}

	/** The check value of validateUser and changeUserPin: HMAC seeded with the activation-code hash and the PIN hash. */
	private void checkPin(User u, String totp)
	{
		// The seed is codeHash followed by pinHash, so a new activation code or a new PIN each
		// makes old check values fail. A match resets the count of wrong tries.
		if (totpOk(u.codeHash + u.pinHash, totp)) {
			u.failedPins = 0;
			return;
		}
		// Wrong tries are counted one by one. With PIN_TRIES 3, the first and second wrong values
		// answer E10014; the third deactivates the user and answers E10080, and from then on
		// user() answers E10010 for that uuid.
		if (++u.failedPins < PIN_TRIES)
			throw new Fail("E10014", "Wrong PIN");
		u.state = DEACTIVATED;
		throw new Fail("E10080", "Too many wrong PINs, register again");
	}

	/** CryptoUtility.totp computed for the time steps t-1, t and t+1. */
	private static boolean totpOk(String seed, String totp)
	{
		// Steps are 30 seconds long. At 95,000 ms since the epoch the step is 3, so the value
		// passes if it is the hex HMAC-SHA256 of "2", "3" or "4" under the seed, which allows one
		// step of clock difference either way.
		long step = System.currentTimeMillis() / 30000;
		try {
			// doFinal resets the Mac after each result, so this one instance computes all three
			// candidates.
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(seed.getBytes(UTF_8), "HmacSHA256"));
			// HexFormat.of() writes lowercase hex and equals compares exactly, so the app must
			// send lowercase hex.
			for (long t = step - 1; t <= step + 1; t++)
				if (HexFormat.of().formatHex(mac.doFinal(Long.toString(t).getBytes(UTF_8))).equals(totp))
					return true;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		return false;
	}

	private static String sha1(String text)
	{
		try {
			// Checked exceptions from the hash become unchecked ones, which serveApi answers with
			// SE9000.
			return CryptoUtility.hash(text);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Copies the per-user items of the data file to a new user. */
	private void giveDataItems(User u)
	{
		// Each element is parsed into a fresh model object, so each user gets separate invoices,
		// orders and messages. The files named in the data file were stored once by prepare, so
		// their links are the same for every user.
		for (JsonElement e : list("invoices")) {
			JsonObject o = e.getAsJsonObject();
			Invoice i = gson.fromJson(o, Invoice.class);
			if (i.invoiceAttachmentList == null)
				i.invoiceAttachmentList = new InvoiceAttachment[0];
			u.invoices.add(i);
			// A "detail" entry becomes the invoice's detail; missing line lists are made empty.
			if (o.has("detail")) {
				InvoiceDetail d = gson.fromJson(o.get("detail"), InvoiceDetail.class);
				d.invoiceLineList = d.invoiceLineList != null ? d.invoiceLineList : new InvoiceLine[0];
				d.reminderLineList = d.reminderLineList != null ? d.reminderLineList : new ReminderLine[0];
				u.details.put(key(i), d);
			}
			// Payment orders nested under an invoice get new ids from seq and are linked to that
			// invoice in orderInvoice, which invoiceOrders and updateInvoice follow.
			for (JsonElement p : o.has("paymentOrders") ? o.getAsJsonArray("paymentOrders") : new JsonArray()) {
				PaymentOrder po = gson.fromJson(p, PaymentOrder.class);
				po.paymentOrderId = String.valueOf(++seq);
				u.orders.add(po);
				u.orderInvoice.put(po.paymentOrderId, key(i));
			}
		}
		for (JsonElement e : list("messages")) {
			Message m = gson.fromJson(e, Message.class);
			// Messages and letters get fresh ids. Documents and e-delivery items keep the ids
			// given in the data file.
			m.messageId = ++seq;
			u.messages.add(m);
		}
		for (JsonElement e : list("letters")) {
			LetterBrief l = gson.fromJson(e, LetterBrief.class);
			l.letterId = String.valueOf(++seq);
			// A letter that is not a received one counts as sent by the user: it gets a receipt,
			// plus a trace page when it has a trace number.
			if (!is(l.statusCategory, LetterStatusCategory.RECEIVED.getValue()))
				posted(l);
			u.letters.add(l);
		}
		for (JsonElement e : list("attachedDocuments"))
			u.documents.add(gson.fromJson(e, AttachedDocument.class));
		for (JsonElement e : list("edeliveryReceivedLetters"))
			u.eReceived.add(gson.fromJson(e, EdeliveryLetter.class));
		for (JsonElement e : list("edeliverySentLetters"))
			u.eSent.add(gson.fromJson(e, EdeliveryLetter.class));
		for (JsonElement e : list("edeliveryMessages"))
			u.eMessages.add(gson.fromJson(e, Message.class));
	}

	// ---------------------------------------------------------------- payment orders, invoices, card payment

	private Object storePaymentOrder(StorePaymentOrderRequest q)
	{
		// The checks run in this order and the first failure answers: names, amount, IBAN, model,
		// then reference.
		User u = user(q.uuid, ENROLLED);
		if (blank(q.payerName) || blank(q.payeeName))
			throw new Fail(INVALID, "Payer and payee names are required");
		// decimal gives null for a missing or unparseable amount such as "12,50". Zero and
		// negative amounts fail here too. The limit is compared with compareTo, which ignores
		// scale.
		BigDecimal amount = decimal(q.amount);
		if (amount == null || amount.signum() <= 0)
			throw new Fail("E10085", "The amount is not valid");
		if (amount.compareTo(params.maxPaymentOrderAmount) > 0)
			throw new Fail("E10086", "The amount is above " + params.maxPaymentOrderAmount);
		// Spaces are removed and letters upper-cased before the check, so an IBAN typed in lower
		// case, in groups of four, is checked as one upper-case string.
		String iban = q.payeeIBAN == null ? "" : q.payeeIBAN.replace(" ", "").toUpperCase(Locale.ROOT);
		if (!iban.matches("HR\\d{19}"))
			throw new Fail("E10087", "The IBAN must be HR and 19 digits");
		StringBuilder digits = new StringBuilder();
		// Check-digit test: the first four characters move to the end and each letter becomes its
		// number (H gives 17, R gives 27). "HR" + check digits cd + 17 account digits thus turns
		// into the 17 digits, then "1727", then cd, and that number must leave remainder 1 when
		// divided by 97.
		for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray())
			digits.append(Character.getNumericValue(c));
		if (new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() != 1)
			throw new Fail("E10088", "The IBAN check digits are wrong");
		if (q.model == null || !q.model.matches("HR\\d\\d"))
			throw new Fail(INVALID, "The model must be HR and two digits");
		String ref = q.instructionId == null ? "" : q.instructionId;
		// HR99 with an empty reference gives true != true, which passes, and another model with a
		// reference gives false != false, which also passes. HR99 with a reference, or another
		// model without one, fails.
		if ("HR99".equals(q.model) != ref.isEmpty())
			throw new Fail(INVALID, "Model HR99 takes no reference number, the other models need one");
		// With eboxControlRequired, the reference may have at most 22 characters made of one to
		// three digit groups joined by dashes: "123-456-7" passes, "12-34-56-78" fails.
		if (q.eboxControlRequired && !ref.isEmpty() && (ref.length() > 22 || !ref.matches("\\d+(-\\d+){0,2}")))
			throw new Fail("E10095", "Please check the reference number");
		// The request is copied through JSON; the fields set below then replace the copied values.
		// The amount is rounded half up to cents, so "10.005" gives "10.01".
		PaymentOrder o = conv(q, PaymentOrder.class);
		o.paymentOrderId = String.valueOf(++seq);
		o.amount = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
		o.payeeIBAN = iban;
		o.creationDate = now();
		// A missing creation type counts as manual.
		o.creationType = CreationType.getCreationType(q.creationType == null ? CreationType.MANUAL.getValue() : q.creationType);
		status(o, PaymentOrderStatusCode.NOT_PAID, PaymentOrderStatusCategory.NOT_PAID);
		u.orders.add(o);
		StorePaymentOrderResponse r = new StorePaymentOrderResponse();
		r.paymentOrder = o;
		r.message = "Payment order " + o.paymentOrderId + " saved";
		return r;
	}

	private Object getCartOrder(GetCartOrderRequest q)
	{
		User u = user(q.uuid, ENROLLED);
		// The ids become the new Ipg's orderIds, so a later payment or cancellation knows which
		// orders to settle.
		List<String> ids = ids(q.paymentOrderIdList);
		// a payment the app left open (e.g. closed during payment) gives its orders back first
		for (Ipg old : new ArrayList<>(ipgOrders.values()))
			if (CREATED.equals(old.status) && u.uuid.equals(old.uuid) && old.orderIds != null && !Collections.disjoint(old.orderIds, ids))
				settle(old, false);
		// The release above makes orders of an earlier open payment unpaid again, so they pass
		// payable; without it they would stay IN_PROCESS and be refused.
		List<PaymentOrder> os = payable(u, q.paymentOrderIdList);
		// The total is one fee per order plus the order amounts: orders of 10.00 and 5.50 with a
		// fee of 0.50 give 1.00 + 15.50 = 16.50.
		BigDecimal total = params.ipgPaymentFee.multiply(BigDecimal.valueOf(os.size()));
		for (PaymentOrder o : os)
			total = total.add(new BigDecimal(o.amount));
		BigDecimal fee = decimal(q.ipgPaymentFee), amount = decimal(q.amount);
		// Fee and amount are compared with compareTo, so "16.5" equals "16.50". A mismatch fails
		// before anything changes, and the message states the expected total.
		if (fee == null || fee.compareTo(params.ipgPaymentFee) != 0 || amount == null || amount.compareTo(total) != 0)
			throw new Fail("E10091", "The cart total does not match, it is " + total.setScale(2, RoundingMode.HALF_UP) + " EUR");
		Ipg p = newIpg(u.uuid, total);
		p.orderIds = ids;
		// The orders go IN_PROCESS, so payable and deletePaymentOrder refuse them until settle
		// marks them paid by card or unpaid.
		for (PaymentOrder o : os)
			status(o, PaymentOrderStatusCode.IN_PROCESS, PaymentOrderStatusCategory.IN_PROCESS);
		GetCartOrderResponse r = new GetCartOrderResponse();
		r.orderId = p.id;
		r.ipgUrl = baseUrl() + "/ipg/pay";
		r.ipgPostParams = postParams(p);
		r.mboxSuccessUrl = baseUrl() + "/ipg/success";
		r.mboxCancelUrl = baseUrl() + "/ipg/cancel";
		return r;
	}

	private Ipg newIpg(String uuid, BigDecimal amount)
	{
		Ipg p = new Ipg();
		p.id = "IPG" + (++seq);
		p.uuid = uuid;
		// Rounded half up to cents. postParams and the status messages show this value.
		p.amount = amount.setScale(2, RoundingMode.HALF_UP);
		ipgOrders.put(p.id, p);
		return p;
	}

	private static String postParams(Ipg p)
	{
		// The form the app posts to /ipg/pay, which reads orderId from it. toPlainString writes
		// the amount without an exponent.
		return "orderId=" + p.id + "&amount=" + p.amount.toPlainString() + "&currency=EUR";
	}

	private Ipg cartOrder(User u, String orderId)
	{
		Ipg p = orderId == null ? null : ipgOrders.get(orderId);
		// Only the owner's cart orders are found. Telegram payments, which have no orderIds, count
		// as unknown here.
		if (p == null || !u.uuid.equals(p.uuid) || p.orderIds == null)
			throw new Fail(NOT_FOUND, "Unknown order " + orderId);
		return p;
	}

	/** The outcome of the card-payment page: paid orders are paid by card, unpaid ones are payable again. */
	private void settle(Ipg p, boolean paid)
	{
		// All three callers pass only orders still CREATED, so each order settles once.
		p.status = paid ? PAID : CANCELLED;
		// A telegram payment only marks the telegram: its orderIds is null, so the method returns
		// below without touching any order.
		if (p.telegramId != null && paid)
			telegrams.get(p.telegramId).status = PAID;
		User u = p.orderIds == null ? null : users.get(p.uuid);
		if (u == null)
			return;
		// Orders of the cart that are paid become paid by card and get a generated receipt PDF as
		// their download; unpaid ones become unpaid again. Each order then refreshes its invoice.
		for (PaymentOrder o : u.orders)
			if (p.orderIds.contains(o.paymentOrderId)) {
				if (paid) {
					status(o, PaymentOrderStatusCode.PAID_WITH_CARD, PaymentOrderStatusCategory.PAID_WITH_CARD);
					o.downloadFileName = "receipt-" + o.paymentOrderId + ".pdf";
					o.downloadUrl = addFile(o.downloadFileName, "application/pdf", pdf("Payment receipt", "Payment order " + o.paymentOrderId,
							"Payee: " + o.payeeName + ", " + o.payeeIBAN, "Reference: " + o.model + " " + o.instructionId,
							"Amount: " + o.amount + " EUR", "Paid by card, order " + p.id + ", " + now()));
				} else
					status(o, PaymentOrderStatusCode.NOT_PAID, PaymentOrderStatusCategory.NOT_PAID);
				updateInvoice(u, u.orderInvoice.get(o.paymentOrderId));
			}
	}

	/** An invoice follows its payment orders: all paid by card, all paid, or partly paid. */
	private void updateInvoice(User u, String invoiceKey)
	{
		// Orders the app stored have no invoice key and stop here.
		if (invoiceKey == null)
			return;
		Invoice i = invoice(u, invoiceKey);
		// Deleted orders are left out of all three counts.
		int n = 0, card = 0, paid = 0;
		for (PaymentOrder o : invoiceOrders(u, i))
			if (!is(o.statusCategory, PaymentOrderStatusCategory.DELETED.getValue())) {
				n++;
				card += is(o.statusCategory, PaymentOrderStatusCategory.PAID_WITH_CARD.getValue()) ? 1 : 0;
				paid += PAID_CODES.contains(o.statusCode) ? 1 : 0;
			}
		// E.g. three orders, one paid by card and one with a code in PAID_CODES: card + paid = 2
		// of n = 3, so the invoice is partly paid and stays in the NOT_PAID category. All three
		// paid by card makes it paid by card. An invoice whose orders are all deleted has n = 0
		// and becomes unpaid.
		if (card == n && n > 0)
			status(i, InvoiceStatusCode.PAID_WITH_CARD, InvoiceStatusCategory.PAID_WITH_CARD);
		else if (card + paid == n && n > 0)
			status(i, InvoiceStatusCode.PAID, InvoiceStatusCategory.OTHER);
		else if (card + paid > 0)
			status(i, InvoiceStatusCode.PARTIALLY_PAYED, InvoiceStatusCategory.NOT_PAID);
		else
			status(i, InvoiceStatusCode.NOT_PAID, InvoiceStatusCategory.NOT_PAID);
	}

	private List<PaymentOrder> orders(User u, String idList)
	{
		List<PaymentOrder> l = new ArrayList<>();
		// Ids are taken from the ';' list in order; each one must belong to the user, or NOT_FOUND
		// answers.
		for (String id : ids(idList))
			l.add(find(u.orders, o -> id.equals(o.paymentOrderId), "Payment order " + id));
		if (l.isEmpty())
			throw new Fail(INVALID, "No payment order given");
		return l;
	}

	/**
	 * Adds to orders() the rule that each listed order is in the NOT_PAID category. One order that
	 * is in process, paid or deleted fails the whole list.
	 */
	private List<PaymentOrder> payable(User u, String idList)
	{
		List<PaymentOrder> l = orders(u, idList);
		for (PaymentOrder o : l)
			if (!is(o.statusCategory, PaymentOrderStatusCategory.NOT_PAID.getValue()))
				throw new Fail(STATE, "Payment order " + o.paymentOrderId + " is not unpaid");
		return l;
	}

	private Invoice invoice(User u, String key)
	{
		// Linear search by key, in the form "documentId:documentTypeCode".
		return find(u.invoices, i -> key(i).equals(key), "Invoice " + key);
	}

	private List<PaymentOrder> invoiceOrders(User u, Invoice i)
	{
		List<PaymentOrder> l = new ArrayList<>();
		// Orders link to invoices only through orderInvoice, so finding an invoice's orders means
		// scanning all of the user's orders.
		for (PaymentOrder o : u.orders)
			if (key(i).equals(u.orderInvoice.get(o.paymentOrderId)))
				l.add(o);
		return l;
	}

	private static String key(Invoice i)
	{
		// Document "55" of type "INV" gives "55:INV". A null part shows as "null".
		return i.documentId + ":" + i.documentTypeCode;
	}

	private MessageBrief brief(Message m)
	{
		// Fields with the same name are copied through JSON, and the two flags come from the full
		// message. Any status code other than received counts as read, so sent and deleted
		// messages are read too.
		MessageBrief b = conv(m, MessageBrief.class);
		b.hasAttachment = m.attachedDocument != null;
		b.isRead = !is(m.statusCode, MessageStatusCode.RECEIVED.getValue());
		return b;
	}

	private PaymentOrderBrief brief(PaymentOrder o)
	{
		PaymentOrderBrief b = conv(o, PaymentOrderBrief.class);
		// The brief type names the payee differently, so this field is copied by hand.
		b.payeePartyName = o.payeeName;
		return b;
	}

	// ---------------------------------------------------------------- messages, letters, telegrams, contests

	private Object sendMessage(SendMessageRequest q)
	{
		User u = user(q.uuid, ENROLLED);
		// Receivers come as one ';'-separated string. Two addresses joined by "; " give two
		// entries after trimming, and each must look like an e-mail address.
		List<String> to = ids(q.receiverName);
		if (to.isEmpty() || !to.stream().allMatch(a -> a.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")))
			throw new Fail(INVALID, "The receivers must be e-mail addresses separated by ;");
		if (blank(q.subject) || q.subject.length() > 80)
			throw new Fail(INVALID, "The subject must have 1 to 80 characters");
		String content = q.content == null ? "" : q.content;
		String encoded = q.attachment == null ? null : q.attachment.encodedContent;
		// The size limit counts UTF-8 bytes of the text plus the base64 text of the attachment,
		// not the decoded attachment.
		if (content.getBytes(UTF_8).length + (encoded == null ? 0 : encoded.getBytes(UTF_8).length) > params.maxMessageSize)
			throw new Fail(INVALID, "The message is larger than " + params.maxMessageSize + " bytes");
		Message m = new Message();
		m.messageId = ++seq;
		m.messageSubject = q.subject;
		m.senderName = u.info.email != null ? u.info.email : u.username;
		m.receiverName = String.join(";", to);
		m.timestamp = now();
		// The content is stored as HTML. '&' is escaped first so that the entities added after it
		// stay intact, and line breaks become <br>: "a<b", a newline, then "c" becomes
		// "a&lt;b<br>c".
		m.messageContent = content.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
		status(m, MessageStatusCode.SENT, MessageStatusCategory.SENT);
		if (encoded != null) {
			byte[] bytes;
			try {
				// The MIME decoder skips line breaks. Badly formed base64 throws
				// IllegalArgumentException, which is answered as INVALID.
				bytes = Base64.getMimeDecoder().decode(encoded);
			} catch (IllegalArgumentException e) {
				throw new Fail(INVALID, "The attachment is not base64");
			}
			String name = blank(q.attachment.filename) ? "attachment" : q.attachment.filename;
			// The MIME type is guessed from the name's extension; an unknown extension gives a
			// generic binary type.
			String mime = Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(name), "application/octet-stream");
			AttachedDocument d = new AttachedDocument();
			d.documentTypeCode = "ATT";
			d.documentType = "Message attachment";
			d.parentDocumentId = String.valueOf(m.messageId);
			d.issueDate = m.timestamp;
			d.senderRegistrationName = m.senderName;
			d.receiverRegistrationName = m.receiverName;
			d.filename = name;
			d.size = bytes.length;
			d.mimeType = mime;
			d.downloadUrl = addFile(name, mime, bytes);
			d.statusCode = DocumentStatusCode.RECEIVED.getValue();
			d.statusText = text(DocumentStatusCode.RECEIVED);
			d.statusCategory = DocumentStatusCategory.RECEIVED.getValue();
			m.attachedDocument = d;
		}
		// The sender's copy is stored first. The attachment gets its document id only now, so the
		// sender's document and each recipient's document all receive different ids.
		u.messages.add(m);
		if (m.attachedDocument != null) {
			m.attachedDocument.documentId = String.valueOf(++seq);
			u.documents.add(m.attachedDocument);
		}
		// every enrolled user whose e-mail is among the receivers gets a copy
		for (User o : users.values())
			if (o.state == ENROLLED && to.stream().anyMatch(a -> a.equalsIgnoreCase(o.info.email) || a.equalsIgnoreCase(o.prefs.electronicMail))) {
				// The copy goes through JSON, so the recipient's message and attached document are
				// separate objects with their own ids and a received status. Addresses match
				// case-insensitively.
				Message c = conv(m, Message.class);
				c.messageId = ++seq;
				status(c, MessageStatusCode.RECEIVED, MessageStatusCategory.RECEIVED);
				o.messages.add(c);
				if (c.attachedDocument != null) {
					c.attachedDocument.documentId = String.valueOf(++seq);
					c.attachedDocument.parentDocumentId = String.valueOf(c.messageId);
					o.documents.add(c.attachedDocument);
				}
			}
		SendMessageResponse r = new SendMessageResponse();
		r.messageId = String.valueOf(m.messageId);
		r.message = "Message sent";
		return r;
	}

	private Object sendLetter(SendLetterRequest q)
	{
		User u = user(q.uuid, ENROLLED);
		// Sending letters requires createLetterAllowed in the application parameters.
		if (!params.createLetterAllowed)
			throw new Fail(STATE, "Letters can not be sent");
		// Each of these fields must be non-blank; the first missing one is named in the error.
		String[][] required = { { "Receiver", q.receiverName }, { "Address", q.address }, { "Building number", q.buildingNumber }, { "City", q.city },
				{ "Postal code", q.postalZone }, { "Post office", q.postalOffice }, { "Content", q.content } };
		for (String[] f : required)
			if (blank(f[1]))
				throw new Fail(INVALID, f[0] + " is required");
		// Delivery types 0 to 5 are accepted. Types 2 and above count as registered mail, need
		// registeredMailAllowed and get a trace number.
		int type = q.deliveryTypeCode == null ? -1 : q.deliveryTypeCode;
		if (type < 0 || type > 5)
			throw new Fail(INVALID, "Unknown delivery type");
		if (type >= 2 && !params.registeredMailAllowed)
			throw new Fail(STATE, "Registered mail is not available");
		LetterBrief l = new LetterBrief();
		l.letterId = String.valueOf(++seq);
		l.letterSubject = q.subject;
		l.senderName = name(u);
		l.receiverName = q.receiverName;
		l.timestamp = now();
		l.deliveryTypeCode = type;
		l.statusCode = LetterStatusCode.SENT_TO_HOME_ADDRESS.getValue();
		l.statusText = text(LetterStatusCode.SENT_TO_HOME_ADDRESS);
		l.statusCategory = LetterStatusCategory.SENT_TO_HOME_ADDRESS.getValue();
		l.downloadFileName = "letter-" + l.letterId + ".pdf";
		// The letter PDF shows the sender, the receiver's address lines, the subject and the
		// content, with blank lines between the groups.
		l.downloadUrl = addFile(l.downloadFileName, "application/pdf", pdf(name(u), "", q.receiverName, q.address + " " + q.buildingNumber,
				q.postalZone + " " + q.city, q.postalOffice, Objects.toString(q.country, ""), "", Objects.toString(q.subject, ""), "", q.content));
		// The trace number uses the current seq, which addFile just advanced for the letter's PDF,
		// padded to nine digits: seq 1234 gives "RR000001234HR".
		if (type >= 2)
			l.traceNumber = String.format("RR%09dHR", seq);
		// posted adds the receipt, and also the trace URL whenever the letter has a trace number.
		posted(l);
		u.letters.add(l);
		SendLetterResponse r = new SendLetterResponse();
		r.letterId = l.letterId;
		r.message = "Letter sent";
		return r;
	}

	/** A sent letter's receipt, made from its data, and with a trace number, its trace page on this server. */
	private void posted(LetterBrief l)
	{
		// Used both for letters the app sends and for sent letters copied from the data file.
		l.receiptFileName = "receipt-" + l.letterId + ".pdf";
		l.receiptUrl = addFile(l.receiptFileName, "application/pdf", pdf("Letter receipt", "Letter " + l.letterId + ", sent " + l.timestamp,
				"From: " + l.senderName, "To: " + l.receiverName, "Subject: " + Objects.toString(l.letterSubject, ""),
				"Delivery: " + text(DeliveryTypeCode.getDeliveryTypeCode(l.deliveryTypeCode == null ? -1 : l.deliveryTypeCode)),
				"Trace number: " + Objects.toString(l.traceNumber, "none")));
		// The trace URL is absolute because the app opens it in a browser, unlike the relative
		// file links.
		if (l.traceNumber != null)
			l.traceUrl = baseUrl() + "/mbox/trace/" + l.letterId;
	}

	private Object saveTelegram(SaveTelegramRequest q)
	{
		// The request's telegram object is stored as it is and gets its id below.
		Telegram t = q.telegram;
		if (t == null)
			throw new Fail(INVALID, "No telegram given");
		checkTelegram(t.recipientName, t.recipientSurname, t.recipientStreet, t.recipientStreetNumber, t.isR1, t.senderOIB, t.content);
		// The recipient's post office must be one of those listed in the data file.
		if (Arrays.stream(gson.fromJson(list("postOffices"), PostOffice[].class)).noneMatch(p -> p.officeId != null && p.officeId.equals(t.recipientPostOfficeId)))
			throw new Fail(INVALID, "Choose the recipient's post office");
		// Words are counted over the recipient fields and the content. A two-word name, a one-word
		// surname, a two-word street and a number make 6 header words; with 20 content words the
		// total is 26, which at the default 0.20 per word costs 5.20.
		int header = words(t.recipientName, t.recipientSurname, t.recipientStreet, t.recipientStreetNumber, t.recipientAddressDetails);
		int total = header + words(t.content);
		List<TelegramReceiptItem> items = new ArrayList<>();
		item(items, "Words", data.has("telegramPricePerWord") ? data.get("telegramPricePerWord").getAsString() : "0.20", total);
		// A chosen design and each chosen gift add one item at their data-file price. An unknown
		// design or gift id answers NOT_FOUND.
		if (t.designId != null) {
			TelegramDesign d = find(Arrays.asList(gson.fromJson(list("telegramDesigns"), TelegramDesign[].class)), x -> t.designId.equals(x.designId), "Design");
			item(items, d.description, d.price, 1);
		}
		for (Integer id : t.giftIdList != null ? t.giftIdList : new Integer[0]) {
			TelegramGift g = find(Arrays.asList(gson.fromJson(list("telegramGifts"), TelegramGift[].class)), x -> id.equals(x.giftId), "Gift");
			item(items, g.description, g.price, 1);
		}
		// The total is the sum of each item's price times its quantity, rounded to cents below.
		BigDecimal amount = BigDecimal.ZERO;
		for (TelegramReceiptItem i : items)
			amount = amount.add(new BigDecimal(i.itemPrice).multiply(BigDecimal.valueOf(i.itemQuantity)));
		Tg g = new Tg();
		g.telegram = t;
		g.owner = q.uuid;
		g.amount = amount.setScale(2, RoundingMode.HALF_UP);
		// The id is drawn from seq only after every check has passed.
		t.telegramId = ++seq;
		telegrams.put(t.telegramId, g);
		SaveTelegramResponse r = new SaveTelegramResponse();
		r.telegramId = t.telegramId;
		r.receiptItemList = items.toArray(new TelegramReceiptItem[0]);
		r.receiptAmount = g.amount.toPlainString();
		r.wordCountTotal = total;
		r.wordCountHeader = header;
		return r;
	}

	private static void item(List<TelegramReceiptItem> items, String name, String price, int quantity)
	{
		TelegramReceiptItem i = new TelegramReceiptItem();
		// Items are numbered from 1 in the order they are added.
		i.itemId = items.size() + 1;
		i.itemName = name;
		i.itemPrice = price;
		i.itemQuantity = quantity;
		items.add(i);
	}

	private static void checkTelegram(String name, String surname, String street, String number, Boolean r1, String oib, String content)
	{
		// Lengths count characters, and blank values fail as well.
		length("Recipient name", name, 80);
		length("Recipient surname", surname, 80);
		length("Street", street, 80);
		length("Street number", number, 40);
		length("Content", content, 2000);
		if (Boolean.TRUE.equals(r1)) {
			// OIB: 11 digits, the last one an ISO 7064 MOD 11,10 check digit
			boolean ok = oib != null && oib.matches("\\d{11}");
			// a starts at 10. Each of the first ten digits is added mod 10, a result of 0 is taken
			// as 10, and the sum is doubled mod 11. The check digit must equal (11 - a) mod 10, so
			// a final a of 1 requires check digit 0.
			int a = 10;
			for (int i = 0; ok && i < 10; i++) {
				a = (a + oib.charAt(i) - '0') % 10;
				a = (a == 0 ? 10 : a) * 2 % 11;
			}
			if (!ok || (11 - a) % 10 != oib.charAt(10) - '0')
				throw new Fail(INVALID, "The sender's OIB is not valid");
		}
	}

	private static void length(String what, String value, int max)
	{
		if (blank(value) || value.length() > max)
			throw new Fail(INVALID, what + " must have 1 to " + max + " characters");
	}

	private static int words(String... parts)
	{
		int n = 0;
		// Words are runs of non-whitespace after trimming, so "  two  words " counts 2. Null or
		// blank parts count 0.
		for (String p : parts)
			n += blank(p) ? 0 : p.trim().split("\\s+").length;
		return n;
	}

	private Tg telegram(Integer id, String uuid)
	{
		Tg t = id == null ? null : telegrams.get(id);
		// An unknown id and another user's telegram both answer the same NOT_FOUND.
		if (t == null || !Objects.equals(t.owner, uuid))
			throw new Fail(NOT_FOUND, "Unknown telegram " + id);
		return t;
	}

	private PrizeContest contest(Integer id)
	{
		// The contest list is parsed from the data file on each call.
		return find(Arrays.asList(gson.fromJson(list("prizeContests"), PrizeContest[].class)), c -> c.contestId.equals(id), "Contest");
	}

	// ---------------------------------------------------------------- lists and small helpers

	/** Items of a tab within from..to (dates as yyyy-MM-dd HH:mm:ss) holding the search term, newest first. */
	private <T> List<T> select(List<T> all, Predicate<T> tab, Function<T, String> date, String from, String to, String term)
	{
		List<T> l = new ArrayList<>();
		for (T t : all) {
			String d = date.apply(t);
			// Items without a date pass any range. The bounds are inclusive and compared as
			// strings, which the fixed-width date format makes the same as comparing times.
			if (tab.test(t) && (d == null || ((from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0))) && holds(t, term))
				l.add(t);
		}
		// Newest first; items whose date is null sort last.
		l.sort(Comparator.comparing(date, Comparator.nullsLast(Comparator.reverseOrder())));
		return l;
	}

	private boolean holds(Object item, String term)
	{
		if (blank(term))
			return true;
		// The trimmed term matches, case-insensitively, any top-level string field of the item as
		// Gson serializes it; numbers, booleans and nested objects are not searched. "rent"
		// matches a payee named "Monthly Rent".
		for (Map.Entry<String, JsonElement> e : gson.toJsonTree(item).getAsJsonObject().entrySet())
			if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()
					&& e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(term.trim().toLowerCase(Locale.ROOT)))
				return true;
		return false;
	}

	private static <T> List<T> page(List<T> l, Integer offset, Integer limit)
	{
		// The offset is clamped to 0..size and the limit defaults to PAGE: 45 items with offset 40
		// and no limit give items 40 to 44. The result is a view of the list.
		int from = Math.min(offset == null ? 0 : Math.max(0, offset), l.size());
		return l.subList(from, Math.min(l.size(), from + (limit == null || limit <= 0 ? PAGE : limit)));
	}

	private static <T> T find(List<T> l, Predicate<T> p, String what)
	{
		// The first match wins; no match throws NOT_FOUND naming what was sought.
		for (T t : l)
			if (p.test(t))
				return t;
		throw new Fail(NOT_FOUND, what + " not found");
	}

	private static List<String> ids(String list)
	{
		List<String> l = new ArrayList<>();
		// Splits on ';', trims, and drops empty parts: "12; ;13" gives "12" and "13", and null or
		// "" give an empty list.
		for (String s : list == null ? new String[0] : list.split(";"))
			if (!s.trim().isEmpty())
				l.add(s.trim());
		return l;
	}

	private static boolean is(Integer value, int expected)
	{
		// A missing status never matches.
		return value != null && value == expected;
	}

	private static boolean blank(String s)
	{
		return s == null || s.trim().isEmpty();
	}

	private static BigDecimal decimal(String s)
	{
		try {
			// A null input throws NullPointerException, which is caught like a parse error, so
			// callers get null for missing and malformed text alike.
			return new BigDecimal(s.trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String now()
	{
		return LocalDateTime.now().format(TIME);
	}

	private static String text(Enum<?> e)
	{
		// PAID_WITH_CARD gives "Paid with card".
		String s = e.name().replace('_', ' ').toLowerCase(Locale.ROOT);
		return Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}

	private static void status(PaymentOrder o, PaymentOrderStatusCode code, PaymentOrderStatusCategory category)
	{
		o.statusCode = code.getValue();
		o.statusText = text(code);
		o.statusCategory = category.getValue();
	}

	private static void status(Invoice i, InvoiceStatusCode code, InvoiceStatusCategory category)
	{
		i.statusCode = code.getValue();
		i.statusText = text(code);
		i.statusCategory = category.getValue();
	}

	private static void status(Message m, MessageStatusCode code, MessageStatusCategory category)
	{
		m.statusCode = code.getValue();
		m.statusText = text(code);
		m.statusCategory = category.getValue();
	}

	private static String name(User u)
	{
		// Full name from the user info, or the username when both parts are missing.
		String n = (Objects.toString(u.info.firstName, "") + " " + Objects.toString(u.info.lastName, "")).trim();
		return n.isEmpty() ? u.username : n;
	}

	private <T> T conv(Object o, Class<T> type)
	{
		// Copies through a JSON tree. Fields with matching names and compatible types carry over,
		// all others keep their defaults, and the result shares no objects with the source.
		return gson.fromJson(gson.toJsonTree(o), type);
	}

	private JsonArray list(String name)
	{
		// A missing array reads as empty, so an optional section left out of the data file yields
		// nothing.
		return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
	}

	// ---------------------------------------------------------------- data file and files

	/**
	 * Resolves the data file: "today", "today-3" or "today+1 08:00:00" become dates; an object's
	 * "file" ({name, mimeType, text or base64}) becomes a served file named in downloadUrl,
	 * downloadFileName, filename, mimeType and size; e-delivery attachment lists of files become
	 * maps of link to file name; designs and gifts without an imageUrl get a placeholder image.
	 */
	private JsonElement prepare(JsonElement e)
	{
		// Arrays and objects are rebuilt element by element, so every nested placeholder and file
		// entry is resolved.
		if (e.isJsonArray()) {
			JsonArray a = new JsonArray();
			for (JsonElement x : e.getAsJsonArray())
				a.add(prepare(x));
			return a;
		}
		if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
			Matcher m = TODAY.matcher(e.getAsString());
			// "today-3" gives the date three days back at 12:00:00, and "today+1 08:00:00" gives
			// tomorrow at 08:00:00. The whole string must match, so "today's" is left as it is.
			if (m.matches())
				return new JsonPrimitive(LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", "")))
						+ (m.group(2) == null ? " 12:00:00" : m.group(2)));
			return e;
		}
		if (!e.isJsonObject())
			return e;
		JsonObject o = new JsonObject();
		for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
			o.add(x.getKey(), prepare(x.getValue()));
		// Children are prepared first. Then the object's own "file" entry is replaced by the
		// fields that describe the stored file.
		if (o.has("file")) {
			JsonObject f = o.remove("file").getAsJsonObject();
			String name = f.get("name").getAsString();
			byte[] bytes = dataFileBytes(f);
			o.addProperty("downloadUrl", addFile(name, f.get("mimeType").getAsString(), bytes));
			o.addProperty("downloadFileName", name);
			o.addProperty("filename", name);
			o.addProperty("mimeType", f.get("mimeType").getAsString());
			o.addProperty("size", bytes.length);
		}
		// Attachment lists become objects that map each stored file's link to its name.
		for (String k : new String[] { "attachmentDownloads", "letterAttachmentDownloads" })
			if (o.has(k) && o.get(k).isJsonArray()) {
				JsonObject links = new JsonObject();
				for (JsonElement x : o.getAsJsonArray(k)) {
					JsonObject f = x.getAsJsonObject();
					links.addProperty(addFile(f.get("name").getAsString(), f.get("mimeType").getAsString(), dataFileBytes(f)), f.get("name").getAsString());
				}
				o.add(k, links);
			}
		// The image name is the key with "Id" replaced by "-", followed by the id: designId 7
		// gives "/mbox/images/design-7.png". getTelegramDesignList makes design links absolute;
		// gift links stay relative.
		for (String k : new String[] { "designId", "giftId" })
			if (o.has(k) && !o.has("imageUrl"))
				o.addProperty("imageUrl", "/mbox/images/" + k.replace("Id", "-") + o.get(k).getAsString() + ".png");
		return o;
	}

	private static byte[] dataFileBytes(JsonObject f)
	{
		// base64 content takes precedence over text. PDF text is rendered with pdf, other text is
		// stored as UTF-8 bytes, and missing text gives an empty file.
		if (f.has("base64"))
			return Base64.getMimeDecoder().decode(f.get("base64").getAsString());
		String text = f.has("text") ? f.get("text").getAsString() : "";
		return "application/pdf".equals(f.get("mimeType").getAsString()) ? pdf(text) : text.getBytes(UTF_8);
	}

	private String addFile(String name, String mime, byte[] bytes)
	{
		// Each call stores a new file under a fresh id, even for equal content, and returns its
		// relative link.
		String id = String.valueOf(++seq);
		files.put(id, new StoredFile(name, mime, bytes));
		return "/mbox/files/" + id;
	}

	/** A one-page PDF showing the lines (long lines wrapped, letters outside Latin-1 without their marks). */
	static byte[] pdf(String... lines)
	{
		// Text starts at 50,814 on the A4-sized page (595 by 842 points, below), in 11-point
		// Helvetica with 14 points between lines. Each ' operator moves to the next line and shows
		// its string.
		StringBuilder c = new StringBuilder("BT /F1 11 Tf 50 814 Td 14 TL");
		// Marks are stripped by decomposing each character and dropping the combining marks, so
		// "č" becomes "c". Each argument is split at line breaks, and the -1 keeps empty trailing
		// parts.
		for (String line : lines)
			for (String s : Normalizer.normalize(Objects.toString(line, ""), Normalizer.Form.NFD).replaceAll("\\p{M}", "").split("\r?\n", -1)) {
				// The do-while emits at least one string, so an empty line still takes a line on
				// the page.
				do {
					// Lines longer than 90 characters wrap at the last space at or before index
					// 90; the rest is trimmed and wrapped again.
					int cut = s.length() <= 90 ? s.length() : Math.max(s.lastIndexOf(' ', 90), 1);
					// Backslashes are escaped first, then parentheses, as PDF string syntax
					// requires.
					c.append(" (").append(s.substring(0, cut).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
					s = s.substring(cut).trim();
				} while (!s.isEmpty());
			}
		c.append(" ET");
		// The objects are catalog, page tree, page, font and content stream. Object numbers are
		// the array index plus one, so references such as "4 0 R" depend on this order.
		String[] objects = { "<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
				"<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
				"<</Type/Font/Subtype/Type1/BaseFont/Helvetica/Encoding/WinAnsiEncoding>>",
				"<</Length " + c.length() + ">>\nstream\n" + c + "\nendstream" };
		StringBuilder p = new StringBuilder("%PDF-1.4\n");
		List<Integer> offsets = new ArrayList<>();
		for (int i = 0; i < objects.length; i++) {
			// Each object's offset is taken before it is written, for the cross-reference table.
			offsets.add(p.length());
			p.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int xref = p.length();
		// The table has one entry more than there are objects, the free entry 0. Every entry is
		// exactly 20 bytes, since the offset is padded to ten digits.
		p.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
		for (int off : offsets)
			p.append(String.format("%010d 00000 n \n", off));
		p.append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
		// ISO-8859-1 writes one byte per Latin-1 character, so for Latin-1 text the builder
		// lengths used for the offsets and /Length equal byte counts.
		return p.toString().getBytes(ISO_8859_1);
	}

	// ---------------------------------------------------------------- HTTP

	private void serveApi(HttpExchange ex) throws IOException
	{
		// Unknown paths, and methods other than POST, answer 404 without touching any state.
		Function<String, Object> handler = api.get(ex.getRequestURI().getPath());
		if (handler == null || !"POST".equals(ex.getRequestMethod())) {
			send(ex, 404, "text/plain", "No such call".getBytes(UTF_8));
			return;
		}
		String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
		JsonObject out, header = new JsonObject();
		try {
			// Handlers run one at a time under this lock, which the file, trace and payment pages
			// also take.
			synchronized (this) {
				// Serialization also runs under the lock, since the response may hold stored
				// objects that other calls change.
				out = gson.toJsonTree(handler.apply(body)).getAsJsonObject();
			}
			header.addProperty("success", true);
		} catch (Fail f) {
			// Business errors still answer HTTP 200; the header's success flag, code and text
			// carry the failure.
			out = new JsonObject();
			header.addProperty("success", false);
			header.addProperty("errorCode", f.code);
			header.addProperty("errorText", f.getMessage());
		} catch (RuntimeException e) {
			// Any other runtime exception, a Gson parse error for one, is printed and answered
			// with a generic SE9000 header.
			e.printStackTrace();
			out = new JsonObject();
			header.addProperty("success", false);
			header.addProperty("errorCode", "SE9000");
			header.addProperty("errorText", "Error (SE9000)");
		}
		// The header sits beside the call's own fields. On failure the object holds only the
		// header.
		out.add("header", header);
		send(ex, 200, "application/json; charset=UTF-8", gson.toJson(out).getBytes(UTF_8));
	}

	private void serveFile(HttpExchange ex) throws IOException
	{
		StoredFile f;
		synchronized (this) {
			// The id is the rest of the path after the prefix; an unknown id answers 404.
			f = files.get(ex.getRequestURI().getPath().substring("/mbox/files/".length()));
		}
		if (f == null) {
			send(ex, 404, "text/plain", "No such file".getBytes(UTF_8));
			return;
		}
		// Quotes are removed from the name so that it can't end the quoted filename early.
		ex.getResponseHeaders().set("Content-Disposition", "inline; filename=\"" + f.name().replace("\"", "") + "\"");
		send(ex, 200, f.mime(), f.bytes());
	}

	/** The tracking page of a letter: its trace number and its state now. */
	private void serveTrace(HttpExchange ex) throws IOException
	{
		String id = ex.getRequestURI().getPath().substring("/mbox/trace/".length()), page = null;
		synchronized (this) {
			// Every user's letters are searched. Only letters with a trace number have a page, and
			// the state shown is the one at request time.
			for (User u : users.values())
				for (LetterBrief l : u.letters)
					if (id.equals(l.letterId) && l.traceNumber != null)
						page = "<html><body><p>Trace number: " + l.traceNumber + "</p><p>State: " + l.statusText + "</p></body></html>";
		}
		if (page == null)
			send(ex, 404, "text/plain", "No such letter".getBytes(UTF_8));
		else
			send(ex, 200, "text/html; charset=UTF-8", page.getBytes(UTF_8));
	}

	/** A solid placeholder image, its colour taken from the name so that images tell apart. */
	private void serveImage(HttpExchange ex) throws IOException
	{
		BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
		// The hue comes from the low eight bits of the path's hash, so the same name always gets
		// the same colour.
		int rgb = Color.HSBtoRGB((ex.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.45f, 0.85f);
		for (int y = 0; y < 96; y++)
			for (int x = 0; x < 96; x++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		send(ex, 200, "image/png", png.toByteArray());
	}

	/**
	 * The card-payment (IPG) stand-in: /ipg/pay takes the posted order and answers as cardPayment
	 * decides, redirecting to /ipg/success or /ipg/cancel (/ipg/error for an unknown or closed
	 * order); those three are the plain result pages whose URLs the app watches for.
	 */
	private void serveIpg(HttpExchange ex) throws IOException
	{
		String path = ex.getRequestURI().getPath();
		// Any path other than /ipg/pay is a result page. Success and cancel have their own words;
		// any other path shows "error".
		if (!path.equals("/ipg/pay")) {
			String word = path.equals("/ipg/success") ? "paid" : path.equals("/ipg/cancel") ? "not paid" : "error";
			send(ex, 200, "text/html; charset=UTF-8", ("<html><body><p>Card payment: " + word + "</p></body></html>").getBytes(UTF_8));
			return;
		}
		Map<String, String> form = new LinkedHashMap<>();
		// Fields come from the posted body, then the query string. Parts with no '=' or an empty
		// name are skipped, and for a name in both, the query value wins because it is put last.
		String query = new String(ex.getRequestBody().readAllBytes(), UTF_8) + "&" + Objects.toString(ex.getRequestURI().getRawQuery(), "");
		for (String kv : query.split("&"))
			if (kv.indexOf('=') > 0)
				form.put(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), UTF_8), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), UTF_8));
		String orderId = Objects.toString(form.get("orderId"), ""), target;
		synchronized (this) {
			Ipg p = ipgOrders.get(orderId);
			// Only a created order is settled, so posting again for the same order leads to the
			// error page.
			if (p == null || !CREATED.equals(p.status))
				target = "/ipg/error";
			else {
				// By default cardPayment answers unpaid, so the order is cancelled and its payment
				// orders become payable again.
				boolean paid = cardPayment.test(orderId);
				settle(p, paid);
				target = paid ? "/ipg/success" : "/ipg/cancel";
			}
		}
		// The result page is an absolute URL on this server, carrying the order id.
		ex.getResponseHeaders().set("Location", baseUrl() + target + "?orderId=" + URLEncoder.encode(orderId, UTF_8));
		send(ex, 302, null, new byte[0]);
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException
	{
		if (type != null)
			ex.getResponseHeaders().set("Content-Type", type);
		// A length of -1 tells HttpServer there is no body; closing the response stream ends the
		// exchange.
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(body);
		}
	}
}
