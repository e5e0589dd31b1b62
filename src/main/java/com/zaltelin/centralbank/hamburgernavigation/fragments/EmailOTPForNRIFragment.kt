/*
 * Shows the user's stored email and a switch for email OTP consent, and loads the current consent
 * state from the server when the view is created. onCreateView fills the email field and attaches
 * the proceed button (code 29) and the switch (code 8) to shared listener classes. It then sends
 * an "NRIOtpEmailConsentEnquiry" request built through VASInnerJson. onResponse routes replies by
 * the tag of VolleyRequestQueue.currentRequest: an enquiry reply can switch consent on, and an
 * "NRIOtpEmailConsent" reply stores rrn, time and message and opens NewCommonSuccessFragment built
 * from buildSuccessData. The dialog callbacks reset the switch, repeat the proceed click or go
 * home.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentEmailOtpForNriBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson
import org.json.JSONException
import org.json.JSONObject
import app.ui.CheckedChangeHandler
import app.ui.requireActionBar
import unnamed.UiHelpers
import unnamed.ViewClickListener

class EmailOTPForNRIFragment : Fragment(), CustomDialogClick, SuccessFragmentButtonClick,
    Response.ErrorListener,
    Response.Listener<JSONObject> {

    /**
     * Set in onCreateView and forced with !! in every handler, so replies and dialog clicks expect
     * the view to exist.
     */
    var binding: FragmentEmailOtpForNriBinding? = null
    /**
     * These three all point at this fragment from onCreate onward: one becomes the success
     * screen's button listener and one is given to the error dialogs.
     */
    var fragmentForSuccess: EmailOTPForNRIFragment? = null
    var fragmentForDialog: EmailOTPForNRIFragment? = null
    /**
     * rrn, transactionTime and message hold values from the latest "00" reply; optString stores an
     * empty string, not null, when a key is missing.
     */
    var rrn: String? = null
    var transactionTime: String? = null
    var message: String? = null
    var fragmentForAction: EmailOTPForNRIFragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentForDialog = this
        fragmentForSuccess = this
        fragmentForAction = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEmailOtpForNriBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!
            .setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?).requireActionBar().setTitle(resources.getString(R.string.email_otp_for_nri))
        // Prefills the email field from the user info value under "MAIL"; buildSuccessData later
        // reads the field's text, not this stored value.
        binding!!.edtEmailId.setText(
            UiHelpers.getUserInfoValue(
                UserInfoData.Companion, "MAIL"
            )
        )
        binding!!.btnProceed.setOnClickListener(ViewClickListener(this, 29))
        // Programmatic setChecked calls later in this class change the switch state, so they also
        // fire this handler, as Android does for any state change.
        binding!!.lockSwitchEmailOtpStatus.setOnCheckedChangeListener(
            CheckedChangeHandler(
                this,
                8
            )
        )

        // The enquiry is only built and sent while the fragment has an activity.
        activity?.let { currentActivity ->
            VASInnerJson(
                currentActivity,
                BaseRequest.SubAction.NRIOtpEmailConsentEnquiry,
                BaseRequest.Action.NRIOtpEmailConsentEnquiry
            ).also { vasInnerJson ->
                val baseJson = vasInnerJson.baseJson
                // inputParam and requestParams are the same object, so the fields put below are
                // what gets placed into baseJson under "inputParam".
                val inputParam = JSONObject()
                vasInnerJson.requestParams = inputParam
                try {
                    inputParam.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                    inputParam.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                    inputParam.put("customerType", UserInfoData.getInstance()!!.readDecryptedString("customerType"))
                    inputParam.put("entityId", "CBI")
                    inputParam.put("language", "en_US")
                    inputParam.put("channelName", "MBANKING")
                    inputParam.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                    inputParam.put("emailId", UserInfoData.getInstance()!!.readDecryptedString("MAIL"))
                    baseJson!!.put("inputParam", vasInnerJson.requestParams)
                    baseJson.put("entityId", "CBI")
                } catch (e: JSONException) {
                    // Only JSONException is caught here; the request is still sent afterwards
                    // whenever baseJson is non-null.
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }
                if (baseJson != null) {
                    // The last argument is the name that onResponse later compares with the tag of
                    // VolleyRequestQueue.currentRequest.
                    sendRequest(
                        activity!!,
                        baseJson,
                        getString(R.string.please_wait),
                         "NRIOtpEmailConsentEnquiry"
                    )
                }
            }
        }

        return binding!!.root
    }


    /**
     * The PROCEED tag repeats the proceed button's click through its listener; a null tag throws
     * because of the !!.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag!!.equals(Constants.ErrorDialogTag.PROCEED)) {
            binding!!.btnProceed.performClick()
        }
    }

    /**
     * Only HOME is acted on; any other tag is ignored.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        if (tag === Constants.SuccessActionTag.HOME) {
            Utilities.navigateToHome(activity!!, "")
        }
    }

    /**
     * Every positive click turns the switch off, and that in turn fires the switch handler. A
     * NetworkError dialog additionally finishes the activity.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag === Constants.ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
        binding!!.lockSwitchEmailOtpStatus.setChecked(false)
    }

    /**
     * With a connection, the request goes through VolleyRequestQueue with this fragment as both
     * listener and error listener; a null queue means nothing is sent. Without a connection, a
     * NetworkError dialog with "Retry" and "Cancel" is shown instead.
     */
    fun sendRequest(
        context: Context,
        request: JSONObject,
        message: String,
        lastRequest: String
    ) {
        if (Utilities.isNetWorkConnected(context)) {
            val requestQ = VolleyRequestQueue.getInstance(context)
            if (requestQ != null) requestQ.sendRequest(
                activity,
                binding!!.root,
                this, this,
                lastRequest, message, request
            )
        } else Utilities.showErrorDialog(
            this.context!!, fragmentForDialog!!,
            resources.getString(R.string.str_connection_failed),
            Constants.ErrorDialogTag.NetworkError,
            "Retry", "Cancel"
        )
    }

    /**
     * The two tag checks are exact case-insensitive matches on different names, so at most one
     * branch runs per reply. Status "01" and any other non-"00" status both just show "msg". A
     * missing "msg", or a null response or currentRequest, throws and ends in the catch below.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("NRIOtpEmailConsent", ignoreCase = true)
            ) {
                if (response!!.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        message = response.getString("msg")
                        val responseParameter = response.getJSONObject("responseParameter")

                        rrn = responseParameter.optString("rrn")
                        transactionTime = responseParameter.optString("transactionTime")


                        // Builds the success model from the reply message and rrn plus the rows
                        // from buildSuccessData; transactionTime must already be assigned, since
                        // buildSuccessData forces it with !!.
                        val successModel =
                            SuccessModelWrapper.instance.createSuccessCaseModel(
                                message,
                                rrn, true, false, false, buildSuccessData()
                            )
                        // The success screen receives the model under "keySuccessData" and its
                        // heading under "header".
                        val bundle = Bundle()
                        bundle.putParcelable("keySuccessData", successModel)
                        bundle.putString("header", "Successful")

                        val newSuccessFragment = NewCommonSuccessFragment()
                        newSuccessFragment.buttonClickListener = fragmentForSuccess!!


                        // The success fragment is added into R.id.container through
                        // MyFragmentManager, with this fragment passed along as the current one.
                        MyFragmentManager.addAndHideFragment(
                            activity!!.supportFragmentManager,
                            this,
                            newSuccessFragment,
                            R.id.container,
                            bundle
                        )
                    }
                } else if (response.has("status") && response.getString("status") == "01") {
                    val message = response.getString("msg")
                    Utilities.showMessage(activity, message)
                } else {
                    val message = response.getString("msg")
                    Utilities.showMessage(activity, message)
                }
            }

            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("NRIOtpEmailConsentEnquiry", ignoreCase = true)
            ) {
                if (response!!.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        message = response.getString("msg")
                        val responseParameter = response.getJSONObject("responseParameter")

                        rrn = responseParameter.optString("rrn")
                        // getJSONObject throws if this key is absent, and the catch below then
                        // only reports it.
                        val consentdeatils = responseParameter.getJSONObject("consentdeatils")

                        val customerId = consentdeatils.optString("customerId")
                        val mobileNumber = consentdeatils.optString("mobileNumber")
                        val customerConsentDate = consentdeatils.optString("customerConsentDate")
                        val customerConsentFlag = consentdeatils.optString("customerConsentFlag")
                        // Reflect the stored consent in the switch
                        if (customerConsentFlag.equals("Y")) {
                            // Only a "Y" flag changes the switch; any other flag leaves it as it
                            // already is, and this change also runs the switch handler.
                            binding!!.lockSwitchEmailOtpStatus.setChecked(true)
                        }


                    }
                } else if (response.has("status") && response.getString("status") == "01") {
                    val message = response.getString("msg")
                    Utilities.showMessage(activity, message)
                } else {
                    val message = response.getString("msg")
                    Utilities.showMessage(activity, message)
                }
            }
        } catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Any transport failure shows one snackbar with the current time in day-month-year
     * hour:minute:second form.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackBar(
            binding!!.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime(
                    "dd-MM-yyyy HH:mm:ss"
                )
            )
        )
    }

    /**
     * Returns two rows for the success screen: the email field's current text and transactionTime.
     * The time row is empty when the reply had no "transactionTime".
     */
    fun buildSuccessData(): List<SuccessModel.Data> {
        val dataList: MutableList<SuccessModel.Data> = java.util.ArrayList<SuccessModel.Data>()
        dataList.add(
            SuccessModel.Data(
                SuccessModel.Fields.EMAIL_ID, binding!!.edtEmailId.getText().toString()
            )
        )
        dataList.add(SuccessModel.Data(SuccessModel.Fields.DATE_AND_TIME, transactionTime!!))
        return dataList
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
