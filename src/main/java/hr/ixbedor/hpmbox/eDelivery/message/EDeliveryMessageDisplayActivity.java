/*
 * Shows one e-delivery message. onCreate requires a message id extra, shows a progress dialog and
 * has EDeliveryMessageLoader load that message for the current user's uuid, with this activity as
 * listener. onMessageLoaded stores the result in currentMessage and fills the header fields, the
 * single attachment row and the HTML body. onMessageFailed shows an error toast and closes the
 * screen. The download button works from currentMessage, so it needs a loaded message.
 */
package hr.ixbedor.hpmbox.eDelivery.message;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.message.Message;
import hr.ixbedor.mbox.service.eDelivery.message.GetEDeliveryMessageResponse;
import hr.ixbedor.mbox.utils.StringUtility;

import unnamed.AttachmentOpener;
import unnamed.EDeliveryMessageLoader;

public class EDeliveryMessageDisplayActivity extends HpMboxBaseActivity implements EDeliveryMessageLoader.MessageListener {

    @InjectView(R.id.et_message_timestamp) public EditText etTimestamp;
    @InjectView(R.id.et_message_sender_name) public EditText etSenderName;
    @InjectView(R.id.et_message_subject) public EditText etSubject;
    @InjectView(R.id.wv_message_body) public WebView wvMessageBody;
    @InjectView(R.id.rl_attachment_container) public RelativeLayout rlAttachmentContainer;
    @InjectView(R.id.et_message_attachment) public EditText etAttachment;

    /**
     * Null until onMessageLoaded stores a message. downloadAttachmentClick checks for that.
     */
    public Message currentMessage;

    @Override
    public void onMessageLoaded(GetEDeliveryMessageResponse response)
    {
        // Hidden first, so the dialog closes even if the null check below throws.
        hideProgressDialog();
        currentMessage = response.getMessageDetail();
        if (currentMessage == null) {
            throw new IllegalStateException("EDeliveryMessageDisplayActivity, getMessage returns null on success");
        }
        etTimestamp.setText(StringUtility.checkNull(currentMessage.getDateTimeDisplay()));
        etSenderName.setText(StringUtility.checkNull(currentMessage.getSenderName()));
        etSubject.setText(StringUtility.checkNull(currentMessage.getMessageSubject()));
        // A message has at most one attached document here. The row is hidden explicitly when
        // there is none, so it never shows stale text.
        if (currentMessage.getAttachedDocument() != null) {
            rlAttachmentContainer.setVisibility(View.VISIBLE);
            etAttachment.setText(currentMessage.getAttachedDocument().getFilenameWithSizeDisplay());
        } else {
            rlAttachmentContainer.setVisibility(View.GONE);
        }
        // The content is loaded as HTML with a null base URL, so relative links in it have no page
        // to resolve against.
        wvMessageBody.loadDataWithBaseURL(null, currentMessage.getMessageContent(), "text/html", "UTF-8", null);
        invalidateOptionsMenu();
    }

    @Override
    public void onMessageFailed(GetEDeliveryMessageResponse response)
    {
        hideProgressDialog();
        // SE9000 maps to the generic server-error string. Otherwise the header's error text is
        // shown if present, and the screen closes either way.
        if (response.getHeader().getErrorCode().equals("SE9000"))
            showToast(R.string.general_server_error);
        else if(response.getHeader().getErrorText() != null)
            showToastText(response.getHeader().getErrorText());

        // there is no reason to stay, as some error happened
        finish();
    }

    /**
     * Requires both a download URL and a MIME type, and opens the file with the MIME type the
     * message reports rather than a fixed one.
     */
    @OnClick(R.id.ib_message_atttachment_download)
    public void downloadAttachmentClick()
    {

        if(currentMessage != null && currentMessage.getAttachedDocument() != null && currentMessage.getAttachedDocument().getDownloadUrl() != null && currentMessage.getAttachedDocument().getMimeType() != null) {
            AttachmentOpener.downloadFile(this, currentMessage.getAttachedDocument().getDownloadUrl(), currentMessage.getAttachedDocument().getMimeType(), true);
        } else {
            showToast(R.string.activity_message_display_no_attachment_message);
        }

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating the view and injecting it
        setContentView(R.layout.activity_edelivery_message_display);
        // Must follow setContentView, since every injected view is required and the WebView is
        // used just below.
        butterknife.ButterKnife.inject(this);

        //init toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_message_display_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        // Create UserService
        UserService userService = new UserService(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        // A missing bundle and a missing arg_message_id both lead to the exception below.
        if (extras != null && extras.getString("arg_message_id") != null) {
            showProgress();
            // Set before the load starts, so the encoding is already in place when onMessageLoaded
            // fills the WebView.
            wvMessageBody.getSettings().setDefaultTextEncodingName("utf-8");
            EDeliveryMessageLoader repository = new EDeliveryMessageLoader(this);
            repository.load(userService.getUuid(), extras.getString("arg_message_id"));
        }
        else {
            // activity cannot be created without messageId
            throw new IllegalStateException("EDeliveryMessageDisplayActivity cannot be created without messageId");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.message_display, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //Handling the action bar buttons
        switch (id) {
            // The up arrow enabled in onCreate just finishes this activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
