package com.zaltelin.centralbank.utils

import android.app.PendingIntent
import android.telephony.SmsManager

/** Sends a text through the SIM of the given subscription (the phone's default SIM for -111). */
object SmsHandler {

    @JvmStatic
    fun sendSms(message: String, subscriptionId: Int, sentIntent: PendingIntent?, deliveredIntent: PendingIntent?) {
        val manager = if (subscriptionId == -111) SmsManager.getDefault() else SmsManager.getSmsManagerForSubscriptionId(subscriptionId)
        manager.sendTextMessage(Constants.toggleSmsGateway(), null, message, sentIntent, deliveredIntent)
    }
}
