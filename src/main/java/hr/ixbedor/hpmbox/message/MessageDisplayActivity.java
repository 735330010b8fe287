/*
 * Shows one message fetched by its id and lets the user open its attachment or delete it. onCreate
 * requires the arg_message_id extra, shows progress and starts GetMessageTask. onSuccess fills the
 * text fields and the WebView and stores the message, which both the download and delete paths
 * read. onFailure shows an error and finishes. Deleting goes through a confirmation dialog to
 * DeleteMessageTask: its success callback sets result 102 and finishes, while its error callback
 * leaves the screen open.
 */
package hr.ixbedor.hpmbox.message;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import hr.ixbedor.mbox.model.message.MessageStatusCategory;
import hr.ixbedor.mbox.service.message.DeleteMessageResponse;
import hr.ixbedor.mbox.service.message.GetMessageResponse;
import hr.ixbedor.mbox.utils.StringUtility;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttachmentOpener;
import unnamed.DeleteMessageTask;
import unnamed.GetMessageTask;

/**
 * Activity that displays a single message.
 */
public class MessageDisplayActivity extends HpMboxBaseActivity implements GetMessageTask.GetMessageCallback, DeleteMessageTask.DeleteMessageCallback {

	@InjectView(R.id.et_message_attachment)
	public EditText etAttachment;
	@InjectView(R.id.et_message_receiver_name)
	public EditText etReceiverName;
	@InjectView(R.id.et_message_sender_name)
	public EditText etSenderName;
	@InjectView(R.id.et_message_subject)
	public EditText etSubject;

    @InjectView(R.id.et_message_timestamp) public EditText etTimestamp;
    @InjectView(R.id.rl_attachment_container) public RelativeLayout rlAttachmentContainer;
    @InjectView(R.id.wv_message_body) public WebView wvMessageBody;

    /**
     * Stays null until onSuccess runs. Before that, a download tap only shows a toast, and
     * confirming delete only dismisses the dialog.
     */
    public Message message;

