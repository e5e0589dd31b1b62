/*
 * Runs the login screen: it shows either an MPIN field or a username form, offers fingerprint and
 * face login, loads banner images, and links to side screens. Every request goes through callApi
 * with a string tag. onResponse and onErrorResponse branch on the tag of VolleyRequestQueue's
 * current request, so each step starts from the previous step's response: banners lead to the
 * biometric token request, and a login leads to the EFRMS check (only when RTYG is "Y"), then the
 * address fetch, then the dashboard or a TPIN prompt. Server status codes pick alert dialogs, and
 * onNegativeClick turns their tags into navigation.
 */
package com.zaltelin.centralbank.registration.fragment

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.SplashActivity
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.Common
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.hamburgernavigation.HambugerNavigationActivity
import com.zaltelin.centralbank.hamburgernavigation.WebViewActivity
import com.zaltelin.centralbank.hamburgernavigation.fragments.EFRMSChallengeQnAFragment
import com.zaltelin.centralbank.hamburgernavigation.model.EFRMsQnAModel as EFRMSQuestionnaire
import com.zaltelin.centralbank.nli.fragment.ContactUsFragment
import com.zaltelin.centralbank.nli.fragment.LocateUsFragment
import com.zaltelin.centralbank.nli.fragment.MoreNLIFragment
import com.zaltelin.centralbank.nli.fragment.SelectLanguageFragment
import com.zaltelin.centralbank.registration.RegistrationActivity
import com.zaltelin.centralbank.registration.adapter.LoginDotIndicatorPagerAdapter
import com.zaltelin.centralbank.registration.adapter.ZoomOutPageTransformer
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.APP
import com.talletor.common.customviews.AutoScrollViewPager
import com.zaltelin.centralbank.utils.Biometrics.BiometricUtils
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.VASActivity
import com.zaltelin.centralbank.vas.services.VASInnerJson
import com.talletor.common.SessionManager
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar

