/*
 * Shows a prize contest offer in a WebView and lets the user confirm or cancel it. onCreate binds
 * views and calls validateUserFromIntent, which reads the message id from the intent, shows
 * progress and starts GetPrizeContestTask with the user's uuid. The load callbacks either render
 * the returned HTML or close the screen. Confirming sends the same uuid and messageId through
 * ConfirmPrizeContestTask. Success toasts the server message and closes; failure toasts an error
 * and keeps the screen open.
 */
package hr.ixbedor.hpmbox.contest;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.service.contest.ConfirmPrizeContestResponse;
import hr.ixbedor.mbox.service.contest.GetPrizeContestResponse;

import unnamed.ConfirmPrizeContestTask;
import unnamed.GetPrizeContestTask;

/**
 * Display and possibly confirm prize contest offer.
 */
public class PrizeContestActivity extends HpMboxBaseActivity implements GetPrizeContestTask.GetPrizeContestCallback, ConfirmPrizeContestTask.ConfirmPrizeCallback {

    /**
     * The bound views are public because the generated injector assigns these fields directly.
     */
    @InjectView(R.id.btConfirmPrizeContest)
    public Button btConfirm;

    @InjectView(R.id.btCancelPrizeContest)
    public Button btCancel;

    @InjectView(R.id.wv_prize_contest_body)
    public WebView wvPrizeContestBody;


    /**
     * Set once in validateUserFromIntent and reused by confirmClick, so the confirm request
     * targets the same message that was loaded.
     */
    public Integer messageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_contest_display);
        // Injection must follow setContentView, because views are looked up in the inflated layout
        // and wvPrizeContestBody is used right after.
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_prize_contest_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        wvPrizeContestBody.getSettings().setDefaultTextEncodingName("utf-8");

        validateUserFromIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The up arrow simply closes this screen instead of navigating to a parent.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void validateUserFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Without extras there is no message to load, so the screen closes before any request is
        // made.
        if (extras == null) {
            finish();
            return;
        }

        // Bundle.getInt yields 0 when the key is missing, and that value is boxed into messageId.
        messageId = extras.getInt("validate_user_system_message_id");
        if (messageId == null) {
            finish();
        }

        // show progress and load the prize contest
        showProgress();

        // UserService is built on the application context and supplies the uuid sent with the
        // request.
        final UserService userService = new UserService(getApplicationContext());
        // This activity is the callback, so results arrive in onPrizeContestLoaded or
        // onPrizeContestLoadFailed, where the progress dialog is hidden.
        GetPrizeContestTask validateTask = new GetPrizeContestTask(this);
        validateTask.loadPrizeContest(userService.getUuid(), messageId);
    }

    @Override
    public void onPrizeContestLoaded(GetPrizeContestResponse output) {
        hideProgressDialog();

        // A success response without a contest is treated as a broken contract and crashes instead
        // of showing an empty page.
        if (output.getPrizeContest() == null) {
            throw new IllegalStateException("PrizeContestActivity, getPrizeContest returns null on success");
        }

        // A null base URL and history URL load the content as a standalone UTF-8 HTML page.
        wvPrizeContestBody.loadDataWithBaseURL(null, output.getPrizeContest().getContestContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void onPrizeContestLoadFailed(GetPrizeContestResponse output) {
        // A failed load closes the screen without any message to the user.
        hideProgressDialog();
        finish();
    }

    @OnClick(R.id.btConfirmPrizeContest)
    public void confirmClick() {
        // show progress and confirm
        showProgress();

        final UserService userService = new UserService(getApplicationContext());
        ConfirmPrizeContestTask confirmTask = new ConfirmPrizeContestTask(this);
        // The outcome is delivered to onSuccess or onFailure below.
        confirmTask.confirmPrize(userService.getUuid(), messageId);
    }

    @OnClick(R.id.btCancelPrizeContest)
    public void cancelClick() {
        // Cancelling only closes the screen; nothing is sent to the server.
        hideProgressDialog();
        finish();
    }

    @Override
    public void onSuccess(ConfirmPrizeContestResponse output) {
        hideProgressDialog();
        // The server message is optional; without it the screen still closes.
        if (output.getMessage() != null) {
            showToastText(output.getMessage());
        }

        finish();
    }

    @Override
    public void onFailure(ConfirmPrizeContestResponse output) {
        hideProgressDialog();

        // Error code SE9000 gets the generic server error text. Other errors show the server's own
        // text when present, and nothing otherwise. The screen stays open so the user can try
        // again or cancel.
        if (output.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else {
            if (output.getHeader().getErrorText() != null) {
                showToastText(output.getHeader().getErrorText());
            }
        }
    }

}
