/*
 * One-second countdown, ticking every 100 ms with ticks ignored, that clicks the fragment's
 * tapTapLayout when it finishes; started from onResume.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.os.CountDownTimer;

class ResumeAutoTapTimer extends CountDownTimer {
    public final QrScanFragment fragment;

    public ResumeAutoTapTimer(QrScanFragment fragment) {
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
