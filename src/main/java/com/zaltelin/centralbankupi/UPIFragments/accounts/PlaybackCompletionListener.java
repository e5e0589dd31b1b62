/*
 * Stops a MediaPlayer as soon as it reports that playback has completed; nothing else is done with
 * the player.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

class PlaybackCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    public PlaybackCompletionListener() {
    }

    @Override
    public final void onCompletion(android.media.MediaPlayer player) {
        player.stop();
    }
}
