/*
 * Completion listener that stops the player once playback ends; prepare must run again before it
 * can replay.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.media.MediaPlayer;

class StopPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public StopPlayerOnCompletionListener() {
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.stop();
    }
}
