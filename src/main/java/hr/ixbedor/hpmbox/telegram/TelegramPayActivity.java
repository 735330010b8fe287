/*
 * Runs the payment of a telegram inside a WebView, then confirms it with the server. onCreate
 * starts a PayTelegramTask. Its onSuccess stores the gateway URL, the three return URLs and the
 * order id, then POSTs the gateway parameters into mWebView. PaymentWebViewClient watches each
 * load in that view. A URL beginning with the success URL triggers requestPayment, which sends the
 * telegram with the stored order id, while the cancel or error URL ends the screen with a message.
 * Windows opened by the payment page are shown in popupWebView inside rlPopupContainer, which back
 * navigation hides first.
 */
package hr.ixbedor.hpmbox.telegram;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.telegram.TelegramParcelable;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.telegram.PayTelegramResponse;
import hr.ixbedor.mbox.service.telegram.SendTelegramResponse;
import hr.ixbedor.mbox.utils.Logger;

import java.io.UnsupportedEncodingException;

import unnamed.AttachmentOpener;
import unnamed.DeviceInfoProvider;
import unnamed.PayTelegramTask;
import unnamed.SendTelegramTask;

/**
 * Both listener interfaces are implemented, so onSuccess and onFailure are overloaded by response
 * type: the PayTelegramResponse pair handles the first request and the SendTelegramResponse pair
 * handles the final one.
 */
