/*
 * Stops the player once the success sound started in onResponse finishes playing.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public PlaybackCompletionListener() {
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
    }
}
