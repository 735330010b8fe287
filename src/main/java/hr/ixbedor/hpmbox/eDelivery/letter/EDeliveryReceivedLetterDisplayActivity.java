/*
 * Shows one received eDelivery letter as read-only fields, with a button for each attachment.
 * onCreate needs a letter ID in the intent extras; it shows progress and starts a fetch with the
 * user's UUID. The task calls back onSuccess or onFailure, and both hide the progress first.
 * onSuccess fills the fixed fields, maps the status code to a label and appends one row per
 * attachment to the main layout. onFailure shows a toast and closes the screen. The attachments
 * list is shared with the row buttons, whose tags index into it.
 */
package hr.ixbedor.hpmbox.eDelivery.letter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.edelivery.letter.EdeliveryLetter;
import hr.ixbedor.mbox.model.edelivery.letter.EdeliveryLetterAttachment;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliveryReceivedLetterResponse;
import hr.ixbedor.mbox.utils.StringUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AttachmentOpener;
import unnamed.GetReceivedLetterTask;

public class EDeliveryReceivedLetterDisplayActivity extends HpMboxBaseActivity implements GetReceivedLetterTask.ReceivedLetterListener {


    @InjectView(R.id.ll_main_layout)
    public LinearLayout llMainLayout;

    @InjectView(R.id.et_letter_timestamp)
    public EditText etTimestamp;
    @InjectView(R.id.et_letter_sender_name)
    public EditText etSenderName;
    @InjectView(R.id.et_letter_subject)
    public EditText etSubject;
    @InjectView(R.id.et_letter_status)
    public EditText etStatus;
    @InjectView(R.id.et_letter_status_time)
    public EditText etStatusTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before injection, since the binder looks the fields up in it.
        setContentView(R.layout.activity_edelivery_received_letter_display);
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_edelivery_letter_display_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        UserService userService = new UserService(this.getApplicationContext());

        Bundle args = getIntent().getExtras();
        // Without a letter ID there is nothing to fetch, so the screen refuses to start.
        if (args == null || args.getString("arg_letter_id") == null) {
            throw new IllegalStateException("EDeliveryReceivedLetterDisplayActivity cannot be created without letterId");
        }