public class TelegramPayActivity extends TelegramBaseActivity implements
        PayTelegramTask.PayTelegramListener, SendTelegramTask.SendTelegramListener {

    @InjectView(R.id.vw_telegram_web_view)
    WebView mWebView;
    @InjectView(R.id.rl_telegram_popup_container)
    RelativeLayout rlPopupContainer;

    /**
     * Values returned by the pay request, set in onSuccess(PayTelegramResponse);
     * PaymentWebViewClient compares loaded URLs against the three return URLs as prefixes.
     */
    private String ipgUrl;
    private String mboxErrorUrl;
    private String mboxSuccessUrl;
    private String mboxCancelUrl;
    /**
     * Holds the current popup view; onCreateWindow destroys the previous one before making a new
     * one, and onDestroy destroys the last.
     */
    private WebView popupWebView;
    /**
     * Order id from the pay request; requestPayment passes it to SendTelegramTask so the send
     * refers to the same order.
     */
    private String orderId;


    /**
     * Called from onPageFinished once the success URL loads; sends the user's uuid, device info,
     * telegram id and stored orderId, with the outcome arriving in the SendTelegramResponse
     * callbacks.
     */
    private void requestPayment() {

        DeviceInfo deviceInfo = DeviceInfoProvider.getDeviceInfo(getApplicationContext());
        UserService userService = new UserService(getApplicationContext());
        showProgress();
        new SendTelegramTask(this).sendTelegram(
                userService.getUuid(),
                deviceInfo,
                telegram.getTelegramId(),
                orderId);

    }

    private void showMessageAndExit(String msg) {

        // The dialog is not cancelable, so it closes only through OK, which finishes the activity.
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Used by onFailure(SendTelegramResponse); like showMessageAndExit, it shows a non-cancelable
     * dialog whose OK finishes the activity.
     */
    private void showErrorAndExit(String msg) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Super is never called, so back cannot leave this screen: a visible popup is hidden,
        // otherwise only a hint toast appears.
        if (rlPopupContainer.getVisibility() == View.VISIBLE) {
            rlPopupContainer.setVisibility(View.GONE);
        } else {
            showToastText(getString(R.string.activity_telegram_pay_payment_exit_info));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_telegram_pay);
        Intent intent = getIntent();
        // The caller must supply the telegram under this key; it fills the field inherited from
        // the base activity, and the check below covers only its id.
        telegram = (TelegramParcelable) intent.getExtras().getParcelable("telegram_sam_my_main_man");

        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_telegram_pay_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        // Without an id neither request can be made, so the screen closes with a toast before any
        // web view setup.
        if (telegram.getTelegramId() == null) {
            showToastText(getString(R.string.activity_telegram_pay_telegram_id_missing_error));
            finish();
            return;
        }


        DeviceInfo deviceInfo = DeviceInfoProvider.getDeviceInfo(getApplicationContext());
        UserService userService = new UserService(getApplicationContext());

        // The clients are installed before the first load, so the page client sees the gateway
        // POST and every redirect after it.
        mWebView.setWebViewClient(new PaymentWebViewClient());
        mWebView.setWebChromeClient(new PopupChromeClient());
        configureWebView(mWebView, false);

        // The progress indicator stays up until onFailure hides it or a loaded page finishes in
        // onPageFinished.
        showProgress();
        new PayTelegramTask(this).payTelegram(userService.getUuid(), deviceInfo, telegram.getTelegramId());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.telegram_pay, menu);
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup exists only if the page opened a window, hence the null check.
        if (popupWebView != null) {
            popupWebView.destroy();
        }
        if (mWebView != null) {
            mWebView.destroy();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow goes through onBackPressed, so it follows the same rule: hide the popup or
        // show the hint.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(PayTelegramResponse response) {
        ipgUrl = response.getIpgUrl();
        String postParams = response.getIpgPostParams();
        mboxErrorUrl = response.getMboxErrorUrl();
        mboxCancelUrl = response.getMboxCancelUrl();
        mboxSuccessUrl = response.getMboxSuccessUrl();
        orderId = response.getOrderId();

        // Posting needs both the gateway URL and its parameters; if either is missing, this
        // callback throws instead of showing a message.
        if (postParams == null || ipgUrl == null) {
            Logger.log("hpmboxtag", "cannot post to IPG, ipgUrl is null or postParams are null");
            throw new IllegalStateException("cannot post to IPG, ipgUrl is null or postParams are null");
        }

        // Without an order id the later send request could not name the order, so the screen
        // closes with the missing-id message.
        if (orderId == null) {
            Logger.log("hpmboxtag", "cannot continue, didn't get orderId");
            showToastText(getString(R.string.activity_telegram_pay_telegram_id_missing_error));
            finish();
            return;
        }


        showProgress();
        try {
            // postUrl sends the parameter string, encoded as UTF-8 bytes, as the body of a POST to
            // the gateway URL.
            mWebView.postUrl(ipgUrl, postParams.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Logger.log("hpmboxtag", "cannot post to IPG, cannot convert post params to byte array - unsupported encoding " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(PayTelegramResponse response) {
        hideProgressDialog();
        // Error code "SE9000" shows the general server error, other codes show the server's text
        // when present, and the activity finishes in every case.
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else if (response.getHeader().getErrorText() != null) {
            showToastText(response.getHeader().getErrorText());
        }

        finish();
    }

    @Override
    public void onSuccess(SendTelegramResponse response) {
        hideProgressDialog();
        // Progress is hidden before the dialog shows the server's message and offers the receipt
        // URL.
        showReceiptDialog(response.getMessage(), response.getReceiptDownloadUrl());

    }

    /**
     * Both buttons set result code 4 before finishing, so the caller gets the same result whether
     * or not the receipt was downloaded; the positive one also opens the URL as a PDF.
     */
    private void showReceiptDialog(String message, final String receiptUrl) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.activity_telegram_pay_download_receipt_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AttachmentOpener.downloadFile(TelegramPayActivity.this, receiptUrl, "application/pdf", true);
                        setResult(4);
                        finish();

                    }
                })
                .setNegativeButton(R.string.activity_telegram_pay_close_success_dialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setResult(4);
                        finish();
                    }
                })
                .show();
    }


    @Override
    public void onFailure(SendTelegramResponse response) {
        hideProgressDialog();
        // Unlike the pay failure, this always shows a dialog: with code "SE9000" or no error text
        // it falls back to the general server error, and finishing waits for OK.
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showErrorAndExit(getString(R.string.general_server_error));
        } else if (response.getHeader().getErrorText() != null) {
            showErrorAndExit(response.getHeader().getErrorText());
        } else {
            showErrorAndExit(getString(R.string.general_server_error));
        }
    }

    /**
     * Multiple-window support plus automatic window opening make page-opened windows reach
     * onCreateWindow; zoom is off for the main view and on for the popup.
     */
    private void configureWebView(WebView wv, boolean zoomSupport) {
        WebSettings settings = wv.getSettings();
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(zoomSupport);
    }

    private class PaymentWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps every navigation inside the web view, so redirects to the
            // return URLs load here and can be detected.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress();

            // Hiding the view as a return URL starts loading keeps that page out of sight while
            // onPageFinished decides what to do; prefix matching lets query strings after the URL
            // still match.
            if (url.startsWith(mboxSuccessUrl)
                    || url.startsWith(mboxCancelUrl)
                    || url.startsWith(mboxErrorUrl)) {
                mWebView.setVisibility(View.GONE);
            }


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressDialog();
            Logger.log("hpmboxtag", "page finished in main webView:" + url);
            // Success is tested first, so a URL beginning with more than one return URL is treated
            // as success.
            if (url.startsWith(mboxSuccessUrl)) {
                Logger.log("hpmboxtag", "success detected " + url + " success url: " + mboxSuccessUrl);
                requestPayment();
            } else if (url.startsWith(mboxCancelUrl)) {
                Logger.log("hpmboxtag", "cancel detected " + url + " cancel url: " + mboxCancelUrl);
                showMessageAndExit(getString(R.string.activity_telegram_pay_payment_canceled_message));
            } else if (url.startsWith(mboxErrorUrl)) {
                Logger.log("hpmboxtag", "error detected " + url + " error url: " + mboxErrorUrl);
                showMessageAndExit(getString(R.string.activity_telegram_pay_payment_error_message));
            }
        }


    }

    private class PopupWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Navigation also stays inside the popup view.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgress();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The container is shown again each time a popup page finishes loading, even if back
            // had hidden it.
            hideProgressDialog();
            rlPopupContainer.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Installed on mWebView only; it answers JavaScript confirm calls with a native dialog and
     * places new windows into the popup container.
     */
    private class PopupChromeClient extends WebChromeClient {

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

            // The dialog is not cancelable, so one of its buttons always resolves the JsResult the
            // page is waiting on.
            new AlertDialog.Builder(view.getContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    })
                    .show();


            // return true so that the client knows to wait for result.
            return true;
        }


        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            Logger.log("hpmboxtag", "onCreate window, view:" + view + ", \nisDialog: " + isDialog + " \nisUserGesture: " + isUserGesture + " \nresultMsg" + resultMsg);

            // Only one popup is kept: the previous view is destroyed and the container emptied
            // before the new one is added.
            if (popupWebView != null) {
                popupWebView.destroy();
            }
            rlPopupContainer.removeAllViews();
            popupWebView = new WebView(TelegramPayActivity.this);
            configureWebView(popupWebView, true);
            popupWebView.setWebViewClient(new PopupWebViewClient());
            // When the page closes the popup, the container is hidden; the view stays until the
            // next onCreateWindow or onDestroy.
            popupWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    Logger.log("hpmboxtag", "Closing popup window");
                    rlPopupContainer.setVisibility(View.GONE);
                    super.onCloseWindow(window);
                }
            });
            popupWebView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rlPopupContainer.addView(popupWebView);

            rlPopupContainer.setVisibility(View.VISIBLE);

            // Setting popupWebView on the transport in resultMsg and sending the message makes the
            // opened window load into the popup; returning true reports that a window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(popupWebView);
            resultMsg.sendToTarget();
            return true;
        }


    }

}
