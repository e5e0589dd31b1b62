/*
 * Sends the text in smsText as one SMS to a fixed recipient through a SIM subscription, then
 * tracks the sent and delivered broadcasts until delivery or a 30-second timeout. The flow starts
 * at sendSms() or checkSimAndPermissions, which requires Utilities.A, both SEND_SMS and
 * READ_PHONE_STATE, and a usable SIM state. It then moves to loadSimSubscriptions, which sends
 * directly when there is one subscription and shows a selection bottom sheet when there are
 * several. sendSms(subId, isSlot1) creates the pending intents, shows the progress dialog, starts
 * SmsDeliveryTimer and registers a fresh SentReceiver and DeliverReceiver. On confirmed delivery
 * DeliverReceiver cancels the timer and unregisters both receivers; otherwise the timer's finish
 * shows the not-delivered dialog and unregisters them. smsText must be set before any send, and
 * context must be an AppCompatActivity that implements CustomDialogClick.
 */
package com.zaltelin.centralbank.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler
import android.telephony.SmsManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.BottomSheetClickListener2
import app.ui.SimSelectListener2
import app.ui.SmsHelperRunnable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.CentralBank.R
import kotlin.jvm.internal.Ref
import unnamed.DialogActionClickListener

/**
 * The constructor casts context to CustomDialogClick for dialogClickListener, so a context that
 * does not implement it fails at construction. The helper's own CustomDialogClick handlers below
 * are empty, so dialogs shown here report their buttons to the host activity.
 */
class MMIDSMSHelper(val context: Context) : CustomDialogClick {

    // Listener for error dialog buttons (the host activity)
    val dialogClickListener = context as CustomDialogClick

    // SMS body
    lateinit var smsText: String

    // Optional progress dialog shown during SMS send
    var progressDialog: CustomProgressDialog? = null

    // Holds subscription IDs when SIM info is accessed
    var subscriptionIds: ArrayList<Int>? = null

    // Holds readable carrier names
    var carrierNames: ArrayList<String>? = null

    // Timer to track SMS delivery window
    private var deliveryTimer: SmsDeliveryTimer? = null

    // Flag indicating if delivery was confirmed
    var smsDelivered = false

    // Pending intent used to track if SMS was sent
    var sentIntent: PendingIntent? = null

    // Pending intent used to track if SMS was delivered
    var deliveredIntent: PendingIntent? = null

    // Custom BroadcastReceiver to handle SMS delivery confirmation
    var deliverReceiver: DeliverReceiver? = null

    // Custom BroadcastReceiver to handle SMS sent result
    var sentReceiver: SentReceiver? = null

    // Callback for MMID success
    var mmIDSuccessCallBack: MMIDSuccessCallBack? = null

    /** The callers' name for [mmIDSuccessCallBack]. */
    var successCallback: MMIDSuccessCallBack?
        get() = mmIDSuccessCallBack
        set(value) { mmIDSuccessCallBack = value }

    /** Sends [smsText] after picking the SIM and checking the permissions. */
    fun sendSms() = checkSimAndPermissions()

    // SIM slot detected as registered
    var registeredSim = "1"

    /**
     * The companion is a SingletonHolder whose factory is this class's constructor reference,
     * taking the Context that becomes context.
     */
    companion object : SingletonHolder<MMIDSMSHelper, Context>(::MMIDSMSHelper)

