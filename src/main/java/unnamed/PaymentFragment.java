/*
 * Pays for a cart order in an embedded browser and turns the gateway's redirect into one callback
 * to the host. onCreateView posts the gateway form. PaymentWebViewClient sends every navigation
 * and page start through handleResultUrl. When a result URL appears, that method starts a check or
 * cancel request for the order, and the task callbacks at the bottom map the server's answer onto
 * the host's PaymentListener. The finished flag is shared by handleResultUrl and onReceivedError,
 * so only the first result URL or load error is acted on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.service.core.ResponseHeader;
import hr.ixbedor.mbox.service.cart.CancelCartOrderResponse;
import hr.ixbedor.mbox.service.cart.CheckCartOrderResponse;

import java.nio.charset.StandardCharsets;

/**
 * Card payment of a cart order: posts the order to the payment gateway page in a WebView and
 * watches where the gateway sends the browser. The success URL is confirmed with checkCartOrder,
 * the cancel URL cancels the order with cancelCartOrder; the outcome goes to the host's
 * PaymentListener once.
 */
public class PaymentFragment extends Fragment implements CheckCartOrderTask.CheckCartOrderListener,
        CancelCartOrderTask.CancelCartOrderListener {

    /**
     * The host activity must implement this, or onAttach throws. Each method receives text for the
     * user: the server's message, or a string resource when the server sent none.
     */
    public interface PaymentListener {
        void onPaymentSuccess(String messageXml);
        void onPaymentFailure(String messageXml);
        void onPaymentError(String messageXml);
        void onPaymentCancel(String messageXml);
    }

    /**
     * Keys of the arguments Bundle; newInstance writes them and onCreateView reads them.
     */
    private static final String ARG_IPG_URL = "arg_ipg_url";
    private static final String ARG_IPG_POST_PARAMS = "arg_ipg_post_params";
    private static final String ARG_ORDER_ID = "arg_order_id";
    private static final String ARG_SUCCESS_URL = "arg_mbox_success_url";
    private static final String ARG_CANCEL_URL = "arg_mbox_cancel_url";

    /** Code of checkCartOrder for an order the gateway has paid. */
    private static final String ORDER_PAID = "PAID";

    /**
     * Set in onAttach and cleared in onDetach, so a request that finishes after the fragment is
     * detached reports to no one.
     */
    public PaymentListener listener;
    public String orderId;
    public String successUrl;
    public String cancelUrl;
    /** Set once the gateway reached a result URL or failed, so the outcome is handled once. */
    public boolean finished;

    /**
     * The values travel in the arguments Bundle rather than fields, so the fragment can be
     * recreated from them by the framework.
     */
    public static PaymentFragment newInstance(String ipgUrl, String ipgPostParams, String orderId,
                                              String mboxSuccessUrl, String mboxCancelUrl) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IPG_URL, ipgUrl);
        args.putString(ARG_IPG_POST_PARAMS, ipgPostParams);
        args.putString(ARG_ORDER_ID, orderId);
        args.putString(ARG_SUCCESS_URL, mboxSuccessUrl);
        args.putString(ARG_CANCEL_URL, mboxCancelUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (PaymentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement PaymentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The result URLs and the order id are read here, before the page load starts, because
     * handleResultUrl needs them as soon as the first navigation happens.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        Bundle args = getArguments();
        orderId = args.getString(ARG_ORDER_ID);
        successUrl = args.getString(ARG_SUCCESS_URL);
        cancelUrl = args.getString(ARG_CANCEL_URL);
        String postParams = args.getString(ARG_IPG_POST_PARAMS);

        WebView webView = (WebView) view.findViewById(R.id.wv_payment);
        // JavaScript is enabled for the gateway page the WebView loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PaymentWebViewClient());
        // A null parameter string is sent as an empty POST body rather than failing in getBytes.
        webView.postUrl(args.getString(ARG_IPG_URL),
                (postParams != null ? postParams : "").getBytes(StandardCharsets.UTF_8));
        return view;
    }

    /**
     * True when the URL is one of the result URLs; its check or cancel request is then started
     * (once) and the page is not loaded.
     */
    public final boolean handleResultUrl(String url) {
        // Prefix tests, so a result URL with an added query string or path still counts. If
        // successUrl is null, no URL can count as success.
        boolean success = successUrl != null && url.startsWith(successUrl);
        boolean cancel = cancelUrl != null && url.startsWith(cancelUrl);
        if (!success && !cancel) {
            return false;
        }
        // A redirect can reach both shouldOverrideUrlLoading and onPageStarted. The flag lets only
        // the first of them start a server request, while both still return true.
        if (!finished) {
            finished = true;
            showProgress();
            // The current user's uuid, looked up through the application context, identifies the
            // user to the check and cancel requests.
            String uuid = new UserService(getActivity().getApplicationContext()).getUuid();
            if (success) {
                new CheckCartOrderTask(this).checkOrder(uuid, orderId);
            } else {
                new CancelCartOrderTask(this).cancelOrder(uuid, orderId);
            }
        }
        return true;
    }

    public class PaymentWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleResultUrl(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A redirect after a POST may start loading without shouldOverrideUrlLoading.
            if (handleResultUrl(url)) {
                // The result page itself is never shown, since its outcome comes from the server
                // request instead.
                view.stopLoading();
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Checking isAdded keeps getString from running after the fragment is gone. Once
            // finished, later errors, or errors after a result URL, are ignored.
            if (!finished && isAdded()) {
                finished = true;
                if (listener != null) {
                    listener.onPaymentError(description != null ? description : getString(R.string.general_server_error));
                }
            }
        }
    }

    @Override
    public void onSuccess(CheckCartOrderResponse response) {
        hideProgress();
        if (listener == null) {
            return;
        }
        // Only the exact code PAID counts as paid. Any other code, including a missing one,
        // reports a payment failure.
        if (ORDER_PAID.equals(response.getCode())) {
            listener.onPaymentSuccess(messageOr(response.getMessage(), R.string.fragment_payment_success_message));
        } else {
            listener.onPaymentFailure(messageOr(response.getMessage(), R.string.fragment_payment_failure_message));
        }
    }

    /**
     * Called when the check request's header reports failure, so the cause is read from the header
     * instead of the message.
     */
    @Override
    public void onFailure(CheckCartOrderResponse response) {
        hideProgress();
        if (listener != null) {
            listener.onPaymentError(errorText(response.getHeader()));
        }
    }

    /**
     * The gateway's cancel URL, once confirmed by the server, is reported as a cancel rather than
     * a failure.
     */
    @Override
    public void onSuccess(CancelCartOrderResponse response) {
        hideProgress();
        if (listener != null) {
            listener.onPaymentCancel(messageOr(response.getMessage(), R.string.fragment_payment_cancel_message));
        }
    }

    @Override
    public void onFailure(CancelCartOrderResponse response) {
        hideProgress();
        if (listener != null) {
            listener.onPaymentError(errorText(response.getHeader()));
        }
    }

    private String messageOr(String message, int defaultResource) {
        return message != null ? message : getString(defaultResource);
    }

    /** SE9000 and a missing text give the generic server error, as on the other screens. */
    private String errorText(ResponseHeader header) {
        if (header == null || "SE9000".equals(header.getErrorCode()) || header.getErrorText() == null) {
            return getString(R.string.general_server_error);
        }
        // Otherwise the server's own error text is shown unchanged.
        return header.getErrorText();
    }

    /**
     * Both helpers do nothing unless the host is an HpMboxBaseActivity.
     */
    private void showProgress() {
        if (getActivity() instanceof HpMboxBaseActivity) {
            ((HpMboxBaseActivity) getActivity()).showProgress();
        }
    }

    private void hideProgress() {
        if (getActivity() instanceof HpMboxBaseActivity) {
            ((HpMboxBaseActivity) getActivity()).hideProgressDialog();
        }
    }
}
