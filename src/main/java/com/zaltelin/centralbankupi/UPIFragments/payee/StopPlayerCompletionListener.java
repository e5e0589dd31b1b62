/*
 * Completion listener that stops a MediaPlayer as soon as its playback ends.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.media.MediaPlayer;

class StopPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public StopPlayerCompletionListener() {
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.stop();
    }
}
