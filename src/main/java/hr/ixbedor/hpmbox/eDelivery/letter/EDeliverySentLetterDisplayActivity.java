/*
 * Shows one sent e-delivery letter. onCreate requires a letter id extra, shows a progress dialog
 * and asks SentLetterTask to fetch that letter for the current user's uuid, with this activity as
 * listener. onSuccess stores the returned letter in the letter field and fills the date, name,
 * subject, status and attachment rows. onFailure shows an error toast and closes the screen. Both
 * callbacks hide the dialog first, so it is closed on either outcome. The download button reads
 * the same letter field, so it only acts once onSuccess has run.
 */
package hr.ixbedor.hpmbox.eDelivery.letter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import hr.ixbedor.hpmbox.HpMboxBaseActivity;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.edelivery.letter.EdeliveryLetter;
import hr.ixbedor.mbox.service.eDelivery.letter.GetEDeliverySentLetterResponse;
import hr.ixbedor.mbox.utils.StringUtility;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttachmentOpener;
import unnamed.SentLetterTask;

public class EDeliverySentLetterDisplayActivity extends HpMboxBaseActivity implements SentLetterTask.SentLetterListener {

    /**
     * Assigned by the view injector during onCreate. They are public because the injector writes
     * to them directly.
     */
    @InjectView(R.id.et_letter_timestamp) public EditText etTimestamp;
    @InjectView(R.id.et_letter_receiver_name) public EditText etReceiverName;
    @InjectView(R.id.et_letter_subject) public EditText etSubject;
    @InjectView(R.id.et_letter_status) public EditText etStatus;
    @InjectView(R.id.et_letter_status_time) public EditText etStatusTime;
    /**
     * The five container and field pairs fall into two groups. The first two rows show entries of
     * getAttachmentDownloads, and the last three show entries of getLetterAttachmentDownloads.
     */
    @InjectView(R.id.rl_attachment_container) public RelativeLayout rlAttachmentContainer;
    @InjectView(R.id.et_letter_attachment) public EditText etAttachment;
    @InjectView(R.id.rl_attachment_container1) public RelativeLayout rlAttachmentContainer1;
    @InjectView(R.id.et_letter_attachment1) public EditText etAttachment1;
    @InjectView(R.id.rl_attachment_container2) public RelativeLayout rlAttachmentContainer2;
    @InjectView(R.id.et_letter_attachment2) public EditText etAttachment2;
    @InjectView(R.id.rl_attachment_container3) public RelativeLayout rlAttachmentContainer3;
    @InjectView(R.id.et_letter_attachment3) public EditText etAttachment3;
    @InjectView(R.id.rl_attachment_container4) public RelativeLayout rlAttachmentContainer4;
    @InjectView(R.id.et_letter_attachment4) public EditText etAttachment4;

    /**
     * Null until onSuccess stores a letter. downloadAttachmentClick checks for that before using
     * it.
     */
    public EdeliveryLetter letter;

