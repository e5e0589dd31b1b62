package com.zaltelin.centralbank.baseActivities

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zaltelin.CentralBank.R

/**
 * The session dialog's countdown: the message counts the seconds left to stay signed in; when it
 * ends the keep button goes and only logging out remains.
 */
class ShowSessionTimeoutTimer(private val messageView: TextView, private val keepButton: Button) :
    CountDownTimer(60_000L, 1_000L) {

    override fun onTick(millisUntilFinished: Long) {
        messageView.text = messageView.context.getString(R.string.str_session_expire_in, millisUntilFinished / 1000)
    }

    override fun onFinish() {
        messageView.text = messageView.context.getString(R.string.title_session_timeout)
        keepButton.visibility = View.GONE
    }
}
