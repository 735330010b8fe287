/*
 * Lets the user write a message with one or more receivers, a subject, text and at most one
 * attachment, then sends it in the background. An attachment is chosen through a type dialog and a
 * content picker, then onActivityResult and handleSelectedFile fill attachment and hasAttachment.
 * The send menu item runs validateInput, and a confirmation dialog then starts a SendMessageTask.
 * That task's callbacks close the progress dialog and clear sending. Leaving with the back key
 * takes two presses, counted since the last onResume.
 */
package hr.ixbedor.hpmbox.message;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.hpmbox.model.file.FileDescription;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.message.Attachment;
import hr.ixbedor.mbox.service.message.SendMessageResponse;
import hr.ixbedor.mbox.utils.ValidationUtility;

import java.io.FileNotFoundException;
import java.io.InputStream;

import unnamed.FileSizeExceededException;
import unnamed.FileUtility;
import unnamed.SendMessageTask;

public class MessageNewActivity extends HpMboxBaseActivity implements
        SendMessageTask.Callback, DialogInterface.OnClickListener
{
    /**
     * Limits the encoded content read from a picked file, and is also the fallback total message
     * size when the app parameters give none.
     */
    private static final int MAX_ATTACHMENT_SIZE= 10000000;

    @InjectView(R.id.et_message_receiver_name)
    public EditText etReceiverName;

    @InjectView(R.id.et_message_subject)
    public EditText etSubject;

    @InjectView(R.id.et_message_content)
    public EditText etContent;

    @InjectView(R.id.et_message_attachment)
    public EditText etAttachment;

    @InjectView(R.id.ib_message_atttachment_add)
    public ImageButton ibAttachmentAdd;

    /**
     * True from the start of a send until a success, error or cancel callback arrives; the
     * progress dialog's cancel listener only cancels the task while it is set.
     */
    public boolean sending;

    public Attachment attachment;

    public SendMessageTask sendTask;

    /**
     * Decides whether the add button removes the current attachment or opens the type dialog.
     */
    public boolean hasAttachment;

    /**
     * Counts back presses since the last onResume; onBackPressed lets the screen close only on the
     * second.
     */
    public int backPressCount;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_new);

        // Both flags start cleared, so a new screen has no attachment and no send in progress.
        hasAttachment = false;
        sending = false;

        // Injection must follow setContentView so the layout's views exist when they are looked
        // up.
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(
                getResources().getString(R.string.activity_message_new_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.message_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The action bar's up arrow closes the screen at once, without the two-press back
        // confirmation.
        if (id == android.R.id.home)
        {
            finish();
            return true; // finish child activity on back click
        }
        else if (id == R.id.action_message_send)
        {
            attemptSend();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.ib_message_atttachment_add)
    public void addAttachmentClick()
    {
        // The button toggles: with an attachment it removes it and restores the attach icon,
        // otherwise it asks for the attachment type.
        if (hasAttachment)
        {
            clearAttachmentView();
            attachment = null;
            hasAttachment = false;
        }
        else
        {
            Dialog attachmentTypeDalog = createAttachmentTypeDialog();

            attachmentTypeDalog.show();
        }
    }

    @OnClick(R.id.et_message_attachment)
    public void etAttachementClick()
    {
        // Tapping the field only opens the type dialog when nothing is attached; removing an
        // attachment goes through the button alone.
        if (!hasAttachment)
        {
            addAttachmentClick();
        }
    }

    public Dialog createAttachmentTypeDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The activity itself handles the list click, and the item position chooses between an
        // image and a general file in onClick.
        builder.setItems(R.array.new_message_attachment_types_list, this);

        return builder.create();
    }

    public Dialog createSendConfirmationDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.activity_message_new_send_confirmation_message));

        builder.setPositiveButton(R.string.dialog_yes,
                new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                UserService userService = new UserService(getApplicationContext());

                String to = etReceiverName.getText().toString();
                String subject = etSubject.getText().toString();
                String text = etContent.getText().toString();

                // sending is set before the task starts so that cancelling the progress dialog can
                // stop it; the result comes back through this activity's Callback methods.
                sending = true;
                sendTask = new SendMessageTask(MessageNewActivity.this);
                sendTask.send(userService.getUuid(), to, subject, text, attachment);

                showProgressDialog(true, new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        if (sending && sendTask != null)
                        {
                            sendTask.cancel(true);
                        }
                    }
                });
            }
        });

        builder.setNegativeButton(R.string.dialog_no,
                new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        return builder.create();
    }

    /**
     * Invalid input only shows a general toast here, because validateInput has already marked the
     * field at fault.
     */
    public final void attemptSend()
    {
        if (validateInput())
        {
            Dialog confirmationDialog = createSendConfirmationDialog();
            confirmationDialog.show();
        }
        else
        {
            showToast(R.string.activity_message_new_send_error);
        }
    }

    /**
     * Checks run in the order receivers, subject, size and stop at the first failure, so only one
     * field gets an error mark per attempt.
     */
    public final boolean validateInput()
    {
        String to = etReceiverName.getText().toString();
        String subject = etSubject.getText().toString();
        String text = etContent.getText().toString();

        String[] receivers = to.replace(" ", "").split(";");

        for (String receiver : receivers)
        {
            if (!ValidationUtility.validateEmail(receiver))
            {
                etReceiverName.setError(getString(R.string.activity_message_new_receiver_name_error));
                etReceiverName.requestFocus();

                return false;
            }
        }

        // Subjects longer than 80 characters are rejected; otherwise the error is cleared, so a
        // corrected subject loses its old mark.
        if (subject.length() > 80)
        {
            etSubject.setError(getString(R.string.activity_message_new_subject_error));
            etSubject.requestFocus();

            return false;
        }
        else
        {
            etSubject.setError(null);
        }

        // Size is counted in bytes, not characters: the text's bytes in the platform default
        // charset plus the bytes of the encoded attachment.
        int messageSize= text.getBytes().length;
        int attachmentSize= 0;

        if (attachment != null)
        {
            attachmentSize= attachment.getEncodedContent().getBytes().length;
        }

        ApplicationStateData appStateData= new ApplicationStateData(getApplicationContext());
        // A server-provided limit wins when present; otherwise MAX_ATTACHMENT_SIZE applies. With
        // that default, a 9,999,000-byte encoded attachment plus 2,000 bytes of text totals
        // 10,001,000 and fails.
        int maxMessageSize= MAX_ATTACHMENT_SIZE;
        if (appStateData.getAppParams() != null &&
                appStateData.getAppParams().getMaxMessageSize() != null)
        {
            maxMessageSize= appStateData.getAppParams().getMaxMessageSize();
        }
        else
        {
            String defaultSizeMessage= "using default max message size: " + MAX_ATTACHMENT_SIZE;
        }

        if (messageSize + attachmentSize > maxMessageSize)
        {
            etContent.setError(getString(R.string.activity_message_new_size_error));
            etContent.requestFocus();

            Toast.makeText(getApplicationContext(),
                    getString(R.string.activity_message_new_size_error), Toast.LENGTH_LONG).show();

            return false;
        }
        else
        {
            etContent.setError(null);
        }

        return true;
    }

    @Override
    public void onSendSuccess(SendMessageResponse response)
    {
        hideProgressDialog();

        sending = false;

        if (response.getMessage() != null)
        {
            showToastText(response.getMessage());
        }

        // Result code 102 is set only on success; error and cancel leave the screen open with its
        // input intact.
        setResult(102);

        finish();
    }

    @Override
    public void onSendError(SendMessageResponse response)
    {
        hideProgressDialog();

        sending = false;

        // Error code SE9000 gets the generic server error text. Other errors show the server's own
        // error text, and nothing is shown when there is none.
        if (response.getHeader().getErrorCode().equals("SE9000"))
        {
            showToast(R.string.general_server_error);
        }
        else if (response.getHeader().getErrorText() != null)
        {
            showToastText(response.getHeader().getErrorText());
        }
    }

    @Override
    public void onSendCanceled()
    {
        hideProgressDialog();

        sending = false;

        showToast(R.string.activity_message_new_send_canceled);
    }

    @Override
    public void onClick(DialogInterface dialog, int position)
    {
        // Position 0 picks an image under request code 42 and position 1 picks any file under 43.
        // Only the general file request first checks that some app can handle it, and shows a
        // toast when none can.
        if (position == 0)
        {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 42);

            dialog.dismiss();
        }
        else if (position == 1)
        {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");

            if (intent.resolveActivity(getPackageManager()) != null)
            {
                startActivityForResult(intent, 43);
            }
            else
            {
                showToast(R.string.activity_message_new_no_file_explorer_app);
            }

            dialog.dismiss();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Coming back to the screen restarts the two-press back count.
        backPressCount= 0;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Dropping these references releases the encoded attachment and the task once the activity
        // is gone.
        attachment = null;
        sendTask = null;
    }

    @Override
    public void onBackPressed()
    {
        // leaving the screen needs a second back press
        if (++backPressCount >= 2)
        {
            super.onBackPressed();
        }
        else
        {
            showToastText(getString(R.string.activity_message_new_press_exit_confirmation_toast_message));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Both pick requests lead to handleSelectedFile; a cancelled pick or any other request
        // code leaves the attachment unchanged.
        switch (requestCode)
        {
            case 42: // image picked
            {
                if (resultCode == RESULT_OK)
                {
                    Uri intentUri = data.getData();

                    String selectionMessage = "selected image:" + intentUri.toString();

                    handleSelectedFile(intentUri);
                }
                break;
            }
            case 43: // file picked
            {
                if (resultCode == RESULT_OK)
                {
                    Uri intentUri = data.getData();

                    String selectionMessage = "selected file:" + intentUri.toString();

                    handleSelectedFile(intentUri);
                }
                break;
            }
        }
    }

    /**
     * Turns picked content into an Attachment in three stages, and each can stop with a toast:
     * opening the stream, reading it as encoded content limited to MAX_ATTACHMENT_SIZE, and
     * finding a non-blank file name. Only when all three succeed are attachment and hasAttachment
     * set and the name shown.
     */
    public final void handleSelectedFile(Uri imageUri)
    {
        InputStream stream = null;
        try
        {
            stream = getContentResolver().openInputStream(imageUri);
        }
        catch (FileNotFoundException e)
        {
            showToast(R.string.activity_message_new_select_file_error);

            e.getMessage();
            e.printStackTrace();

            return;
        }

        String base64content = null;
        boolean sizeExceeeded = false;

        try
        {
            base64content = FileUtility.readEncodedContent(stream, MAX_ATTACHMENT_SIZE);
        }
        catch (FileSizeExceededException e)
        {
            e.printStackTrace();

            sizeExceeeded = true;
        }

        // Empty content covers both a failed read and an exceeded limit; the flag chooses which
        // message the user sees.
        if (TextUtils.isEmpty(base64content))
        {
            String errorMessage = sizeExceeeded ? getString(R.string.activity_message_new_select_file_too_large_error) :
                    getString(R.string.activity_message_new_select_file_error);

            Toast.makeText(getApplicationContext(),
                    errorMessage, Toast.LENGTH_LONG).show();
        }
        else
        {
            FileDescription fileDescription =
                    FileUtility.getFileDescription(this, imageUri);

            // A missing or blank name rejects the file even though its content was read, and
            // attachment stays unchanged.
            if (fileDescription.getFileName() == null ||
                fileDescription.getFileName().trim().isEmpty())
            {
                Toast.makeText(getApplicationContext(),
                        getString(R.string.activity_message_new_select_file_error), Toast.LENGTH_LONG).show();

                return;
            }

            attachment = new Attachment();
            attachment.setFilename(fileDescription.getFileName());
            attachment.setEncodedContent(base64content);
            hasAttachment = true;

            showAttachmentName(fileDescription.getFileName());
        }
    }

    /**
     * Shows the name in the attachment field and switches the button to its remove icon, matching
     * the toggle in addAttachmentClick.
     */
    public final void showAttachmentName(String name)
    {
        etAttachment.setText(name);
        ibAttachmentAdd.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_remove_black));
    }

    /**
     * Empties the field and restores the attach icon; the caller clears attachment and
     * hasAttachment itself.
     */
    public final void clearAttachmentView()
    {
        etAttachment.setText("");
        ibAttachmentAdd.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_attachment_black));
    }
}