	@OnClick(R.id.ib_message_atttachment_download)
	public void downloadAttachmentClick() {
		// All four values must be present. An attachment without a URL or MIME type therefore gets
		// the same toast as a message with no attachment.
		if (message == null || message.getAttachedDocument() == null ||
                message.getAttachedDocument().getDownloadUrl() == null ||
                message.getAttachedDocument().getMimeType() == null) {

			showToast(R.string.activity_message_display_no_attachment_message);
		} else {
			AttachmentOpener.downloadFile(this, message.getAttachedDocument().getDownloadUrl(), message.getAttachedDocument().getMimeType(), true);
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_display);
		ButterKnife.inject(this);
		// The Up arrow enabled here is handled in onOptionsItemSelected, where it finishes the
		// activity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.activity_message_display_title));
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        UserService userService = new UserService(getApplicationContext());

		Bundle extras = getIntent().getExtras();
		// Without the id the activity throws IllegalStateException at creation. Callers must put
		// arg_message_id as a String extra, because getString returns null for a value stored
		// under another type.
		if (extras != null && extras.getString("arg_message_id") != null) {

			showProgress();
			// Set before the fetch so that the WebView already defaults to UTF-8 when the body is
			// loaded later.
			wvMessageBody.getSettings().setDefaultTextEncodingName("utf-8");

            GetMessageTask getMessageTask = new GetMessageTask(this);
            // This activity is passed in as the callback, so the result comes back through
            // onSuccess or onFailure.
            getMessageTask.getMessage(userService.getUuid(), extras.getString("arg_message_id"));
        } else {
			throw new IllegalStateException("MessageDisplayActivity cannot be created without messageId");
		}
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.message_display, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Finishing returns the user to whichever screen started this one.
		if (id == android.R.id.home) {
			finish();
			return true;
		} else if (id == R.id.action_message_delete) {
			createDeleteConfirmationDialog().show();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Creates a dialog that asks the user to confirm deleting the displayed message.
	 *
	 * @return Delete confirmation dialog.
	 */
	public Dialog createDeleteConfirmationDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage(getString(R.string.activity_message_display_delete_confirmation_message));
		builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// With no loaded message or no message id, Yes only dismisses the dialog.
				if (message != null && message.getMessageId() != null) {
					UserService userService = new UserService(getApplicationContext());
					List<String> messageIds = new ArrayList<String>();
					// The list holds just this one message id, converted to a string.
					messageIds.add(message.getMessageId().toString());
					showProgress();
					// isDelete is true only when the message's status category is already DELETED.
					// It is sent as the third argument of deleteMessages.
					boolean isDelete = message.getStatusCategoryEnum().equals(MessageStatusCategory.DELETED);
					DeleteMessageTask deleteMessageTask = new DeleteMessageTask(MessageDisplayActivity.this);
					deleteMessageTask.deleteMessages(userService.getUuid(), messageIds, isDelete);
				} else {
					dialog.dismiss();
				}
			}
		});

        builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();

			}
		});

		return builder.create();
	}

	// DeleteMessageTask callbacks start

	@Override
	public void onDeleteMessageError(DeleteMessageResponse deleteMessageResponse) {
		hideProgressDialog();
		// Error code SE9000 shows the generic server error string. Other codes show the server's
		// error text if there is any, and no toast otherwise. The screen stays open in every case.
		if (deleteMessageResponse.getHeader().getErrorCode().equals("SE9000")) {
			showToast(R.string.general_server_error);
		} else if (deleteMessageResponse.getHeader().getErrorText() != null) {
			showToastText(deleteMessageResponse.getHeader().getErrorText());
		}
	}

	@Override
	public void onDeleteMessageSuccess(DeleteMessageResponse deleteMessageResponse) {
		hideProgressDialog();
		if (deleteMessageResponse.getMessage() != null) {
			showToastText(deleteMessageResponse.getMessage());
		}
		// An activity that started this one for a result receives result code 102, and then this
		// screen closes.
		setResult(102);
		finish();
	}

	// DeleteMessageTask callbacks end

	@Override
	public void onFailure(GetMessageResponse response) {
		hideProgressDialog();
		// Uses the same error mapping as the delete error, but then finishes, because a message
		// that failed to load has nothing to show.
		if (response.getHeader().getErrorCode().equals("SE9000")) {
			showToast(R.string.general_server_error);
		} else if (response.getHeader().getErrorText() != null) {
			showToastText(response.getHeader().getErrorText());
		}
		finish();
	}

	@Override
    public void onSuccess(GetMessageResponse response) {
        hideProgressDialog();
        // The message is stored before the null check, and a success response without a message
        // throws IllegalStateException.
        message = response.getMessage();

        if (message == null) {
            throw new IllegalStateException("MessageDisplayActivity, getMessage returns null on success");
        }

        etTimestamp.setText(StringUtility.checkNull(message.getDateTimeDisplay()));
        etSenderName.setText(StringUtility.checkNull(message.getSenderName()));
        etReceiverName.setText(StringUtility.checkNull(message.getReceiverName()));
        etSubject.setText(StringUtility.checkNull(message.getMessageSubject()));

        // The attachment row is shown only when a document is attached. The download button can
        // still show its toast if that document lacks a URL or MIME type.
        if (message.getAttachedDocument() != null) {
            rlAttachmentContainer.setVisibility(View.VISIBLE);
            etAttachment.setText(message.getAttachedDocument().getFilenameWithSizeDisplay());
        } else {
            rlAttachmentContainer.setVisibility(View.GONE);
        }

        // Passes null for both the base URL and the history URL and loads the body as HTML in
        // UTF-8.
        wvMessageBody.loadDataWithBaseURL(null, message.getMessageContent(), "text/html", "UTF-8", null);

        // Rebuilds the options menu now that the message is loaded. onCreateOptionsMenu inflates
        // the menu containing the delete action each time it runs.
        invalidateOptionsMenu();
    }
}
