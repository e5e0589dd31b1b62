/*
 * Runs the launch checks that must pass before the app opens registration or login. onCreate
 * applies the saved language and sets up the window, then checks the app signature;
 * checkDeviceAndStart rejects rooted devices and checks for a network connection. Permissions go
 * through checkPermissionsAndProceed, askMissingPermissions and onRequestPermissionsResult, and
 * then startUpdateCheck waits for a location callback before sending the CheckUpdateService
 * request. onResponse stores values from the reply and, on the plain success path, calls
 * validateRegisteredSim, which with checkSimState compares the current SIM subscriptions with IDs
 * saved in UserInfoData. Fields such as isRegistered, shouldProceed, subscriptionInfoList and
 * pendingUpdateCheck carry state between these steps, and startNextScreen ends the flow by
 * finishing this activity.
 */
package com.zaltelin.centralbank

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.provider.Settings
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.PopUPModel
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.registration.RegistrationActivity
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.SimChange.SimChangeDialogActivity
import com.zaltelin.centralbank.utils.SimChange.SubscriptionInfoModel
import com.zaltelin.centralbank.utils.TelephonyInfo
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.scottyab.rootbeer.RootBeer

import java.io.DataOutputStream
import java.io.IOException
import java.util.ArrayList

import kotlin.system.exitProcess

import app.ui.DeferredCallRunnable
import app.ui.DialogButtonListener
import app.ui.DispatchRunnable
import app.ui.DialogClickListener3
import app.ui.SplashDialogClickListener

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

/**
 * Serves as the Volley response and error listener for the request it sends. It is also the
 * CustomDialogClick for every error dialog that receives this.activity as its listener, so a
 * negative click on such a dialog returns to checkDeviceAndStart and reruns the launch checks.
 */