    @Override
    public void onSuccess(GetEDeliverySentLetterResponse response)
    {
        // Hidden before the null check, so the dialog is closed even when the exception below is
        // thrown.
        hideProgressDialog();
        letter = response.getLetterDetail();
        if (letter == null) {
            // A success response without a letter ends the screen with an exception rather than
            // leaving the fields empty.
            throw new IllegalStateException("EDeliveryReceivedLetterDisplayActivity, getLetterDetail returns null on success");
        }
        if (letter.getAttachmentDownloads() != null && !letter.getAttachmentDownloads().isEmpty()) {
            //set letter documents
            List<String> myValuesList = new ArrayList<String>(letter.getAttachmentDownloads().values());
            rlAttachmentContainer.setVisibility(View.VISIBLE);
            etAttachment.setText(myValuesList.get(0));//at least one value must be present
            // With one value, the second document row is hidden. With two values, both rows are
            // shown, holding values 0 and 1.
            if (myValuesList.size() == 1)
                rlAttachmentContainer1.setVisibility(View.GONE);
            else {
                rlAttachmentContainer1.setVisibility(View.VISIBLE);
                etAttachment1.setText(myValuesList.get(1));
            }
        }
        if (letter.getLetterAttachmentDownloads() != null && !letter.getLetterAttachmentDownloads().isEmpty()) {
            //set letter attachments
            List<String> myValuesList = new ArrayList<String>(letter.getLetterAttachmentDownloads().values());
            // Each handled size sets all three rows explicitly. For example, size 2 shows rows 2
            // and 3 with values 0 and 1 and hides row 4, so a row never keeps an earlier state.
            switch (myValuesList.size()) {
                case 1:
                    rlAttachmentContainer2.setVisibility(View.VISIBLE);
                    etAttachment2.setText(myValuesList.get(0));
                    rlAttachmentContainer3.setVisibility(View.GONE);
                    rlAttachmentContainer4.setVisibility(View.GONE);
                    break;
                case 2:
                    rlAttachmentContainer2.setVisibility(View.VISIBLE);
                    etAttachment2.setText(myValuesList.get(0));
                    rlAttachmentContainer3.setVisibility(View.VISIBLE);
                    etAttachment3.setText(myValuesList.get(1));
                    rlAttachmentContainer4.setVisibility(View.GONE);
                    break;
                case 3:
                    rlAttachmentContainer2.setVisibility(View.VISIBLE);
                    etAttachment2.setText(myValuesList.get(0));
                    rlAttachmentContainer3.setVisibility(View.VISIBLE);
                    etAttachment3.setText(myValuesList.get(1));
                    rlAttachmentContainer4.setVisibility(View.VISIBLE);
                    etAttachment4.setText(myValuesList.get(2));
                    break;
            }
        }
        etTimestamp.setText(StringUtility.checkNull(letter.getDateTimeDisplay()));
        etReceiverName.setText(StringUtility.checkNull(letter.getSenderName()));//recipient name
        etSubject.setText(StringUtility.checkNull(letter.getLetterSubject()));
        // The received-letter screen's helper maps the status text to a string resource. A result
        // of 0 means no resource, and the field is left empty instead of calling getString(0),
        // which would fail.
        int statusRes = EDeliveryReceivedLetterDisplayActivity.statusToStringRes(letter.getStatusText());
        etStatus.setText(statusRes == 0 ? "" : getString(statusRes));
        etStatusTime.setText(StringUtility.checkNull(letter.getStatusTime()));
        // Makes the system rebuild the options menu now that the letter is known.
        invalidateOptionsMenu();
    }

    @Override
    public void onFailure(GetEDeliverySentLetterResponse response)
    {
        hideProgressDialog();
        // Error code SE9000 gets the generic server-error string. Any other code shows the
        // header's own error text, or no toast when that text is null. The screen closes in every
        // case.
        if (response.getHeader().getErrorCode().equals("SE9000"))
            showToast(R.string.general_server_error);
        else if(response.getHeader().getErrorText() != null)
            showToastText(response.getHeader().getErrorText());

        // there is no reason to stay, as some error happened
        finish();
    }

    /**
     * Wired to the button by the view injector. Only the first key of the document map is
     * downloaded, and always with the PDF MIME type. Documents from getLetterAttachmentDownloads
     * are never offered here.
     */
    @OnClick(R.id.ib_letter_atttachment_download)
    public void downloadAttachmentClick()
    {
        // The button sits by the first letter document; as for received letters, the map key is
        // the download link.
        if (letter != null && letter.getAttachmentDownloads() != null && !letter.getAttachmentDownloads().isEmpty())
            AttachmentOpener.downloadFile(this, letter.getAttachmentDownloads().keySet().iterator().next(), "application/pdf", true);
        else
            showToast(R.string.activity_message_display_no_attachment_message);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating the view and injecting it
        setContentView(R.layout.activity_edelivery_sent_letter_display);
        // Must follow setContentView, because each of the injector's lookups is required and would
        // fail before the layout exists.
        butterknife.ButterKnife.inject(this);

        //init toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_edelivery_letter_display_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        // Create UserService
        UserService userService = new UserService(getApplicationContext());

        // A missing extras bundle and a missing arg_letter_id string both end in the exception
        // below. Callers must always pass the id as a string extra.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("arg_letter_id") != null) {
            // The progress dialog stays up until onSuccess or onFailure hides it.
            showProgress();
            SentLetterTask repository = new SentLetterTask(this);
            // Uses the current user's uuid and the letter id. With this activity as listener, the
            // result arrives in onSuccess or onFailure.
            repository.fetchSentLetter(userService.getUuid(), extras.getString("arg_letter_id"));
        }
        else {
            // activity cannot be created without letterId
            throw new IllegalStateException("EDeliveryReceivedLetterDisplayActivity cannot be created without letterId");
        }
    }

    /**
     * Returning true shows the inflated menu. invalidateOptionsMenu in onSuccess makes this run
     * again after the letter loads.
     */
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
            // The toolbar's up arrow, enabled in onCreate, simply finishes this activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
