/*
 * One-second countdown, ticking every 100 ms with ticks ignored, that clicks the fragment's
 * tapTapLayout when it finishes; started from onCreateView.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.os.CountDownTimer;

class InitialAutoTapTimer extends CountDownTimer {
    public final QrScanFragment fragment;

    public InitialAutoTapTimer(QrScanFragment fragment) {
        super(1000, 100);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Not use
    }

    @Override
    public void onFinish() {
        fragment.tapTapLayout.performClick();
    }
}
