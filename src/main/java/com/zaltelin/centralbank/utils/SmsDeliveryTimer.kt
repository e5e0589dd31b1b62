/*
 * Gives a sent SMS 30 seconds, ticking every second, to be confirmed as delivered. sendSms starts
 * it and DeliverReceiver cancels it on delivery.
 */
package com.zaltelin.centralbank.utils

import android.os.CountDownTimer
import com.zaltelin.CentralBank.R
import java.util.Locale

internal class SmsDeliveryTimer(private val smsHelper: MMIDSMSHelper) : CountDownTimer(30000, 1000) {
    override fun onFinish() {
        try {
            smsHelper
                .hideProgressDialog("1")

            // Only when delivery was never confirmed does it show the SMSNotDelivered dialog and
            // unregister both receivers. The catch covers receivers that are already unregistered.
            if (!smsHelper.smsDelivered) {
                Utilities.M(smsHelper.context,smsHelper.dialogClickListener,smsHelper.context.getString(R.string.msg_no_network_for_sms_verification), Constants.ErrorDialogTag.SMSNotDelivered,smsHelper.context.getString(R.string.btn_ok),"")

                if(smsHelper.deliverReceiver!=null)
                    smsHelper.context.unregisterReceiver(smsHelper!!.deliverReceiver)

                if(smsHelper.sentReceiver!=null)
                    smsHelper.context.unregisterReceiver(smsHelper!!.sentReceiver)
            }
        } catch (e: Exception) {
            Utilities.T(e)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // This takes the whole seconds left, modulo 60, as two digits; for example, 29400 ms gives
        // "29".
        val s = String.format(Locale.ENGLISH,"%02d", millisUntilFinished / 1000 % 60)

        Utilities.Q("CENT", "Seconds Remaining - $s")
    }

}
