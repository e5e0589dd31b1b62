package com.zaltelin.centralbank.registration.fragment

import Decoder.BASE64Encoder

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.telephony.SmsManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.registration.customviews.SmsCounter
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.SimChange.SubscriptionInfoModel
import com.zaltelin.centralbank.utils.SmsHandler
import com.zaltelin.centralbank.utils.TelephoneMgr
import com.zaltelin.centralbank.utils.TelephonyInfo
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import app.ui.DialogClickListener3
import app.ui.DialogDismissClickListener
import app.ui.ClickRouter
import app.ui.SendSmsActionRunnable
import app.ui.SendSmsKeyListener
import app.ui.SimSelectClickListener
import app.ui.SimSelectListener

import unnamed.UiHelpers

import java.security.SecureRandom
import java.util.Date

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.system.exitProcess

import org.json.JSONException
import org.json.JSONObject

/**
 * One instance serves as the click handler for its own views, the Volley success and error
 * listener for its requests, and the CustomDialogClick callback for its alert dialogs, so every
 * callback below reads and writes the same fields.
 */
class SendSmsFragment : Fragment(), View.OnClickListener, Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Read from the fragment arguments and handed on unchanged in the bundle given to
     * ProductSelectionFragment.
     */
    var productSelected: String? = ""
    /**
     * Set to this in onCreate and passed as the dialog callback to Utilities.showAlertDialog; it
     * is used with !!, so it must not be read before onCreate has run.
     */
    var selfFragment: SendSmsFragment? = null
    var accountRadio: RadioButton? = null
    var cifRadio: RadioButton? = null
    /**
     * Set once per send attempt in checkSmsPermissionsAndSim; the same value goes into the SMS
     * body and into the verificationCode of the server request, so it must not change between
     * sending and verifying.
     */
    var randomOtp: String = ""
    /**
     * Set by sendVerificationRequest; the counter's onFinish uses it to cancel queued requests
     * tagged MobileVerificationService.
     */
    var volleyQueue: VolleyRequestQueue? = null

    // --- Member Variable ---
    var rootView: View? = null
    /**
     * Holds "1" or "2" as set by detectRegisteredSim, and stays "1" when neither SIM reports
     * ready.
     */
    var registeredSim: String = "1"
    /**
     * Stays -1 until a SIM is picked in the selection sheet; sendSmsWithSim indexes
     * subscriptionIds with it on retries, so it must be 0 or 1 before attemptCount goes above 1 on
     * a dual-SIM phone.
     */
    var selectedSimIndex: Int = -1

    /** The SIM picked in the sheet is the registered one: its slot (1 or 2) is kept as FAE. */
    fun updateSimSelection() {
        // With -1 nothing is written, so any value already stored under FAE stays; index 1, for
        // example, is stored as "2".
        if (selectedSimIndex >= 0) {
            UserInfoData.getInstance()!!.putEncryptedString("FAE", (selectedSimIndex + 1).toString())
        }
    }
    /**
     * Recomputed in onRequestPermissionsResult as the AND of every grant result for request code
     * 10101.
     */
    var permissionsGranted: Boolean = true
    /**
     * True only from the moment sendSmsMessage registers SentReceiver until one of the paths below
     * unregisters it; every unregister is guarded by this flag because unregistering a receiver
     * that is not registered throws IllegalArgumentException.
     */
    var receiverRegistered: Boolean = false

    /**
     * Holds the last "msg" text from the server, which is also shown to the user.
     */
    var serverMessage: String? = null
    /**
     * Created only on the first attempt, in showCounterDialog; many paths call cancel() on it with
     * !!, so they rely on showCounterDialog having run first.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Wraps the progress dialog and its timer and message TextViews; it is built on the first
     * attempt and reused on later attempts so that only its text changes.
     */
    var smsCounter: SmsCounter? = null

    // SMS Send==================================
    var sentIntent: PendingIntent? = null
    /**
     * sentIntent and deliveredIntent are the broadcast PendingIntents handed to the SMS manager;
     * only the SMS_SENT action gets a receiver here.
     */
    var deliveredIntent: PendingIntent? = null
    /**
     * A new receiver is created for every send, replacing the reference to the previous one.
     */
    var sentReceiver: SentReceiver? = null
    /**
     * Flipped on every tap of the send button before the sheet opens; it starts true, so the first
     * send uses the inline AES/CTR branch of sendSmsMessage, the second uses EncryptionUtils, and
     * so on in turn.
     */
    var useEncryption = true

    /**
     * "C" for CIF and "A" for account number, set by the radio buttons and written into the SMS
     * body.
     */
    var idType = "C"
    /**
     * Filled with toString() of the argument, so a missing argument becomes the text "null";
     * onResponse only checks whether it equals "true".
     */
    var flagMBRegiFromUPI = ""

    /**
     * Filled in onCreate only when READ_PHONE_STATE was already granted, and stays empty
     * otherwise.
     */
    var subscriptionList: List<SubscriptionInfo> = listOf()

    // on below line we are defining our sim ids list.
    var subscriptionIds: ArrayList<Int>? = null

    // on below line we are creating a variable for sim names list,
    // in this list we will be passing names of the sim.
    var subscriptionNames: ArrayList<String>? = null

    // --- User Input References ---
    var customerIdInput : TextInputEditText? = null
    var sendButton: Button? = null

    /**
     * lateinit and assigned only after an SMS send call returns without throwing;
     * verifyMobileNumber reads it, so reaching that method before a send throws
     * UninitializedPropertyAccessException.
     */
    lateinit var SMSTriggeredDateTime: String
    var idLabel: TextView? = null

    // --- Activity Lifecycle Methods ---
    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {

        // The arguments are read before any view exists, so productSelected and flagMBRegiFromUPI
        // are ready for onResponse later.
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            productSelected = requireArguments().getString("productSelected")
            flagMBRegiFromUPI = requireArguments().getString("flagMBRegiFromUPI").toString()
        }
        selfFragment = this
        val subscriptionManager =
            requireActivity().getSystemService(AppCompatActivity.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // Without READ_PHONE_STATE the request goes through the activity with code 1001, and the
        // SIM list is left empty for this creation.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request permission
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                1001
            )
        } else {

            // The platform returns null here when there is no active subscription, hence the null
            // check before assigning.
            val activeSubscriptionInfoList = subscriptionManager.activeSubscriptionInfoList

            if (activeSubscriptionInfoList != null) {
                subscriptionList = activeSubscriptionInfoList
            }
        }
        // IFTL is set to true on every creation; commit() writes synchronously, unlike apply().
        val editor = UserInfoData.getInstance()!!.editor
        editor.putBoolean("IFTL", true)
        editor.commit()
    }


    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The same root view is reused for every findViewById below and as the anchor for messages
        // shown by Utilities.showMessage.
        rootView = inflater.inflate(R.layout.fragment_send_sms, container, false)
        val res: Resources = resources


        // --- Initializes UI components and listeners ---
        sendButton = rootView!!.findViewById(R.id.btnSendSMS)
        customerIdInput = rootView!!.findViewById(R.id.et_customer_id)
        cifRadio = rootView!!.findViewById(R.id.rb_cif)
        accountRadio = rootView!!.findViewById<RadioButton>(R.id.rb_account_number)
        val radioGroup = rootView!!.findViewById<RadioGroup>(R.id.radioGroup)
        idLabel = rootView!!.findViewById<TextView>(R.id.etregister)

        // All three views share this fragment as their listener; onClick tells them apart by view
        // id.
        sendButton!!.setOnClickListener(this)
        cifRadio!!.setOnClickListener(this)
        accountRadio!!.setOnClickListener(this)

        // --- Toolbar Setup ---
        val toolbar: Toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title =
            resources.getString(R.string.str_registration)
        toolbar.setNavigationOnClickListener(ClickRouter(this, 16))


        // Back Button Handling

        rootView!!.isFocusableInTouchMode = true
        rootView!!.requestFocus()
        rootView!!.setOnKeyListener(SendSmsKeyListener(this))

        return rootView
    }


    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("HardwareIds")
    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.btnSendSMS) {
            // The trim lambda treats every character up to and including space as whitespace, so
            // input made only of spaces or control characters counts as empty.
            if (UiHelpers.getText(customerIdInput).trim { it <= ' ' }.isEmpty()) {
                Utilities.showMessage(rootView, context, getString(R.string.str_error_customer_id))
                return
            }
            // The length test uses the raw, untrimmed text: "12345" (5 characters) is rejected,
            // and any entry of 10 or more characters passes on to the sheet.
            if (customerIdInput!!.text.toString().length < 10) {
                Utilities.showMessage(
                    rootView,
                    context,
                    getString(R.string.str_error_invalid_customer_id)
                )
                return
            }

            // This is flipped before the sheet opens, so the encryption branch chosen in
            // sendSmsMessage alternates with each tap.
            useEncryption = !useEncryption
            // When the fragment is detached, activity is null, the dialog stays null and the safe
            // calls below do nothing.
            val mBottomSheetDialog:BottomSheetDialog? = activity?.let { BottomSheetDialog(it, R.style.BottomSheetDialogTheme) }
            val inflater = LayoutInflater.from(context!!.applicationContext)
            val view: View =inflater.inflate(R.layout.send_sms_bottom_sheet,rootView!!.findViewById<View>(R.id.sendSmsCL) as? ConstraintLayout)
            mBottomSheetDialog?.setContentView(view)
            mBottomSheetDialog?.show()

            val crossIconIV: ImageView = view.findViewById(R.id.crossIM)
            // The close icon and the sheet's send button each get a listener that holds the sheet
            // dialog; the send button's listener also holds this fragment.
            crossIconIV.setOnClickListener(DialogDismissClickListener(mBottomSheetDialog,4))

            val sendSMSBtn: Button = view.findViewById(R.id.sendSMSBTN)
            sendSMSBtn.setOnClickListener(SimSelectClickListener(mBottomSheetDialog,this))

        }else if (viewId == R.id.rb_cif) {
            // Choosing CIF sets idType to "C" and relabels the input; the account branch below
            // sets "A" in the same way.
            idType = "C"
            idLabel!!.text = "CIF Number"
            customerIdInput!!.hint = "Enter CIF Number"
        } else if (viewId == R.id.rb_account_number) {
            idType = "A"
            idLabel!!.text = "Account Number"
            customerIdInput!!.hint = "Enter Account Number"
        }
    }

    /**
     * Posts the MobileVerificationService request for the CIF flow once the radio network type is
     * known and the device is on mobile data; otherwise it waits and calls itself again, or ends
     * the attempt.
     */
    fun verifyMobileNumber() {
        val tm = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without READ_PHONE_STATE it returns without any message, and the counter dialog
            // keeps running until its own timer ends.
            return
        }
        val networkType = tm.networkType

        // NETWORK_TYPE_UNKNOWN starts a 3-second wait and then tries again, so the check repeats
        // every 3 seconds until a type is reported; smsCounter must already exist, since its text
        // is set here with !!.
        if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            // Network type unknown -> retry after 3 seconds
            smsCounter!!.resendText!!.setText("Waiting for network...")
            object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // With a 3000/1000 timer the ticks log the whole seconds left, e.g. 2999 ms
                    // becomes 2 and is printed as "02".
                    val timeLeft: Int = millisUntilFinished.toInt()
                    val formattedSecond: String = String.format("%02d", timeLeft / 1000)
                    Utilities.log("CENT", "Network watcher : $formattedSecond")
                }

                // The retry follows whichever radio button is checked when the wait ends, so
                // switching from CIF to account in the meantime sends the account request instead,
                // and if neither is checked nothing more happens.
                override fun onFinish() {
                    if (cifRadio!!.isChecked()) {
                        verifyMobileNumber()
                    } else if (accountRadio!!.isChecked()) {
                        verifyAccountMobileNumber()
                    }
                }
            }.start()
            return
        }

        // ---- Network is ready ----
        if (receiverRegistered && sentReceiver != null) {
            activity?.unregisterReceiver(sentReceiver)
            receiverRegistered = false
        }

        // Check mobile data
        if (Utilities.getConnectionType(requireActivity()) == "MOBILE") {
            smsCounter!!.resendText!!.setText(getString(R.string.mobile_no_number_prog))

            val hostActivity = getActivity()
            if (hostActivity != null) {
                val baseRequest = RegistrationInnerJson(
                    hostActivity,
                    BaseRequest.SubAction.MobileVerificationService,
                    BaseRequest.Action.MobileVerificationService
                )

                val verificationCode: String = randomOtp
                val customerId: String = customerIdInput!!.text.toString().trim()
                val smsDateTime: String = SMSTriggeredDateTime
                // The envelope comes from requestJson, while inputJson is replaced by a new object
                // that is filled below and then nested under inputParam, with entityId repeated at
                // the top level.
                val data: JSONObject? = baseRequest.requestJson
                baseRequest.inputJson = JSONObject()
                try {
                    baseRequest.inputJson!!.put("entityId", "CBI")
                    baseRequest.inputJson!!.put("verificationCode", verificationCode)
                    baseRequest.inputJson!!.put("customerId", customerId)
                    baseRequest.inputJson!!.put("language", "en_US")
                    baseRequest.inputJson!!.put("isRegdUpi", "N")
                    baseRequest.inputJson!!.put("isRegdMbanking", "Y")
                    // This sends the timestamp that sendSmsMessage recorded right after the SMS
                    // was handed to the platform.
                    baseRequest.inputJson!!.put("smsDateTime", smsDateTime)
                    baseRequest.inputJson!!.put("device", InnerJsonHandler.getDeviceJson(hostActivity))
                    data!!.put("inputParam", baseRequest.inputJson)
                    data.put("entityId", "CBI")
                } catch (e: JSONException) {
                    try {
                        e.printStackTrace()
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }

                // The request is sent only when the envelope exists; a JSONException while filling
                // it is printed and the envelope still goes out with whatever fields were added
                // before the error.
                if (data != null) {
                    sendVerificationRequest(
                        getActivity(),
                        data,
                        "",
                        "MobileVerificationService"
                    )
                }
            }
        } else {
            countDownTimer!!.cancel()
            smsCounter!!.dismissDialog()
        }
    }

    /**
     * Posts the same verification request for the account flow, but decides by radio generation:
     * the 2G-class types in the first branch wait 3 seconds and try again, and every other type,
     * including UNKNOWN, goes ahead at once.
     */
    fun verifyAccountMobileNumber() {

        val tm = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val networkType = tm.networkType

        when (networkType) {

            // Unlike verifyMobileNumber, this branch retries on these slow types and not on
            // NETWORK_TYPE_UNKNOWN, which falls through to the else branch below.
            TelephonyManager.NETWORK_TYPE_GPRS,        // 1
            TelephonyManager.NETWORK_TYPE_EDGE,        // 2
            TelephonyManager.NETWORK_TYPE_CDMA,        // 4
            TelephonyManager.NETWORK_TYPE_1xRTT,       // 7
            TelephonyManager.NETWORK_TYPE_IDEN -> {    // 11

                // Retry after 3 seconds
                object : CountDownTimer(3000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val timeLeft: Int = millisUntilFinished.toInt()
                        val formattedSecond: String = String.format("%02d", timeLeft / 1000)
                        Utilities.log("CENT", "Network watcher : $formattedSecond")
                    }

                    override fun onFinish() {
                        if (cifRadio!!.isChecked()) {
                            verifyMobileNumber()
                        } else if (accountRadio!!.isChecked()) {
                            verifyAccountMobileNumber()
                        }
                    }
                }.start()
            }

            TelephonyManager.NETWORK_TYPE_UMTS,        // 3
            TelephonyManager.NETWORK_TYPE_EVDO_0,      // 5
            TelephonyManager.NETWORK_TYPE_EVDO_A,      // 6
            TelephonyManager.NETWORK_TYPE_HSDPA,       // 8
            TelephonyManager.NETWORK_TYPE_HSUPA,       // 9
            TelephonyManager.NETWORK_TYPE_HSPA,        // 10
            TelephonyManager.NETWORK_TYPE_EVDO_B,      // 12
            TelephonyManager.NETWORK_TYPE_EHRPD,       // 14
            TelephonyManager.NETWORK_TYPE_HSPAP -> {   // 15
                // As in verifyMobileNumber, the receiver is dropped and the flag cleared before
                // the request is built.
                if (receiverRegistered && sentReceiver != null) {
                    activity?.unregisterReceiver(sentReceiver)
                    receiverRegistered = false
                }

                // Check mobile data
                if (Utilities.getConnectionType(requireActivity()) == "MOBILE") {
                    smsCounter!!.resendText!!.setText(getString(R.string.mobile_no_number_prog))

                    // buildVerificationRequest gets the shared randomOtp and the trimmed customer
                    // id; when the activity is null the payload is null, nothing is sent, and the
                    // dialog stays until its 60-second timer ends.
                    val requestPayload: JSONObject? =
                        getActivity()?.let {
                            RegistrationInnerJson(
                                it,
                                BaseRequest.SubAction.MobileVerificationService,
                                BaseRequest.Action.MobileVerificationService
                            ).buildVerificationRequest(
                                randomOtp,
                                UiHelpers.getText(customerIdInput).trim { it <= ' ' },
                            )

                        }

                    if (requestPayload != null) {
                        sendVerificationRequest(
                            getActivity(),
                            requestPayload,
                            "",
                            "MobileVerificationService"
                        )
                    }
                } else {
                    countDownTimer!!.cancel()
                    smsCounter!!.dismissDialog()
                }
            }

            else -> {     // 13 (LTE) and any other network type
                if (receiverRegistered && sentReceiver != null) {
                    activity?.unregisterReceiver(sentReceiver)
                    receiverRegistered = false
                }

                if (Utilities.getConnectionType(requireActivity()) == "MOBILE") {
                    smsCounter!!.resendText!!.setText(getString(R.string.mobile_no_number_prog))

                    val requestPayload: JSONObject? =
                        getActivity()?.let {
                            RegistrationInnerJson(
                                it,
                                BaseRequest.SubAction.MobileVerificationService,
                                BaseRequest.Action.MobileVerificationService
                            ).buildVerificationRequest(
                                randomOtp,
                                UiHelpers.getText(customerIdInput).trim { it <= ' ' },
                            )

                        }

                    if (requestPayload != null) {
                        sendVerificationRequest(
                            getActivity(),
                            requestPayload,
                            "",
                            "MobileVerificationService"
                        )
                    }
                } else {
                    countDownTimer!!.cancel()
                    smsCounter!!.dismissDialog()
                }
            }
        }
    }


    /**
     * Takes a snapshot of the active SIMs and stores the first SIM's subscription id in fhs, the
     * second SIM's id under HSJ with FSD set to "Y", and HSS set to "Y"; onResponse calls it just
     * before moving to ProductSelectionFragment.
     */
    fun loadSimSubscriptions() {
        val simDetails: MutableList<SubscriptionInfoModel> = ArrayList<SubscriptionInfoModel>()

        // Any exception here, such as a SecurityException when READ_PHONE_STATE is missing, is
        // reported, and simDetails keeps whatever was added before the failure.
        try {


            val subscriptionManager = SubscriptionManager.from(requireActivity())

            val activeSimInfoList: List<SubscriptionInfo>? =
                subscriptionManager.getActiveSubscriptionInfoList()
            Utilities.log("CENT", "if")
            if (activeSimInfoList != null) {
                Utilities.log("CENT", activeSimInfoList.size.toString() + "")
            }
            if (activeSimInfoList != null) {
                for (simInfo in activeSimInfoList) {
                    Utilities.log("CENT", simInfo.getSubscriptionId().toString() + "")
                    // Carrier name, subscription id and slot index are all kept as strings in the
                    // model.
                    simDetails.add(
                        SubscriptionInfoModel(
                            simInfo.getCarrierName().toString(), simInfo.getSubscriptionId()
                                .toString(), simInfo.getSimSlotIndex().toString()
                        )
                    )
                }


            }
        } catch (e: Exception) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        // With no SIM in the list nothing is stored, not even HSS.
        if (simDetails.size > 0) {
            try {
                // Each index is read in its own try block, so a failure on the first SIM does not
                // stop the second from being stored.
                val simInfoModel1 = simDetails.get(0)
                UserInfoData.getInstance()!!.fhs = "" + simInfoModel1.subscriptionId
            } catch (e: Exception) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            try {
                // On a single-SIM device get(1) throws IndexOutOfBoundsException, which is caught
                // and reported, so HSJ and FSD are written only when a second SIM exists.
                val simInfoModel1 = simDetails.get(1)
                val userInfoData = UserInfoData.getInstance()
                userInfoData!!.putEncryptedString(
                    "HSJ",
                    "" + simInfoModel1.subscriptionId)
                val userInfoData1  = UserInfoData.getInstance()
                userInfoData1!!.putEncryptedString(
                    "FSD",
                    "Y")
            } catch (e: Exception) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            // HSS is written whenever at least one SIM was found, on one-SIM and two-SIM devices
            // alike.
            UiHelpers.saveUserInfo(
                UserInfoData.Companion,
                "HSS",
                "Y"
            )
        }
    }


    /**
     * Entry to the send flow, checked in this order: network, then SEND_SMS and READ_PHONE_STATE,
     * then SIM state, and only then checkMobileDataAndSend.
     */
    fun checkSmsPermissionsAndSim() {
        if (Utilities.isNetworkAvailable(requireActivity())) {
            if (Utilities.hasPermission(
                    context,
                    Manifest.permission.SEND_SMS
                ) && Utilities.hasPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                Utilities.log("CENT", "All Permissions Granted!!")
                // nextInt(9999) returns 0 to 9998, padded to four digits, so 42 becomes "0042"; if
                // generation throws, the fixed fallback "1234" is used.
                randomOtp = try {
                    // Generate a random OTP (4 digits)
                    val random = SecureRandom()
                    val otpValue = random.nextInt(9999)
                    String.format("%04d", otpValue)
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    "1234"
                }

                val tManager =
                    requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                // Only SIM_STATE_UNKNOWN and SIM_STATE_READY go on to send; ABSENT shows a dialog,
                // and every other state is only logged, so the flow stops there with nothing shown
                // to the user.
                val simState: Int = tManager.getSimState()
                when (simState) {

                    TelephonyManager.SIM_STATE_UNKNOWN -> {
                        Utilities.log("CENT", "SIM_STATE_UNKNOWN")
                        checkMobileDataAndSend()
                    }

                    TelephonyManager.SIM_STATE_ABSENT -> {
                        Utilities.log("CENT", "SIM_STATE_ABSENT")
                        // The dialog is tagged NoSimCard, and onPositiveClick and onNegativeClick
                        // in this fragment ignore that tag.
                        Utilities.showAlertDialog(
                            requireActivity(),
                            selfFragment!!,
                            getString(R.string.msg_sim_change_detected),
                            ErrorDialogTag.NoSimCard,
                            "Retry",
                            "Cancel"
                        )
                    }

                    TelephonyManager.SIM_STATE_PIN_REQUIRED -> Utilities.log(
                        "CENT",
                        "SIM_STATE_PIN_REQUIRED"
                    )

                    TelephonyManager.SIM_STATE_PUK_REQUIRED -> Utilities.log(
                        "CENT",
                        "SIM_STATE_PUK_REQUIRED"
                    )

                    TelephonyManager.SIM_STATE_NETWORK_LOCKED -> Utilities.log(
                        "CENT",
                        "SIM_STATE_NETWORK_LOCKED"
                    )

                    TelephonyManager.SIM_STATE_READY -> {
                        Utilities.log("CENT", "SIM_STATE_READY")
                        checkMobileDataAndSend()
                    }

                    TelephonyManager.SIM_STATE_NOT_READY -> Utilities.log(
                        "CENT",
                        "SIM_STATE_NOT_READY"
                    )

                    TelephonyManager.SIM_STATE_PERM_DISABLED -> Utilities.log(
                        "CENT",
                        "SIM_STATE_PERM_DISABLED")

                    TelephonyManager.SIM_STATE_CARD_IO_ERROR -> Utilities.log(
                        "CENT",
                        "SIM_STATE_CARD_IO_ERROR"
                    )

                    TelephonyManager.SIM_STATE_CARD_RESTRICTED -> Utilities.log(
                        "CENT",
                        "SIM_STATE_CARD_RESTRICTED"
                    )

                }
            } else {
                Utilities.log("CENT", "Permissions Pending!!")
                // Only the missing permissions are requested, with code 10101;
                // onRequestPermissionsResult calls this method again once all of them are granted.
                val permissionNeeded: MutableList<String?> = ArrayList<String?>()
                if (!Utilities.hasPermission(
                        context,
                        Manifest.permission.SEND_SMS
                    )
                ) {
                    permissionNeeded.add(Manifest.permission.SEND_SMS)
                }
                if (!Utilities.hasPermission(
                        context,
                        Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    permissionNeeded.add(Manifest.permission.READ_PHONE_STATE)
                }
                if (permissionNeeded.size > 0) {
                    val permissions = permissionNeeded.toTypedArray<String?>()
                    Utilities.log(
                        "CENT",
                        "Permission Required : " + permissions.size
                    )
                    requestPermissions(permissions, 10101)
                } else {
                    TelephoneMgr
                        .initialize()
                    Utilities.log("CENT", "Dual SIM PHONE : true")
                }
            }
        } else {
            // With no network, the NetworkError dialog is shown; its positive button finishes the
            // activity through onPositiveClick.
            Utilities.showAlertDialog(
                requireActivity(),
                selfFragment!!,
                getString(R.string.no_network),
                ErrorDialogTag.NetworkError,
                resources.getString(R.string.str_retry),
                getString(R.string.str_cancel)
            )
        }
    }

    /**
     * Sends only over mobile data; attemptCount is reset to 1 so that showCounterDialog builds a
     * new dialog and timer, and a dual-SIM phone shows the selection sheet again instead of
     * reusing selectedSimIndex.
     */
    fun checkMobileDataAndSend() {
        val networkType: String? = Utilities.getConnectionType(requireContext())
        if (networkType == "MOBILE") {
            // Device is on mobile data
            this@SendSmsFragment.attemptCount = 1
            sendSmsWithSim()
        } else {
            // When not on mobile data, an uncancelable alert asks the user to turn it on, and the
            // flow stops here.
            val alertDialogBuilder: AlertDialog.Builder =
                AlertDialog.Builder(context)
            alertDialogBuilder.setMessage(
                resources.getString(
                    R.string.msg_mobile_data_turn_on
                )
            )
            alertDialogBuilder.setTitle(
                resources.getString(R.string.msg_alert)
            )
            alertDialogBuilder.setPositiveButton(
                resources.getString(R.string.str_ok),
                DialogClickListener3(2)
            )
            alertDialogBuilder.setCancelable(false)
            val alertDialog = alertDialogBuilder.create()
            // The alert is shown only when the airplane-mode setting reads 0; with airplane mode
            // on nothing appears at all.
            if (Settings.System.getInt(
                    requireContext().getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON,
                    0
                ) == 0
            ) {
                alertDialog.show()
            }
        }
    }

    /**
     * On the first attempt this builds the uncancelable counter dialog and starts the 60-second
     * timer; on later attempts it only rewrites the message with the attempt number, e.g. "2" for
     * the retry, and only if the dialog is still showing.
     */
    fun showCounterDialog() {
        // The timer is not restarted on retries, so a resend runs within whatever is left of the
        // first 60 seconds.
        if (this@SendSmsFragment.attemptCount > 1) {
            if (this@SendSmsFragment.smsCounter != null && this@SendSmsFragment.smsCounter!!.progressDialog != null && this@SendSmsFragment.smsCounter!!.progressDialog!!
                    .isShowing()
            ) {

                this@SendSmsFragment.smsCounter!!.resendText!!.setText(
                    getString(
                        R.string.mobile_no_number_sms_prog_attempt2,
                        this@SendSmsFragment.attemptCount.toString()
                    )
                )
            }
        } else {
            // A new SmsCounter and Dialog replace the old references on each first attempt.
            this@SendSmsFragment.smsCounter = SmsCounter(requireActivity())
            this@SendSmsFragment.smsCounter!!.progressDialog = Dialog(requireActivity())
            this@SendSmsFragment.smsCounter!!.progressDialog!!
                .requestWindowFeature(Window.FEATURE_NO_TITLE)
            this@SendSmsFragment.smsCounter!!.progressDialog!!.setCancelable(false)
            // The window background is made transparent so only the sms_counter layout's own shape
            // is visible.
            val window = this@SendSmsFragment.smsCounter!!.progressDialog!!.getWindow()
            window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            this@SendSmsFragment.smsCounter!!.progressDialog!!
                .setContentView(R.layout.sms_counter)
            this@SendSmsFragment.smsCounter!!.counterText = this@SendSmsFragment.smsCounter!!.progressDialog!!
                .findViewById<View>(R.id.timerTxt) as TextView
            this@SendSmsFragment.smsCounter!!.resendText = this@SendSmsFragment.smsCounter!!.progressDialog!!
                .findViewById<View>(R.id.txtMsg) as TextView
            this@SendSmsFragment.smsCounter!!.progressDialog!!.show()
            this@SendSmsFragment.smsCounter!!.resendText!!
                .setText(getString(R.string.mobile_no_number_sms_prog))
            this@SendSmsFragment.smsCounter!!.counterText!!.setText("")


            // Ticks every second for 60 seconds and shows the whole seconds left, e.g. 45300 ms is
            // shown as "45".
            this@SendSmsFragment.countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    smsCounter!!.counterText!!.setText("" + String.format("%02d", millisUntilFinished / 1000))
                }

                // When the time runs out the dialog is closed, and if the sent receiver is still
                // registered it is unregistered and queued verification requests are cancelled.
                override fun onFinish() {
                    // Ensures the dialog stops and unregisters receivers if the counter finishes

                    this@SendSmsFragment.smsCounter!!.dismissDialog()
                    this@SendSmsFragment.countDownTimer!!.cancel()

                    // The Volley cancel sits inside this same guard, so it runs only while the
                    // receiver is still registered.
                    if (this@SendSmsFragment.receiverRegistered && this@SendSmsFragment.sentReceiver != null) {
                        this@SendSmsFragment.receiverRegistered = false
                        try {
                            requireActivity().unregisterReceiver(this@SendSmsFragment.sentReceiver)
                        } catch (_: Exception) {
                            // Ignore exceptions if already unregistered or dead
                        }
                        if (this@SendSmsFragment.volleyQueue != null) {
                            this@SendSmsFragment.volleyQueue!!.requestQueue!!.cancelAll("MobileVerificationService")
                        }
                    }
                }
            }.start()
        }
    }

    /**
     * Dual-SIM picker: shows the carrier names of the first two SIMs on two cards and wires their
     * selection, confirm and close handlers.
     */
    fun showSimSelectionSheet(simInfo: List<SubscriptionInfo?>) {
        val mBottomSheetDialog:BottomSheetDialog? = activity?.let { BottomSheetDialog(it, R.style.BottomSheetDialogTheme) }
        val inflater = LayoutInflater.from(context!!.applicationContext)
        val view: View =inflater.inflate(R.layout.sim_selection_bottom_sheet,(rootView!!.findViewById<View>(R.id.selectSimCL) as? ConstraintLayout))
        mBottomSheetDialog?.setContentView(view)
        mBottomSheetDialog?.show()

        val linSim1CL: CardView = view.findViewById(R.id.linSim1)
        val linSim2CL: CardView = view.findViewById(R.id.linSim2)
        val sim1BTN: Button = view.findViewById(R.id.selectSMSBT)
        val txtSim1: TextView = view.findViewById(R.id.tvSimName1)
        val txtSim2: TextView = view.findViewById(R.id.tvSimName2)
        val iconClose: ImageView = view.findViewById(R.id.crossIM)
        val imgSim1Check: ImageView = view.findViewById(R.id.iv_sim1)
        val imgSim2Check: ImageView = view.findViewById(R.id.iv_sim2)
        val imgSim1Layout: ImageView = view.findViewById(R.id.sim1)
        val imgSim2Layout: ImageView = view.findViewById(R.id.sim2)

        // subscriptionNames must hold at least two names, filled by sendSmsWithSim just before
        // this call; the names are shown in upper case.
        txtSim1.text = subscriptionNames!![0].uppercase()
        txtSim2.text = subscriptionNames!![1].uppercase()

        // Both cards share the same views and SIM list, and differ only in the index, 0 or 1,
        // passed to SimSelectListener.
        linSim1CL.setOnClickListener(SimSelectListener(this@SendSmsFragment, simInfo,linSim1CL,linSim2CL,imgSim1Layout,imgSim2Layout,imgSim1Check,imgSim2Check,0))
        linSim2CL.setOnClickListener(SimSelectListener(this@SendSmsFragment, simInfo,linSim1CL,linSim2CL,imgSim1Layout,imgSim2Layout,imgSim1Check,imgSim2Check,1))

        sim1BTN.setOnClickListener(SimSelectClickListener(this@SendSmsFragment,mBottomSheetDialog))
        iconClose.setOnClickListener(DialogDismissClickListener(mBottomSheetDialog,3))
    }

    /**
     * 1 on a fresh send, raised by each status "9999" in onResponse and reset by
     * checkMobileDataAndSend; values above 1 mark a resend.
     */
    var attemptCount: Int = 1
    /**
     * Rebuilds the SIM id and name lists on every call, then sends directly on a single-SIM phone;
     * on a dual-SIM phone it shows the sheet on the first attempt, or resends through the SIM
     * picked earlier on a retry.
     */
    fun sendSmsWithSim() {
        TelephoneMgr.initialize()
        var subscriptionInfoList: List<SubscriptionInfo>? = null
        try {
            // on below line we are specifying all our sim ids
            subscriptionIds = ArrayList<Int>()
            val permission = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_PHONE_STATE
            )
            // Without READ_PHONE_STATE it returns with no message and no SMS.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return
            }
            val subscriptionManager: SubscriptionManager =
                SubscriptionManager.from(getContext())
            subscriptionInfoList =
                subscriptionManager.activeSubscriptionInfoList
            subscriptionNames = ArrayList<String>()
            if (subscriptionInfoList != null) {
                for (subscriptionInfo in subscriptionInfoList) {
                    subscriptionIds!!.add(subscriptionInfo.subscriptionId)
                    subscriptionNames!!.add(subscriptionInfo.carrierName.toString())
                    Utilities.log(
                        "CENT",
                        "subscriptionId:" + subscriptionInfo.carrierName
                    )
                }
            }
            // With no active subscription the user sees the SIM-change message and nothing is
            // sent.
            if (subscriptionIds!!.size == 0) {
                Utilities.showMessage(
                    getView(),
                    getActivity(),
                    getString(R.string.msg_sim_change_detected)
                )
                return
            }
        } catch (e: Exception) {
            // If reading the SIMs throws, the SIM id falls back to -111, which sendSmsMessage
            // sends through the default SmsManager.
            detectRegisteredSim()
            sendSmsMessage(-111, false)
            return
        }

        try {
            // With exactly one SIM its id is stored as SSI1 and SICK set to "true", then the SMS
            // goes out through that subscription's own SmsManager.
            if (subscriptionIds!!.size == 1) {
                detectRegisteredSim()

                try {
                    UserInfoData.getInstance()!!.putEncryptedString(
                        "SSI1",
                        "" + (subscriptionInfoList?.get(0)?.getSubscriptionId() ?: "")
                    )
                    UserInfoData.getInstance()!!.putEncryptedString(
                        "SICK",
                        "true"
                    )
                } catch (e: Exception) {
                }
                sendSmsMessage(subscriptionIds!![0], true)
            } else {
                // subscription id is use to uniquely identify a sim card.

                val listView = ListView(getContext())
                try {
                    // SSI1 and SSI2 are each written in their own try block, so a failure on one
                    // does not skip the other.
                    UserInfoData.getInstance()!!.putEncryptedString(
                        "SSI1",
                        "" + (subscriptionInfoList?.get(0)?.getSubscriptionId() ?: "")
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
                try {
                    UserInfoData.getInstance()!!.putEncryptedString(
                        "SSI2",
                        "" + (subscriptionInfoList?.get(1)?.getSubscriptionId() ?: "")
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
                // On a retry the earlier choice is reused: with ids [3, 5] and selectedSimIndex 1,
                // subscription 5 is used.
                if (this@SendSmsFragment.attemptCount > 1) {
                    sendSmsMessage(subscriptionIds!!.get(selectedSimIndex), true)
                } else if (subscriptionInfoList != null) {
                    showSimSelectionSheet(subscriptionInfoList)
                }
                return
            }
        } catch (e: Exception) {
            // Any exception in this dispatch also falls back to the default SmsManager through
            // -111.
            detectRegisteredSim()
            sendSmsMessage(-111, false)
        }
    }

    /**
     * Prefers SIM 1 when it reports ready, falls back to SIM 2, and otherwise keeps the previous
     * value, which starts as "1".
     */
    fun detectRegisteredSim() {
        val tm = TelephonyInfo.getInstance(requireContext())!!

        if (tm.isSIM1Ready) {
            registeredSim = "1"
        } else if (TelephonyInfo.getInstance(requireContext())!!.isSIM2Ready) {
            registeredSim = "2"
        }
        Utilities.log("CENT", "RegisteredSIM : $registeredSim")
    }

    /**
     * Builds the pipe-separated body, encrypts it, adds the environment prefix and sends it by one
     * of three routes: -111 uses the default SmsManager, a true flag uses the manager for that
     * subscription id, and otherwise SmsHandler is used. It then registers SentReceiver, shows the
     * counter and records the send time.
     */
    fun sendSmsMessage(simId: Int, selectedRegisteredSimId: Boolean) {
        // Setup PendingIntents
        sentIntent = PendingIntent.getBroadcast(
            requireContext(),
            0,
            Intent("SMS_SENT"),
            PendingIntent.FLAG_IMMUTABLE
        )
        deliveredIntent = PendingIntent.getBroadcast(
            requireContext(),
            0,
            Intent("SMS_DELIVERED"),
            PendingIntent.FLAG_IMMUTABLE
        )
        // Only a masked placeholder is logged instead of the code.
        Utilities.log("CENT", "RandomNum : ****")

        // Msg Encrypt Start===================
        val encryptedText: String = if (useEncryption) {
            // Fields in order: "CBI", device id, environment, code, id type, and the customer id
            // as typed, untrimmed; e.g. code "0042", type "C" and id "1234567890" end the string
            // with "|0042|C|1234567890".
            val baseString =
                "CBI|" + DeviceInfo.getDeviceId(requireActivity()) + "|" + Constants.getEnvironment() + "|$randomOtp|$idType|" +
                        customerIdInput!!.text


            // --- Secret key start ---

            val secretKeyString: String = Utilities.getAppSignature(
                APP.Companion.getInstanceOrThrow(),
                "SHA256"
            ).substring(0, 16)

            // --- Secret key End ---
            EncryptionUtils.encrypt(baseString, secretKeyString)
        } else {
            // --- Sec key @@Start ---
            val keyBytes =
                Utilities.getAppSignature(
                    APP.Companion
                        .getInstanceOrThrow(),
                    "SHA256"
                ).substring(0, 16).toByteArray()
            // --- Sec key @@Ends ---

            var baseMsg =
                "CBI|" + DeviceInfo.getDeviceId(requireActivity()) + "|" + Constants.getEnvironment() + "|$randomOtp|$idType|" +
                        customerIdInput!!.text
            var encryptedMsg = ""

            try {
                // Sixteen key bytes give AES-128; CTR mode with NoPadding makes the ciphertext
                // exactly as long as the UTF-8 bytes of the body.
                val secretKeySpec = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/CTR/NoPadding")
                // The IV is the first 16 characters of the app signature fetched with an empty
                // algorithm name.
                val iv =
                    Utilities.getAppSignature(
                        APP.Companion
                            .getInstanceOrThrow(), ""
                    ).substring(0, 16).toByteArray()
                val ivSpec = IvParameterSpec(iv)
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec)
                val encrypted = cipher.doFinal(baseMsg.toByteArray())
                // If any step in this try throws, the exception is swallowed and encryptedMsg
                // stays empty, so the SMS carries only the prefix.
                encryptedMsg = BASE64Encoder().encode(encrypted)
            } catch (e: Exception) {
            }
            try {
                // The doubled backslashes give the regex patterns \r and \n, which remove any line
                // breaks from the Base64 text so the SMS body is a single line.
                val newline = "\\r"
                val newline2 = "\\n"
                encryptedMsg = encryptedMsg.replace(newline.toRegex(), "")
                encryptedMsg = encryptedMsg.replace(newline2.toRegex(), "")
            } catch (_: Exception) {
            }
            encryptedMsg
        }

        /// Msg Encrypt Ends ============================

        val baseMessageTemplate =
            if ("prod".equals("prod", ignoreCase = true) || "prod".equals(
                    "cug",
                    ignoreCase = true
                )
            ) {
                "CBIPROD "
            } else if ("prod".equals("uatCapex", ignoreCase = true)) {
                "CBIUAT "
            } else {
                "CBISIT "
            }

        val msgBuilder = baseMessageTemplate + encryptedText


        // --- Log the final message ---
        Utilities.log(
            "SMS Message",
            msgBuilder
        )

        // Everything from the send through the timestamp shares one try block: if the send throws,
        // no receiver is registered, no counter starts, and the send button is enabled again.
        try {
            val smsManager = SmsManager.getDefault()
            // -111 marks the fallback from sendSmsWithSim and selects the default SmsManager.
            if (simId == -111) {
                Utilities.log("CENT", "Test1")

                // Send SMS via default gateway
                smsManager.sendTextMessage(
                    Constants.toggleSmsGateway(),
                    null,
                    msgBuilder,
                    sentIntent,
                    deliveredIntent
                )
            } else if (selectedRegisteredSimId) {
                Utilities.log("CENT", "Test2")
                // If subscription Id identidy success and then msg send with Sim Id========
                SmsManager.getSmsManagerForSubscriptionId(simId).sendTextMessage(
                    Constants.toggleSmsGateway(),
                    null,
                    msgBuilder,
                    sentIntent,
                    deliveredIntent
                )
            } else {
                Utilities.log("CENT", "Test4")
                // SMS Send with SmsHandler==============
                SmsHandler.sendSms(
                    msgBuilder,
                    simId,
                    sentIntent,
                    deliveredIntent
                )
            }

            // Register SentReceiver
            sentReceiver = SentReceiver()
            receiverRegistered = true
            val smsSentFilter = IntentFilter("SMS_SENT")
            // Passing RECEIVER_EXPORTED sets the exported flag that Android 14 requires when
            // registering a receiver at runtime.
            activity!!.registerReceiver(sentReceiver, smsSentFilter, Context.RECEIVER_EXPORTED)

            // Showing the counter before the timestamp is set means the retry message in
            // showCounterDialog appears even if formatting the date fails.
            showCounterDialog()
            // The 12-hour "hh" pattern with the "a" marker is upper-cased so the AM/PM marker is
            // always in capitals; the verify methods send this string as smsDateTime.
            SMSTriggeredDateTime = Utilities.formatDate(
                Date()
                    .getTime(), "dd/MM/yyyy hh:mm:ss a"
            ).uppercase()
        } catch (ex: Exception) {
            // Failure path: show error and re-enable the send button
            Utilities.showMessage(
                getView(),
                getActivity(),
                getString(R.string.msg_sending_sms_failed)
            )
            sendButton!!.setEnabled(true)
            try {
                ex.printStackTrace()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }


    // --- Receiver Class ---

    inner class SentReceiver : BroadcastReceiver() {
        /**
         * Reads the result code that the platform attached to the SMS_SENT broadcast for the most
         * recent send; as an inner class it reaches the fragment's views and methods directly.
         */
        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context, arg1: Intent) {
            try {
                when (this.getResultCode()) {
                    // On success the user is told, the send button is enabled again, and
                    // SendSmsActionRunnable with argument 0 is posted to run 7000 ms later on the
                    // thread that delivers the broadcast.
                    Activity.RESULT_OK -> {
                        Utilities.showMessage(
                            getView(),
                            getActivity(),
                            getString(R.string.msg_registration_sms_sent)
                        )
                        Utilities.log("SMS Sent", "Done")
                        Utilities.log("SMS delivered", "Done")

                        val defaultCode =
                            Activity.RESULT_CANCELED

                        sendButton!!.isEnabled = true
                        val handler = Handler()
                        handler.postDelayed(
                            SendSmsActionRunnable(
                                this@SendSmsFragment,
                                0
                            ), 7000
                        )
                    }

                    // A cancelled send only shows the no-network message; the counter keeps
                    // running.
                    Activity.RESULT_CANCELED -> Utilities.showMessage(
                        getView(),
                        getActivity(),
                        getString(R.string.msg_no_network_for_sms_verification)
                    )

                    // Null-PDU, no-service and radio-off failures all show the same short toast;
                    // generic failure points the user to the settings instead, and any other code
                    // is ignored.
                    SmsManager.RESULT_ERROR_NULL_PDU, SmsManager.RESULT_ERROR_NO_SERVICE -> Toast.makeText(
                        getContext(),
                        getString(R.string.msg_no_network_for_sms_verification),
                        Toast.LENGTH_SHORT
                    ).show()

                    SmsManager.RESULT_ERROR_RADIO_OFF -> Toast.makeText(
                        getContext(),
                        getString(R.string.msg_no_network_for_sms_verification),
                        Toast.LENGTH_SHORT
                    ).show()

                    SmsManager.RESULT_ERROR_GENERIC_FAILURE -> Toast.makeText(
                        getContext(),
                        getString(R.string.msg_unable_to_send_sms_check_settings),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (ex: Exception) {
                // Any exception, for example from getString after the fragment is detached, is
                // printed and not passed on.
                ex.printStackTrace()
            }
        }
    }


    /**
     * Sends the verification JSON over Volley with the fixed tag "MobileVerificationService",
     * which onResponse and the counter's cancelAll both match on; context must not be null.
     */
    fun sendVerificationRequest(
        context: Context?,
        data: JSONObject,
        params: String,
        isForKYC: String
    ) {
        Utilities.log("CENT", data.toString())

        if (Utilities.isNetworkAvailable(context!!)) {
            volleyQueue = VolleyRequestQueue.getQueue(context)
            volleyQueue?.sendRequest(
                getActivity(),
                rootView,
                this,
                this,
                "MobileVerificationService",
                "",
                data
            )
        } else {
            // Without a network the request is not queued, and the NetworkError dialog lets the
            // user close the activity.
            Utilities.showAlertDialog(
                requireContext(),
                selfFragment!!,
                resources.getString(R.string.str_connection_failed),
                ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Only the NetworkError tag acts: it finishes the host activity, which ends the registration
     * flow.
     */
    override fun onPositiveClick(tag: ErrorDialogTag?) {
        if (tag == ErrorDialogTag.NetworkError) {
            getActivity()!!.finish()
        }
    }

    /**
     * Only CommonError acts here, clearing the customer id so the user can enter it again.
     */
    override fun onNegativeClick(tag: ErrorDialogTag?) {
        if (tag == ErrorDialogTag.CommonError) {
            customerIdInput!!.setText("")
        }
    }

    /**
     * Shows a generic error with the current time; the counter and dialog stay up until their
     * timer ends.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showMessage(
            rootView, activity, resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )

        )
    }

    /**
     * Unwraps an optional "data" object, then routes by the tag of
     * VolleyRequestQueue.currentRequest rather than by anything in this response.
     */
    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            val isMobileVerification =
                VolleyRequestQueue.currentRequest!!.tag.toString().equals(
                    "MobileVerificationService",
                    ignoreCase = true
                )

            if (isMobileVerification) {
                // Status "00" stops the counter, shows any server message, stores the customer
                // details and navigates on.
                if (response!!.has("status")
                    && "00" == response.getString("status")
                ) {
                    countDownTimer!!.cancel()
                    smsCounter!!.dismissDialog()

                    // Show message if available
                    if (response.has("msg")) {
                        serverMessage = response.getString("msg")
                        Utilities.showMessage(rootView, getActivity(), serverMessage)
                    }

                    if (response.has("responseParameter")) {
                        val responseParameter1 = response.getJSONObject("responseParameter")

                        // These fields use getString, so a missing one throws JSONException, which
                        // the outer catch turns into stopping the counter with no navigation; the
                        // fields read with optString become "" instead.
                        val authenticationNo1 = responseParameter1.getString("authenticationNo")
                        val customerId1 = responseParameter1.getString("customerId")
                        val mobileNo1 = responseParameter1.getString("mobileNo")
                        val customerFirstName1 = responseParameter1.getString("customerName")
                        responseParameter1.optString("emailId")

                        val Regis_UPI_Txt = responseParameter1.optString("isRegUpi")
                        val Regis_MB_Txt = responseParameter1.optString("isRegMbanking")
                        val Regis_Migrated_Txt = responseParameter1.optString("IsMigratedUser")
                        responseParameter1.optString("preferredName")

                        UserInfoData.getInstance()!!
                            .putEncryptedString("MIGRATEUSER", Regis_Migrated_Txt)
                        UserInfoData.getInstance()!!.putEncryptedString("VFKS", customerFirstName1)
                        UserInfoData.getInstance()!!.putEncryptedString("THMD", customerId1)
                        UserInfoData.getInstance()!!.putEncryptedString("FKDC", mobileNo1)
                        UserInfoData.getInstance()!!
                            .putEncryptedString("authenticationNo", authenticationNo1)
                        UserInfoData.getInstance()!!.putBoolean("KLMO", false)
                        UserInfoData.getInstance()!!.putEncryptedString(
                            "PERF",
                            responseParameter1.optString("preferredName")
                        )

                        val bundle = Bundle()
                        bundle.putString("productSelected", productSelected)
                        // Both conditions must hold, e.g. argument "true" and isRegUpi "y" (case
                        // is ignored), to go to the animated replacement carrying flowIdentifier
                        // "Registration"; in every other case the bundle carries "false" and
                        // replaceFragmentInContainer is used.
                        if (flagMBRegiFromUPI.equals("true", ignoreCase = true)
                            && Regis_UPI_Txt.equals("Y", ignoreCase = true)
                        ) {
                            bundle.putString("flagMBRegiFromUPI", "true")
                            bundle.putString("flowIdentifier", "Registration");

                            loadSimSubscriptions()
                            MyFragmentManager.replaceFragmentAnimated(
                                requireActivity().supportFragmentManager, ProductSelectionFragment(), bundle
                            )
                        } else {
                            bundle.putString("flagMBRegiFromUPI", "false")

                            loadSimSubscriptions()
                            MyFragmentManager.replaceFragmentInContainer(
                                requireActivity().supportFragmentManager, ProductSelectionFragment(), bundle
                            )
                        }
                    }
                } else if (response.has("status")
                    && "9999" == response.getString("status")
                ) {
                    // The count is raised first, so only the first "9999" (1 to 2) with the dialog
                    // still showing resends, through sendSmsWithSim with the same randomOtp; a
                    // second "9999" (2 to 3) stops the counter and closes the dialog.
                    this.attemptCount++
                    if (this.attemptCount != 2 || this.smsCounter == null || this.smsCounter!!.progressDialog == null || !this.smsCounter!!.progressDialog!!
                            .isShowing()
                    ) {
                        countDownTimer!!.cancel()
                        smsCounter!!.dismissDialog()
                    } else {
                        this.sendSmsWithSim()
                    }

                    // Either way the server message is shown, or the generic string when "msg" is
                    // absent.
                    serverMessage = response.optString("msg", getString(R.string.something_went_wrong))
                    Utilities.showMessage(getView(), getActivity(), serverMessage)
                } else {
                    // Any other status ends the attempt and shows the server message.
                    countDownTimer!!.cancel()

                    smsCounter!!.dismissDialog()
                    serverMessage = response.optString("msg", getString(R.string.something_went_wrong))
                    Utilities.showMessage(getView(), getActivity(), serverMessage)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals(
                    "UserDetailsOrchService", true
                )
            ) {
                // For user details, "00" with a non-empty responseParameter stores the details and
                // navigates; if responseParameter is missing, the server message is shown in a
                // CommonError dialog.
                if (response!!.has("status")
                    && "00" == response.getString("status")
                ) {
                    if (response.has("responseParameter")) {
                        val responseParameter1 = response.getJSONObject("responseParameter")

                        if (responseParameter1.length() > 0) {
                            val authenticationNo =
                                responseParameter1.optString("authenticationNo")
                            val customerId =
                                responseParameter1.optString("customerId")
                            val mobileNo = responseParameter1.optString("mobileNo")
                            val customerFirstName =
                                responseParameter1.optString("customerName")
                            val emailAddress =
                                responseParameter1.optString("Email Id")

                            // UserDetailsOrch is read with getJSONObject, so it must be present,
                            // while the other fields fall back to "" through optString.
                            val userDetailsOrch =
                                responseParameter1.getJSONObject("UserDetailsOrch")
                            val channelCode = userDetailsOrch.optString("CHANNELCODE")
                            val mbUser = userDetailsOrch.optString("MB_User")
                            var userCode = ""
                            val mbPermitted = userDetailsOrch.optString("MB_Permitted")

                            if (userDetailsOrch.has("userDetails")) {
                                val userDetailsArr =
                                    userDetailsOrch.getJSONArray("userDetails")
                                if (userDetailsArr.length() > 0) {
                                    // Every entry is scanned and the last one that has a
                                    // userCategory wins, e.g. retailuser followed by corporateuser
                                    // gives "corporateuser".
                                    for (j in 0..<userDetailsArr.length()) {
                                        val userDetailObj =
                                            userDetailsArr.getJSONObject(j)
                                        if (userDetailObj.has("userCategory")) {
                                            userCode =
                                                userDetailObj.optString("userCategory")
                                        }
                                    }
                                }
                            }

                            UserInfoData.getInstance()!!.putEncryptedString("MBUSER", mbUser)
                            UserInfoData.getInstance()!!.putEncryptedString("MBP", mbPermitted)
                            UserInfoData.getInstance()!!.putEncryptedString("KCC", channelCode)
                            // KRCF is set to "R" or "C" only for these two categories; any other
                            // value leaves what was stored before.
                            if (userCode.equals("retailuser", ignoreCase = true)) {
                                UserInfoData.getInstance()!!.putEncryptedString("KRCF", "R")
                            } else if (userCode.equals(
                                    "corporateuser",
                                    ignoreCase = true
                                )
                            ) {
                                UserInfoData.getInstance()!!.putEncryptedString("KRCF", "C")
                            }

                            UserInfoData.getInstance()!!
                                .putEncryptedString("VFKS", customerFirstName)
                            UserInfoData.getInstance()!!.putEncryptedString("THMD", customerId)
                            UserInfoData.getInstance()!!.putEncryptedString("FKDC", mobileNo)
                            UserInfoData.getInstance()!!.putEncryptedString("MAIL", emailAddress)
                            UserInfoData.getInstance()!!
                                .putEncryptedString(
                                    "authenticationNo",
                                    authenticationNo
                                )
                            UserInfoData.getInstance()!!.putBoolean("KLMO", false)

                            val bundle = Bundle()
                            bundle.putString("productSelected", productSelected)
                            loadSimSubscriptions()
                            MyFragmentManager.replaceFragmentAnimated(
                                requireActivity().supportFragmentManager,
                                ProductSelectionFragment(),
                                bundle
                            )
                        }
                    } else {
                        val message =
                            response.getString("msg")
                        Utilities.showAlertDialog(
                            getContext()!!, selfFragment!!, message, ErrorDialogTag.CommonError,
                            getString(R.string.str_ok), ""
                        )
                    }
                } else {
                    val message = response.getString("msg")
                    Utilities.showAlertDialog(
                        getContext()!!, selfFragment!!, message, ErrorDialogTag.CommonError,
                        getString(R.string.str_ok), ""
                    )
                }
            }
        } catch (ex: JSONException) {
            Utilities.printException(ex)
            countDownTimer!!.cancel()

            smsCounter!!.dismissDialog()
        }
        // The log shows the unwrapped "data" object when there was one.
        Utilities.log("CENT", "Send SMS Response : - $response")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only code 10101, used by checkSmsPermissionsAndSim, is handled here; all other codes
        // show the permissions message and go to the superclass.
        if (requestCode == 10101) { // permission RequestCode
            this.permissionsGranted = true
            Utilities.log(
                "CENT",
                "Perv Permission : " + this.permissionsGranted
            )
            // Every result is ANDed, e.g. [GRANTED, DENIED] gives false; an empty array leaves
            // true, so checkSmsPermissionsAndSim runs again and asks once more for anything still
            // missing.
            for (i in grantResults.indices) {
                this.permissionsGranted =
                    (this.permissionsGranted && grantResults[i] == PackageManager.PERMISSION_GRANTED)
            }
            if (!this.permissionsGranted) {
                Utilities.showMessage(
                    getView(),
                    getActivity(),
                    getString(R.string.msg_permissions_required)
                )
                // The callback object is local to this dialog: its positive click ends the process
                // with exitProcess(0), and its negative click posts SendSmsActionRunnable with
                // argument 1 after 500 ms.
                Utilities.showAlertDialog(
                    requireActivity(),
                    object : CustomDialogClick {
                        override fun onPositiveClick(tag: ErrorDialogTag?) {
                            exitProcess(0)
                        }

                        override fun onNegativeClick(tag: ErrorDialogTag?) {
                            val handler = Handler()
                            handler.postDelayed(
                                SendSmsActionRunnable(
                                    this@SendSmsFragment,
                                    1
                                ), 500
                            ) //time in milisecond
                        }
                    },
                    "Please go to app settings and allow sms permissions",
                    ErrorDialogTag.NetworkError,
                    "Allow",
                    "Exit"
                )
            } else {
                this.checkSmsPermissionsAndSim()
            }
            Utilities.log(
                "CENT",
                "Permission : " + this.permissionsGranted
            )
        } else {
            Utilities.showMessage(
                getView(), getActivity(),
                getString(R.string.msg_permissions_required)
            )
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


    /**
     * Unregistering and closing the dialog sit in separate try blocks, so a failure in one does
     * not stop the other.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Unregister the receiver if it is still registered
            if (receiverRegistered && sentReceiver != null) {
                activity?.unregisterReceiver(sentReceiver)
            }
        } catch (e: Exception) {
            Utilities.printException(e)
        }
        try {
            // Safe calls are used because the counter exists only if an SMS was sent at least
            // once.
            countDownTimer?.cancel()
            smsCounter?.dismissDialog()
        } catch (e: Exception) {
            Utilities.printException(e)
        }
    }

    companion object {
        /**
         * Holds 0, the same value as Activity.RESULT_CANCELED.
         */
        const val defaultCode = 0
    }
}