class SplashActivity : AppCompatActivity(), Response.ErrorListener,Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Loaded from the NMPI boolean in checkDeviceAndStart. It chooses between registration and
     * login in startNextScreen and gates the SIM checks, so it must be set before
     * validateRegisteredSim or checkSimState runs. Until then it reads false.
     */
    private var isRegistered = false
    /**
     * Read from the ILS boolean in checkDeviceAndStart and passed to RegistrationActivity as an
     * extra.
     */
    private var isLanguageSelected=false
    /**
     * Set from the appUrl field of a status 00 update response.
     */
    var appUrl: String? = null
    /** Set when the app's settings page was opened to grant a permission; onResume checks again. */
    var flag = false


    /**
     * Self reference assigned in onCreate. The error dialogs dereference it with !! as their
     * listener, so none of them may be shown before onCreate has set it.
     */
    private var activity: SplashActivity? = null
    /**
     * Reset to true when the SIM reports ready and set to false when a SIM change is detected. A
     * false value stops checkSimState from calling startNextScreen, because the SIM-change screen
     * has already been opened.
     */
    var shouldProceed=true
    /**
     * Package version read in onCreate. It is shown on screen and sent as appVersion in the update
     * request, and it stays null if the package lookup fails.
     */
    private var versionName: String? = null
    /**
     * Set when the location step is deferred. onResume clears it and calls startUpdateCheck again,
     * so the update request is retried once when the user comes back.
     */
    var pendingUpdateCheck = false
    private var rootView:View?= null
    private var versionTextView :TextView ?= null
    /**
     * Created empty in onCreate, then filled in checkSimState with one model per active
     * subscription. Nothing in this class clears it, so entries from each pass through
     * checkSimState add to those already present.
     */
    private var subscriptionInfoList: ArrayList<SubscriptionInfoModel>? = null


    /**
     * Every Volley failure shows a NetworkError dialog whose message carries the current time as
     * dd-MM-yyyy HH:mm:ss. The listener is this.activity, so the dialog's negative click reruns
     * checkDeviceAndStart.
     */
    override fun onErrorResponse(error: VolleyError) {

        Utilities.showErrorDialog(
            this, this.activity!!,
            getResources().getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")),
            Constants.ErrorDialogTag.NetworkError,
            "Retry", "Cancel"
        )
    }

    /**
     * Handles the reply only when the current request tag is CheckUpdateService; any other tag
     * does nothing. A JSONException anywhere in parsing is reported through appendErrorAndReport.
     * Handling stops at that point, after whatever dialogs and stores have already run.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            // For example, a reply shaped {"data":{"status":"00",...}} is read from the inner
            // object, and a reply without data is read as it is.
            val jsonObject: JSONObject = if (response!!.has("data")) {
                response.getJSONObject("data")
            } else {
                response
            }
            // The tag is compared ignoring case with the same string that startUpdateCheck passes
            // to sendRequest.
            if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("CheckUpdateService", ignoreCase = true)) {
                Utilities.log("CheckUpdateService", jsonObject.toString())
                try {
                    // The certificate value is read and then dropped. Any exception while reading
                    // it, such as a missing responseParameter, is printed and handling goes on.
                    jsonObject.getJSONObject("responseParameter").optString("base64_cert")
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                val hasStatus = jsonObject.has("status")

                // Status 00 is the success path. It stores the upgrade flag, chooses a dialog or
                // the SIM check, and then sets the popup, VMN and upload URL values.
                if (hasStatus && jsonObject.getString("status") == "00") {
                    val msg = jsonObject.getString("msg")

                    val eezDMSGmsg = jsonObject.getJSONObject("responseParameter").optString("CENT_EEZ_MSG")
                    if (jsonObject.has("responseParameter")) {
                        val responseParam = jsonObject.getJSONObject("responseParameter")

                        // getString throws JSONException if any of these four keys is missing.
                        // That sends control to the outer catch before any dialog opens or the SIM
                        // check runs.
                        val forceUpdateFlag = responseParam.getString("forceUpdateFlag")
                        val latestVersion = responseParam.getString("latestVersion")
                        appUrl = responseParam.getString("appUrl") ?: ""
                        val updateAvailable = responseParam.getString("updateAvailable")
                        // Stored before branching, so the flag is saved whichever dialog follows.
                        UserInfoData.getInstance()!!.putEncryptedString("upgrade", updateAvailable)

                        // Worked cases: updateAvailable Y shows the install dialog whatever
                        // forceUpdateFlag holds. Both flags O show the continue dialog. Any other
                        // pair, such as N and N, goes to validateRegisteredSim.
                        if("Y" == updateAvailable){
                            if("Y" == forceUpdateFlag){
                                showInstallDialog(msg)
                            }else {
                                showInstallDialog(msg)
                            }

                        }else {
                            if(forceUpdateFlag == "O" && updateAvailable == "O"){
                                showContinueDialog(msg)
                            } else {
                                validateRegisteredSim()
                            }
                        }
                        // These stores still run after validateRegisteredSim returns, even if it
                        // has already started the next screen, because startActivity and finish do
                        // not stop the current method.
                        showPopUP(responseParam)
                        Constants.vmn1 = responseParam.optString("VMN1","")
                        Constants.vmn2 = responseParam.optString("VMN2","")
                        // UPLOAD_URL is required. getString throws if it is missing, which lands
                        // in the outer catch after the dialog or SIM check has already started.
                        UserInfoData.getInstance()!!.putEncryptedString("KUFU",responseParam.getString("UPLOAD_URL"))
                    }
                } else if (jsonObject.has("status") && jsonObject.getString("status") == "G1") {
                    val msg = jsonObject.getString("msg")
                    Utilities.showToast(
                        applicationContext,
                        msg
                    )
                    val builder  =  AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                    builder.setTitle("Alert")
                    builder.setMessage(msg)
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        applicationContext.resources.getString(
                            R.string.btn_ok
                        ),
                        SplashDialogClickListener(this, 0)
                    )
                    builder.show()
                    return
                } else {
                    // Any other status needs a msg key; without one, JSONException ends handling
                    // here.
                    val message = jsonObject.getString("msg")
                    if (jsonObject.has("responseParameter")) {
                        val eezDMSGmsg = jsonObject.getJSONObject("responseParameter").optString("CENT_EEZ_MSG")
                        // A non-empty CENT_EEZ_MSG opens an information dialog. Only its negative
                        // click goes on to validateRegisteredSim, and its positive click does
                        // nothing.
                        if (eezDMSGmsg.isNotEmpty()) {
                            Utilities.showInfoDialog(
                                this, Constants.ErrorDialogTag.expDate, object : CustomDialogClick {
                                    override fun onPositiveClick(errorDialogTag: Constants.ErrorDialogTag?) {
                                    }

                                    override fun onNegativeClick(errorDialogTag: Constants.ErrorDialogTag?) {
                                        validateRegisteredSim()
                                    }
                                },
                                eezDMSGmsg, "${resources.getString(R.string.btn_ok)}", "Information"
                            )
                        }
                    }

                    // Makes the same popup, VMN and upload URL stores as the success path. Here
                    // the upgrade flag uses optString, so a missing updateAvailable is stored as
                    // an empty string.
                    if (jsonObject.has("responseParameter")) {
                        val eezDMSGmsg = jsonObject.getJSONObject("responseParameter")
                            showPopUP(eezDMSGmsg)
                        Constants.vmn1 = eezDMSGmsg.optString("VMN1","")
                        Constants.vmn2 = eezDMSGmsg.optString("VMN2","")
                        UserInfoData.getInstance()!!.putEncryptedString("KUFU",eezDMSGmsg.getString("UPLOAD_URL"))
                        val updateAvailable = eezDMSGmsg.optString("updateAvailable")
                        UserInfoData.getInstance()!!.putEncryptedString("upgrade", updateAvailable)
                    }


                }
            }
        } catch (e: JSONException) {
            // Only JSONException is caught here. Other exceptions thrown while handling the reply
            // are not caught in this method.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    // Root detection: su probe first, then known root/hook apps and RootBeer
    private fun checkDeviceAndStart() {
        var isRooted = false

        try {
            // If no su binary can be started, exec throws IOException and the device counts as not
            // rooted. Otherwise the shell is sent one write command and then exit.
            val process = Runtime.getRuntime().exec("su")
            val os = DataOutputStream(process.outputStream)
            os.writeBytes("echo \"Do I have root?\" >/system/sd/temporary.txt\n")

            os.writeBytes("exit\n")
            os.flush()

            try {
                // waitFor blocks the calling thread, which is the main thread when this runs from
                // onCreate, until the shell exits. Any exit code other than 255 counts as root
                // access: exit 0 marks the device rooted, and 255 counts as denied.
                process.waitFor()
                isRooted = process.exitValue() != 255
            } catch (e: InterruptedException) {
                isRooted = false
            }
        } catch (e: IOException) {
            isRooted = false
        }

        // The package and RootBeer checks run only when the su probe did not already find root.
        if (!isRooted) {
            val checkAppNames = arrayOf(
                "de.robv.android.xposed.installer",
                "com.devadvance.rootcloak",
                "com.noshufou.android.su",
                "com.thirdparty.superuser",
                "eu.chainfire.supersu",
                "com.koushikdutta.superuser",
                "com.topjohnwu.magisk"
            )
            var isAppExist = false
            var i = 0
            // Stops at the first listed package that is installed. getPackageInfo throwing
            // NameNotFoundException means that name was not found.
            while (i < checkAppNames.size && !isAppExist) {
                val pkgName = checkAppNames[i]
                isAppExist = try {
                    packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                i++
            }
            // RootBeer is consulted only when none of the listed packages was found, because ||
            // short-circuits.
            if (isAppExist || RootBeer(this).isRooted()) {
                isRooted = true
            }
        }

        // A rooted device gets a non-cancelable dialog, and the launch flow goes no further from
        // here. Its OK button goes to DialogButtonListener with code 1.
        if (isRooted) {

            val alertDialogBuilder = AlertDialog.Builder(
                this, androidx.biometric.R.style.Theme_AppCompat_Light
            )
            alertDialogBuilder.setTitle(getString(R.string.title_rooted_device))
            alertDialogBuilder.setMessage(getString(R.string.msg_rooted_device))
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setPositiveButton(
                "${resources.getString(R.string.btn_ok)}",
                DialogButtonListener(this, 1)
            )
            alertDialogBuilder.show()

        } else {
            // The registration and language flags are loaded before the network check, so they are
            // in place for every later step, including retries.
            val userInfoData = UserInfoData.getInstance()
            isRegistered = userInfoData!!.getBoolean("NMPI")
            isLanguageSelected = UserInfoData.getInstance()!!.getBoolean("ILS")
            // Without a network, the error dialog's negative click reruns this whole method, root
            // checks included.
            if (Utilities.isNetworkAvailable(this)) {
                checkPermissionsAndProceed()
            } else {
                Utilities.showErrorDialog(
                    this, this.activity!!,
                    getString(R.string.no_network),
                    Constants.ErrorDialogTag.NetworkError,
                    getString(R.string.str_retry),
                    getString(R.string.str_cancel)
                )
            }
        }
    }

    /**
     * Branches on the default SIM state, and only SIM_STATE_READY can reach startNextScreen. An
     * absent SIM shows the no-SIM dialog, and the unknown, PIN, PUK and network-locked states show
     * the NoSimCard error dialog. Any other state matches no branch, so nothing happens.
     */
    private fun checkSimState(){
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        when(telephonyManager.simState){
            TelephonyManager.SIM_STATE_UNKNOWN ->{
                Utilities.log("CENT","SIM_STATE_UNKNOWN")
                // This dialog's listener is this.activity, so a negative click reruns
                // checkDeviceAndStart. The PIN, PUK and network-locked branches below show the
                // same dialog.
                Utilities.showErrorDialog(
                    this, this.activity!!, getString(R.string.msg_sim_change_detected),
                    Constants.ErrorDialogTag.NoSimCard,
                    "Retry", "Cancel"
                )
            }
            TelephonyManager.SIM_STATE_ABSENT ->{
                showNoSimDialog(this)
            }
            TelephonyManager.SIM_STATE_PIN_REQUIRED ->{
                Utilities.log("CENT","SIM_STATE_PIN_REQUIRED")
                Utilities.showErrorDialog(
                    this, this.activity!!, getString(R.string.msg_sim_change_detected),
                    Constants.ErrorDialogTag.NoSimCard,
                    "Retry", "Cancel"
                )
            }
            TelephonyManager.SIM_STATE_PUK_REQUIRED ->{
                Utilities.log("CENT","SIM_STATE_PUK_REQUIRED")
                Utilities.showErrorDialog(
                    this, this.activity!!, getString(R.string.msg_sim_change_detected),
                    Constants.ErrorDialogTag.NoSimCard,
                    "Retry", "Cancel"
                )
            }
            TelephonyManager.SIM_STATE_NETWORK_LOCKED ->{
                Utilities.log("CENT","SIM_STATE_NETWORK_LOCKED")
                Utilities.showErrorDialog(
                    this, this.activity!!, getString(R.string.msg_sim_change_detected),
                    Constants.ErrorDialogTag.NoSimCard,
                    "Retry", "Cancel"
                )
            }
            TelephonyManager.SIM_STATE_READY ->{
                Utilities.log("CENT","SIM_STATE_READY")
                // Reset here so a SIM-change result from an earlier pass does not block this one.
                shouldProceed = true
                Utilities.log("CENT","SIM_STATE_READY")
                // Unregistered users skip the subscription checks and go straight to
                // startNextScreen in the else branch.
                if (isRegistered) {
                    // Reads the airplane-mode flag, using the Settings.Global key through
                    // Settings.System, with 0 as the default. Any nonzero value shows the no-SIM
                    // dialog, and this pass neither compares IDs nor proceeds.
                    val airplaneMode = Settings.System.getInt(
                        contentResolver,
                        Settings.Global.AIRPLANE_MODE_ON,
                        0
                    )
                    if (airplaneMode != 0) {
                        showNoSimDialog(this)
                        Utilities.log("CENT","SIM_STATE_NOCARD")
                    } else {
                        Utilities.log("CENT","called")
                        try {
                            // Any exception in this block, a missing permission included, is
                            // reported. The stored-ID comparison below still runs with whatever
                            // was added. A null active list adds nothing.
                            val subscriptionManager = SubscriptionManager.from(this)
                            val subscriptionInfoArrayList: MutableList<SubscriptionInfo?>? =
                                subscriptionManager.activeSubscriptionInfoList
                            Utilities.log("CENT","if")
                            Utilities.log("CENT","" + subscriptionInfoArrayList?.size)
                            if (subscriptionInfoArrayList != null) {
                                // Each active subscription becomes a model holding the carrier
                                // name, subscription ID and slot index, all as strings, so the
                                // later comparisons are string equality.
                                for (subscriptionInfo in subscriptionInfoArrayList) {
                                    Utilities.log("CENT",subscriptionInfo!!.subscriptionId.toString() + "")
                                    val subscriptionInfoModel = SubscriptionInfoModel(
                                        subscriptionInfo.carrierName.toString(),
                                        subscriptionInfo.subscriptionId
                                            .toString(),
                                        subscriptionInfo.simSlotIndex.toString()
                                    )
                                    subscriptionInfoList!!.add(subscriptionInfoModel)
                                }
                            }
                            // Until HSS reads Y, the first and second active subscription IDs are
                            // written to fhs and HSJ, and FSD is set to Y. This happens only on
                            // the first pass that reaches this point.
                            val check = UserInfoData.getInstance()!!.readDecryptedString(
                                "HSS"
                            )
                            Utilities.log("CENT","!!!!Sim Info Captured : " + check)
                            if (!check.equals("Y", ignoreCase = true)) {
                                try {
                                    // With only one active subscription, index 1 in the next block
                                    // throws and its catch logs the error. HSJ and FSD are then
                                    // left unwritten, while fhs and HSS are still written.
                                    UserInfoData.getInstance()!!.fhs =
                                        ("" + if (subscriptionInfoArrayList != null && subscriptionInfoArrayList[0] != null) subscriptionInfoArrayList[0]!!.subscriptionId else "")
                                } catch (e: Exception) {
                                    Utilities.log("CENT","" + e.message)
                                }
                                try {
                                    UserInfoData.getInstance()!!.putEncryptedString(
                                        "HSJ",
                                        ("" + if (subscriptionInfoArrayList != null && subscriptionInfoArrayList[1] != null) subscriptionInfoArrayList[1]!!.subscriptionId else "")
                                    )

                                    UserInfoData.getInstance()!!.putEncryptedString("FSD","Y")
                                } catch (e: Exception) {
                                    Utilities.log("CENT","" + e.message)
                                }
                                // HSS becomes Y even when either store above failed, so the
                                // capture is tried only once.
                                UserInfoData.getInstance()!!.putEncryptedString(
                                    "HSS",
                                    "Y"
                                )
                            }
                        } catch (ex: Exception) {
                            UiHelpers.appendErrorAndReport(ex, StringBuilder(""), "CENT")
                        }
                        val userInfoData = UserInfoData.getInstance()!!
                        // The comparison needs at least one collected subscription. With none, no
                        // check runs and shouldProceed stays true.
                        if (subscriptionInfoList != null && subscriptionInfoList!!.size > 0) {
                            val simOne = userInfoData.fhs
                            val simTwo = userInfoData.hsj
                            Utilities.log("CENT","simSlotOne $simOne simSlotTwo $simTwo")
                            Utilities.log("CENT","subscriptionInfoArrayList " + subscriptionInfoList!!.size)
                            Utilities.log("CENT","MY SIM : " + subscriptionInfoList!![0].subscriptionId)
                            // When both stored IDs equal the string blank, none were recorded, so
                            // the current IDs are stored instead of compared. With three or more
                            // subscriptions, neither ID is stored.
                            if (simOne.equals("blank", ignoreCase = true) && simTwo.equals(
                                    "blank",
                                    ignoreCase = true
                                )
                            ) {
                                Utilities.log("CENT","blank")
                                if (subscriptionInfoList!!.size == 1) {
                                    Utilities.log("CENT","Sim 1 " + subscriptionInfoList!![0].subscriptionId)
                                    userInfoData.fhs =
                                        (subscriptionInfoList!![0].subscriptionId)
                                } else if (subscriptionInfoList!!.size == 2) {
                                    userInfoData.fhs =
                                        (subscriptionInfoList!![0].subscriptionId)

                                    userInfoData.putEncryptedString(
                                        "HSJ",
                                        subscriptionInfoList!![1].subscriptionId
                                    )
                                    userInfoData.putEncryptedString("FSD","Y")
                                    Utilities.log("CENT","Sim 1 " + subscriptionInfoList!![1].subscriptionId)
                                }
                            } else {
                                Utilities.log("CENT","Sim slot not blank")
                                // Two subscriptions must match the stored pair in slot order. For
                                // example, stored fhs 5 and hsj 7 with current IDs 7 and 5 count
                                // as a change: stored data is cleared, the SIM-change screen
                                // opens, and startNextScreen is skipped.
                                if (subscriptionInfoList!!.size == 2) {
                                    if (!(simOne == subscriptionInfoList!![0].subscriptionId && simTwo == subscriptionInfoList!![1].subscriptionId)) {
                                        Utilities.log("CENT","getSubscriptionIdTwo cleared")
                                        Utilities.log("CENT","SimChangedReceiver getBeforeLoggedIn 1 " + userInfoData.registrationStatus)
                                        userInfoData.clear()

                                        openSimChangeDialog(this)
                                        shouldProceed = false
                                    } else {
                                        Utilities.log("CENT","getSubscriptionIdTwo not cleared")
                                    }
                                } else if (subscriptionInfoList!!.size == 1) {
                                    // checkdata is Y whenever getUserInfoValue returns non-null
                                    // for FSD, whatever the stored value is.
                                    val checkdata = if (UiHelpers.getUserInfoValue(UserInfoData.Companion, "FSD") == null) "N" else "Y"
                                    if (checkdata.equals(
                                            "Y",
                                            true
                                        )
                                    ) {

                                        // When a second ID was recorded, a single SIM passes only
                                        // if it matches fhs and hsj is still blank. If hsj holds
                                        // an ID, one remaining SIM counts as a change even when it
                                        // matches fhs.
                                        if (!(simOne == subscriptionInfoList!![0].subscriptionId && UserInfoData.getInstance()!!.hsj == "blank")) {
                                            Utilities.log("CENT","cleared")
                                            Utilities.log("CENT","getBeforeLoggedIn 2 " + userInfoData.registrationStatus)
                                            userInfoData.clear()
                                            shouldProceed = false
                                            openSimChangeDialog(this)
                                        } else {
                                            Utilities.log("CENT","not cleared")
                                        }
                                    } else {
                                        // Without FSD, only the first stored ID is compared with
                                        // the single current subscription.
                                        if (simOne != subscriptionInfoList!![0].subscriptionId) {
                                            Utilities.log("CENT","cleared")
                                            Utilities.log("CENT","getBeforeLoggedIn 3 " + userInfoData.registrationStatus)
                                            userInfoData.clear()
                                            shouldProceed = false
                                            openSimChangeDialog(this)
                                        } else {
                                            Utilities.log("CENT","not cleared")
                                        }
                                    }
                                } else {
                                    // Three or more subscriptions skip the comparison, so
                                    // shouldProceed stays true.
                                    Utilities.log("CENT","nothing")
                                }
                            }
                        }
                        // False only when a change was found above. In that case the SIM-change
                        // screen has already been started.
                        if (shouldProceed) {
                            startNextScreen()
                        }

                    }


                }
                else {
                    Utilities.log("CENT","startApplication 2")
                    startNextScreen()
                }
            }
        }
    }

    /**
     * The locale is applied twice: once from the stored session state before the layout is set,
     * and again after an empty state has been set to en. The signature check decides whether the
     * launch checks run at all.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userInfo = UserInfoData.getInstance()
        var sessionLanguage = userInfo!!.sessionState
        Utilities.setLocale(resources,sessionLanguage!!)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Utilities.configureWindow(this)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)
        // Permits all operations on this thread under StrictMode, including the disk work and the
        // blocking su wait that run here on the main thread.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        APP.getInstance().lastActivity = this@SplashActivity
        // Must exist before checkSimState appends to it with !!.
        subscriptionInfoList = ArrayList()
        Utilities.setupActivity(this)
        // Set before checkDeviceAndStart, whose error dialogs dereference it.
        activity = this
        rootView = findViewById(R.id.clSplashActivity)
        versionTextView = findViewById(R.id.txtVersionNumber)
            try {

                // If the lookup fails, versionName stays null and the label reads Ver null.
                versionName = packageManager.getPackageInfo(
                    this.packageName, 0
                ).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                Utilities.log("CENT", "" + e.message)
            }
            versionTextView?.let {
                val appVersion = String.format("Ver %s", versionName)
                it.text = appVersion
            }
        // When getUserInfoValue returns null for the empty key, the messaging token is requested
        // and the Testing topic is subscribed. Both listeners are empty, so neither result is
        // used.
        if (UiHelpers.getUserInfoValue(UserInfoData.Companion, "") == null) {
            val firebase = FirebaseMessaging.getInstance()

            firebase.token.addOnCompleteListener { }

            FirebaseMessaging.getInstance().subscribeToTopic("Testing").addOnSuccessListener { _: Void? ->
            }
                .addOnFailureListener { e: Exception? ->
                }
        }
        val resources = resources
        sessionLanguage = UserInfoData.getInstance()!!.sessionState
        // A null or empty session language gets a default: ILS is committed as true, SL is set to
        // en, and the session state is read back before the locale is applied.
        if(sessionLanguage.isNullOrEmpty()){
            val editor = UserInfoData.getInstance()!!.editor
            editor.putBoolean("ILS", true)
            editor.commit()
            val editor1 = UserInfoData.getInstance()!!.editor
            editor1.putString("SL", "en")
            editor1.apply()
            sessionLanguage = UserInfoData.getInstance()!!.sessionState
        }
        Utilities.setLocale(resources,sessionLanguage!!)

        val applicationContext = this.applicationContext
        // A failed signature check shows an alert whose negative click closes the task with
        // finishAffinity, and no device checks run. Only a valid signature goes on to
        // checkDeviceAndStart.
        if (!Utilities.isSignatureValid(applicationContext)) {
            Utilities.showAlertDialog(this, Constants.ErrorDialogTag.CommonError, object : CustomDialogClick {
                override fun onPositiveClick(errorDialogTag: Constants.ErrorDialogTag?) {
                }

                override fun onNegativeClick(errorDialogTag: Constants.ErrorDialogTag?) {
                    this@SplashActivity.finishAffinity()
                }
            }, getString(R.string.msg_alert), getString(R.string.str_signature_not_matched_msg), getString(R.string.btn_ok))
        }else checkDeviceAndStart()
    }

    companion object {
        const val defaultCode = 0

        /**
         * Collects the permissions not yet granted, adding POST_NOTIFICATIONS only on API 33 and
         * above, and requests them with code 1000, which onRequestPermissionsResult matches. When
         * none is missing, it goes straight back to checkPermissionsAndProceed.
         */
        fun askMissingPermissions(activity : SplashActivity) {
            var missingPermissions = ArrayList<String>()
            if (!Utilities.isPermissionGranted(activity, Manifest.permission.READ_PHONE_STATE)) {
                missingPermissions.add(Manifest.permission.READ_PHONE_STATE)
            }
            if (!Utilities.isPermissionGranted(activity, Manifest.permission.POST_NOTIFICATIONS) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                missingPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }

            if (!Utilities.isPermissionGranted(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            if (!Utilities.isPermissionGranted(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                missingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            }

            if (missingPermissions.size > 0) {
                val permissions =
                    missingPermissions.toTypedArray<String>()
                Utilities.log("CENT", "Permission Required : " + permissions.size)
                // The result of this request reaches onRequestPermissionsResult with the same
                // code.
                activity.requestPermissions(permissions, 1000)
            } else {
                activity.checkPermissionsAndProceed()
            }
        }

        @JvmStatic
        fun openSimChangeDialog(context: Context) {
            Utilities.log("showPrefClearDialog","called")
            if(Utilities.isDialogSuppressed(context)) return
            val intent = Intent(context, SimChangeDialogActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }


    /**
     * Any denial, or an empty result such as an interrupted request, shows the denial dialog. Only
     * a full grant goes on to checkPermissionsAndProceed, which checks again and starts the update
     * check.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1000) {
            if (grantResults.isEmpty() ||
                grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                showPermissionDeniedDialog(permissions,grantResults)
            } else {
                checkPermissionsAndProceed()
            }
        }
    }


    /**
     * Because of the break, only the first denied permission gets a dialog: denying phone and
     * location names only Phone. The positive click ends the process with exitProcess(0), and the
     * negative click posts DispatchRunnable with code 7 after 500 ms.
     */
    private fun showPermissionDeniedDialog(permissions: Array<String>, grantResults: IntArray) {

        for ((index, permission) in permissions.withIndex()) {
            // grantResults is indexed in step with permissions, one result per requested
            // permission.
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                var permissionName = ""
                permissionName = if (permission.equals(Manifest.permission.READ_PHONE_STATE, ignoreCase = true))
                {
                    "Phone"
                }else{
                    ""
                }

                if (permission.equals(Manifest.permission.POST_NOTIFICATIONS, ignoreCase = true))
                {
                    permissionName = "Notification"
                }


                if (permission.equals(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        ignoreCase = true
                    )
                ) {
                    permissionName = "Location"
                }

                if (permission.equals(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        ignoreCase = true
                    )
                ) {
                    permissionName = "Location"
                }
                Utilities.showErrorDialog(
                    this,
                    object : CustomDialogClick{
                        override fun onPositiveClick(errorDialogTag: Constants.ErrorDialogTag?) {
                            exitProcess(0)
                        }

                        override fun onNegativeClick(errorDialogTag: Constants.ErrorDialogTag?) {
                            Handler().postDelayed(DispatchRunnable(this@SplashActivity, 7), 500)
                        }

                    },
                    getString(R.string.str_allow_permission_msg,permissionName),
                    Constants.ErrorDialogTag.NetworkError,
                    getString(R.string.str_allow), getString(R.string.atr_exit)
                )
                break
            }
        }

    }

    /**
     * This is the permission step after the device checks. Granting every required permission
     * starts the update check; otherwise an information dialog explains the permissions, and its
     * negative click calls askMissingPermissions. On API 33 and above, POST_NOTIFICATIONS is also
     * required.
     */
    fun checkPermissionsAndProceed() {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (Utilities.isPermissionGranted(
                applicationContext,
                Manifest.permission.READ_PHONE_STATE
            ) && Utilities.isPermissionGranted(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && Utilities.isPermissionGranted(
                applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) && Utilities.isPermissionGranted(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            startUpdateCheck()
        } else {
            val Msg = "At <b>Zenith App</b>, ensuring security and verifying your identity are top priorities. We request your permission for the following:                " +
                    "\"<br/><br/><b>1. Location Permission:</b><br/>   - Utilized for security and fraud prevention measures.                " +
                    "\"<br/><br/><b>2. Phone State Permission:</b><br/>   - To optimize app performance based on your device.                " +
                    "\"<br/><br/><b>3. Push Notification Permission:</b><br/>   - To send notification related to" +
                    " transactions and to send time to time to keep you updated.                " +
                    "\"<br/><br/>Rest assured, your privacy is our priority. " +
                    "These permissions ensure a secure and seamless user experience during the signup process."
            Utilities.showInfoDialog(this, Constants.ErrorDialogTag.PermissionError,object : CustomDialogClick {
                override fun onPositiveClick(errorDialogTag: Constants.ErrorDialogTag?) {
                }

                override fun onNegativeClick(errorDialogTag: Constants.ErrorDialogTag?) {
                    askMissingPermissions(this@SplashActivity)

                }
            }, Msg, resources.getString(R.string.btn_grand_permission),  "Permission Information")
        }
    }

    else {

        // Below API 33 the same check leaves out POST_NOTIFICATIONS, and the message lists only
        // location and phone.
        if (Utilities.isPermissionGranted(
                applicationContext,
                Manifest.permission.READ_PHONE_STATE
            ) && Utilities.isPermissionGranted(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && Utilities.isPermissionGranted(
                applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            startUpdateCheck()
        } else {

            val Msg = "At <b>Zenith App</b>, ensuring security and verifying your identity are top priorities. We request your permission for the following:                " +
                    "\"<br/><br/><b>1. Location Permission:</b><br/>   - Utilized for security and fraud prevention measures.                " +
                    "\"<br/><br/><b>2. Phone State Permission:</b><br/>   - To optimize app performance based on your device.                " +
                    "\"<br/><br/>Rest assured, your privacy is our priority. " +
                    "These permissions ensure a secure and seamless user experience during the signup process."
            Utilities.showInfoDialog(this, Constants.ErrorDialogTag.PermissionError,object : CustomDialogClick {
                override fun onPositiveClick(errorDialogTag: Constants.ErrorDialogTag?) {
                }

                override fun onNegativeClick(errorDialogTag: Constants.ErrorDialogTag?) {
                    askMissingPermissions(this@SplashActivity)

                }
            }, Msg, resources.getString(R.string.btn_grand_permission),  "Permission Information")
        }
    }
    }

   /**
    * Shows a progress dialog, then requests location through a new AfterLoginBaseActivity
    * instance. Only sendUpdateRequest sends the CheckUpdateService request. A deferred location
    * sets pendingUpdateCheck so onResume tries again, and a denied location closes the task. Each
    * callback dismisses the progress dialog first.
    */
   fun startUpdateCheck() {
       val dialog = Utilities.showProgressDialog(this)
       AfterLoginBaseActivity().requestLocation(
           this@SplashActivity, object : AfterLoginBaseActivity.LocationListener {
           override fun sendUpdateRequest() {
               Utilities.dismissProgressDialog(this@SplashActivity, dialog)
               val activity = this@SplashActivity
               val serviceHandler = InnerJsonHandler(activity, BaseRequest.SubAction.CheckUpdateService, BaseRequest.Action.CheckUpdateService)
               val versionName = this@SplashActivity.versionName
               val requestData = serviceHandler.requestJson
               // A new sharedJson holds the input fields and is nested under inputParam in
               // requestJson. entityId is set at both levels.
               serviceHandler.sharedJson = JSONObject()
               try {
                   (serviceHandler.sharedJson)!!.put("entityId", "CBI")
                   (serviceHandler.sharedJson)!!.put("language", "en_US")
                   (serviceHandler.sharedJson)!!.put("mobileOS", "Android")
                   (serviceHandler.sharedJson)!!.put("appVersion", versionName)
                   val userInfoData = UserInfoData.getInstance()
                   // When the KLMO flag is set, the decrypted FKDC value is sent as mobileNo;
                   // otherwise mobileNo is an empty string.
                   if (userInfoData!!.getBoolean("KLMO")) {
                       (serviceHandler.sharedJson)!!.put(
                           "mobileNo",
                           UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                       )
                       Utilities.log("SuccessCheckUpdate", "true")
                   } else {
                       (serviceHandler.sharedJson)!!.put("mobileNo", "")
                       Utilities.log("FailedCheckUpdate", "true")
                   }

                   requestData!!.put("inputParam", serviceHandler.sharedJson)
                   requestData.put("entityId", "CBI")
               } catch (ex: JSONException) {
                   // A JSONException while building the body is reported, and whatever was added
                   // so far is still sent below.
                   UiHelpers.appendErrorAndReport(ex, StringBuilder(""), "CENT")
               }

               val Msg = activity.getString(R.string.please_wait)

               // The network is checked again at send time. Without a network, the error dialog's
               // listener is this activity, so its negative click reruns checkDeviceAndStart.
               when (Utilities.isNetworkAvailable(this@SplashActivity)) {
                   true -> {
                       // The CheckUpdateService tag must match the string onResponse compares
                       // against, ignoring case, or the reply goes unhandled.
                       VolleyRequestQueue.getInstance(activity)?.sendRequest(
                           this@SplashActivity,
                           rootView,
                           this@SplashActivity,
                           this@SplashActivity,
                           "CheckUpdateService",
                           Msg,
                           requestData!!
                       )
                   }
                   else -> {
                       Utilities.showErrorDialog(
                           APP.getInstance(), this@SplashActivity.activity!!,
                           getResources().getString(R.string.str_connection_failed),
                           Constants.ErrorDialogTag.NetworkError,
                           "Retry", "Cancel"
                       )
                   }
               }
           }


           override fun onLocationDeferred() {
               pendingUpdateCheck = true
               Utilities.dismissProgressDialog(this@SplashActivity, dialog)
           }

           // A denied location ends the launch: the progress dialog is dismissed and the whole
           // task is finished.
           override fun onLocationDenied() {
               val activity = this@SplashActivity
               Utilities.dismissProgressDialog(activity, dialog)

               activity.finishAffinity()

           }
       })

    }

    /**
     * Request code 1111 reruns the full launch checks, starting from the root check, when that
     * result returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1111) {
            checkDeviceAndStart()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before its call, so every setting of it causes exactly one retry.
        if (flag) {
            flag = false
            checkPermissionsAndProceed()
        }
        if(pendingUpdateCheck){
            pendingUpdateCheck = false
            startUpdateCheck()
        }
    }


    // Checks that the SIM used at registration is still present before continuing
    fun validateRegisteredSim() {
        if (isRegistered) {
            // The slot readiness read from this object is dereferenced with !! below, so a null
            // result would throw.
            val states = TelephonyInfo.getInstance(this)
            if (isRegistered) {
                var registeredSIM = UiHelpers.getUserInfoValue(UserInfoData.Companion, "FAE")
                Utilities.log("CENT", "RegisteredSIM : $registeredSIM")
                if (registeredSIM == null) {
                    // First run for a registered user stores the ready slot, preferring slot 1.
                    // With no ready slot, nothing is stored and the check below fails. For example,
                    // if the user registered on slot "2" and slot 2 is now empty, the no-SIM
                    // dialog is shown.
                    registeredSIM = if (states!!.isSimOneReady) "1" else if (states.isSimTwoReady) "2" else null
                    if (registeredSIM != null) UiHelpers.saveUserInfo(UserInfoData.Companion, "FAE", registeredSIM)
                }
                Utilities.log(
                    "CENT", """
     Registered SIM : $registeredSIM
     SIM 1 : ${states!!.isSimOneReady}
     SIM 2 : ${states!!.isSimTwoReady}
     """.trimIndent()
                )
                // A pass means the stored slot is ready now: FAE 1 with only slot 2 ready fails
                // and shows the no-SIM alert. A pass goes on to checkSimState for the subscription
                // ID comparison.
                if (registeredSIM.equals("1", ignoreCase = true) && states!!.isSimOneReady
                    || registeredSIM.equals("2", ignoreCase = true) && states!!.isSimTwoReady
                ) {
                    Utilities.log("CENT", "Valid sim found")
                    checkSimState()
                } else {
                    Utilities.log("CENT", "Valid sim not found")
                    Utilities.log("CENT","showNoSimDialog called")
                    // The alert is skipped when dialogs are suppressed or the activity is
                    // finishing. Its OK button uses DialogClickListener3 with code 0, while
                    // showNoSimDialog uses code 1.
                    if(Utilities.isDialogSuppressed(this)) return
                    if(isFinishing) return
                    val alertDialogBuilder = AlertDialog.Builder(this,androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
                    alertDialogBuilder.setTitle(getString(R.string.msg_sim_change_detected))
                    alertDialogBuilder.setMessage(getString(R.string.msg_sim_not_found))
                    alertDialogBuilder.setCancelable(false)
                    alertDialogBuilder.setPositiveButton(
                        "${resources.getString(R.string.btn_ok)}",
                        DialogClickListener3(0)
                    )
                    alertDialogBuilder.show()
                }
            } else {
                if (!states!!.isSimTwoReady && !states!!.isSimOneReady) {
                    showNoSimDialog(this)
                } else {
                    checkSimState()
                }
            }
        } else {
            // Unregistered users skip all SIM validation.
            Utilities.log("CENT", "startApplication 1")
            startNextScreen()
        }
    }

    /**
     * Non-cancelable, with a single button handled by SplashDialogClickListener code 1. The button
     * is restyled after show, because AlertDialog creates its buttons when the dialog is shown.
     */
    private fun showInstallDialog(msg: String) {
        val builder = AlertDialog.Builder(this,R.style.AppCompatAlertDialogStyle)
            builder.setTitle("Introducing Zenith Go")
            builder.setMessage(msg)
            builder.setCancelable(false)
            builder.setPositiveButton(
                "Install Zenith Go",
                SplashDialogClickListener(this, 1)
            )
            val alertDialog = builder.create()
            alertDialog.show()

            val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton?.apply {
                isAllCaps = false
                setTextColor(ContextCompat.getColor(context, R.color.blue))
            }
    }


   /**
    * Reached from error dialogs that receive this activity as their listener, including the
    * network, SIM-state and response errors. It reruns the launch from the root check.
    */
   override fun onNegativeClick(errorDialogTag: Constants.ErrorDialogTag?) {
        checkDeviceAndStart()
    }

    /**
     * Positive clicks on those dialogs do nothing here.
     */
    override fun onPositiveClick(errorDialogTag: Constants.ErrorDialogTag?) {
    }

    /**
     * Offers two choices, handled by SplashDialogClickListener codes 2 and 3. The dialog cannot be
     * cancelled, so one of the two must be picked.
     */
    private fun showContinueDialog(msg: String) {
        val builder = AlertDialog.Builder(this,R.style.AppCompatAlertDialogStyle)
        builder.setTitle("Introducing Zenith Go")
        builder.setMessage(msg)
        builder.setCancelable(false)
        builder.setPositiveButton(
            "Continue Zenith Go",SplashDialogClickListener(this, 2)
        )
        builder.setNegativeButton(
            "Continue Zenith App",SplashDialogClickListener(this, 3)
        )
        val alertDialog = builder.create()
        alertDialog.show()

        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton?.apply {
            isAllCaps = false
            setTextColor(ContextCompat.getColor(context, R.color.blue))
        }

        val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton?.apply {
            isAllCaps = false
            setTextColor(ContextCompat.getColor(context, R.color.gray))
        }
    }

    /**
     * Acts only when popUpAfterLogin has status 00 and a responseParameter, and then sets
     * Constants.popUpModel from alertDetails. A model with neither image nor text sets it to null.
     * A model with an image also starts a thread running DeferredCallRunnable with code 13.
     */
    private fun showPopUP(eezDMSGmsg: JSONObject) {
        var popUpAfterLogin  = eezDMSGmsg.optJSONObject("popUpAfterLogin")
        if (popUpAfterLogin != null && popUpAfterLogin.optString(
                "status",
                ""
            ) == "00"
        ) {
            popUpAfterLogin = popUpAfterLogin.optJSONObject("responseParameter")
            if (popUpAfterLogin != null) {
                val alertDetails = popUpAfterLogin.optJSONObject("alertDetails")
                val popUPModel: PopUPModel? = Gson().fromJson(alertDetails.toString(), PopUPModel::class.java)
                if (popUPModel != null && (!popUPModel.image.isNullOrEmpty() || !popUPModel.text.isNullOrEmpty()))
                {
                    if (!popUPModel.image.isNullOrEmpty()) {
                        val thread = Thread(DeferredCallRunnable(13, this@SplashActivity, popUPModel))

                        thread.start()
                    }
                    Constants.popUpModel = popUPModel
                } else {
                    Constants.popUpModel = null
                }
            }
        }
    }

    /**
     * Unregistered users go to RegistrationActivity with the parent name and the
     * isLanguageSelected extra; registered users go to LoginActivity. Either way this activity
     * finishes, so going back does not return to the splash screen.
     */
    fun startNextScreen() {
        Utilities.log("CENT", "Is Registered : " + isRegistered)
        Utilities.log("CENT", "Is Language selected : " + isLanguageSelected)
        if (!isRegistered) {
            val intent = Intent(this@SplashActivity, RegistrationActivity::class.java)
            intent.putExtra("parent_activity", "com.zaltelin.centralbank.SplashActivity")
            intent.putExtra("isLanguageSelected",isLanguageSelected)
            startActivity(intent)
            finish()
        } else {
            startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * Casts context to Activity, so callers must pass an activity. It returns without a dialog
     * when dialogs are suppressed or the activity is finishing. The OK button uses
     * DialogClickListener3 with code 1.
     */
    private fun showNoSimDialog(context: Context) {
        Utilities.log("CENT","showNoSimDialog called")
        if(Utilities.isDialogSuppressed(context)) return
        if((context as Activity).isFinishing) return
        val alertDialogBuilder = AlertDialog.Builder(this,
            androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
        alertDialogBuilder.setTitle(getString(R.string.msg_sim_change_detected))
        alertDialogBuilder.setMessage(getString(R.string.msg_sim_not_found))
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(
            "${resources.getString(R.string.btn_ok)}",
            DialogClickListener3(1)
        )
        alertDialogBuilder.show()
    }


}
