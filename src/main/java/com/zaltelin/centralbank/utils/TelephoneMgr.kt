package com.zaltelin.centralbank.utils

import android.content.Context
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

/**
 * The phone's telephony state for the SMS senders: which subscriptions are active. Read again on
 * each initialize()/getInstance().
 */
object TelephoneMgr {

    var subscriptionIds: List<Int> = emptyList()
        private set
    var simCount: Int = 0
        private set

    @JvmStatic
    fun initialize(): TelephoneMgr {
        val ctx = APP.getAppContext()
        simCount = (ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).phoneCount
        subscriptionIds = try {
            val sm = ctx.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            sm.activeSubscriptionInfoList?.map { it.subscriptionId } ?: emptyList()
        } catch (e: SecurityException) {
            emptyList()
        }
        return this
    }

    @JvmStatic
    fun getInstance(): TelephoneMgr = initialize()
}
