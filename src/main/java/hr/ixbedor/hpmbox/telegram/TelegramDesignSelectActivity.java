/*
 * Loads the designs offered for the telegram's recipient post office and shows them in a grid,
 * recording the choice on the shared TelegramParcelable. A tap stores the design and opens the
 * details screen with request 3. RESULT_OK from there opens gift selection with request 2; any
 * other result clears the design again. Ticking "without design" instead reveals a next item,
 * which clears the design and goes straight to gift selection. Results from gift selection are
 * passed back up: code 4 closes this screen too, and code 3 carries a telegram id to this screen's
 * caller.
 */
package hr.ixbedor.hpmbox.telegram;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnItemClick;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.telegram.TelegramParcelable;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.model.telegram.TelegramDesign;
import hr.ixbedor.mbox.service.telegram.GetTelegramDesignListResponse;
import hr.ixbedor.mbox.utils.EuroUtility;

import unnamed.DeviceInfoProvider;
import unnamed.DesignAdapter;
import unnamed.GetTelegramDesignListTask;

public class TelegramDesignSelectActivity extends TelegramBaseActivity implements GetTelegramDesignListTask.DesignListCallback {

    @InjectView(R.id.gvDesigns)
    public GridView gvDesigns;

    @InjectView(R.id.cb_telegram_without_design)
    public CheckBox cbWithoutDesign;

    /**
     * Filled from the list response and indexed by grid position, so it must stay the same array
     * the adapter was given.
     */
    public TelegramDesign[] designs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telegram_design_select);
        ButterKnife.inject(this);

        // The telegram being built arrives as a parcelable extra. It is passed on to gift
        // selection once the design fields are set.
        telegram = (TelegramParcelable) getIntent().getExtras().getParcelable("telegram_sam_my_main_man");

        //Add up (back) button on action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_telegram_design_select_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        DeviceInfo di = DeviceInfoProvider.getDeviceInfo(getApplicationContext());
        UserService us = new UserService(getApplicationContext());
        // The progress indicator stays up until one of the two list callbacks hides it.
        showProgress();

        // The result comes back through onDesignListLoaded or onDesignListFailed on this activity.
        new GetTelegramDesignListTask(this).fetchDesigns(us.getUuid(), di, telegram.getRecipientPostOfficeId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.telegram_design_select, menu);
        return true;
    }

    @OnItemClick(R.id.gvDesigns)
    public void onDesignClick(int position) {
        // The design is recorded before the details screen opens; the details result then only
        // decides whether it is kept.
        Integer designId = designs[position].getDesignId();
        String designUrl = designs[position].getImageUrl();
        setDesignSelection(designId, designUrl);

		Intent intent = new Intent(this, TelegramDesignDetailsActivity.class);
		intent.putExtra("telegram_design_details_category_extra", designs[position].getCategory());
		intent.putExtra("telegram_design_details_description_extra", designs[position].getDescription());
		intent.putExtra("telegram_design_details_image_url_extra", designs[position].getImageUrl());
		intent.putExtra("telegram_design_details_music_url_extra", designs[position].getMusicUrl());
		
		// Price text is the dual-currency display from EuroUtility, then a newline, then the fixed
		// conversion rate string; the details screen appends it after the description.
		String designPrice = EuroUtility.getDualPriceDisplayFromEur(designs[position].getPriceDecimal()) + "\n" + getString(R.string.euro_conversion_fixed_rate_string); 
		intent.putExtra("telegram_design_details_price_extra", designPrice);
		
		// Request code 3 is matched in onActivityResult.
		startActivityForResult(intent, 3);

        // If the box was ticked, unticking it fires onWithoutDesignCheckChanged, which hides the
        // next item again.
        cbWithoutDesign.setChecked(false);
    }

    @OnCheckedChanged(R.id.cb_telegram_without_design)
    public void onWithoutDesignCheckChanged() {
        // Makes onPrepareOptionsMenu run again so the next item's visibility follows the checkbox.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
            // Next is visible only while "without design" is ticked. Proceeding this way clears
            // any design recorded by an earlier tap.
            case R.id.action_design_select_next:
                setDesignSelection(null, null);
                openGiftSelect();
                return true;
            case android.R.id.home:
                finish();
                applyBackTransition();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The next item is shown only while the checkbox is checked.
        if (cbWithoutDesign.isChecked()) menu.findItem(R.id.action_design_select_next).setVisible(true);
        else menu.findItem(R.id.action_design_select_next).setVisible(false);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode)
        {
            // Request 2 is gift selection. Code 4 is passed up and this screen finishes as well,
            // so the whole chain of screens closes in turn.
            case 2: {
        		if (resultCode == 4) {
                    setResult(4);
                    finish();
        		}
        		else if (resultCode == 3) {
                    Integer telegramId = data.getExtras().getInt("telegram_id_intent_extra", 0);
                    if (telegramId != null && !telegramId.equals(0)) {
                        telegram.setTelegramId(telegramId);
                        Intent intent = getIntent();
                        setResult(3, intent);
                        intent.putExtra("telegram_id_intent_extra", telegramId);
                    }
        		}
            }
            break;
            // Request 3 is the design details screen. RESULT_OK continues to gift selection with
            // the design stored by onDesignClick. Any other result, including back, clears that
            // design.
            case 3: {
                if (resultCode == RESULT_OK) {
                    openGiftSelect();
                } else {
                    setDesignSelection(null, null);
                }
                break;
            }
        }
    }

    @Override
    public void onDesignListFailed(GetTelegramDesignListResponse response) {
        hideProgressDialog();
        if (response.getHeader().getErrorCode().equals("SE9000")) showToast(R.string.general_server_error);
        else if (response.getHeader().getErrorText() != null) {
            showToastText(response.getHeader().getErrorText());
        }
        finish();
        applyBackTransition();
    }

    @Override
    public void onDesignListLoaded(GetTelegramDesignListResponse response) {
        hideProgressDialog();
        // The same array is given to the adapter, which keeps grid positions aligned with designs.
        designs = response.getDesignList();
        gvDesigns.setAdapter(new DesignAdapter(this, response.getDesignList()));
        // Refreshes the menu now that the list is shown.
        invalidateOptionsMenu();
    }

    /**
     * Writes both design fields together; (null, null) means no design.
     */
    public final void setDesignSelection(Integer designId, String url) {
        telegram.setDesignId(designId);
        telegram.setDesignUrl(url);
    }

    /**
     * Uses request code 2, which onActivityResult's case 2 handles for results coming back from
     * gift selection.
     */
    public final void openGiftSelect() {
        Intent intent = new Intent(this, TelegramGiftSelectActivity.class);
        intent.putExtra("telegram_sam_my_main_man", telegram);
        startActivityForResult(intent, 2);
        applyForwardTransition();
    }
}
