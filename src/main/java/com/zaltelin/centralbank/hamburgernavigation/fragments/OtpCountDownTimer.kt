/*
 * Ticks once per second through the OTP window, showing the seconds left in the fragment's timer
 * view, then hides that view and re-enables regeneration.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.os.CountDownTimer
import android.view.View

class OtpCountDownTimer(val fragment: LoanAgainstPPFOTPFragment, mills: Long ) : CountDownTimer(mills, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // For example, 59000 ms left shows 00:59.
        val seconds: Long = millisUntilFinished / 1000

        fragment.timerTextView!!.text = "00:" + seconds
    }

    override fun onFinish() {
        fragment.timerTextView!!.visibility=View.GONE
        fragment.regenerateButton!!.isEnabled=true
    }

}
