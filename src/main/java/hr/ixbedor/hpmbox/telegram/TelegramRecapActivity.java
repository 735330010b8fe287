/*
 * Shows the recap of a telegram the user has filled in, after first saving it to the server.
 * onCreate reads the TelegramParcelable from the launching intent and binds the layout views. It
 * then sends the telegram, with the user's uuid and device info, through SaveTelegramTask, with
 * this activity as listener. onSuccess stores the returned telegram id, reports it to the caller
 * through the result intent, and fills every field, image and receipt row. onFailure shows an
 * error and closes the screen. The menu leads on to TelegramPayActivity, whose result 4 is
 * forwarded to this screen's caller.
 */
package hr.ixbedor.hpmbox.telegram;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.telegram.TelegramParcelable;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.model.telegram.TelegramReceiptItem;
import hr.ixbedor.mbox.service.telegram.SaveTelegramResponse;
import hr.ixbedor.mbox.utils.EuroUtility;

import unnamed.DeviceInfoProvider;
import com.squareup.picasso.Picasso;
import unnamed.SaveTelegramTask;

/**
 * this.telegram and the progress and toast helpers used below come from TelegramBaseActivity or
 * its ancestors.
 */
public class TelegramRecapActivity extends TelegramBaseActivity implements SaveTelegramTask.Listener {

