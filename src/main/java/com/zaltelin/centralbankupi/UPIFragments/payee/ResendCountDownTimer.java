/*
 * Two-second countdown with one-second ticks. Each tick does nothing, and the fragment's verifyVpa
 * is called once the timer finishes after start.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.os.CountDownTimer;

class ResendCountDownTimer extends CountDownTimer {
    public final SendMoneyFragment fragment;
    public ResendCountDownTimer(SendMoneyFragment fragment) {
        super(2000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        SendMoneyFragment.verifyVpa(fragment);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