    // Dismiss the progress dialog with a tag (for debugging)
    fun hideProgressDialog(s: String) {
        /**
         * Setting the field to null after dismissing means later calls for the same send do
         * nothing. This matters because the timer, both receivers and the catch in sendSms can
         * each call this.
         */
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
            // The tag each caller passes ("1" to "7") is used only in this Utilities.Q call.
            Utilities.Q("CENT", "Progress hide:$s")
        }
    }

    // Callback interface for MMID SMS success
    interface MMIDSuccessCallBack {
        fun onSuccess()
    }

    // Sends the SMS, through the given subscription or the default manager
    fun sendSms(subId: Int, isSlot1: Boolean) {
        // SMS delivery tracking intents
        sentIntent = PendingIntent.getBroadcast(context, 0, Intent("SMS_SENT").setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE)
        // Both pending intents use request code 0 but carry different actions, so the system keeps
        // them as two separate PendingIntents. The explicit package keeps the broadcasts inside
        // this app, which the non-exported receivers registered below rely on.
        deliveredIntent = PendingIntent.getBroadcast(context, 0, Intent("SMS_DELIVERED").setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE)

        // Every send goes to this one number; only the text and the subscription change.
        val phoneNumber = "+910000000000" // Recipient number
        // Reading smsText before it is assigned throws here, outside the try below, so no dialog
        // or timer is started and the exception reaches the caller.
        val message = smsText

        try {
            // Show progress dialog
            if (!(context as Activity).isFinishing) {
                progressDialog = CustomProgressDialog(context, "Please wait...")
                progressDialog!!.show()
            }

            // Resetting the flag before the timer starts stops an earlier send's delivery from
            // hiding this send's timeout.
            smsDelivered = false
            // A new timer is made for each send; after 30 s its onFinish hides the dialog and, if
            // smsDelivered is still false, reports failure and unregisters the receivers.
            deliveryTimer = SmsDeliveryTimer(this)
            deliveryTimer!!.start()

            val smsManager = SmsManager.getDefault()

            // -111 is the value the fallbacks in loadSimSubscriptions pass when no subscription
            // could be used. It is tested first, so it wins even if isSlot1 were true, and the
            // send goes through the default manager.
            if (subId == -111) { // Default SMS
                Utilities.Q("CENT", "Test1")
                smsManager.sendTextMessage(phoneNumber, null, message, sentIntent, deliveredIntent)

            } else if (isSlot1) { // Send via the given subscription
                Utilities.Q("CENT", "Test2")
                // This ties the send to the given subscription ID, for example the single ID found
                // by loadSimSubscriptions.
                val managerForSim = SmsManager.getSmsManagerForSubscriptionId(subId)
                managerForSim.sendTextMessage(phoneNumber, null, message, sentIntent, deliveredIntent)

            } else { // Send through SmsHandler
                Utilities.Q("CENT", "Test4")
                // If context is not an AppCompatActivity, this cast throws ClassCastException,
                // which lands in the catch below.
                val activity = context as AppCompatActivity
                // Here the same pending intents and subscription ID are passed to
                // SmsHandler.sendSms.
                SmsHandler.sendSms(message, subId, sentIntent, deliveredIntent)
            }

            // Register receivers to capture delivery results
            sentReceiver = SentReceiver()
            deliverReceiver = DeliverReceiver()
            // Receivers are created anew for each send, so the fields refer to the latest pair.
            // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach them, such as those
            // from the package-targeted pending intents above.
            ContextCompat.registerReceiver(context, sentReceiver, IntentFilter("SMS_SENT"), ContextCompat.RECEIVER_NOT_EXPORTED)
            ContextCompat.registerReceiver(context, deliverReceiver, IntentFilter("SMS_DELIVERED"), ContextCompat.RECEIVER_NOT_EXPORTED)

        } catch (e: Exception) {
            // Any exception in the try (a cast, the dialog, the send or registering the receivers)
            // shows the sending-failed message over the activity's content view.
            Utilities.S(
                (context as AppCompatActivity).findViewById(android.R.id.content),
                context,
                context.getString(R.string.msg_sending_sms_failed)
            )
            // The cancel stops the timer's 30-second finish from reporting the same failure again.
            // deliveryTimer is null here if the exception came before it was first created.
            deliveryTimer?.cancel()
            hideProgressDialog("1")
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    // Checks network, permissions and SIM status
    fun checkSimAndPermissions() {
        // When Utilities.A fails, no permission or SIM check runs; the else branch shows the
        // no_network dialog, whose retry and cancel go to the host activity.
        if (Utilities.A(context)) {
            if (Utilities.u(context, android.Manifest.permission.SEND_SMS) &&
                Utilities.u(context, android.Manifest.permission.READ_PHONE_STATE)) {

                Utilities.Q("CENT", "All Permissions Granted!!")
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                // Only READY and UNKNOWN lead to loadSimSubscriptions, and ABSENT shows the
                // SIM-change dialog. Every other listed state reaches only a Utilities.Q call, and
                // states not listed match no branch, so no SMS is sent and this method shows
                // nothing.
                when (tm.simState) {
                    TelephonyManager.SIM_STATE_READY -> {
                        Utilities.Q("CENT", "SIM_STATE_READY")
                        loadSimSubscriptions()
                    }

                    // UNKNOWN is handled like READY, leaving the empty-subscription check in
                    // loadSimSubscriptions to stop the send when no SIM is usable.
                    TelephonyManager.SIM_STATE_UNKNOWN -> {
                        Utilities.Q("CENT", "SIM_STATE_UNKNOWN")
                        loadSimSubscriptions()
                    }

                    TelephonyManager.SIM_STATE_ABSENT -> {
                        Utilities.Q("CENT", "SIM_STATE_ABSENT")
                        Utilities.M(
                            context,
                            dialogClickListener,
                            context.getString(R.string.msg_sim_change_detected),
                            Constants.ErrorDialogTag.NoSimCard,
                            "Retry",
                            "Cancel"
                        )
                    }

                    TelephonyManager.SIM_STATE_PIN_REQUIRED ->
                        Utilities.Q("CENT", "SIM_STATE_PIN_REQUIRED")

                    TelephonyManager.SIM_STATE_PUK_REQUIRED ->
                        Utilities.Q("CENT", "SIM_STATE_PUK_REQUIRED")

                    TelephonyManager.SIM_STATE_CARD_IO_ERROR ->
                        Utilities.Q("CENT", "SIM_STATE_CARD_IO_ERROR")

                    TelephonyManager.SIM_STATE_CARD_RESTRICTED ->
                        Utilities.Q("CENT", "SIM_STATE_CARD_RESTRICTED")

                    TelephonyManager.SIM_STATE_NETWORK_LOCKED ->
                        Utilities.Q("CENT", "SIM_STATE_NETWORK_LOCKED")

                    TelephonyManager.SIM_STATE_NOT_READY ->
                        Utilities.Q("CENT", "SIM_STATE_NOT_READY")

                    TelephonyManager.SIM_STATE_PERM_DISABLED ->
                        Utilities.Q("CENT", "SIM_STATE_PERM_DISABLED")
                }

            } else {
                Utilities.Q("CENT", "Permissions Pending!!")
                // Only the missing permissions are collected; for example, with SEND_SMS granted
                // and READ_PHONE_STATE denied, the request array is [READ_PHONE_STATE].
                val permissions = ArrayList<String>()
                if (!Utilities.u(
                        context,
                        android.Manifest.permission.SEND_SMS
                    )
                ) permissions.add(android.Manifest.permission.SEND_SMS)

                if (!Utilities.u(
                        context,
                        android.Manifest.permission.READ_PHONE_STATE
                    )
                ) permissions.add(android.Manifest.permission.READ_PHONE_STATE)

                if (permissions.size > 0) {
                    val requestPer: Array<String>? = permissions.toTypedArray()
                    Utilities.Q("CENT", "Permission Required : "+requestPer!!.size)
                    // The request code 10101 is the one onRequestPermissionsResult checks. The
                    // host activity has to forward its result there, or nothing is sent after the
                    // user grants.
                    ActivityCompat.requestPermissions(context as AppCompatActivity, requestPer,
                        10101
                    )
                } else {
                    TelephoneMgr.getInstance()

                    Utilities.Q(
                        "CENT",
                        "Dual SIM PHONE : true"
                    )

                }
            }
        } else {
            Utilities.M(
                context,
                dialogClickListener,
                context.getString(R.string.no_network),
                Constants.ErrorDialogTag.NetworkError,
                context.getString(R.string.str_retry),
                context.getString(R.string.str_cancel)
            )
        }
    }

    /**
     * The host activity hands over the result of the 10101 request made by checkSimAndPermissions.
     * When every permission asked for was granted the SIM check runs again and goes on to send;
     * otherwise nothing is sent.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        if (requestCode != 10101) return
        // An interrupted request arrives with an empty grantResults, which counts as a denial
        // here.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            checkSimAndPermissions()
        } else {
            Utilities.Q("CENT", "SMS permissions denied")
        }
    }

    // Loads active SIM subscriptions, then sends through the only one or lets the user pick
    fun loadSimSubscriptions() {

        TelephoneMgr.getInstance()
        var infoList: List<SubscriptionInfo>? = null

        try {

            // A fresh list on each call keeps IDs from an earlier run out of the current one.
            // carrierNames is only replaced after the permission check below passes.
            subscriptionIds = ArrayList()

            // If READ_PHONE_STATE was revoked since checkSimAndPermissions, the method returns
            // here without sending and without a message.
            if (ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Phone state permission missing
                return
            }
            var subscriptionManager = context.getSystemService(
                Context.TELEPHONY_SUBSCRIPTION_SERVICE
            ) as SubscriptionManager

            // activeSubscriptionInfoList can be null, and the null check below treats that like an
            // empty list.
            infoList = subscriptionManager!!.activeSubscriptionInfoList
            carrierNames = ArrayList()

            if (infoList != null) {
                // List order sets position: index 0 feeds SSI1 and the first sheet entry, and
                // index 1 feeds SSI2 and the second.
                for (info in infoList) {
                    // Store subscription IDs and carrier names
                    subscriptionIds!!.add(info.subscriptionId)
                    carrierNames!!.add(info.carrierName.toString())
                    Utilities.Q("CENT", "subscriptionId:" + info.carrierName);
                }
            }

            // No SIM detected
            if (subscriptionIds!!.size == 0) {
                // A null or empty subscription list ends here with the SIM-change message and no
                // send.
                Utilities.S(
                    (context as AppCompatActivity).findViewById(android.R.id.content),
                    context,
                    context.getString(R.string.msg_sim_change_detected)
                )
                return
            }

        } catch (e: Exception) {
            // Any exception while reading subscriptions falls back to detectRegisteredSim and a
            // send through the default manager with the -111 value.
            detectRegisteredSim()
            sendSms(-111, false)
            return
        }

        // Handle based on how many SIMs are available
        if (subscriptionIds!!.size == 1) {
            // Only one SIM
            try {
                // With exactly one subscription, its ID is stored encrypted under SSI1, SICK is
                // set to "true", and the SMS goes through that subscription with isSlot1 true.
                detectRegisteredSim()
                try {
                    // Storage failures are swallowed, so they never block the send that follows.
                    UserInfoData.getInstance()!!
                        .putEncryptedString("SSI1", "" + (infoList?.get(0)?.subscriptionId ?: ""))
                    UserInfoData.getInstance()!!
                        .putEncryptedString("SICK", "" + "true")
                } catch (e1: Exception) {
                }

                sendSms(subscriptionIds!![0], true)

            } catch (e: Exception) {
                // This fallback runs for exceptions that escape detectRegisteredSim or sendSms,
                // such as a null TelephonyInfo instance, and retries through the default manager.
                detectRegisteredSim()
                sendSms(-111, false)
            }

        } else {
            // Two or more subscriptions: the first two IDs are stored under SSI1 and SSI2, each in
            // its own try so that one failure does not skip the other. A third or later SIM is
            // neither stored nor offered.
            try {
                UserInfoData.getInstance()!!
                    .putEncryptedString("SSI1", "" + (infoList?.get(0)?.subscriptionId ?: ""))
            } catch (e1: Exception) {
                try {
                    e1.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            try {
                UserInfoData.getInstance()!!
                    .putEncryptedString("SSI2", "" + (infoList?.get(1)?.subscriptionId ?: ""))
            } catch (e1: Exception) {
                try {
                    e1.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            try {
                // infoList cannot be null here because the size of two or more came from it; the
                // actual send then depends on the sheet's listeners.
                if (infoList != null) showSimSelectionSheet(infoList)
            } catch (e: Exception) {
                // Exceptions from building the sheet, such as a missing second carrier name, fall
                // back to the default-manager send.
                detectRegisteredSim()
                sendSms(-111, false)
            }
        }
    }

    // Basic SIM detection to determine which slot is active
    fun detectRegisteredSim() {

        // SIM 1 takes precedence. If neither SIM reports ready, registeredSim keeps its previous
        // value, which starts as "1". getInstance returning null throws at the !!.
        if (TelephonyInfo.getInstance(context as Context)!!.isSIM1Ready) {
            registeredSim = "1"

        } else if (TelephonyInfo.getInstance(context as Context)!!.isSIM2Ready) {
            registeredSim = "2"
        }

        Utilities.Q("CENT", "RegisteredSIM : $registeredSim")
    }

    // Displays a custom bottom sheet to choose SIM for SMS
    fun showSimSelectionSheet(infoList: List<SubscriptionInfo>) {

        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        // The as? cast yields null when selectSimCL is missing or is not a ConstraintLayout, and
        // the layout is then inflated without a parent.
        val view = LayoutInflater.from(context).inflate(
            R.layout.sim_selection_bottom_sheet,
            (context as AppCompatActivity).findViewById<View>(R.id.selectSimCL) as? ConstraintLayout
        )
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()

        // Get bottom sheet views
        val linSim1 = view.findViewById<CardView>(R.id.linSim1)
        val linSim2 = view.findViewById<CardView>(R.id.linSim2)
        val selectSMSBT = view.findViewById<Button>(R.id.selectSMSBT)
        val tvSimName1 = view.findViewById<TextView>(R.id.tvSimName1)
        val tvSimName2 = view.findViewById<TextView>(R.id.tvSimName2)
        val crossIM = view.findViewById<ImageView>(R.id.crossIM)
        val iv_sim1 = view.findViewById<ImageView>(R.id.iv_sim1)
        val iv_sim2 = view.findViewById<ImageView>(R.id.iv_sim2)

        // Names come from carrierNames in infoList order, so each label matches the subscription
        // at index 0 or 1. Fewer than two names throws IndexOutOfBoundsException into the caller's
        // catch.
        tvSimName1.text = carrierNames!!.get(0)
        tvSimName2.text = carrierNames!![1]

        // The same mutable box goes to both SIM listeners and to the confirm listener, so anything
        // one of them stores is seen by the others; it starts at -1.
        var selectedSlot = Ref.IntRef()
        selectedSlot.element = -1

        // SIM 1 click
        linSim1.setOnClickListener(
            SimSelectListener2(
                this, infoList, linSim1, linSim2, iv_sim1, iv_sim2, selectedSlot, 0
            )
        )

        // SIM 2 click
        linSim2.setOnClickListener(
            SimSelectListener2(
                this, infoList, linSim1, linSim2, iv_sim1, iv_sim2, selectedSlot, 1
            )
        )

        // Confirm SIM selection
        selectSMSBT.setOnClickListener(
            DialogActionClickListener(
                selectedSlot, this, 6, bottomSheetDialog
            )
        )

        // Dismiss bottom sheet
        crossIM.setOnClickListener(
            BottomSheetClickListener2(
                bottomSheetDialog, 5
            )
        )
    }

    // No-op dialog click callbacks
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    // SMS delivery receiver
    inner class DeliverReceiver : BroadcastReceiver() {
        /**
         * resultCode is the result the system attached to the SMS_DELIVERED pending-intent
         * broadcast.
         */
        override fun onReceive(context: Context, arg1: Intent) {
            when (resultCode) {
                // The flag is set before the timer is cancelled so that, even if onFinish runs, it
                // skips the not-delivered dialog.
                Activity.RESULT_OK -> {
                    Utilities.Q("SMS delivered", "Done")
                    smsDelivered = true
                    deliveryTimer?.cancel()

                    // Unregistering goes through the helper's context, which the receivers were
                    // registered on, not the onReceive parameter. The catch covers a receiver that
                    // the timer has already unregistered.
                    try {
                        if (sentReceiver != null) {
                            this@MMIDSMSHelper.context.unregisterReceiver(sentReceiver)
                        }
                        if (deliverReceiver != null) {
                            this@MMIDSMSHelper.context.unregisterReceiver(deliverReceiver)
                        }
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                        } catch (e1: java.lang.Exception) {
                            e1.printStackTrace()
                        }
                    }
                    // Proceed to next steps after 5 seconds
                    Handler().postDelayed(SmsHelperRunnable(this@MMIDSMSHelper, 0), 5000)
                }

                // Canceled delivery hides the dialog and shows the message but leaves the timer
                // running and the receivers registered. The timer's finish later shows the
                // not-delivered dialog and unregisters them.
                Activity.RESULT_CANCELED -> {
                    hideProgressDialog("7")
                    // context here is onReceive's parameter, which shadows the helper's field;
                    // this cast needs it to be an AppCompatActivity.
                    Utilities.S(
                        (context as AppCompatActivity).findViewById(android.R.id.content),
                        context,
                        context.getString(R.string.msg_no_network_for_sms_verification)
                    )
                }
            }
        }
    }

    // SMS send result receiver
    inner class SentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, arg1: Intent) {
            // RESULT_OK only announces the send and leaves the dialog and timer for the delivery
            // result. Each error hides the dialog and shows a toast, but the timer keeps running
            // and later reports the SMS as not delivered. Result codes not listed are ignored.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Utilities.S(
                        (context as AppCompatActivity).findViewById(android.R.id.content), context,
                        context.getString(R.string.msg_sms_sent)
                    )
                    Utilities.Q("SMS Sent", "Done")
                }
                // Only generic failure gets the check-settings message; no-service, null-PDU and
                // radio-off all show the no-network message.
                SmsManager.RESULT_ERROR_GENERIC_FAILURE -> {
                    hideProgressDialog("2")
                    Toast.makeText(
                        context,
                        context.getString(R.string.msg_unable_to_send_sms_check_settings),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                SmsManager.RESULT_ERROR_NO_SERVICE -> {
                    hideProgressDialog("3")
                    Toast.makeText(
                        context,
                        context.getString(R.string.msg_no_network_for_sms_verification),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                SmsManager.RESULT_ERROR_NULL_PDU -> {
                    hideProgressDialog("4")
                    Toast.makeText(
                        context,
                        context.getString(R.string.msg_no_network_for_sms_verification),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                SmsManager.RESULT_ERROR_RADIO_OFF -> {
                    hideProgressDialog("5")
                    Toast.makeText(
                        context,
                        context.getString(R.string.msg_no_network_for_sms_verification),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
