/*
 * Stops the MediaPlayer it is attached to as soon as that player reports playback complete.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

class SoundCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    public SoundCompletionListener() {
    }

    @Override
    public final void onCompletion(android.media.MediaPlayer mPlayer) {
        mPlayer.stop();
    }
}