        showProgress();
        new GetReceivedLetterTask(this).fetchReceivedLetter(userService.getUuid(), args.getString("arg_letter_id"));
    }

    /**
     * Holds the fetched letter; null until onSuccess stores it.
     */
    public EdeliveryLetter letter;

    /**
     * Maps a server status code to its string resource. A null or unknown code returns 0.
     */
    public static int statusToStringRes(String status) {
        if (status == null) {
            return 0;
        }
        // Maps the code to an index first; an unknown code keeps -1, falls to the default branch
        // and returns 0. For example "HANDOVER_EXPIRED" becomes 4 and then the expired-status
        // string.
        int res = -1;
        switch (status) {
            case "SUBMISSION":
                res = 0;
                break;
            case "CONSIGNMENT":
                res = 1;
                break;
            case "HANDOVER_SUCCESS":
                res = 2;
                break;
            case "HANDOVER_REJECTED":
                res = 3;
                break;
            case "HANDOVER_EXPIRED":
                res = 4;
                break;
        }
        switch (res) {
            case 0:
                return R.string.activity_edelivery_letter_status_SUBMISSION;
            case 1:
                return R.string.activity_edelivery_letter_status_CONSIGNMENT;
            case 2:
                return R.string.activity_edelivery_letter_status_HANDOVER_SUCCESS;
            case 3:
                return R.string.activity_edelivery_letter_status_HANDOVER_REJECTED;
            case 4:
                return R.string.activity_edelivery_letter_status_HANDOVER_EXPIRED;
            default:
                break;
        }
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.message_display, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen; any other item goes to the base activity.
        if (id == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Filled in the same order as the attachment rows, so a button's tag is its position here.
     */
    public List<EdeliveryLetterAttachment> attachments = new ArrayList<>();

    @Override
    public void onSuccess(GetEDeliveryReceivedLetterResponse response) {
        hideProgressDialog();
        letter = response.getLetterDetail();
        // A success reply must carry the letter detail; otherwise the screen fails instead of
        // showing empty fields.
        if (letter == null) {
            throw new IllegalStateException("EDeliveryReceivedLetterDisplayActivity, getLetterDetail returns null on success");
        }

        // Now insert sending info
        etTimestamp.setText(StringUtility.checkNull(letter.getDateTimeDisplay()));
        etSenderName.setText(StringUtility.checkNull(letter.getSenderName()));
        etSubject.setText(StringUtility.checkNull(letter.getLetterSubject()));
        int statusRes = statusToStringRes(letter.getStatusText());
        // A result of 0 means no known status, shown as an empty field rather than a string lookup
        // with an invalid ID.
        etStatus.setText(statusRes == 0 ? "" : getString(statusRes));
        etStatusTime.setText(StringUtility.checkNull(letter.getStatusTime()));
        if (letter.getAttachmentDownloads() != null && !letter.getAttachmentDownloads().isEmpty()) {

            // Generate attachment views
            int i = 0;
            // Each entry becomes one row: a label, then below it a disabled text field with the
            // entry's value, and an attachment button to the right of that field and also below
            // the label.
            for (Map.Entry<String, String> attachmentInfo : letter.getAttachmentDownloads().entrySet()) {
                attachments.add(new EdeliveryLetterAttachment(attachmentInfo.getKey(), attachmentInfo.getValue()));

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 8);
                RelativeLayout rl = new RelativeLayout(this);
                rl.setLayoutParams(layoutParams);

                rl.setId(View.generateViewId());
                TextView tvAttachmentTitle = new TextView(this);
                tvAttachmentTitle.setText(R.string.activity_edelivery_letter_display_attachment_label);
                // Generated IDs let the RelativeLayout rules BELOW and RIGHT_OF refer to views
                // created in code.
                int generatedId = View.generateViewId();
                tvAttachmentTitle.setId(generatedId);

                rl.addView(tvAttachmentTitle);

                int buttonId = View.generateViewId();
                RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rlp3.addRule(RelativeLayout.BELOW, generatedId);
                EditText et = new EditText(this);
                et.setLayoutParams(rlp3);
                et.setEnabled(false);
                int generatedId2 = View.generateViewId();
                et.setId(generatedId2);
                et.setText(attachmentInfo.getValue());

                rl.addView(et);

                RelativeLayout.LayoutParams rlp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rlp4.addRule(RelativeLayout.RIGHT_OF, generatedId2);
                rlp4.addRule(RelativeLayout.BELOW, generatedId);
                ImageButton ibtn = new ImageButton(this);
                ibtn.setLayoutParams(rlp4);
                ibtn.setId(buttonId);
                // i starts at 0 and rises once per entry, matching the index of the attachment
                // added in the same pass; for the third entry the tag is 2.
                ibtn.setTag(i++);
                ibtn.setImageResource(R.drawable.ic_action_attachment_black);

                ibtn.setPadding(5, 5, 5, 5);
                ibtn.setBackgroundColor(Color.TRANSPARENT);
                ibtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads back the index stored in the tag to find this row's attachment,
                        // then passes its link with the PDF type to AttachmentOpener.downloadFile.
                        int position = (int) v.getTag();
                        EdeliveryLetterAttachment attachment = attachments.get(position);
                        AttachmentOpener.downloadFile(EDeliveryReceivedLetterDisplayActivity.this, attachment.getLink(), "application/pdf", true);

                    }
                });
                rl.addView(ibtn);

                llMainLayout.addView(rl);

            }
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onFailure(GetEDeliveryReceivedLetterResponse response) {
        hideProgressDialog();
        // The error code must not be null here. SE9000 gets the generic server error message; any
        // other code shows the server's own text if it sent one, and nothing otherwise.
        if (response.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else if (response.getHeader().getErrorText() != null) {
            showToastText(response.getHeader().getErrorText());
        }
        // Every failure closes the screen, since there is no letter to show.
        finish();
    }

}
