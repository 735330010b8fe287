/*
 * Plays one media URI at a time through a single MediaPlayer and reports start and finish to a
 * PlaybackCallback. play resets the player, sets the source and prepares it asynchronously.
 * onPrepared starts playback only while startWhenPrepared is still set, so a stop between play and
 * preparation cancels the start. After release the player cannot be used again.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import hr.ixbedor.mbox.utils.Logger;

import java.io.IOException;

/**
 * wraper around mediaplayer to call appropriate callbacks
 */
public class MediaPlayerController implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public MediaPlayer player ;
    public PlaybackCallback callback;
    public Context context;
    private boolean startWhenPrepared;

    public MediaPlayerController(Context context, PlaybackCallback callback) {
        this.context = context;
        this.player = new MediaPlayer();
        this.callback = callback;
    }

    public void play(String filePath) {
        Logger.log("apptag", "Trying to play " + filePath);
        // Stopping and then resetting puts the player back in its idle state, where a new data
        // source can be set.
        if (player.isPlaying()) {
            player.stop();
        }

        player.reset();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        try {
            player.setDataSource(context, Uri.parse(filePath));

        } catch (IOException e) {
            // A source that cannot be opened is reported as finished, so the caller gets a finish
            // without a start.
            e.printStackTrace();
            Logger.log("apptag", "failed to play " + filePath + "\n reason:" + e.getMessage());
            callback.onPlaybackFinished();
            // without a data source the player cannot be prepared
            return;
        }

        startWhenPrepared = true;
        player.prepareAsync();
    }

    public void stop() {
        // Clearing the flag first makes a pending prepare finish without starting playback.
        // onPlaybackFinished fires here only if something was playing.
        startWhenPrepared = false;
        if (player.isPlaying()) {
            player.stop();
            callback.onPlaybackFinished();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        callback.onPlaybackFinished();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (!startWhenPrepared) {
            return;
        }
        startWhenPrepared = false;
        mediaPlayer.start();
        callback.onPlaybackStarted();
    }

    public void release() {
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
    }

    public interface PlaybackCallback {

        void onPlaybackStarted();
        void onPlaybackFinished();
    }
}
