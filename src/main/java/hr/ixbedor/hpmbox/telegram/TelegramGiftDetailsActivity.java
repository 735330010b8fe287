/*
 * Shows one gift chosen on the gift grid: its category, its description followed by its price, and
 * its image loaded by Picasso. All of this comes from string extras put by the gift select screen.
 * The screen's only output is its result: next returns RESULT_OK, the up button returns
 * RESULT_CANCELED, and the back key closes without setting one.
 */
package hr.ixbedor.hpmbox.telegram;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import hr.ixbedor.hpmbox.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class TelegramGiftDetailsActivity extends TelegramBaseActivity 
{

	@InjectView(R.id.tv_telegram_gift_details_category)
	public TextView tvCategory;

	@InjectView(R.id.tv_telegram_gift_details_description)
	public TextView tvDescription;

	@InjectView(R.id.iv_telegram_gift_details_gift_image)
	public ImageView ivGift;

	/**
	 * With no setResult, the caller gets the default RESULT_CANCELED and clears the gift it
	 * recorded.
	 */
	@Override
	public void onBackPressed()
	{
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_telegram_gift_details);
		ButterKnife.inject(this);

		// Keys must match those in TelegramGiftSelectActivity.onGiftClick. A missing key gives
		// null, which the concatenation below prints as "null".
		String category = getIntent().getExtras().getString("telegram_gift_details_category_extra");
		String description = getIntent().getExtras().getString("telegram_gift_details_description_extra");
		String price = getIntent().getExtras().getString("telegram_gift_details_price_extra");
		String imageUrl = getIntent().getExtras().getString("telegram_gift_details_image_url_extra");

		tvCategory.setText(category);

		String descriptionDisplay = description + " " + price;
		tvDescription.setText(descriptionDisplay);

		// The placeholder shows while loading, and the error drawable shows if the image can't be
		// loaded.
		RequestCreator imageRequest = Picasso.with(getApplicationContext()).load(imageUrl);
		imageRequest.error(R.drawable.telegram_error);
		imageRequest.placeholder(R.drawable.telegram_placeholder);
		imageRequest.into(ivGift);

		//Add up (back) button on action bar
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.activity_telegram_gift_details_title));
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.telegram_gift_details, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// RESULT_OK makes the gift list open the recap screen with the gift already recorded.
			case R.id.action_gift_details_next:
				setResult(Activity.RESULT_OK);
				finish();
				clearTransition();
				return true;
			case android.R.id.home:
				// The caller clears its stored gift on this result. Unlike the design details
				// screen, no back transition is applied here.
				setResult(Activity.RESULT_CANCELED);
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
