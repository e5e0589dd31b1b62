/*
 * Drives the two-factor challenge's sixty-second countdown in one-second ticks, writing the
 * seconds left into the fragment's timer text; when time runs out it hides the change-question
 * link, disables proceed and shows a timeout dialog whose buttons call back into the fragment.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.os.CountDownTimer
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities

class FragmentCountDownTimer(private val fragment: TwoFactorAuthenticationFragment) :
    CountDownTimer(
        60000,
        1000
    ) {

    override fun onFinish() {
        fragment.binding!!.tvChangeQuestion.isEnabled = false
        fragment.binding!!.tvChangeQuestion.visibility = View.GONE
        fragment.binding!!.btnProceed.isEnabled = false
        Utilities.showDialog(fragment.activity!!, fragment.callbackFragment!!, Constants.ErrorDialogTag.EFRMSTimeout,
            fragment.getString(R.string.str_time_to_answer_is_over_reinitiate),
            fragment.getString(R.string.btn_ok),
            fragment.getString(R.string.str_timeout_alert),
            2)
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding!!.tvChangeQuestion.isEnabled = true
        // Only whole seconds are kept: 45300 ms left gives 45, shown as 00.45, and 7000 ms gives
        // 00.07.
        val secondsLeft = millisUntilFinished / 1000
        val formattedTime = String.format("%02d", secondsLeft)
        fragment.binding!!.tvTimer.text = "00.$formattedTime"
    }
}
