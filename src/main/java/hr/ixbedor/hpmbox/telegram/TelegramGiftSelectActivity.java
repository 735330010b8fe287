/*
 * Loads the gifts offered for the recipient post office into a grid and records at most one gift
 * on the shared TelegramParcelable, as one-element id and URL arrays. A tap stores the gift and
 * opens its details screen with request 5. RESULT_OK from there opens the recap screen with
 * request 2; any other result clears the gift. Ticking "without gift" reveals a next item that
 * clears the gift and opens the recap directly. Recap results are passed back up in the same way
 * as on the design screen: code 4 closes this screen, and code 3 returns a telegram id.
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
import hr.ixbedor.mbox.model.telegram.TelegramGift;
import hr.ixbedor.mbox.service.telegram.GetTelegramGiftListResponse;
import hr.ixbedor.mbox.utils.EuroUtility;

import unnamed.DeviceInfoProvider;
import unnamed.GetTelegramGiftListTask;
import unnamed.GiftAdapter;

public class TelegramGiftSelectActivity extends TelegramBaseActivity implements GetTelegramGiftListTask.GiftListCallback {

	@InjectView(R.id.gvGifts)
	public GridView gvGifts;

	@InjectView(R.id.cb_telegram_without_gift)
	public CheckBox cbWithoutGift;

	public TelegramGift[] gifts;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_telegram_gift_select);
		// The telegram is read before inject here; nothing between these lines touches the bound
		// views.
		telegram = (TelegramParcelable) getIntent().getExtras().getParcelable("telegram_sam_my_main_man");
		ButterKnife.inject(this);

		//Add up (back) button on action bar
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.activity_telegram_gift_select_title));
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

		DeviceInfo di = DeviceInfoProvider.getDeviceInfo(getApplicationContext());
		UserService us = new UserService(getApplicationContext());
		// The indicator stays up until onSuccess or onError hides it.
		showProgress();

		// The result arrives later through onSuccess or onError on this activity.
		new GetTelegramGiftListTask(this).fetchGifts(us.getUuid(), di, telegram.getRecipientPostOfficeId());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.telegram_gift_select, menu);
		return true;
	}

	@OnItemClick(R.id.gvGifts)
	public void onGiftClick(int position)
	{
		// The gift is stored before the details screen opens; that screen's result only decides
		// whether it stays.
		setGiftSelection(gifts[position].getGiftId(), gifts[position].getImageUrl());

		Intent intent = new Intent(this, TelegramGiftDetailsActivity.class);
		intent.putExtra("telegram_gift_details_category_extra", gifts[position].getCategory());
		intent.putExtra("telegram_gift_details_description_extra", gifts[position].getDescription());
		intent.putExtra("telegram_gift_details_image_url_extra", gifts[position].getImageUrl());

		// The dual-currency price, then a newline, then the fixed conversion rate text; the
		// details screen shows it after the description.
		String giftPrice = EuroUtility.getDualPriceDisplayFromEur(gifts[position].getPriceDecimal()) + "\n" + getString(R.string.euro_conversion_fixed_rate_string); 
		intent.putExtra("telegram_gift_details_price_extra", giftPrice);

		// Request code 5 is matched in onActivityResult.
		startActivityForResult(intent, 5);

		// If the box was ticked, unticking it triggers onWithoutGiftCheckChanged, which hides next
		// again.
		cbWithoutGift.setChecked(false);
	}

	@OnCheckedChanged(R.id.cb_telegram_without_gift)
	public void onWithoutGiftCheckChanged()
	{
		invalidateOptionsMenu();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// Only visible while "without gift" is ticked; it clears any gift stored by an earlier
			// tap before opening the recap.
			case R.id.action_gift_select_next:
				setGiftSelection(null, null);
				openRecapActivity();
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
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// The next item is shown only while the checkbox is checked.
		if (cbWithoutGift.isChecked()) menu.findItem(R.id.action_gift_select_next).setVisible(true);
		else menu.findItem(R.id.action_gift_select_next).setVisible(false);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onError(GetTelegramGiftListResponse response)
	{
		hideProgressDialog();
		// Error code SE9000 shows the generic server error message; otherwise the server text is
		// shown if present. The screen then closes in either case.
		if (response.getHeader().getErrorCode().equals("SE9000")) showToast(R.string.general_server_error);
		else if (response.getHeader().getErrorText() != null) showToastText(response.getHeader().getErrorText());
		finish();
		applyBackTransition();
	}

	@Override
	public void onSuccess(GetTelegramGiftListResponse response)
	{
		hideProgressDialog();
		// The same array goes to the adapter, keeping grid positions and gifts aligned.
		gifts = response.getGiftList();
		gvGifts.setAdapter(new GiftAdapter(this, response.getGiftList()));
		invalidateOptionsMenu();
	}

	public final void setGiftSelection(Integer giftId, String giftImageUrl)
	{
		// A single id is wrapped into a one-element array, and null clears the list. For example,
		// giftId 7 stores {7}, while (null, null) stores null for both lists.
		telegram.setGiftIdList(giftId == null ? null : new Integer[] { giftId });
		telegram.setGiftUrlList(giftImageUrl == null ? null : new String[] {giftImageUrl});
	}

	public final void openRecapActivity()
	{
		Intent intent = new Intent(this, TelegramRecapActivity.class);
		intent.putExtra("telegram_sam_my_main_man", telegram);
		// Request code 2 is handled by case 2 below.
		startActivityForResult(intent, 2);
		applyForwardTransition();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
			case 2:
			{
				// Code 4 from the recap is passed up, and this screen finishes too.
				if (resultCode == 4)
				{
					setResult(4);
					finish();
				}
				else if (resultCode == 3)
				{
					// A non-zero id is stored on the telegram and returned to the caller with code
					// 3 in the launch intent. Zero, also the default when the extra is absent, is
					// ignored.
					Integer telegramId = data.getExtras().getInt("telegram_id_intent_extra", 0);
					if (telegramId != null && !telegramId.equals(0))
					{
						telegram.setTelegramId(telegramId);
						Intent intent = getIntent();
						setResult(3, intent);
						intent.putExtra("telegram_id_intent_extra", telegramId);
					}
				}
			}
				break;
			// Request 5 is gift details: RESULT_OK opens the recap with the stored gift, and any
			// other result clears it.
			case 5:
			{
				if (resultCode == RESULT_OK)
				{
					openRecapActivity();
				}
				else
				{
					setGiftSelection(null, null);
				}
				break;
			}
		}
	}
}
