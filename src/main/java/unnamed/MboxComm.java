/*
 * Wraps each remote service operation in a static method that takes a typed request and an
 * endpoint URL and returns the typed response. Every method takes the same path: log the request,
 * create an empty ResponseHolder, build a sender for the url, call send with the request and the
 * holder, log what the holder holds, then return the held response if the holder reports success.
 * A holder that reports failure, or any Exception along the way, becomes a fresh response around
 * ResponseHeader.createSystemError(), so callers check the header instead of catching exceptions.
 * Five list methods first fill a missing date range on the request, and activateUser copies the
 * activation code hash into a successful response.
 */
package unnamed;

import hr.ixbedor.mbox.service.appUser.ActivateUserRequest;
import hr.ixbedor.mbox.service.appUser.ActivateUserResponse;
import hr.ixbedor.mbox.service.appUser.ChangeUserPinRequest;
import hr.ixbedor.mbox.service.appUser.ChangeUserPinResponse;
import hr.ixbedor.mbox.service.appUser.DeactivateUserRequest;
import hr.ixbedor.mbox.service.appUser.DeactivateUserResponse;
import hr.ixbedor.mbox.service.appUser.GetUserPreferencesRequest;
import hr.ixbedor.mbox.service.appUser.GetUserPreferencesResponse;
import hr.ixbedor.mbox.service.appUser.RegisterUserRequest;
import hr.ixbedor.mbox.service.appUser.RegisterUserResponse;
import hr.ixbedor.mbox.service.appUser.RequestNewActivationCodeRequest;
import hr.ixbedor.mbox.service.appUser.RequestNewActivationCodeResponse;
import hr.ixbedor.mbox.service.appUser.SetUserPinRequest;
import hr.ixbedor.mbox.service.appUser.SetUserPinResponse;
import hr.ixbedor.mbox.service.appUser.SetUserPreferencesRequest;
import hr.ixbedor.mbox.service.appUser.SetUserPreferencesResponse;
import hr.ixbedor.mbox.service.appUser.ValidateUserRequest;
import hr.ixbedor.mbox.service.appUser.ValidateUserResponse;
import hr.ixbedor.mbox.service.cart.CancelCartOrderRequest;
import hr.ixbedor.mbox.service.cart.CancelCartOrderResponse;
import hr.ixbedor.mbox.service.cart.CheckCartOrderRequest;
import hr.ixbedor.mbox.service.cart.CheckCartOrderResponse;
import hr.ixbedor.mbox.service.cart.GetCartOrderRequest;
import hr.ixbedor.mbox.service.cart.GetCartOrderResponse;
import hr.ixbedor.mbox.service.cart.ValidateCartRequest;
import hr.ixbedor.mbox.service.cart.ValidateCartResponse;
import hr.ixbedor.mbox.service.contest.ConfirmPrizeContestRequest;
import hr.ixbedor.mbox.service.contest.ConfirmPrizeContestResponse;
import hr.ixbedor.mbox.service.contest.GetPrizeContestRequest;
import hr.ixbedor.mbox.service.contest.GetPrizeContestResponse;
import hr.ixbedor.mbox.service.core.ResponseHeader;
import hr.ixbedor.mbox.service.document.DeleteAttachedDocumentRequest;
import hr.ixbedor.mbox.service.document.DeleteAttachedDocumentResponse;
import hr.ixbedor.mbox.service.document.GetAttachedDocumentListRequest;
import hr.ixbedor.mbox.service.document.GetAttachedDocumentListResponse;
import hr.ixbedor.mbox.service.eDelivery.GetOTPCodeRequest;
import hr.ixbedor.mbox.service.eDelivery.GetOTPCodeResponse;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryLetterListRequest;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryLetterListResponse;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryReceivedLetterRequest;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryReceivedLetterResponse;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliverySentLetterRequest;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliverySentLetterResponse;
import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageListRequest;
import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageListResponse;
import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageRequest;
import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageResponse;
import hr.ixbedor.mbox.service.invoice.GetInvoiceDetailRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoiceDetailResponse;
import hr.ixbedor.mbox.service.invoice.GetInvoiceListRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoiceListResponse;
import hr.ixbedor.mbox.service.invoice.GetInvoicePaymentOrderListRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoicePaymentOrderListResponse;
import hr.ixbedor.mbox.service.invoice.GetInvoiceRequest;
import hr.ixbedor.mbox.service.invoice.GetInvoiceResponse;
import hr.ixbedor.mbox.service.invoice.MarkInvoicesPaidRequest;
import hr.ixbedor.mbox.service.invoice.MarkInvoicesPaidResponse;
import hr.ixbedor.mbox.service.letter.DeleteLetterRequest;
import hr.ixbedor.mbox.service.letter.DeleteLetterResponse;
import hr.ixbedor.mbox.service.letter.GetLetterListRequest;
import hr.ixbedor.mbox.service.letter.GetLetterListResponse;
import hr.ixbedor.mbox.service.letter.SendLetterRequest;
import hr.ixbedor.mbox.service.letter.SendLetterResponse;
import hr.ixbedor.mbox.service.message.DeleteMessageRequest;
import hr.ixbedor.mbox.service.message.DeleteMessageResponse;
import hr.ixbedor.mbox.service.message.GetMessageListRequest;
import hr.ixbedor.mbox.service.message.GetMessageListResponse;
import hr.ixbedor.mbox.service.message.GetMessageRequest;
import hr.ixbedor.mbox.service.message.GetMessageResponse;
import hr.ixbedor.mbox.service.message.SendMessageRequest;
import hr.ixbedor.mbox.service.message.SendMessageResponse;
import hr.ixbedor.mbox.service.payment.DeletePaymentOrderRequest;
import hr.ixbedor.mbox.service.payment.DeletePaymentOrderResponse;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderListRequest;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderListResponse;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderRequest;
import hr.ixbedor.mbox.service.payment.GetPaymentOrderResponse;
import hr.ixbedor.mbox.service.payment.MarkPaymentOrderPaidRequest;
import hr.ixbedor.mbox.service.payment.MarkPaymentOrderPaidResponse;
import hr.ixbedor.mbox.service.payment.StorePaymentOrderRequest;
import hr.ixbedor.mbox.service.payment.StorePaymentOrderResponse;
import hr.ixbedor.mbox.service.postoffices.GetPostOfficeListRequest;
import hr.ixbedor.mbox.service.postoffices.GetPostOfficeListResponse;
import hr.ixbedor.mbox.service.telegram.CheckTelegramRequest;
import hr.ixbedor.mbox.service.telegram.CheckTelegramResponse;
import hr.ixbedor.mbox.service.telegram.GetTelegramDesignListRequest;
import hr.ixbedor.mbox.service.telegram.GetTelegramDesignListResponse;
import hr.ixbedor.mbox.service.telegram.GetTelegramGiftListRequest;
import hr.ixbedor.mbox.service.telegram.GetTelegramGiftListResponse;
import hr.ixbedor.mbox.service.telegram.PayTelegramRequest;
import hr.ixbedor.mbox.service.telegram.PayTelegramResponse;
import hr.ixbedor.mbox.service.telegram.SaveTelegramRequest;
import hr.ixbedor.mbox.service.telegram.SaveTelegramResponse;
import hr.ixbedor.mbox.service.telegram.SendTelegramRequest;
import hr.ixbedor.mbox.service.telegram.SendTelegramResponse;
import hr.ixbedor.mbox.utils.Logger;

