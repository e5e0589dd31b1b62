package com.zaltelin.centralbank.utils

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Which SIM slots hold a ready SIM (slot 1 is index 0). Read when the instance is asked for, so
 * each caller sees the phone's present state.
 */
class TelephonyInfo private constructor() {

    var isSimOneReady = false
        private set
    var isSimTwoReady = false
        private set

    val isSIM1Ready: Boolean get() = isSimOneReady
    val isSIM2Ready: Boolean get() = isSimTwoReady

    private fun read(context: Context) {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        isSimOneReady = slotReady(tm, 0)
        isSimTwoReady = tm.phoneCount > 1 && slotReady(tm, 1)
    }

    private fun slotReady(tm: TelephonyManager, slot: Int): Boolean =
        try {
            tm.getSimState(slot) == TelephonyManager.SIM_STATE_READY
        } catch (e: Exception) {
            slot == 0 && tm.simState == TelephonyManager.SIM_STATE_READY
        }

    companion object {
        private val info = TelephonyInfo()

        @JvmStatic
        fun getInstance(context: Context): TelephonyInfo? {
            info.read(context.applicationContext)
            return info
        }

        @JvmStatic
        fun refresh(context: Context) {
            info.read(context.applicationContext)
        }
    }
}
