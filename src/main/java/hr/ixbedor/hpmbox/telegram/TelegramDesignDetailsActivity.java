/*
 * Shows one telegram design chosen on the design grid: its category, its description followed by
 * its price, and its image. When a music URL was passed, it also lets the user play that clip
 * through a MediaPlayerController. All data arrives as string extras in onCreate. The
 * PlaybackCallback methods switch between the play icon and the loading spinner. The action bar
 * next item returns RESULT_OK to the caller and the up button returns RESULT_CANCELED; the caller
 * decides from this whether to keep the design it stored.
 */
package hr.ixbedor.hpmbox.telegram;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import hr.ixbedor.hpmbox.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import unnamed.MediaPlayerController;

public class TelegramDesignDetailsActivity extends TelegramBaseActivity implements MediaPlayerController.PlaybackCallback {

    @InjectView(R.id.tv_telegram_design_details_category)
    public TextView tvCategory;

    @InjectView(R.id.tv_telegram_design_details_description)
    public TextView tvDescription;

    @InjectView(R.id.iv_telegram_design_details_design)
    public ImageView ivDesgin;

    @InjectView(R.id.iv_play_button)
    public ImageView ivPlayButton;

    @InjectView(R.id.pb_loading_music)
    public ProgressBar pbLoadingMusic;

    /**
     * Created in onCreate only when musicUrl is non-empty; otherwise it stays null, which onPause
     * and onDestroy check before use.
     */
    public MediaPlayerController musicPlayer;
    public String musicUrl;

    /**
     * Called by the controller once audio starts; it hides both the play icon and the spinner that
     * onPlayButtonClick showed.
     */
    @Override
    public void onPlaybackStarted() {
        ivPlayButton.setVisibility(View.INVISIBLE);
        pbLoadingMusic.setVisibility(View.INVISIBLE);
    }

    /**
     * Brings the play icon back after playback ends so the clip can be played again.
     */
    @Override
    public void onPlaybackFinished() {
        ivPlayButton.setVisibility(View.VISIBLE);
        pbLoadingMusic.setVisibility(View.INVISIBLE);
    }

    /**
     * Finishes without calling setResult, so the caller gets the default RESULT_CANCELED and no
     * back transition is applied.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telegram_design_details);
        ButterKnife.inject(this);

        // All five keys must match the ones TelegramDesignSelectActivity.onDesignClick puts. A
        // missing key yields a null string, and getExtras() itself must not be null.
        String category = getIntent().getExtras().getString("telegram_design_details_category_extra");
        String description = getIntent().getExtras().getString("telegram_design_details_description_extra");
        String price = getIntent().getExtras().getString("telegram_design_details_price_extra");
        String imageUrl = getIntent().getExtras().getString("telegram_design_details_image_url_extra");
        musicUrl = getIntent().getExtras().getString("telegram_design_details_music_url_extra");

        tvCategory.setText(category);

        // String concatenation turns a null extra into the text "null". For example, description
        // "Birthday" and price text P display as "Birthday P".
        String descriptionDisplay = description + " " + price;
        tvDescription.setText(descriptionDisplay);

        // Picasso shows the placeholder while loading and the error drawable if the image fails.
        // Both are configured before into() starts the request.
        RequestCreator imageRequest = Picasso.with(getApplicationContext()).load(imageUrl);
        imageRequest.error(R.drawable.telegram_error);
        imageRequest.placeholder(R.drawable.telegram_placeholder);
        imageRequest.into(ivDesgin);

        //Add up (back) button on action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.activity_telegram_design_details_title));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        // A null or empty URL leaves the play button as the layout sets it and leaves musicPlayer
        // null.
        if (musicUrl != null && !musicUrl.equals("")) {
            ivPlayButton.setVisibility(View.VISIBLE);
            musicPlayer = new MediaPlayerController(this, this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.telegram_design_details, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player's resources; this is skipped when no music URL was given.
        if (musicPlayer != null) musicPlayer.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
            // RESULT_OK tells the select screen's request 3 handler to keep the stored design and
            // open gift selection.
            case R.id.action_design_details_next:
                setResult(Activity.RESULT_OK);
                finish();
                clearTransition();
                return true;
            // RESULT_CANCELED makes the select screen clear the design it recorded before opening
            // this screen.
            case android.R.id.home:
                setResult(Activity.RESULT_CANCELED);
                applyBackTransition();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playback when the screen leaves the foreground. It then resets the controls
        // directly to the idle state: play icon visible, spinner hidden.
        if (musicPlayer != null) {
            musicPlayer.stop();
            pbLoadingMusic.setVisibility(View.INVISIBLE);
            ivPlayButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts loading musicUrl and swaps the play icon for the spinner until onPlaybackStarted or
     * onPlaybackFinished updates them.
     */
    @OnClick(R.id.iv_play_button)
    public void onPlayButtonClick() {
        //play music file
        musicPlayer.play(musicUrl);
        ivPlayButton.setVisibility(View.INVISIBLE);
        pbLoadingMusic.setVisibility(View.VISIBLE);
    }
}