import java.util.Calendar;

/**
 * Holds only static methods and no fields, so it needs no instance and keeps no state between
 * calls; each call owns its holder, its sender and, where used, its Calendar, so concurrent calls
 * share nothing held here beyond the request objects callers pass in.
 */
public class MboxComm {

    /**
     * Returns the server's registration response only when the holder reports success. Otherwise
     * it builds a new RegisterUserResponse around a system-error header, so anything left in an
     * unsuccessful holder is dropped rather than passed on.
     */
    public static RegisterUserResponse registerUser(RegisterUserRequest req, String url) {
        try {
            // req.toString() runs inside the try, so a null request raises a NullPointerException
            // here, which the catch turns into a system-error response instead of letting it reach
            // the caller.
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            // A new holder on every call keeps one call's outcome from mixing with another's; it
            // is handed to send, and the lines after it read its outcome.
            ResponseHolder<RegisterUserResponse> holder = new ResponseHolder<>();
            RegisterUserSender sender = new RegisterUserSender(url);
            sender.send(req, holder);
            // The held response is logged before the success check, so failed exchanges are logged
            // as well, whatever the holder then contains.
            Logger.log("MboxComm", "Received response", holder.getResponse());
            // isSuccessful is the holder's view of the exchange, separate from the service header;
            // a successful exchange whose header reports a business failure is still returned
            // unchanged, and the caller must inspect that header.
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new RegisterUserResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            // Catching Exception covers runtime failures such as a null request or a failing send,
            // while Errors are not caught and still propagate; ex.toString() logs the exception
            // class and message but no stack trace.
            Logger.log("MboxComm", "Exception while processing registerUser", ex.toString());
            return new RegisterUserResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Requests a new activation code through RequestActivationCodeSender, whose name differs from
     * the request type; as elsewhere, every failure surfaces only as a system-error header on a
     * new response.
     */
    public static RequestNewActivationCodeResponse requestNewActivationCode(RequestNewActivationCodeRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<RequestNewActivationCodeResponse> holder = new ResponseHolder<>();
            // The sender is built from url on each call, so a changed endpoint takes effect on the
            // very next call with no cached connection object held here.
            RequestActivationCodeSender sender = new RequestActivationCodeSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new RequestNewActivationCodeResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing requestNewActivationCode", ex.toString());
            return new RequestNewActivationCodeResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Unlike the other methods, it post-processes a successful reply: when both the holder and the
     * response header report success, the activation code hash from the request is written onto
     * the response, so the caller gets it back together with the result without keeping the
     * request around.
     */
    public static ActivateUserResponse activateUser(ActivateUserRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<ActivateUserResponse> holder = new ResponseHolder<>();
            ActivateUserSender sender = new ActivateUserSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful()) {
                ActivateUserResponse res = holder.getResponse();
                // getHeader() is used without a null check, so a response without a header throws
                // here and ends in the catch, and the caller receives a system-error response
                // instead of the received one.
                if (res.getHeader().getSuccess())
                    res.setActivationCodeHash(req.getActivationCodeHash());
                // When the header reports failure the response goes back as received, with no hash
                // set by this method.
                return res;
            } else
                return new ActivateUserResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing activateUser", ex.toString());
            return new ActivateUserResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Sets the user's PIN and returns the service's answer; the caller learns the outcome only
     * from the returned header, since failures of every kind become a system-error response.
     */
    public static SetUserPinResponse setUserPin(SetUserPinRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<SetUserPinResponse> holder = new ResponseHolder<>();
            SetUserPinSender sender = new SetUserPinSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            // A system-error result does not prove the server left the PIN unchanged: an exception
            // thrown after send returns, for example while logging, is mapped the same way as a
            // failed exchange.
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new SetUserPinResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing setUserPin", ex.toString());
            return new SetUserPinResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Changes the user's PIN through ChangeUserPinSender, following the same log, send, check and
     * fallback sequence as setUserPin.
     */
    public static ChangeUserPinResponse changeUserPin(ChangeUserPinRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<ChangeUserPinResponse> holder = new ResponseHolder<>();
            ChangeUserPinSender sender = new ChangeUserPinSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new ChangeUserPinResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing changeUserPin", ex.toString());
            return new ChangeUserPinResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Validates the user against the service; a successful exchange returns whatever header the
     * service produced, so a rejected validation arrives as a normal response rather than a system
     * error.
     */
    public static ValidateUserResponse validateUser(ValidateUserRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<ValidateUserResponse> holder = new ResponseHolder<>();
            ValidateUserSender sender = new ValidateUserSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new ValidateUserResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing validateUser", ex.toString());
            return new ValidateUserResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Deactivates the user remotely; the request goes out unchanged and the response comes back
     * unchanged when the holder reports success, with no local state touched.
     */
    public static DeactivateUserResponse deactivateUser(DeactivateUserRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<DeactivateUserResponse> holder = new ResponseHolder<>();
            DeactivateUserSender sender = new DeactivateUserSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new DeactivateUserResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing deactivateUser", ex.toString());
            return new DeactivateUserResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Reads the user's preferences; on any failure the returned response is a bare system-error
     * response, so callers should check the header before reading preference data from it.
     */
    public static GetUserPreferencesResponse getUserPreferences(GetUserPreferencesRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetUserPreferencesResponse> holder = new ResponseHolder<>();
            GetUserPreferencesSender sender = new GetUserPreferencesSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetUserPreferencesResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getUserPreferences", ex.toString());
            return new GetUserPreferencesResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Stores the user's preferences remotely; the system-error fallback cannot tell a failure
     * before sending from one after, so the caller cannot infer from it whether the preferences
     * were saved.
     */
    public static SetUserPreferencesResponse setUserPreferences(SetUserPreferencesRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<SetUserPreferencesResponse> holder = new ResponseHolder<>();
            SetUserPreferencesSender sender = new SetUserPreferencesSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new SetUserPreferencesResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing setUserPreferences", ex.toString());
            return new SetUserPreferencesResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Fetches an OTP code through GetOtpCodeSender, whose casing differs from the GetOTPCode
     * request and response types.
     */
    public static GetOTPCodeResponse getOTPCode(GetOTPCodeRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetOTPCodeResponse> holder = new ResponseHolder<>();
            GetOtpCodeSender sender = new GetOtpCodeSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            // Only the holder's success decides between the received response and the system-error
            // fallback; the response header is not inspected here.
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetOTPCodeResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getOTPCode", ex.toString());
            return new GetOTPCodeResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Retrieves one e-delivery message; the request is passed on as given, with no defaults filled
     * in before sending.
     */
    public static GetEDeliveryMessageResponse getEDeliveryMessage(GetEDeliveryMessageRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetEDeliveryMessageResponse> holder = new ResponseHolder<>();
            GetEDeliveryMessageSender sender = new GetEDeliveryMessageSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetEDeliveryMessageResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getEDeliveryMessage", ex.toString());
            return new GetEDeliveryMessageResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Retrieves a received e-delivery letter by sending the request unchanged and returning the
     * held response when the exchange succeeds.
     */
    public static GetEDeliveryReceivedLetterResponse getEDeliveryReceivedLetter(GetEDeliveryReceivedLetterRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetEDeliveryReceivedLetterResponse> holder = new ResponseHolder<>();
            GetEDeliveryReceivedLetterSender sender = new GetEDeliveryReceivedLetterSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetEDeliveryReceivedLetterResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getEDeliveryReceivedLetter", ex.toString());
            return new GetEDeliveryReceivedLetterResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Retrieves a sent e-delivery letter; like its received counterpart, it maps a failed holder
     * and any Exception to a new response around a system-error header.
     */
    public static GetEDeliverySentLetterResponse getEDeliverySentLetter(GetEDeliverySentLetterRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetEDeliverySentLetterResponse> holder = new ResponseHolder<>();
            GetEDeliverySentLetterSender sender = new GetEDeliverySentLetterSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetEDeliverySentLetterResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getEDeliverySentLetter", ex.toString());
            return new GetEDeliverySentLetterResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Lists e-delivery letters. Any failure returns a response with a system-error header.
     */
    public static GetEDeliveryLetterListResponse getEDeliveryLetterList(GetEDeliveryLetterListRequest req, String url) {
        // This list call sends the request exactly as given, without the 365-day date default
        // applied by getLetterList and the other four list methods.
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetEDeliveryLetterListResponse> holder = new ResponseHolder<>();
            GetEDeliveryLetterListSender sender = new GetEDeliveryLetterListSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetEDeliveryLetterListResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getEDeliveryLetterList", ex.toString());
            return new GetEDeliveryLetterListResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Lists e-delivery messages. Any failure returns a response with a system-error header.
     */
    public static GetEDeliveryMessageListResponse getEDeliveryMessageList(GetEDeliveryMessageListRequest req, String url) {
        // Unlike getMessageList, no date range is filled in here, so the request reaches the
        // sender with whatever range the caller set.
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetEDeliveryMessageListResponse> holder = new ResponseHolder<>();
            GetEDeliveryMessageListSender sender = new GetEDeliveryMessageListSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetEDeliveryMessageListResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getEDeliveryMessageList", ex.toString());
            return new GetEDeliveryMessageListResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Fills missing date bounds on the request object itself before sending, so the caller's
     * request is modified and keeps the defaulted dates if it is reused.
     */
    public static GetPaymentOrderListResponse getPaymentOrderList(GetPaymentOrderListRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            // Without a given range, default to the past 365 days up to today
            if (req.getFrom() == null || req.getFrom().trim().length() == 0) {
                // Calendar.getInstance() uses the default time zone and locale, so the defaults
                // are based on the device's local date.
                Calendar cal = Calendar.getInstance();
                // The shift is 365 days, not one calendar year: when the span crosses a 29
                // February, the start falls one day after the same month and day of the previous
                // year.
                cal.add(Calendar.DAY_OF_YEAR, -365);
                // Calendar.MONTH counts from 0, so adding 1 passes months as 1 to 12; a MONTH of 0
                // is sent as 1 and 11 as 12.
                req.setDateFrom(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }
            // The end bound is checked on its own, and because of trim a value of only spaces also
            // counts as missing: a supplied start with a blank end gets today as its end, and a
            // supplied end is kept when the start is defaulted.
            if (req.getTo() == null || req.getTo().trim().length() == 0) {
                Calendar cal = Calendar.getInstance();
                // A fresh Calendar with no offset gives the current local date; it is read
                // separately from the start's Calendar, so two reads straddling midnight can
                // differ by one day from the intended 365.
                req.setDateTo(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }

            // The request was logged before the defaults were set, so the log shows the range as
            // the caller supplied it, possibly blank, not the range actually sent.
            ResponseHolder<GetPaymentOrderListResponse> holder = new ResponseHolder<>();
            GetPaymentOrderListSender sender = new GetPaymentOrderListSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetPaymentOrderListResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getPaymentOrderList", ex.toString());
            return new GetPaymentOrderListResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Retrieves a single payment order; no date handling applies here, as the request is forwarded
     * unchanged.
     */
    public static GetPaymentOrderResponse getPaymentOrder(GetPaymentOrderRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetPaymentOrderResponse> holder = new ResponseHolder<>();
            GetPaymentOrderSender sender = new GetPaymentOrderSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetPaymentOrderResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getPaymentOrder", ex.toString());
            return new GetPaymentOrderResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Stores a payment order using StatusException as the sender, which is constructed with url
     * and called through send like every other sender in this class.
     */
    public static StorePaymentOrderResponse storePaymentOrder(StorePaymentOrderRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<StorePaymentOrderResponse> holder = new ResponseHolder<>();
            StatusException sender = new StatusException(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            // A failed holder returns a system-error response even if the server stored the order,
            // so callers cannot distinguish a lost reply from a rejected store by this result
            // alone.
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new StorePaymentOrderResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing storePaymentOrder", ex.toString());
            return new StorePaymentOrderResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Deletes a payment order remotely and passes the service's header back unchanged when the
     * exchange succeeds.
     */
    public static DeletePaymentOrderResponse deletePaymentOrder(DeletePaymentOrderRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<DeletePaymentOrderResponse> holder = new ResponseHolder<>();
            DeletePaymentOrderSender sender = new DeletePaymentOrderSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new DeletePaymentOrderResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing deletePaymentOrder", ex.toString());
            return new DeletePaymentOrderResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Marks a payment order as paid; an exception after send, even one raised during logging,
     * yields a system-error response although the request may already have been processed.
     */
    public static MarkPaymentOrderPaidResponse markPaymentOrderPaid(MarkPaymentOrderPaidRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<MarkPaymentOrderPaidResponse> holder = new ResponseHolder<>();
            MarkPaymentOrderPaidSender sender = new MarkPaymentOrderPaidSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new MarkPaymentOrderPaidResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing markPaymentOrderPaid", ex.toString());
            return new MarkPaymentOrderPaidResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Validates a cart, sending through ContentException, which is built from url and used only
     * through its send method.
     */
    public static ValidateCartResponse validateCart(ValidateCartRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<ValidateCartResponse> holder = new ResponseHolder<>();
            ContentException sender = new ContentException(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new ValidateCartResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing validateCart", ex.toString());
            return new ValidateCartResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Fetches a cart order through MessageException as the sender; the result handling matches the
     * other methods.
     */
    public static GetCartOrderResponse getCartOrder(GetCartOrderRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetCartOrderResponse> holder = new ResponseHolder<>();
            MessageException sender = new MessageException(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetCartOrderResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getCartOrder", ex.toString());
            return new GetCartOrderResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Cancels a cart order; when the holder reports failure, the response is a fresh system-error
     * one and the outcome on the server is not reported by this method.
     */
    public static CancelCartOrderResponse cancelCartOrder(CancelCartOrderRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<CancelCartOrderResponse> holder = new ResponseHolder<>();
            CancelCartOrderSender sender = new CancelCartOrderSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new CancelCartOrderResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing cancelCartOrder", ex.toString());
            return new CancelCartOrderResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Checks a cart order's state and returns the received response only when the holder reports
     * success.
     */
    public static CheckCartOrderResponse checkCartOrder(CheckCartOrderRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<CheckCartOrderResponse> holder = new ResponseHolder<>();
            CheckCartOrderSender sender = new CheckCartOrderSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new CheckCartOrderResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing checkCartOrder", ex.toString());
            return new CheckCartOrderResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Applies the same 365-day default as getPaymentOrderList; the window is repeated in each of
     * the five list methods that default it, so a change to it must be made in all five to keep
     * them consistent.
     */
    public static GetInvoiceListResponse getInvoiceList(GetInvoiceListRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            // Without a given range, default to the past 365 days up to today
            if (req.getFrom() == null || req.getFrom().trim().length() == 0) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, -365);
                // The request is changed in place, so a caller that reuses it for a later call
                // sends the previously defaulted start instead of getting a new one computed.
                req.setDateFrom(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }
            if (req.getTo() == null || req.getTo().trim().length() == 0) {
                Calendar cal = Calendar.getInstance();
                req.setDateTo(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }
            // By this point both bounds are non-blank when the defaults were applied; a
            // caller-supplied start later than the end is sent as it is, with no ordering check
            // here.
            ResponseHolder<GetInvoiceListResponse> holder = new ResponseHolder<>();
            GetInvoiceListSender sender = new GetInvoiceListSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetInvoiceListResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getInvoiceList", ex.toString());
            return new GetInvoiceListResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Retrieves one invoice through NoticeException as the sender, built from url like every other
     * sender in this class.
     */
    public static GetInvoiceResponse getInvoice(GetInvoiceRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetInvoiceResponse> holder = new ResponseHolder<>();
            NoticeException sender = new NoticeException(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetInvoiceResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getInvoice", ex.toString());
            return new GetInvoiceResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Fetches invoice details; the request goes out unchanged and a failure of any kind comes back
     * as a system-error response.
     */
    public static GetInvoiceDetailResponse getInvoiceDetail(GetInvoiceDetailRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetInvoiceDetailResponse> holder = new ResponseHolder<>();
            GetInvoiceDetailSender sender = new GetInvoiceDetailSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetInvoiceDetailResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getInvoiceDetail", ex.toString());
            return new GetInvoiceDetailResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Lists the payment orders tied to invoices; unlike getPaymentOrderList, no date range is
     * filled in before sending.
     */
    public static GetInvoicePaymentOrderListResponse getInvoicePaymentOrderList(GetInvoicePaymentOrderListRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetInvoicePaymentOrderListResponse> holder = new ResponseHolder<>();
            GetInvoicePaymentOrderListSender sender = new GetInvoicePaymentOrderListSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetInvoicePaymentOrderListResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getInvoicePaymentOrderList", ex.toString());
            return new GetInvoicePaymentOrderListResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Marks invoices as paid via PayloadException as the sender; a system-error result does not
     * show whether the server had already applied the change before the failure.
     */
    public static MarkInvoicesPaidResponse markInvoicesPaid(MarkInvoicesPaidRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<MarkInvoicesPaidResponse> holder = new ResponseHolder<>();
            PayloadException sender = new PayloadException(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new MarkInvoicesPaidResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing markInvoicesPaid", ex.toString());
            return new MarkInvoicesPaidResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Lists attached documents, defaulting a missing start to 365 days back and a missing end to
     * today, both written into the caller's request.
     */
    public static GetAttachedDocumentListResponse getAttachedDocumentList(GetAttachedDocumentListRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            // Without a given range, default to the past 365 days up to today
            if (req.getFrom() == null || req.getFrom().trim().length() == 0) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, -365);
                // Month is shifted from the zero-based Calendar.MONTH by one, so a MONTH of 4 goes
                // out as 5.
                req.setDateFrom(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }
            if (req.getTo() == null || req.getTo().trim().length() == 0) {
                Calendar cal = Calendar.getInstance();
                req.setDateTo(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }
            // The holder is created after the defaults are set, so an exception while computing
            // dates ends in the catch before any sender is built or anything is sent.
            ResponseHolder<GetAttachedDocumentListResponse> holder = new ResponseHolder<>();
            GetAttachedDocumentListSender sender = new GetAttachedDocumentListSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetAttachedDocumentListResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getAttachedDocumentList", ex.toString());
            return new GetAttachedDocumentListResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Deletes an attached document remotely and returns the service's response as received when
     * the holder reports success.
     */
    public static DeleteAttachedDocumentResponse deleteAttachedDocument(DeleteAttachedDocumentRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<DeleteAttachedDocumentResponse> holder = new ResponseHolder<>();
            DeleteAttachedDocumentSender sender = new DeleteAttachedDocumentSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new DeleteAttachedDocumentResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing deleteAttachedDocument", ex.toString());
            return new DeleteAttachedDocumentResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Lists messages with the shared date default: a missing or whitespace-only start becomes 365
     * days back and a missing end becomes today, each decided separately.
     */
    public static GetMessageListResponse getMessageList(GetMessageListRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            // Without a given range, default to the past 365 days up to today
            if (req.getFrom() == null || req.getFrom().trim().length() == 0) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, -365);
                req.setDateFrom(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }
            if (req.getTo() == null || req.getTo().trim().length() == 0) {
                Calendar cal = Calendar.getInstance();
                // The end is set to today's local date with no time of day passed, so any
                // time-of-day cut-off is left to the setter.
                req.setDateTo(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }
            // Sending starts only after both bounds are settled, so the sender always receives the
            // request with the defaults already in place.
            ResponseHolder<GetMessageListResponse> holder = new ResponseHolder<>();
            GetMessageListSender sender = new GetMessageListSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetMessageListResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getMessageList", ex.toString());
            return new GetMessageListResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Retrieves one message; the request is forwarded as given and no fields are added to the
     * response.
     */
    public static GetMessageResponse getMessage(GetMessageRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetMessageResponse> holder = new ResponseHolder<>();
            GetMessageSender sender = new GetMessageSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetMessageResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getMessage", ex.toString());
            return new GetMessageResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Deletes a message remotely; as with the other delete operations, a system-error result
     * cannot confirm that nothing was deleted.
     */
    public static DeleteMessageResponse deleteMessage(DeleteMessageRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<DeleteMessageResponse> holder = new ResponseHolder<>();
            DeleteMessageSender sender = new DeleteMessageSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new DeleteMessageResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing deleteMessage", ex.toString());
            return new DeleteMessageResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Sends a message through SendMessageSender; a repeat after a system-error result may act
     * twice on the server if the first request had already been processed.
     */
    public static SendMessageResponse sendMessage(SendMessageRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<SendMessageResponse> holder = new ResponseHolder<>();
            SendMessageSender sender = new SendMessageSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new SendMessageResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing sendMessage", ex.toString());
            return new SendMessageResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Lists letters with the same 365-day default as the other four defaulting list methods; the
     * e-delivery letter list does not apply it.
     */
    public static GetLetterListResponse getLetterList(GetLetterListRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            // Without a given range, default to the past 365 days up to today
            if (req.getFrom() == null || req.getFrom().trim().length() == 0) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, -365);
                // Setting the start here does not touch the end bound; the end is examined
                // independently just below.
                req.setDateFrom(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }
            if (req.getTo() == null || req.getTo().trim().length() == 0) {
                Calendar cal = Calendar.getInstance();
                req.setDateTo(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }
            // When both bounds were given, the request reaches the sender exactly as the caller
            // built it.
            ResponseHolder<GetLetterListResponse> holder = new ResponseHolder<>();
            GetLetterListSender sender = new GetLetterListSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetLetterListResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getLetterList", ex.toString());
            return new GetLetterListResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Deletes a letter remotely; the fallback replaces whatever an unsuccessful holder held with a
     * new system-error response.
     */
    public static DeleteLetterResponse deleteLetter(DeleteLetterRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<DeleteLetterResponse> holder = new ResponseHolder<>();
            DeleteLetterSender sender = new DeleteLetterSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new DeleteLetterResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing deleteLetter", ex.toString());
            return new DeleteLetterResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Sends a letter; the caller should treat a system-error result as unknown server state, since
     * the catch also covers steps after send.
     */
    public static SendLetterResponse sendLetter(SendLetterRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<SendLetterResponse> holder = new ResponseHolder<>();
            SendLetterSender sender = new SendLetterSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new SendLetterResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing sendLetter", ex.toString());
            return new SendLetterResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Retrieves prize contest data by forwarding the request and returning the held response on
     * success.
     */
    public static GetPrizeContestResponse getPrizeContest(GetPrizeContestRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetPrizeContestResponse> holder = new ResponseHolder<>();
            GetPrizeContestSender sender = new GetPrizeContestSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetPrizeContestResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getPrizeContest", ex.toString());
            return new GetPrizeContestResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Confirms a prize contest entry; failures are reported only through a system-error header,
     * never as an exception of type Exception.
     */
    public static ConfirmPrizeContestResponse confirmPrizeContest(ConfirmPrizeContestRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<ConfirmPrizeContestResponse> holder = new ResponseHolder<>();
            ConfirmPrizeContestSender sender = new ConfirmPrizeContestSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new ConfirmPrizeContestResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing confirmPrizeContest", ex.toString());
            return new ConfirmPrizeContestResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Lists post offices through FormatException as the sender; no date or paging defaults are
     * added to the request here.
     */
    public static GetPostOfficeListResponse getPostOfficeList(GetPostOfficeListRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetPostOfficeListResponse> holder = new ResponseHolder<>();
            FormatException sender = new FormatException(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetPostOfficeListResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getPostOfficeList", ex.toString());
            return new GetPostOfficeListResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Checks a telegram before later steps; the returned header, not an exception, tells the
     * caller whether the check succeeded.
     */
    public static CheckTelegramResponse checkTelegram(CheckTelegramRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<CheckTelegramResponse> holder = new ResponseHolder<>();
            CheckTelegramSender sender = new CheckTelegramSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new CheckTelegramResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing checkTelegram", ex.toString());
            return new CheckTelegramResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Fetches the telegram design list and returns it only when the holder reports success.
     */
    public static GetTelegramDesignListResponse getTelegramDesignList(GetTelegramDesignListRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetTelegramDesignListResponse> holder = new ResponseHolder<>();
            GetTelegramDesignListSender sender = new GetTelegramDesignListSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetTelegramDesignListResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getTelegramDesignList", ex.toString());
            return new GetTelegramDesignListResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Fetches the telegram gift list, handled exactly like the design list with its own sender and
     * response type.
     */
    public static GetTelegramGiftListResponse getTelegramGiftList(GetTelegramGiftListRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<GetTelegramGiftListResponse> holder = new ResponseHolder<>();
            GetTelegramGiftListSender sender = new GetTelegramGiftListSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new GetTelegramGiftListResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing getTelegramGiftList", ex.toString());
            return new GetTelegramGiftListResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Saves a telegram; as with other state-changing calls, a system-error result does not show
     * whether the save happened.
     */
    public static SaveTelegramResponse saveTelegram(SaveTelegramRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<SaveTelegramResponse> holder = new ResponseHolder<>();
            SaveTelegramSender sender = new SaveTelegramSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new SaveTelegramResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing saveTelegram", ex.toString());
            return new SaveTelegramResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Pays for a telegram; a system-error result can follow an exception raised after send
     * returned, so the payment may already have been made.
     */
    public static PayTelegramResponse payTelegram(PayTelegramRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<PayTelegramResponse> holder = new ResponseHolder<>();
            PayTelegramSender sender = new PayTelegramSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new PayTelegramResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing payTelegram", ex.toString());
            return new PayTelegramResponse(ResponseHeader.createSystemError());
        }
    }

    /**
     * Sends a telegram; repeating the call after a system-error result may send it twice if the
     * first request reached the server.
     */
    public static SendTelegramResponse sendTelegram(SendTelegramRequest req, String url) {
        try {
            Logger.log("MboxComm", "Sending request to " + url, req.toString());
            ResponseHolder<SendTelegramResponse> holder = new ResponseHolder<>();
            SendTelegramSender sender = new SendTelegramSender(url);
            sender.send(req, holder);
            Logger.log("MboxComm", "Received response", holder.getResponse());
            if (holder.isSuccessful())
                return holder.getResponse();
            else
                return new SendTelegramResponse(ResponseHeader.createSystemError());
        } catch (Exception ex) {
            Logger.log("MboxComm", "Exception while processing sendTelegram", ex.toString());
            return new SendTelegramResponse(ResponseHeader.createSystemError());
        }
    }

}