class LoginFragment : Fragment(), View.OnClickListener, CustomDialogClick, Response.ErrorListener,
    Response.Listener<JSONObject> {
    /**
     * Inflated in onCreateView and used as the anchor for every snackbar and request call in this
     * class; it is also published through Common.sharedView.
     */
    var rootView: View? = null
    /**
     * Set to this in onCreate and passed to Utilities.showAlertDialog as the CustomDialogClick, so
     * dialog buttons come back to onPositiveClick and onNegativeClick here. The alert paths use it
     * with !!, so they rely on onCreate having run first.
     */
    var selfFragment: LoginFragment? = null
    var versionText: TextView? = null
    var regMahaMobileText: TextView? = null
    var tabLayout: TabLayout? = null
    var mpinLayout: ConstraintLayout? = null
    var usernameLayout: ConstraintLayout? = null
    var fingerprintLayout: ConstraintLayout? = null
    var loginViewPager: AutoScrollViewPager? = null
    var wormDotsIndicator: WormDotsIndicator? = null
    var languageText: TextView? = null
    var contactUsText: TextView? = null
    var chatbotText: TextView? = null
    var locateUsText: TextView? = null
    var moreText: TextView? = null
    var languageIcon: ImageView? = null
    var locateUsIcon: ImageView? = null
    var contactUsIcon: ImageView? = null
    var chatbotIcon: ImageView? = null
    var moreIcon: ImageView? = null
    var fingerPrintIcon: ImageView? = null
    var faceUnlockIcon: ImageView? = null
    var mpinEditText: EditText? = null
    var forgotPasswordText: TextView? = null
    var forgotPasswordText1: TextView? = null
    var internetBankingEditText: EditText? = null
    var mpinEditText1: EditText? = null
    var usernameEditText: EditText? = null
    var chatBotIcon: ImageView? = null
    var proceedButton: Button? = null
    /**
     * Rebuilt from scratch on each GetBannerImages response that has status "00" and a
     * responseParameter. The pager adapter is built from this list.
     */
    var bannerList: ArrayList<String>? = null
    var nameText: TextView? = null
    var digiSathiText: TextView? = null
    /**
     * Holds the MPIN typed by the user, set by the MPIN watcher and the proceed button. When
     * isMpinFlow is false, the login response handlers hash it and combine it with the device id
     * to build the key that decrypts the session ID. It starts as an empty string, not null.
     */
    var loginPin: String? = ""
    var mobileIcon: ImageView? = null
    /**
     * Only the fingerprint and face-unlock handlers set this to true. The MPIN watcher, the
     * proceed button and the permission callback set it to false. It chooses which key onResponse
     * uses to decrypt the returned session ID.
     */
    var isMpinFlow = false
    var logoCardView: CardView? = null
    /**
     * Filled from the package info in onCreateView and only written to the log.
     */
    var appVersion: String? = null
    /**
     * Set by fetchAddress1 from its argument, which every caller reads from RTYG.
     * showFetchedAddress1 later compares it with "Y" to choose between opening the dashboard and
     * showing the TPIN bottom sheet.
     */
    var dashboardFlag: String? = null

    /**
     * Volley error callback for every request sent from this fragment, because callApi registers
     * this as both listeners.
     */
    override fun onErrorResponse(error: VolleyError) {
        // requireActivity throws IllegalStateException when the fragment is no longer attached.
        // The catch absorbs that case, along with any error from the tag lookup, so a late error
        // callback does nothing.
        try {
            if (!requireActivity().isFinishing) {
                // A failed biometric token request only hides the fingerprint layout. Any other
                // failed request gets a snackbar with the timestamped message.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("GenerateBiometricTokenService", true)) {
                    fingerprintLayout!!.visibility = View.GONE
                } else {
                    Utilities.showSnackBar(rootView, activity, resources.getString(
                        R.string.str_something_went_wrong, Utilities.formatDate(
                            Calendar.getInstance().timeInMillis, "dd-MM-yyyy HH:mm:ss")))
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * MPIN and biometric login. The parameters are placed in the request as named: UserName goes
     * into "mpin", Password into "authenticationNo" and authenticationNo1 into "isBiometric". The
     * MPIN watcher calls this with (pin, "", "N") and the biometric handlers with ("", "", "Y").
     * The request is built only inside the validateSession callback, and its tag
     * "CustomerLoginService" routes the reply to the matching onResponse branch.
     */
    fun callCustomerLogin(UserName: String, Password: String, authenticationNo1: String) {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            // The progress dialog covers the session check only. It is dismissed first thing in
            // the callback, and callApi then shows its own wait message.
            val loader: CustomProgressDialog = Utilities.showProgressDialog(requireActivity())
            AfterLoginBaseActivity().validateSession(requireContext()) {
                loader.dismiss()
                val registrationJson = RegistrationInnerJson(
                    activity,
                    BaseRequest.SubAction.CustomerLogin,
                    BaseRequest.Action.CustomerLogin
                )
                val request = registrationJson.requestJson
                val item = JSONObject()
                // item is handed to inputJson before it is filled. Because it is the same
                // JSONObject, the fields put below are present in it afterwards as well.
                registrationJson.inputJson = item
                try {
                    item.put("entityId", "CBI")
                    item.put("language", "en_US")
                    // The mobile number comes from the FKDC entry, which an earlier successful
                    // login stored from customerInfo.mobileNo.
                    item.put("mobileNo", UserInfoData.getInstance()!!.getString("FKDC"))
                    item.put("mpin", UserName)
                    item.put("authenticationNo", Password)
                    item.put("isBiometric", authenticationNo1)
                    request!!.put("inputParam", item)
                    request.put("entityId", "CBI")
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }
                if (request != null) {
                    callApi(
                        getActivity(),
                        request,
                        getString(R.string.please_wait),
                        "CustomerLoginService"
                    )
                }
            }
        }
    }

    /**
     * Login with a username and MPIN from the proceed button. It follows the same
     * session-check-then-send pattern as callCustomerLogin, but puts the user id and MPIN into
     * "userId" and "mpin", and tags the request "CustomerUserIdLoginService".
     */
    fun callCustomerLoginWithUserId(UserName: String, Password: String) {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            val loader: CustomProgressDialog = Utilities.showProgressDialog(requireActivity())
            AfterLoginBaseActivity().validateSession(requireContext()) {
                loader.dismiss()
                val registrationJson = RegistrationInnerJson(
                    activity,
                    BaseRequest.SubAction.CustomerUserIdLogin,
                    BaseRequest.Action.CustomerUserIdLogin
                )
                val request = registrationJson.requestJson
                val item = JSONObject()
                registrationJson.inputJson = item
                try {
                    item.put("entityId", "CBI")
                    item.put("language", "en_US")
                    item.put("userId", UserName)
                    item.put("mpin", Password)
                    request!!.put("inputParam", item)
                    request.put("entityId", "CBI")
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }
                if (request != null) {
                    callApi(
                        getActivity(),
                        request,
                        getString(R.string.please_wait),
                        "CustomerUserIdLoginService"
                    )
                }
            }
        }
    }


    /**
     * Asks the server for a biometric authentication number. No progress dialog is shown and no
     * session check is made. It runs after each banner response. Its reply shows or hides
     * fingerprintLayout and stores the number through Constants.setAuthenticationNo, and a failed
     * request hides the layout in onErrorResponse.
     */
    fun GenerateBiometricToken() {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            val registrationJson = RegistrationInnerJson(
                activity,
                BaseRequest.SubAction.GenerateBioMetricToken,
                BaseRequest.Action.GenerateBioMetricToken
            )
            val initialValue = registrationJson.requestJson
            val item: JSONObject?
            val inputParam = JSONObject()
            registrationJson.inputJson = inputParam
            item = inputParam
            try {
                item.put("entityId", "CBI")
                item.put("language", "en_US")
                item.put("mobileNo", UserInfoData.getInstance()!!.getString("FKDC"))
                initialValue!!.put("inputParam", item)
                initialValue.put("entityId", "CBI")
            } catch (exception: JSONException) {
                try {
                    exception.printStackTrace()
                } catch (exception2: Exception) {
                    exception2.printStackTrace()
                }
            }
            if (initialValue != null) {
                callApi(
                    getActivity(),
                    initialValue,
                    getString(R.string.please_wait),
                    "GenerateBiometricTokenService"
                )
            }
        }
    }

    /**
     * First step after a login with status "00". When RTYG is exactly "Y", it requests the EFRMS
     * questionnaire for the customer id stored under THMD. For any other value, including null, it
     * goes straight to fetchAddress1.
     */
    fun checkEfrmsQuestionnaire() {
        val userInfoData = UserInfoData.getInstance()!!
        if (userInfoData.getString("RTYG") != null && userInfoData.getString("RTYG") == "Y") {
            val currentActivity: FragmentActivity? = activity
            if (currentActivity != null) {
                val registrationJson = RegistrationInnerJson(
                    currentActivity,
                    BaseRequest.SubAction.EFRMSQuestionnaire,
                    BaseRequest.Action.EFRMSQuestionnaire
                )
                val customerId = UserInfoData.getInstance()!!.getString("THMD")
                val initialValue = registrationJson.requestJson
                val item: JSONObject?
                val inputParam = JSONObject()
                registrationJson.inputJson = inputParam
                item = inputParam
                try {
                    item.put("entityId", "CBI")
                    item.put("language", "en_US")
                    item.put("customerId", customerId)
                    initialValue!!.put("inputParam", item)
                    initialValue.put("entityId", "CBI")
                } catch (exception: JSONException) {
                    try {
                        exception.printStackTrace()
                    } catch (exception2: Exception) {
                        exception2.printStackTrace()
                    }
                }
                if (initialValue != null) {
                    callApi(
                        getActivity(),
                        initialValue,
                        getString(R.string.please_wait),
                        "EFRMSQuestionService"
                    )
                }
            }
        } else {
            // On this path RTYG is not "Y", so fetchAddress1 stores a non-"Y" dashboardFlag and
            // the address reply ends in the TPIN bottom sheet rather than the dashboard.
            fetchAddress1(UserInfoData.getInstance()!!.getString("RTYG"))
        }
    }

    /**
     * Sends the banner request built by RegistrationInnerJson.buildRequest from the given string.
     * onResume calls this one second after resuming, passing the FKDC value or a fixed fallback
     * string.
     */
    fun getBannerImages(userId: String) {
        // onCreateView and onResume disable the locate-us icon, and it is enabled again only here,
        // once the banner request is about to be made.
        locateUsIcon?.isEnabled = true
        val currentActivity: FragmentActivity? = activity
        if (currentActivity != null) {
            val initialValue = RegistrationInnerJson(
                currentActivity,
                BaseRequest.SubAction.GetBannerImages,
                BaseRequest.Action.GetBannerImages
            ).buildRequest(userId)
            if (initialValue != null) {
                callApi(
                    getActivity(),
                    initialValue,
                    getString(R.string.please_wait),
                    "GetBannerImages"
                )
            }
        }
    }

    /**
     * Handles a FetchAddress reply with status "00". It copies the address fields into
     * UserInfoData, using "" for any field that is missing, then leaves the login screen. It does
     * nothing when responseParameter is absent.
     */
    fun showFetchedAddress1(dataContent: JSONObject) {
        if (dataContent.has("responseParameter")) {
            val responseParameter = dataContent.getJSONObject("responseParameter")
            val add1 = responseParameter.optString("Address", "")
            val add2 = responseParameter.optString("Address1", "")
            val add3 = responseParameter.optString("Address2", "")
            val add4 = responseParameter.optString("Address3", "")
            val fullAddress = responseParameter.optString("fullAddress", "")
            val pinCode = responseParameter.optString("postalCode", "")
            UserInfoData.getInstance()!!.putString("ADDRESS1", add1)
            UserInfoData.getInstance()!!.putString("ADDRESS2", add2)
            UserInfoData.getInstance()!!.putString("ADDRESS3", add3)
            UserInfoData.getInstance()!!.putString("ADDRESS4", add4)
            UserInfoData.getInstance()!!.putString("FULLADDRESS", fullAddress)
            UserInfoData.getInstance()!!.putString("PINCODE", pinCode)
            // This flag is set here and also by fetchAddress1 before the reply arrives.
            UserInfoData.getInstance()!!.putBoolean("CAmeToDashboardAfterLogin", true)
            // A dashboardFlag of "Y" (RTYG was "Y", so the EFRMS step ran and had no questions to
            // ask) goes to the dashboard. Any other value, including null, shows the TPIN prompt.
            if (dashboardFlag != null && dashboardFlag == "Y") {
                val intent = Intent(activity, DashBoardNavigationActivity::class.java)
                // CLEAR_TOP with NEW_TASK, followed by finishing the host activity, keeps the user
                // from navigating back to the login screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                activity?.finish()
            } else {
                // A bottom sheet built from the shared permission-dialog layout, with its texts
                // replaced: the grant button becomes "set TPIN" and the "not now" text becomes
                // "log out".
                val view = layoutInflater
                    .inflate(R.layout.fragment_permission_dialog, null)
                val dialog = activity?.let {
                    BottomSheetDialog(
                        it, R.style.BottomSheetDialogTheme
                    ) }
                val btnGrant = view.findViewById<Button>(R.id.btnGrant)
                val tvNotNow = view.findViewById<TextView>(R.id.tvNotNow)
                val tvPermissionExplanation =
                    view.findViewById<TextView>(R.id.tvPermissionExplanation)
                tvPermissionExplanation.setText(R.string.str_tpin_not_set)
                btnGrant.setText(R.string.str_set_tpin)
                tvNotNow.setText(R.string.str_logout)
                // Opens the hamburger navigation screen with TPIN_EXPIRED set. This is the same
                // extra that onNegativeClick sends for MTPIN_Expired.
                btnGrant.setOnClickListener {
                    dialog?.dismiss()
                    val intent = Intent(activity, HambugerNavigationActivity::class.java)
                    intent.putExtra("TPIN_EXPIRED", true)
                    startActivity(intent)
                }
                // Logging out restarts at SplashActivity and finishes the current activity.
                tvNotNow.setOnClickListener {
                    dialog?.dismiss()
                    startActivity(Intent(requireActivity(), SplashActivity::class.java))
                    requireActivity().finish()
                }
                dialog?.setContentView(view)
                // Not cancelable, so the user must choose one of the two actions. A dialog is
                // built only while the fragment has an activity.
                dialog?.setCancelable(false)
                dialog?.show()
            }
            Utilities.printLog(
                "Full Address after saving =>",
                UserInfoData.getInstance()!!.getString("FULLADDRESS")!!
            )
        }
    }

    /**
     * Single success callback for every tagged request. It first unwraps an optional "data"
     * object, then branches on the current request's tag. Status strings decide the outcome: "00"
     * continues the flow, "01" to "05" show tagged alert dialogs, and anything else shows the
     * server message in a snackbar. A JSONException anywhere, such as a missing "msg", is only
     * logged, and the rest of that branch is skipped.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            // When the reply has no "data" wrapper, the whole response is treated as the content.
            // Otherwise the inner object is used.
            var dataContent = response!!
            if (response.has("data")) {
                dataContent = response.getJSONObject("data")
            }
            // The banner reply builds the pager and always ends with GenerateBiometricToken,
            // unless a JSON error is thrown first. For example, a non-"00" reply without "msg"
            // throws at getString, so the token request is not sent.
            if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString()
                    .equals("GetBannerImages", true)
            ) {
                if (dataContent.has("status") && (dataContent.getString("status") == "00")) {
                    Utilities.printLog("CENT", dataContent.toString())
                    if (dataContent.has("responseParameter")) {
                        val responseParameter = dataContent.getJSONObject("responseParameter")
                        // A fresh list on each reply, so banners from an earlier resume do not
                        // pile up.
                        bannerList = ArrayList()
                        if (responseParameter.has("bannerList")) {
                            val jsonArray = responseParameter.getJSONArray("bannerList")
                            // A non-empty array whose entries all lack imagePath still leaves the
                            // list empty. The check below then adds one "" entry so the adapter
                            // has a page to show. For example, three entries of which one lacks
                            // imagePath give two pages.
                            if (jsonArray.length() > 0) {
                                for (f in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(f)
                                    if (jsonObject.has("imagePath")) {
                                        bannerList!!.add(jsonObject.getString("imagePath"))
                                    }
                                }
                                if (bannerList == null || bannerList!!.isEmpty()) {
                                    bannerList!!.add("")
                                }
                                val mCustomPagerAdapter = activity?.let {
                                    LoginDotIndicatorPagerAdapter(it, bannerList!!)
                                }
                                loginViewPager!!.setAdapter(mCustomPagerAdapter)
                                loginViewPager!!.setPageTransformer(
                                    true,
                                    ZoomOutPageTransformer()
                                )
                                // With banners present, the pager scrolls by itself every 2000 ms
                                // and wraps from the last page back to the first.
                                loginViewPager!!.startAutoScroll()
                                loginViewPager!!.setInterval(2000)
                                loginViewPager!!.setCycle(true)
                                wormDotsIndicator!!.setViewPager(loginViewPager!!)
                            } else {
                                bannerList!!.add("")
                                val mCustomPagerAdapter = activity?.let {
                                    LoginDotIndicatorPagerAdapter(it, bannerList!!)
                                }
                                loginViewPager!!.setAdapter(mCustomPagerAdapter)
                                loginViewPager!!.setPageTransformer(
                                    true,
                                    ZoomOutPageTransformer()
                                )
                                wormDotsIndicator!!.setViewPager(loginViewPager!!)
                            }
                        }
                    }
                } else {
                    val msg = dataContent.getString("msg")
                    Utilities.showSnackBar(rootView, context, msg)
                }
                // The token request follows the banner request, which puts the network calls in
                // order: banners first, then the biometric token.
                GenerateBiometricToken()
            } else if (VolleyRequestQueue.getCurrentRequest()!!.tag
                    .toString().equals("CustomerLoginService", true)
            ) {
                // Clears the MPIN field whatever the status. The watcher then sees a length of 0,
                // which does not trigger another login.
                mpinEditText!!.setText("")
                if (dataContent.has("status") && (dataContent.getString("status") == "00")) {
                    // The server returns the session ID encrypted. The decrypted value is stored
                    // both in Constants and in VolleyRequestQueue, so that both hold the new
                    // session.
                    if (dataContent.has("sessionId")) {
                        val sessionId = dataContent.getString("sessionId")
                        // Biometric logins (isMpinFlow true) build the key from the session ID
                        // currently held in Constants plus the device id. The MPIN path uses the
                        // hash of loginPin plus the device id instead.
                        if (isMpinFlow) {
                            val decryptedSessionId = EncryptionUtils.decrypt(
                                sessionId,
                                EncryptionUtils.genKey(Constants.getSessionId()!!, DeviceInfo.getDeviceId(context!!))!!
                            )
                            Constants.setSessionId(decryptedSessionId)
                            VolleyRequestQueue.setSessionId(decryptedSessionId!!)
                        } else if (loginPin != null) {
                            val deviceId = DeviceInfo.getDeviceId(context!!)
                            Constants.setSessionId(
                                EncryptionUtils.decrypt(
                                    sessionId,
                                    EncryptionUtils.genKey(EncryptionUtils.getHash(loginPin!!), deviceId)!!
                                )
                            )
                            VolleyRequestQueue.setSessionId(
                                EncryptionUtils.decrypt(
                                    sessionId,
                                    EncryptionUtils.genKey(EncryptionUtils.getHash(loginPin!!), deviceId)!!
                                )!!
                            )
                        }
                    }
                    // Copies the customer profile into UserInfoData under its fixed keys and
                    // commits it once at the end. Missing scalar fields become "" through
                    // optString.
                    if (dataContent.has("responseParameter")) {
                        val responseParameter = dataContent.getJSONObject("responseParameter")
                        val lastLoginDate = responseParameter.optString("lastLogin", "")
                        val isTpinSet = responseParameter.optString("isTpinSet", "")
                        responseParameter.optString("encryptionKey", "")
                        // getJSONObject throws when customerInfo is absent. The outer catch then
                        // logs it, and checkEfrmsQuestionnaire below is not reached.
                        val customerInfo = responseParameter.getJSONObject("customerInfo")
                        val mobileNo = customerInfo.optString("mobileNo", "")
                        val customerId = customerInfo.optString("customerId", "")
                        val ifscCode = customerInfo.optString("ifsc", "")
                        val branch = customerInfo.optString("branch", "")
                        val emailId = customerInfo.optString("email", "")
                        val dob = customerInfo.optString("dob", "")
                        val id = customerInfo.optString("id", "")
                        val cKycNo = customerInfo.optString("cKYCNo", "")
                        val feedBackRequired = responseParameter.optString("feedbackRequired", "")
                        val custType = customerInfo.optString("customerType", "")
                        UserInfoData.getInstance()!!.putString("THMD", customerId)
                        UserInfoData.getInstance()!!.putString("FKDC", mobileNo)
                        // Clears any authenticationNo stored earlier under this key.
                        UserInfoData.getInstance()!!.putString("authenticationNo", "")
                        UserInfoData.getInstance()!!.putString("MAIL", emailId)
                        UserInfoData.getInstance()!!.putString("IFSC", ifscCode)
                        UserInfoData.getInstance()!!.putString("Branch", branch)
                        UserInfoData.getInstance()!!.putString("DOB", dob)
                        UserInfoData.getInstance()!!.putString("CCN", cKycNo)
                        UserInfoData.getInstance()!!.putString("id", id)
                        UserInfoData.getInstance()!!.putString(
                            "FEEDBACKREQUIRED",
                            feedBackRequired
                        )
                        UserInfoData.getInstance()!!.putString("customerType", custType)
                        // KLMO records whether isTpinSet is exactly "Y". For example, "N" or ""
                        // store false.
                        UserInfoData.getInstance()!!.putBoolean(
                            "KLMO",
                            isTpinSet == "Y"
                        )
                        UserInfoData.getInstance()!!.setTpinStatus(isTpinSet)
                        UserInfoData.getInstance()!!.putString(
                            "QRWT",
                            lastLoginDate
                        )
                        UserInfoData.getInstance()!!.editor.commit()
                    }
                    // After the profile is stored, the chain continues with the EFRMS check, then
                    // the address fetch, then navigation.
                    checkEfrmsQuestionnaire()
                } else if (dataContent.has("status") && (dataContent.getString("status") == "01")) {
                    val msg = dataContent.optString("msg", getString(R.string.something_went_wrong))
                    val mErrorCode = dataContent.optString("responseCode", "")
                    if (mErrorCode.equals("DE", true)) {
                        SessionManager.getInstance(requireContext()).clearSession(requireContext())
                        Utilities.showAlertDialog(
                            context!!,
                            selfFragment!!,
                            msg,
                            Constants.ErrorDialogTag.DeregisterService, getString(R.string.str_ok), ""
                        )
                    } else {
                        Utilities.showAlertDialog(
                            context!!,
                            selfFragment!!,
                            msg,
                            Constants.ErrorDialogTag.Login, getString(R.string.str_ok), ""
                        )
                    }
                } else if (dataContent.has("status") && dataContent.getString(
                        "status"
                    ) == "02"
                ) {
                    // Status "02" shows the server message in a Login-tagged dialog, and
                    // onNegativeClick does nothing for that tag.
                    val msg = dataContent.getString("msg")
                    Utilities.showAlertDialog(
                        context!!,
                        selfFragment!!,
                        msg,
                        Constants.ErrorDialogTag.Login, getString(R.string.str_ok), ""
                    )
                } else if (dataContent.has("status") && dataContent.getString(
                        "status"
                    ) == "03"
                ) {
                    // Status "03" uses the MPIN_Expired tag, so the dialog button leads to the
                    // MPIN_EXPIRED screen.
                    val msg = dataContent.getString("msg")
                    Utilities.showAlertDialog(
                        context!!,
                        selfFragment!!,
                        msg,
                        Constants.ErrorDialogTag.MPIN_Expired, getString(R.string.str_ok), ""
                    )
                } else if (dataContent.has("status") && dataContent.getString(
                        "status"
                    ) == "05"
                ) {
                    // Status "05" still establishes a session and stores a reduced profile, then
                    // shows an MTPIN_Expired dialog that leads to the TPIN screen. The user is not
                    // sent on to the EFRMS and address steps.
                    val msg = dataContent.getString("msg")
                    if (dataContent.has("sessionId")) {
                        val sessionId = dataContent.getString("sessionId")
                        if (isMpinFlow) {
                            val decryptedSessionId = EncryptionUtils.decrypt(
                                sessionId,
                                EncryptionUtils.genKey(Constants.getSessionId()!!, DeviceInfo.getDeviceId(context!!))!!
                            )
                            Constants.setSessionId(decryptedSessionId)
                            VolleyRequestQueue.setSessionId(decryptedSessionId!!)
                        } else {
                            // The MPIN-path key is derived a second time for the
                            // VolleyRequestQueue copy. Both derivations use the same inputs, so
                            // both copies receive the same decrypted value.
                            Constants.setSessionId(
                                EncryptionUtils.decrypt(
                                    sessionId,
                                    EncryptionUtils.genKey(
                                        EncryptionUtils.getHash(loginPin!!),
                                        DeviceInfo.getDeviceId(context!!)
                                    )!!
                                )
                            )
                            VolleyRequestQueue.setSessionId(
                                EncryptionUtils.decrypt(
                                    sessionId,
                                    EncryptionUtils.genKey(
                                        EncryptionUtils.getHash(loginPin!!),
                                        DeviceInfo.getDeviceId(context!!)
                                    )!!
                                )!!
                            )
                        }
                    }
                    if (dataContent.has("responseParameter")) {
                        val responseParameter = dataContent.getJSONObject("responseParameter")
                        val lastLoginDate = responseParameter.optString("lastLogin")
                        val isTpinSet = responseParameter.optString("isTpinSet")
                        responseParameter.optString("encryptionKey")
                        // Unlike the "00" branch, a missing customerInfo here becomes an empty
                        // object, so the stored ids and mobile number become "" instead of
                        // aborting.
                        var customerInfo = responseParameter.optJSONObject("customerInfo")
                        if (customerInfo == null) customerInfo = JSONObject()
                        val mobileNo = customerInfo.optString("mobileNo")
                        val customerID = customerInfo.optString("customerId")
                        val cKycNo = customerInfo.optString("cKYCNo", "")
                        UserInfoData.getInstance()!!.putString("THMD", customerID)
                        UserInfoData.getInstance()!!.putString("FKDC", mobileNo)
                        UserInfoData.getInstance()!!.putString("authenticationNo", "")
                        UserInfoData.getInstance()!!.putString("CCN", cKycNo)
                        val id = customerInfo.optString("id", "")
                        UserInfoData.getInstance()!!.putString("id", id)
                        UserInfoData.getInstance()!!.putBoolean("KLMO", isTpinSet == "Y")
                        UserInfoData.getInstance()!!.setTpinStatus(isTpinSet)
                        UserInfoData.getInstance()!!.putString(
                            "QRWT",
                            lastLoginDate
                        )
                        UserInfoData.getInstance()!!.editor.commit()
                    }
                    Utilities.showAlertDialog(
                        context!!,
                        selfFragment!!,
                        msg,
                        Constants.ErrorDialogTag.MTPIN_Expired, getString(R.string.str_ok), ""
                    )
                } else {
                    // Any other status falls back to a snackbar. getString throws if "msg" is
                    // missing, and the outer catch then only logs it.
                    val msg = dataContent.getString("msg")
                    Utilities.showSnackBar(rootView, context, msg)
                }
            } else if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString()
                    .equals("CustomerUserIdLoginService", true)
            ) {
                // Reply to the username login. Its status handling matches the MPIN reply,
                // including the same key choice for the session ID.
                mpinEditText!!.setText("")
                if (dataContent.has("status") && (dataContent.getString("status") == "00")) {
                    if (dataContent.has("sessionId")) {
                        val sessionId = dataContent.getString("sessionId")
                        if (isMpinFlow) {
                            Constants.setSessionId(
                                EncryptionUtils.decrypt(
                                    sessionId,
                                    EncryptionUtils.genKey(Constants.getSessionId()!!, DeviceInfo.getDeviceId(context!!))!!
                                )
                            )
                            VolleyRequestQueue.setSessionId(
                                EncryptionUtils.decrypt(
                                    sessionId,
                                    EncryptionUtils.genKey(Constants.getSessionId()!!, DeviceInfo.getDeviceId(context!!))!!
                                )!!
                            )
                        } else {
                            Constants.setSessionId(
                                EncryptionUtils.decrypt(
                                    sessionId,
                                    EncryptionUtils.genKey(
                                        EncryptionUtils.getHash(loginPin!!),
                                        DeviceInfo.getDeviceId(context!!)
                                    )!!
                                )
                            )
                            VolleyRequestQueue.setSessionId(
                                EncryptionUtils.decrypt(
                                    sessionId,
                                    EncryptionUtils.genKey(
                                        EncryptionUtils.getHash(loginPin!!),
                                        DeviceInfo.getDeviceId(context!!)
                                    )!!
                                )!!
                            )
                        }
                    }
                    // This profile copy stores a smaller set of fields than the MPIN reply: MAIL,
                    // DOB and FEEDBACKREQUIRED are not written here. Values already stored under
                    // those keys stay as they were.
                    if (dataContent.has("responseParameter")) {
                        val responseParameter = dataContent.getJSONObject("responseParameter")
                        val lastLoginDate = responseParameter.optString("lastLogin", "")
                        val isTpinSet = responseParameter.optString("isTpinSet", "")
                        responseParameter.optString("encryptionKey", "")
                        val customerInfo = responseParameter.getJSONObject("customerInfo")
                        val mobileNo = customerInfo.optString("mobileNo", "")
                        val customerId = customerInfo.optString("customerId", "")
                        val id = customerInfo.optString("id", "")
                        val ifscCode = customerInfo.optString("ifsc", "")
                        val branch = customerInfo.optString("branch", "")
                        val custType = customerInfo.optString("customerType", "")
                        val cKycNo = customerInfo.optString("cKYCNo", "")
                        UserInfoData.getInstance()!!.putString("THMD", customerId)
                        UserInfoData.getInstance()!!.putString("FKDC", mobileNo)
                        UserInfoData.getInstance()!!.putString(
                            "IFSC", ifscCode
                        )
                        UserInfoData.getInstance()!!.putString("Branch", branch)
                        UserInfoData.getInstance()!!.putString("authenticationNo", "")
                        UserInfoData.getInstance()!!.putString("customerType", custType)
                        UserInfoData.getInstance()!!.putString("CCN", cKycNo)
                        UserInfoData.getInstance()!!.putString("id", id)
                        UserInfoData.getInstance()!!.putBoolean(
                            "KLMO",
                            isTpinSet == "Y"
                        )
                        UserInfoData.getInstance()!!.setTpinStatus(isTpinSet)
                        UserInfoData.getInstance()!!.putString(
                            "QRWT",
                            lastLoginDate
                        )
                        UserInfoData.getInstance()!!.editor.commit()
                    }
                    // Continues the same EFRMS, address and navigation chain as the MPIN login.
                    checkEfrmsQuestionnaire()
                } else if (dataContent.has("status") && (dataContent.getString("status") == "01")) {
                    val msg = dataContent.optString("msg", getString(R.string.something_went_wrong))
                    val mErrorCode = dataContent.optString("responseCode", "")
                    if (mErrorCode.equals("DE", true)) {
                        SessionManager.getInstance(requireContext())
                            .clearSession(requireContext())
                        Utilities.showAlertDialog(
                            context!!,
                            selfFragment!!,
                            msg,
                            Constants.ErrorDialogTag.DeregisterService,
                            getString(R.string.str_ok),
                            ""
                        )
                    } else {
                        Utilities.showAlertDialog(
                            context!!,
                            selfFragment!!,
                            msg,
                            Constants.ErrorDialogTag.Login, getString(R.string.str_ok), ""
                        )
                    }
                } else if (dataContent.has("status") && dataContent.getString(
                        "status"
                    ) == "02"
                ) {
                    val msg = dataContent.getString("msg")
                    Utilities.showAlertDialog(
                        context!!,
                        selfFragment!!,
                        msg,
                        Constants.ErrorDialogTag.Login, getString(R.string.str_ok), ""
                    )
                } else if (dataContent.has("status") && dataContent.getString(
                        "status"
                    ) == "03"
                ) {
                    val msg = dataContent.getString("msg")
                    Utilities.showAlertDialog(
                        context!!,
                        selfFragment!!,
                        msg,
                        Constants.ErrorDialogTag.MPIN_Expired, getString(R.string.str_ok), ""
                    )
                } else if (dataContent.has("status") && dataContent.getString(
                        "status"
                    ) == "05"
                ) {
                    val msg = dataContent.getString("msg")
                    if (dataContent.has("sessionId")) {
                        val sessionId = dataContent.getString("sessionId")
                        if (isMpinFlow) {
                            Constants.setSessionId(
                                EncryptionUtils.decrypt(
                                    sessionId,
                                    EncryptionUtils.genKey(Constants.getSessionId()!!, DeviceInfo.getDeviceId(context!!))!!
                                )
                            )
                            VolleyRequestQueue.setSessionId(
                                EncryptionUtils.decrypt(
                                    sessionId,
                                    EncryptionUtils.genKey(Constants.getSessionId()!!, DeviceInfo.getDeviceId(context!!))!!
                                )!!
                            )
                        } else {
                            Constants.setSessionId(
                                EncryptionUtils.decrypt(
                                    sessionId,
                                    EncryptionUtils.genKey(
                                        EncryptionUtils.getHash(loginPin!!),
                                        DeviceInfo.getDeviceId(context!!)
                                    )!!
                                )
                            )
                            VolleyRequestQueue.setSessionId(
                                EncryptionUtils.decrypt(
                                    sessionId,
                                    EncryptionUtils.genKey(
                                        EncryptionUtils.getHash(loginPin!!),
                                        DeviceInfo.getDeviceId(context!!)
                                    )!!
                                )!!
                            )
                        }
                    }
                    if (dataContent.has("responseParameter")) {
                        val responseParameter = dataContent.getJSONObject("responseParameter")
                        val lastLoginDate = responseParameter.optString("lastLogin")
                        val isTpinSet = responseParameter.optString("isTpinSet")
                        responseParameter.optString("encryptionKey")
                        var customerInfo = responseParameter.optJSONObject("customerInfo")
                        if (customerInfo == null) customerInfo = JSONObject()
                        val mobileNo = customerInfo.optString("mobileNo")
                        val customerID = customerInfo.optString("customerId")
                        val cKycNo = customerInfo.optString("cKYCNo", "")
                        UserInfoData.getInstance()!!.putString("THMD", customerID)
                        UserInfoData.getInstance()!!.putString("FKDC", mobileNo)
                        UserInfoData.getInstance()!!.putString("authenticationNo", "")
                        UserInfoData.getInstance()!!.putString("CCN", cKycNo)
                        UserInfoData.getInstance()!!.putBoolean("KLMO", isTpinSet == "Y")
                        UserInfoData.getInstance()!!.setTpinStatus(isTpinSet)
                        UserInfoData.getInstance()!!.putString(
                            "QRWT",
                            lastLoginDate
                        )
                        UserInfoData.getInstance()!!.editor.commit()
                    }
                    Utilities.showAlertDialog(
                        context!!,
                        selfFragment!!,
                        msg,
                        Constants.ErrorDialogTag.MTPIN_Expired, getString(R.string.str_ok), ""
                    )
                } else {
                    val msg = dataContent.getString("msg")
                    Utilities.showSnackBar(rootView, context, msg)
                }
            } else if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString().equals(
                    "GenerateBiometricTokenService", true
                )
            ) {
                // The token reply only changes fingerprintLayout and the number kept in Constants.
                // Any exception inside this block hides the layout instead of reaching the outer
                // catch.
                try {
                    if (dataContent.has("status") && (dataContent.getString("status") == "00")) {
                        if (dataContent.has("responseParameter")) {
                            val responseParameter = dataContent.getJSONObject("responseParameter")
                            if (responseParameter.length() > 0) {
                                val authenticationNo1 = responseParameter.optString(
                                    "authenticationNo"
                                )
                                // An empty authenticationNo hides fingerprint login. A non-empty
                                // one is stored in Constants in either case.
                                if (authenticationNo1.length == 0) {
                                    fingerprintLayout!!.visibility = View.GONE
                                } else {
                                    // The layout is made visible only when IFE equals "Yes", with
                                    // the case compared exactly. For any other value the
                                    // visibility is left as it was.
                                    if (UserInfoData
                                            .getInstance()!!
                                            .getString("IFE")
                                            .equals("Yes", false)
                                    ) {
                                        fingerprintLayout!!.visibility =
                                            View.VISIBLE
                                    }
                                    Constants.setAuthenticationNo(authenticationNo1)
                                }
                            } else {
                                fingerprintLayout!!.visibility = View.GONE
                            }
                        }
                    } else {
                        // A non-"00" status hides the layout. A "00" reply with no
                        // responseParameter changes nothing.
                        fingerprintLayout!!.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Utilities.printException(e)
                    fingerprintLayout!!.visibility = View.GONE
                }
            } else if (VolleyRequestQueue.getCurrentRequest()!!
                    .tag.toString().equals("EFRMSQuestionService", true)
            ) {
                // This branch reads "responseCode", not "status". Only "02" with a non-empty
                // question list opens the challenge screen. Every other outcome continues to
                // fetchAddress1.
                if (dataContent.has("responseCode") && dataContent.getString("responseCode") == "02") {
                    var EFRMSQuestionnaire = ArrayList<EFRMSQuestionnaire>()
                    if (dataContent.has("responseParameter")) {
                        val responseParameter = dataContent.optJSONObject("responseParameter")
                        if (responseParameter != null && responseParameter.length() > 0) {
                            if (responseParameter.has("EFRMSQuestionnaire")) {
                                val optJSONArray = responseParameter.optJSONArray(
                                    "EFRMSQuestionnaire"
                                )
                                // Gson turns the question array into a list of the aliased
                                // EFRMsQnAModel type. That list is then placed in a Bundle as a
                                // parcelable list.
                                EFRMSQuestionnaire = Gson().fromJson<ArrayList<EFRMSQuestionnaire>>(
                                    optJSONArray.toString(),
                                    object : TypeToken<ArrayList<EFRMSQuestionnaire>>() {}.type
                                )
                            }
                        }
                    }
                    if (!EFRMSQuestionnaire.isEmpty()) {
                        val BunList = Bundle()
                        BunList.putParcelableArrayList("list", EFRMSQuestionnaire)
                        val intent = Intent(
                            requireContext(), VASActivity::class.java
                        )
                        // VASActivity picks its screen from flowIdentifier, and isResetEfrms false
                        // is passed along with it. The address fetch is not started from this
                        // branch.
                        intent.putExtra(
                            "flowIdentifier",
                            EFRMSChallengeQnAFragment.tag
                        )
                        intent.putExtra(
                            "isResetEfrms", false
                        )
                        intent.putExtras(BunList)
                        startActivity(intent)
                    } else {
                        // The EFRMS request is sent only when RTYG is "Y", so this hand-off
                        // normally stores "Y" as dashboardFlag and ends on the dashboard.
                        fetchAddress1(UserInfoData.getInstance()!!.getString("RTYG"))
                    }
                } else {
                    fetchAddress1(UserInfoData.getInstance()!!.getString("RTYG"))
                }
            } else if (VolleyRequestQueue
                    .getCurrentRequest()!!
                    .tag
                    .toString()
                    .equals("FetchAddress", true)
            ) {
                // Only a "00" address reply moves on. Any other status leaves the user on this
                // screen without a message.
                if (dataContent.has("status") && (dataContent.getString("status") == "00")) {
                    showFetchedAddress1(dataContent)
                }
            }
        } catch (e: JSONException) {
            // Only JSON errors are caught here, and they are written to the log.
            Utilities.printLog("CENT", "" + e.message)
        }
    }

    /**
     * Sends the address request, built by VASInnerJson with the application context and an empty
     * wait message. The parameter is not placed in the request. It is only kept as dashboardFlag
     * for showFetchedAddress1.
     */
    fun fetchAddress1(mobileNo: String?) {
        dashboardFlag = mobileNo
        callApi(
            APP.getAppContext(),
            VASInnerJson(
                APP.getAppContext(),
                BaseRequest.SubAction.FetchAddressService,
                BaseRequest.Action.FetchAddressService
            ).buildRequest(), "", "FetchAddress"
        )
        // Sets the after-login flag now. showFetchedAddress1 sets it again when the reply arrives.
        UserInfoData.getInstance()!!.putBoolean("CAmeToDashboardAfterLogin", true)
    }

    /**
     * Shared sender. When a network is available, it queues the request with this fragment as both
     * the success and the error listener, and with the tag that onResponse branches on. Without a
     * network, it shows a NetworkError dialog instead. The context must not be null, because it is
     * dereferenced with !!.
     */
    fun callApi(context: android.content.Context?, request: JSONObject?, message: String, tag: String) {
        if (Utilities.isNetworkAvailable(context!!)) {
            requireContext()
            val queue = VolleyRequestQueue.getInstance(context)
            queue?.addToRequestQueue(activity, rootView, this, this, tag, message, request)
        } else {
            Utilities.showAlertDialog(
                this.context!!,
                selfFragment!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    /**
     * Positive dialog buttons need no action on this screen. Every tag this class handles is dealt
     * with in onNegativeClick.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Handles clicks for every view registered with this in onCreateView. The icon and the text
     * for the same item (language, locate-us, contact-us, chatbot, more) share one action, and ids
     * with no case are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnProceed -> {
                val userNameData = usernameEditText?.text.toString()
                // Trimming drops spaces and control characters, so a username of only spaces is
                // rejected.
                if (userNameData.trim { it <= ' ' }.isEmpty()) {
                    Utilities.showSnackBar(
                        rootView,
                        context,
                        getString(R.string.empty_username)
                    )
                    return
                }
                // An empty MPIN and an MPIN shorter than 4 characters show the same message. For
                // example, "123" is rejected and "1234" passes.
                if (mpinEditText1!!.text.toString().length == 0) {
                    Utilities.showSnackBar(
                        rootView, context,
                        getString(R.string.empty_MPIN)
                    )
                    return
                }
                if (mpinEditText1!!.text.toString().length < 4) {
                    Utilities.showSnackBar(
                        rootView, context,
                        getString(R.string.empty_MPIN)
                    )
                    return
                }
                // loginPin keeps the text as typed for the session-key derivation, while the
                // request gets the trimmed text.
                loginPin = mpinEditText1!!.text.toString()
                Utilities.hideKeyboard(
                    activity!!
                )
                isMpinFlow = false
                callCustomerLoginWithUserId(usernameEditText!!.text.toString(), mpinEditText1!!.text.toString().trim()
                )
            }
            // The language screen is loaded into the container with flowIdentifier
            // "LoginFragment".
            R.id.languageIM -> {
                val langBundle = Bundle()
                langBundle.putString("flowIdentifier", "LoginFragment")
                MyFragmentManager.loadFragment(
                    activity?.getSupportFragmentManager()!!, SelectLanguageFragment(),
                    R.id.container, langBundle
                )
            }
            R.id.locateusIM -> MyFragmentManager.loadFragment(
                activity?.getSupportFragmentManager()!!, LocateUsFragment(), R.id.container,
                null
            )
            // Opens the chat assistant in WebViewActivity, with the page address in WEBURL and a
            // translated title.
            R.id.chatbotIM -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "WEBURL",
                    "https://chatbot.example/index.html#!/chatbot"
                )
                bundle.putString("activityTitle", getString(R.string.chat_assistant))
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.contactusIM -> MyFragmentManager.loadFragment(
                activity?.getSupportFragmentManager()!!, ContactUsFragment(), R.id.container,
                null
            )
            R.id.moreIM -> MyFragmentManager.loadFragment(
                activity?.getSupportFragmentManager()!!, MoreNLIFragment(), R.id.container,
                null
            )
            R.id.tv_bottom_language -> {
                val langBundlee = Bundle()
                langBundlee.putString("flowIdentifier", "LoginFragment")
                MyFragmentManager.loadFragment(
                    activity?.getSupportFragmentManager()!!, SelectLanguageFragment(),
                    R.id.container, langBundlee
                )
            }
            R.id.tv_bottom_locateus -> MyFragmentManager.loadFragment(
                activity?.getSupportFragmentManager()!!, LocateUsFragment(), R.id.container,
                null
            )
            R.id.tv_bottom_contactus -> MyFragmentManager.loadFragment(
                activity?.getSupportFragmentManager()!!, ContactUsFragment(), R.id.container,
                null
            )
            R.id.tv_bottom_chatbot -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                val extras = Bundle()
                extras.putString(
                    "WEBURL",
                    "https://chatbot.example/index.html#!/chatbot"
                )
                extras.putString("activityTitle", getString(R.string.chat_assistant))
                intent.putExtras(extras)
                startActivity(intent)
            }
            R.id.tv_bottom_more -> MyFragmentManager.loadFragment(
                activity?.getSupportFragmentManager()!!, MoreNLIFragment(), R.id.container,
                null
            )
            // Both forgot-password links start RegistrationActivity with parent_activity set to
            // "LoginFragment".
            R.id.forgotPasswordTV, R.id.forgotPasswordTV1 -> {
                val intent = Intent(activity, RegistrationActivity::class.java)
                intent.putExtra("parent_activity", "LoginFragment")
                startActivity(intent)
            }
            // Fingerprint login runs only when BiometricUtils reports that biometrics are
            // available. After a successful prompt it sets isMpinFlow to true, so the session ID
            // is decrypted with the key built from the current session ID, and sends a login with
            // isBiometric "Y".
            R.id.fingerPrintTV -> {
                val isBiometricEnabled = BiometricUtils.isBiometricAvailable(requireActivity())
                if (isBiometricEnabled) {
                    BiometricUtils.authenticate(requireActivity()) {
                        isMpinFlow = true
                        // No MPIN or authentication number is sent on this path. The server
                        // identifies the user through the mobile number stored under FKDC.
                        callCustomerLogin("", "", "Y")
                    }
                } else {
                    Utilities.showAlertDialog(
                        context!!,
                        selfFragment!!,
                        resources.getString(R.string.please_enable_biometric_in_your_device),
                        Constants.ErrorDialogTag.CommonError, "OK", ""
                    )
                }
            }
            // Face unlock goes through the same availability check, prompt and login call as the
            // fingerprint option.
            R.id.faceUnlockTV -> {
                val isBiometricEnabledFace = BiometricUtils.isBiometricAvailable(requireActivity())
                if (isBiometricEnabledFace) {
                    BiometricUtils.authenticate(requireActivity()) {
                        isMpinFlow = true
                        callCustomerLogin("", "", "Y")
                    }
                } else {
                    Utilities.showAlertDialog(
                        context!!,
                        selfFragment!!,
                        resources.getString(R.string.please_enable_biometric_in_your_device),
                        Constants.ErrorDialogTag.CommonError, "OK", ""
                    )
                }
            }
            // Both of these entries open a fixed web page in whatever app handles ACTION_VIEW.
            R.id.tv_reg_maha_mobile -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://bank.example"
                        )
                    )
                )
            }
            R.id.tv_digiSathi -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://www.digisaathi.info/"
                        )
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * selfFragment must be set before any dialog can be shown, because every alert in this class
     * passes it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfFragment = this
    }

    /**
     * Builds the view, binds the fields, sets the welcome text and the disabled internet-banking
     * id, registers this as the click handler, and picks the login mode. It also attaches both
     * MPIN watchers. The view is stored in rootView and in Common.sharedView before it is
     * returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_login, container, false)
        if (UserInfoData.getInstance()!!.getString("") == null) {
            activity!!
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { }
            FirebaseMessaging.getInstance().subscribeToTopic("Testing")
                .addOnSuccessListener { }
                .addOnFailureListener { }
        }
        tabLayout = rootView?.findViewById(R.id.tabLayout)
        usernameLayout = rootView?.findViewById(R.id.username)
        mpinLayout = rootView?.findViewById(R.id.conmpin)
        fingerprintLayout = rootView?.findViewById(R.id.cl_fingerprint)
        languageText = rootView?.findViewById(R.id.tv_bottom_language)
        locateUsText = rootView?.findViewById(R.id.tv_bottom_locateus)
        contactUsText = rootView?.findViewById(R.id.tv_bottom_contactus)
        chatbotText = rootView?.findViewById(R.id.tv_bottom_chatbot)
        moreText = rootView?.findViewById(R.id.tv_bottom_more)
        digiSathiText = rootView?.findViewById(R.id.tv_digiSathi)
        languageIcon = rootView?.findViewById(R.id.languageIM)
        locateUsIcon = rootView?.findViewById(R.id.locateusIM)
        contactUsIcon = rootView?.findViewById(R.id.contactusIM)
        chatbotIcon = rootView?.findViewById(R.id.chatbotIM)
        moreIcon = rootView?.findViewById(R.id.moreIM)
        fingerPrintIcon = rootView?.findViewById(R.id.fingerPrintTV)
        faceUnlockIcon = rootView?.findViewById(R.id.faceUnlockTV)
        versionText = rootView?.findViewById(R.id.tv_version)
        nameText = rootView?.findViewById(R.id.nameTV)
        wormDotsIndicator = rootView?.findViewById(R.id.worm_dots_indicator)
        loginViewPager = rootView?.findViewById(R.id.login_view_pager)
        val keyguardManager: KeyguardManager
        keyguardManager = activity?.getSystemService(Activity.KEYGUARD_SERVICE) as KeyguardManager
        mpinEditText = rootView?.findViewById(R.id.mpinET)
        usernameEditText = rootView?.findViewById(R.id.usernameET)
        mpinEditText1 = rootView?.findViewById(R.id.mpinET1)
        proceedButton = rootView?.findViewById(R.id.btnProceed)
        chatBotIcon = rootView?.findViewById(R.id.chatBot)
        forgotPasswordText = rootView?.findViewById(R.id.forgotPasswordTV)
        forgotPasswordText1 = rootView?.findViewById(R.id.forgotPasswordTV1)
        internetBankingEditText = rootView?.findViewById(R.id.internetBankingET)
        rootView?.findViewById<EditText>(R.id.internetBankingPasswordET)
        logoCardView = rootView?.findViewById(R.id.logoCardView)
        mobileIcon = rootView?.findViewById(R.id.im_MobileIcon)
        logoCardView?.setBackgroundResource(R.drawable.card_view_bg)
        if (versionText != null) {
            val version = String.format("Version %s", "7.56")
            versionText!!.text = version
        }
        regMahaMobileText = rootView?.findViewById(R.id.tv_reg_maha_mobile)
        // Kept disabled until getBannerImages runs.
        locateUsIcon?.isEnabled = false
        val customerName = UserInfoData.getInstance()!!.getString("VFKS")
        val lblWelcome: String
        // A personal greeting is shown only when VFKS is present, is not the text "null", and has
        // no "XXXX" in it. Otherwise the generic welcome text is shown.
        if (customerName != null && customerName != "null" && !customerName.contains("XXXX", ignoreCase = false)) {
            lblWelcome = getString(R.string.welcome_username, customerName)
            nameText?.text = lblWelcome
        } else {
            nameText?.text = getString(R.string.str_welcome)
        }
        // This chatbot icon has its own listener that opens the same page, separate from the
        // chatbotIcon handled in onClick.
        chatBotIcon!!.setOnClickListener {
            val intent = Intent(activity, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("WEBURL", "https://chatbot.example/index.html#!/chatbot")
            bundle.putString("activityTitle", getString(R.string.chat_assistant))
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // The stored MBUSER id is shown read-only in the internet-banking field.
        val internetBankingId = UserInfoData.getInstance()!!.getString("MBUSER")
        internetBankingEditText?.setText(internetBankingId)
        internetBankingEditText?.isEnabled = false

        // A missing package name only leads to a log entry, and appVersion stays null.
        try {
            val info: PackageInfo? =
                activity?.packageManager?.getPackageInfo(activity?.packageName.toString(), 0)
            appVersion = info!!.versionName
            Utilities.printLog("CENT", " appVersion : $appVersion")
        } catch (e: PackageManager.NameNotFoundException) {
            Utilities.printLog("CENT", "" + e.message)
        }
        proceedButton!!.setOnClickListener(this)
        languageText!!.setOnClickListener(this)
        languageIcon!!.setOnClickListener(this)
        locateUsText!!.setOnClickListener(this)
        locateUsIcon!!.setOnClickListener(this)
        contactUsText!!.setOnClickListener(this)
        chatbotText!!.setOnClickListener(this)
        chatbotIcon!!.setOnClickListener(this)
        contactUsIcon!!.setOnClickListener(this)
        moreIcon!!.setOnClickListener(this)
        moreText!!.setOnClickListener(this)
        forgotPasswordText!!.setOnClickListener(this)
        forgotPasswordText1!!.setOnClickListener(this)
        fingerPrintIcon!!.setOnClickListener(this)
        faceUnlockIcon!!.setOnClickListener(this)
        regMahaMobileText!!.setOnClickListener(this)
        digiSathiText!!.setOnClickListener(this)
        // A single tab is added according to IFTL. True gives the username form, false gives the
        // MPIN field. Visibility is set here directly, because the tab listener is attached only
        // after the tab exists.
        if (UserInfoData.getInstance()!!.getBoolean("IFTL")) {
            tabLayout!!.addTab(tabLayout!!.newTab().setText(getString(R.string.str_username)))
            mpinLayout?.visibility = View.GONE
            usernameLayout?.visibility = View.VISIBLE
        } else {
            tabLayout!!.addTab(tabLayout!!.newTab().setText(getString(R.string.str_mpin)))
            mpinLayout?.visibility = View.VISIBLE
            usernameLayout?.visibility = View.GONE
        }
        // Chooses the form by comparing the tab text with the MPIN label. Any other text shows the
        // username form.
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.text == getString(R.string.str_mpin)) {
                    mpinLayout?.visibility = View.VISIBLE
                    usernameLayout?.visibility = View.GONE
                } else {
                    usernameLayout?.visibility = View.VISIBLE
                    mpinLayout?.visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Clearing the field later (which onResponse does) fires this watcher with length 0, and
        // that does not start another login.
        mpinEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // a complete MPIN starts the login
                if (s != null && s.length == 4) {
                    loginPin = s.toString()
                    Utilities.hideKeyboard(requireActivity())
                    isMpinFlow = false
                    callCustomerLogin(loginPin!!, "", "N")
                }
            }
        })
        // The username form's MPIN field only hides the keyboard at 4 characters. That login waits
        // for the proceed button.
        mpinEditText1!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 4) {
                    Utilities.hideKeyboard(requireActivity())
                }
            }
        })
        Common.sharedView = rootView
        return rootView
    }

    /**
     * For request code 1000, when the first permission is granted, the MPIN login is retried with
     * the stored loginPin. An empty loginPin gets a snackbar asking for the PIN. A denial does
     * nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1000) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (loginPin != null && loginPin!!.length > 0) {
                    isMpinFlow = false
                    callCustomerLogin(loginPin!!, "", "N")
                } else {
                    Utilities.showSnackBar(rootView, activity, "Please enter login PIN")
                }
            }
        }
    }

    /**
     * On every resume the banner request is scheduled, which in turn starts the biometric token
     * request.
     */
    override fun onResume() {
        super.onResume()
        UserInfoData.getInstance()!!.putBoolean("SANP", true)
        Utilities.printLog("CENT", "product : " + UserInfoData.getInstance()!!.getString("productSelected"))
        mobileIcon!!.visibility = View.GONE
        regMahaMobileText!!.visibility = View.VISIBLE
        locateUsIcon?.isEnabled = false
        val mobileNumber = UserInfoData.getInstance()!!.getString("FKDC")
        if (mobileNumber != null) {
            // The one-second delay is posted on the main looper. If the fragment has lost its
            // activity by then, getBannerImages skips the request.
            Handler(Looper.getMainLooper()).postDelayed({
                getBannerImages(mobileNumber)
            }, 1000)
        } else {
            // Without a stored FKDC value, a fixed string is passed to the request builder in its
            // place.
            Handler(Looper.getMainLooper()).postDelayed({
                getBannerImages("1.0.0")
            }, 1000)
        }
    }

    /**
     * Turns the dialog tags set in onResponse into actions. MPIN_Expired and MTPIN_Expired open
     * the hamburger navigation screen with MPIN_EXPIRED or TPIN_EXPIRED. Login does nothing.
     * DeregisterService wipes the stored user data, the model references and the session, then
     * restarts at SplashActivity. Other tags are ignored.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.MPIN_Expired) {
            val intent = Intent(activity, HambugerNavigationActivity::class.java)
            intent.putExtra("MPIN_EXPIRED", true)
            startActivity(intent)
        } else if (tag == Constants.ErrorDialogTag.MTPIN_Expired) {
            val intent = Intent(activity, HambugerNavigationActivity::class.java)
            intent.putExtra("TPIN_EXPIRED", true)
            startActivity(intent)
        } else if (tag == Constants.ErrorDialogTag.Login) {
        } else if (tag == Constants.ErrorDialogTag.DeregisterService) {
            // The stored data, the user model and the session are all cleared before the restart,
            // so the splash screen starts with no user stored.
            UserInfoData.getInstance()!!.clearData()
            UserModel.getInstance()!!.removeReferences()
            SessionManager.getInstance(requireContext()).clearSession(requireContext())
            startActivity(Intent(requireActivity(), SplashActivity::class.java))
            requireActivity().finish()
        }
    }

    companion object {
        const val initialValue = 0
    }
}
