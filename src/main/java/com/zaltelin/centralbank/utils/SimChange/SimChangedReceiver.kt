/*
 * Checks whether the active SIM subscriptions still match the ids saved earlier, and wipes stored
 * user data when they don't. onReceive resets simInfoList and then calls checkSimChange. It calls
 * it straight away when an FSD value is stored; otherwise it waits until the SIM is ready, and
 * relaunches SplashActivity when no SIM is present. checkSimChange fills simInfoList from
 * SubscriptionManager and saves the ids on first run. On a mismatch it clears UserInfoData, sets
 * DGG to Y and opens SimChangeDialogActivity as a fresh task.
 */
package com.zaltelin.centralbank.utils.SimChange

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.zaltelin.centralbank.SplashActivity
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers

class SimChangedReceiver : BroadcastReceiver() {

    /**
     * Set to false again at the start of each onReceive before it is checked.
     */
    var splashLaunched = false
    /**
     * Must be set to a list before checkSimChange runs; onReceive does this on every broadcast, so
     * ids never build up across calls.
     */
    var simInfoList: ArrayList<SubscriptionInfoModel>? = null

    companion object {


        fun showSimChangeDialog(context: Context) {
            Utilities.log("showPrefClearDialog", "called")
            val intent = Intent(context, SimChangeDialogActivity::class.java)
            // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TASK
            // makes the dialog the only activity left in its task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    /**
     * A mismatch is judged by list order: for example, stored ids 1 and 2 against an active list
     * of 2 then 1 count as a change and clear the data.
     */
    fun checkSimChange(context: Context) {
        try {
            val subscriptionManager =
                SubscriptionManager.from(context.applicationContext)

            val subscriptionInfoList: List<SubscriptionInfo>? =
                subscriptionManager.activeSubscriptionInfoList


            if (subscriptionInfoList != null) {
                for (subscriptionInfo in subscriptionInfoList) {
                  Utilities.log("getSubscriptionId", "" + subscriptionInfo.subscriptionId)
                    val subscriptionInfoModel = SubscriptionInfoModel(
                        subscriptionInfo.carrierName.toString(),
                        subscriptionInfo.subscriptionId.toString(),
                        subscriptionInfo.simSlotIndex.toString()
                    )

                    // If simInfoList is null here, the exception is caught below, and the check
                    // that follows then does nothing.
                    simInfoList!!.add(subscriptionInfoModel)
                }
            }

        } catch (e: Exception) {
            // Any failure, such as a missing phone-state permission, is reported, and the check
            // goes on with whatever ids were collected.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }

        if (simInfoList != null && simInfoList!!.size > 0) {
            val simSlotOne = UserInfoData.getInstance()!!.fhs
            val simSlotTwo = UserInfoData.getInstance()!!.hsj


            Utilities.log("simSlotOne $simSlotOne", "simSlotTwo $simSlotTwo")


            // The value blank in both slots means no ids are stored yet, so the current SIMs are
            // saved instead of compared; one SIM with id 3 stores fhs as 3.
            if (simSlotOne == "blank" && simSlotTwo == "blank") {
                Utilities.log("simSlot", "blank")

                // Store the current SIM subscription ids when none are saved yet
                if (simInfoList!!.size == 1) {
                    UserInfoData.getInstance()!!.fhs = simInfoList!![0].subscriptionId
                } else if (simInfoList!!.size == 2) {
                    UserInfoData.getInstance()!!.fhs = simInfoList!![0].subscriptionId
                    UserInfoData.getInstance()!!.putEncryptedString("HSJ", simInfoList!![1].subscriptionId)
                }
            } else {

                Utilities.log("simSlot", "!blank")
                // With two SIMs, a difference in either slot clears the data.
                if (simInfoList!!.size == 2) {

                    if (UserInfoData.getInstance()!!.fhs != simInfoList!![0].subscriptionId || UserInfoData.getInstance()!!.hsj
                        != simInfoList!![1].subscriptionId
                    ) {

                        Utilities.log("getSubscriptionIdTwo", "cleared")
                        Utilities.log("SimChangedReceiver", "getBeforeLoggedIn 1 ${UserInfoData.getInstance()!!.registrationStatus}")
                        // DGG is written after clear so that the flag survives the wipe.
                        UserInfoData.getInstance()!!.clear()
                        UserInfoData.getInstance()!!.putEncryptedString("DGG", "Y")
                        showSimChangeDialog(context)
                    } else {
                        Utilities.log("getSubscriptionIdTwo", "not cleared")
                    }

                } else if (simInfoList!!.size == 1) {
                    // Counts as logged in when an FSD value is stored.
                    val logged = if(UiHelpers.getUserInfoValue(UserInfoData.Companion,"FSD") != null){"Y"}else{"N"}
                    if (logged.equals("Y",ignoreCase = true)) {

                        // When logged in, a second id still stored while only one SIM is active
                        // also counts as a change: with fhs 5, hsj 6 and one active id 5, the data
                        // is cleared.
                        if (UserInfoData.getInstance()!!.fhs != simInfoList!![0].subscriptionId || UserInfoData.getInstance()!!.hsj
                            != "blank"
                        ) {

                            Utilities.log("getSubscriptionIdOneTwo", "cleared")
                            Utilities.log("SimChangedReceiver", "getBeforeLoggedIn 2 ${UserInfoData.getInstance()!!.registrationStatus}")
                            UserInfoData.getInstance()!!.clear()
                            UserInfoData.getInstance()!!.putEncryptedString("DGG", "Y")
                            showSimChangeDialog(context)
                        } else {
                            Utilities.log("getSubscriptionIdOneTwo", "not cleared")
                        }

                    } else {

                        // When not logged in, only slot one is compared.
                        if (UserInfoData.getInstance()!!.fhs != simInfoList!![0].subscriptionId) {

                            Utilities.log("getSubscriptionIdOne", "cleared")
                            Utilities.log("SimChangedReceiver", "getBeforeLoggedIn 3 ${UserInfoData.getInstance()!!.registrationStatus}")
                            UserInfoData.getInstance()!!.clear()
                            UserInfoData.getInstance()!!.putEncryptedString("DGG", "Y")
                            showSimChangeDialog(context)
                        } else {
                            Utilities.log("getSubscriptionIdOne", "not cleared")
                        }
                    }

                } else {
                    // Three or more active SIMs are left unchecked.
                    Utilities.log("do", "nothing")
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        splashLaunched = false
        Utilities.log("SimChangedReceiver", "called")
        simInfoList = ArrayList()

        val logged = if(UiHelpers.getUserInfoValue(UserInfoData.Companion,"FSD") != null){"Y"}else{"N"}
        if (logged.equals("Y",ignoreCase = true)) {
            checkSimChange(context)
        } else {
            val telMgr: TelephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // Other SIM states, such as a PIN lock, do nothing.
            when (telMgr.simState) {
                TelephonyManager.SIM_STATE_READY -> {

                    //SIM is detected and active
                    Utilities.log("TelephonyManager", "SIM_STATE_READY")
                    checkSimChange(context)
                }

                TelephonyManager.SIM_STATE_ABSENT -> {

                    Utilities.log("callIntent", "called")
                    // The splash screen is not started again while it is already running.
                    if (!Utilities.isSplashRunning(context)) {

                        if (!splashLaunched) {

                            splashLaunched = true
                            val newIntent = Intent(context, SplashActivity::class.java)
                            newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            context.startActivity(newIntent)
                        }

                    }
                }

            }
        }
    }
}
