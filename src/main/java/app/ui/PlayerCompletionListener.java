/*
 * Stops the media player as soon as playback reaches its end.
 */
package app.ui;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mPlayer) {
        mPlayer.stop();
    }
}