    @InjectView(R.id.et_telegram_recap_recipient_name)
    public EditText etRecipientName;
    @InjectView(R.id.et_telegram_recap_recipient_surname)
    public EditText etRecipientSurname;
    @InjectView(R.id.et_telegram_recap_address_details)
    public EditText etAddressDetails;
    @InjectView(R.id.et_telegram_recap_recipient_street)
    public EditText etRecipientStreet;
    @InjectView(R.id.et_telegram_recap_recipient_street_number)
    public EditText etRecipientStreetNumber;
    @InjectView(R.id.et_telegram_recap_recipient_place)
    public EditText etRecipientPlace;
    @InjectView(R.id.cb_telegram_r1)
    public CheckBox cbR1;
    @InjectView(R.id.ll_r1_wrapper)
    public LinearLayout llR1Wrapper;
    @InjectView(R.id.et_telegram_recap_sender_name)
    public EditText etSenderName;
    @InjectView(R.id.et_telegram_recap_sender_street)
    public EditText etSenderStreet;
    @InjectView(R.id.et_telegram_recap_sender_street_number)
    public EditText etSenderStreetNumber;
    @InjectView(R.id.et_telegram_recap_sender_place)
    public EditText etSenderPlace;
    @InjectView(R.id.et_telegram_recap_sender_email)
    public EditText etSenderEmail;
    @InjectView(R.id.et_telegram_recap_mbr)
    public EditText etMbr;
    @InjectView(R.id.et_telegram_recap_oib)
    public EditText etOib;
    @InjectView(R.id.et_telegram_recap_content)
    public EditText etContent;
    @InjectView(R.id.tv_telegram_word_count_info)
    public TextView tvTelegramWordCountInfo;
    @InjectView(R.id.ll_telegram_additional_content_wrapper)
    public LinearLayout llAdditionalContentWrapper;
    @InjectView(R.id.ll_telegram_gift_wrapper)
    public LinearLayout llGiftWrapper;
    @InjectView(R.id.iv_telegram_recap_additional_content)
    public ImageView ivAdditionalContent;
    @InjectView(R.id.iv_telegram_recap_gift)
    public ImageView ivGift;
    @InjectView(R.id.ll_telegram_recap_receipt_wrapper)
    public LinearLayout llReceiptWrapper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telegram_recap);
        // inject must follow setContentView, because the view lookups search the layout set there;
        // fillRecap relies on every field being set.
        ButterKnife.inject(this);

        // startPayment uses the same extra key to pass the telegram on, so both screens must agree
        // on it.
        this.telegram = (TelegramParcelable) getIntent().getExtras().getParcelable("telegram_sam_my_main_man");

        //setup toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_telegram_recap_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        invalidateOptionsMenu();

        DeviceInfo deviceInfo = DeviceInfoProvider.getDeviceInfo(getApplicationContext());
        UserService userService = new UserService(getApplicationContext());

        // The progress shown here is hidden again in both onSuccess and onFailure, so either
        // outcome of the save ends it.
        showProgress();
        new SaveTelegramTask(this).send(userService.getUuid(), deviceInfo, this.telegram);
    }

    /**
     * Passes this.telegram to the pay screen; once the save has succeeded it carries the id set in
     * onSuccess.
     */
    public final void startPayment() {
        Intent intent = new Intent(this, TelegramPayActivity.class);
        intent.putExtra("telegram_sam_my_main_man", this.telegram);
        // request code 2 identifies the pay screen in onActivityResult
        startActivityForResult(intent, 2);
    }

    /**
     * Copies the telegram's fields into the views and builds the receipt from the response.
     * Receipt rows are appended to llReceiptWrapper without clearing it, so each call adds another
     * set; onSuccess is the only shown caller.
     */
    public final void fillRecap(TelegramParcelable telegram, SaveTelegramResponse response) {
        this.etRecipientName.setText(telegram.getRecipientName());
        this.etRecipientSurname.setText(telegram.getRecipientSurname());
        this.etRecipientStreet.setText(telegram.getRecipientStreet());
        this.etRecipientStreetNumber.setText(telegram.getRecipientStreetNumber());
        this.etRecipientPlace.setText(telegram.getRecipientOfficeCodeWithName());
        this.etAddressDetails.setText(telegram.getRecipientAddressDetails());

        this.etContent.setText(telegram.getContent());
        this.etSenderEmail.setText(telegram.getSenderEmail());
        this.cbR1.setChecked(telegram.getIsR1());
        // The R1 wrapper is only ever made visible here. When R1 is false, its visibility is left
        // as the layout defines it.
        if(telegram.getIsR1()){
            this.llR1Wrapper.setVisibility(View.VISIBLE);
        }
        this.etSenderName.setText(telegram.getSenderName());
        this.etSenderStreet.setText(telegram.getSenderStreet());
        this.etSenderStreetNumber.setText(telegram.getSenderStreetNumber());
        this.etSenderPlace.setText(telegram.getSenderOfficeCodeWithName());
        this.etMbr.setText(telegram.getSenderMBR());
        this.etOib.setText(telegram.getSenderOIB());

        // The format string receives the total word count first and the header word count second,
        // so its placeholders must follow that order.
        String wordCount = String.format(getResources().getString(R.string.activity_telegram_word_count_info_text), response.getWordCountTotal(), response.getWordCountHeader());
        this.tvTelegramWordCountInfo.setText(wordCount);

        // The null checks read this.telegram while the loads use the parameter; both are the same
        // object when called from onSuccess. A missing design URL hides the whole wrapper instead
        // of leaving an empty image.
        if(this.telegram.getDesignUrl()!=null){
            Picasso.with(getApplicationContext()).load(telegram.getDesignUrl()).into(this.ivAdditionalContent);
        }
        else{
            this.llAdditionalContentWrapper.setVisibility(View.GONE);
        }

        if(this.telegram.getGiftUrlList()!=null){
            // Only the first gift URL is loaded; the rest of the list is not shown.
            Picasso.with(getApplicationContext()).load(telegram.getGiftUrlList()[0]).into(this.ivGift);
        }
        else{
            this.llGiftWrapper.setVisibility(View.GONE);
        }

        LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());

        for(TelegramReceiptItem item : response.getReceiptItemListList()){
            // Each row is inflated without a parent and then added, so layout attributes on the
            // row's root element are not applied by the inflater.
            View view = layoutInflater.inflate(R.layout.telegram_receipt_item, null);
            TextView tvReceiptItemName = (TextView) view.findViewById(R.id.tv_telegram_receipt_item_name);
            TextView tvReceiptItemAmount = (TextView) view.findViewById(R.id.tv_telegram_receipt_item_amount);
            tvReceiptItemName.setText(formatItemName(item));
            tvReceiptItemAmount.setText(item.getPriceDisplay());
            this.llReceiptWrapper.addView(view);
        }

        // The total row is added after all item rows, so it always ends the receipt. Its amount
        // comes from the decimal euro total through EuroUtility.
        View viewTotal = layoutInflater.inflate(R.layout.telegram_receipt__total_item, null);
        TextView tvReceiptTotalItemName = (TextView) viewTotal.findViewById(R.id.tv_telegram_receipt_item_name);
        TextView tvReceiptTotalItemAmount = (TextView) viewTotal.findViewById(R.id.tv_telegram_receipt_item_amount);
        tvReceiptTotalItemName.setText(getString(R.string.activity_telegram_recap_total_label_text));
        tvReceiptTotalItemAmount.setText(EuroUtility.getDualPriceDisplayFromEur(response.getReceiptAmountDecimal()));
        this.llReceiptWrapper.addView(viewTotal);
    }

    @Override
    public void onSuccess(SaveTelegramResponse saveTelegramResponse) {
        hideProgressDialog();
        // The result data is this activity's own launching intent, so the caller gets back its own
        // extras plus the new telegram id, with result code 3.
        Intent output = getIntent();
        setResult(3, output);
        output.putExtra("telegram_id_intent_extra", saveTelegramResponse.getTelegramId());
        // The id is also stored on this.telegram so that startPayment passes it on to the pay
        // screen.
        this.telegram.setTelegramId(saveTelegramResponse.getTelegramId());
        fillRecap(this.telegram,saveTelegramResponse);
    }

    @Override
    public void onFailure(SaveTelegramResponse saveTelegramResponse) {
        hideProgressDialog();
        // The error code SE9000 shows the generic server error message. Otherwise the server's own
        // error text is shown, or nothing if that text is null. Either way the screen closes,
        // since there is no saved telegram to recap.
        if (saveTelegramResponse.getHeader().getErrorCode().equals("SE9000")) {
            showToast(R.string.general_server_error);
        } else if (saveTelegramResponse.getHeader().getErrorText() != null) {
            showToastText(saveTelegramResponse.getHeader().getErrorText());
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result 4 from the pay screen is passed on and this screen is closed too
        if(requestCode == 2){
            if(resultCode == 4) {
                setResult(4);
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.telegram_recap, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_data_entry_pay:
                startPayment();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final String formatItemName(TelegramReceiptItem item){
        // A quantity prefix is added only when both name and quantity are present and the quantity
        // exceeds one. Quantity 3 with name Gift gives "3X Gift", while a quantity of 1 or null
        // gives just the name.
        if(item.getItemName()!=null && item.getItemQuantity()!=null  && item.getItemQuantity().intValue()>1){
            return item.getItemQuantity() + "X " + item.getItemName();
        }
        return item.getItemName();
    }
}
