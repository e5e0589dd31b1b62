/*
 * Runs the one-time-password step of the loan-against-PPF flow. When its view is created it asks
 * the server for an OTP, shows the masked mobile number, and lets the user submit the code or
 * request a new one. Both requests go through sendRequest to the shared Volley queue, and
 * onResponse tells them apart by the tag of the current request. A successful generation stores
 * the reference number that validation later sends. It also starts an OtpCountDownTimer that keeps
 * the regenerate button disabled. A successful validation notifies the callback supplied in the
 * constructor.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.textfield.TextInputEditText
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.OTPValidationCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LoanAgainstPPFOTPFragment(ppf: FragmentApplyLoanAgainstPPF?) : Fragment(), SuccessDialogCallBack, View.OnClickListener, CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject> {
   var rootView:View? = null
   var fragment:LoanAgainstPPFOTPFragment? = null
   var acceptButton:Button? = null
   var regenerateButton:Button? = null
    var referenceNumber:String? = null
    var otpEditText:TextInputEditText? = null
    var noteTextView:TextView? = null
    var timerTextView:TextView? = null
    /**
     * Created in onResponse after each successful OTP generation and replaced on the next one.
     */
    lateinit var countDownTimer: OtpCountDownTimer
    /**
     * The constructor's fragment is used as the OTP callback, so its type implements
     * OTPValidationCallBack. If it is null, a validated OTP only clears the form.
     */
    val callBack: OTPValidationCallBack? = ppf;
    var title:String="OTP Validation"
    /**
     * A 60000 ms window, ticked once per second by OtpCountDownTimer, gives the user 60 seconds
     * before regeneration is allowed.
     */
    val timeoutMillis: Long =60000
    /**
     * Every Volley failure shows the same generic message, stamped with the current time as
     * day-month-year hours:minutes:seconds.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showMessage(
            rootView,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(Date())
            )
        )
    }
    /**
     * Module-specific fields go under inputParam of the base request, beside the entity id. A
     * JSONException only prints its trace, and the request is still sent with whatever was put so
     * far.
     */
    fun sendOtpRequest(){
        val request = RegistrationInnerJson(activity!!,BaseRequest.SubAction.OtpGenerationService,BaseRequest.Action.OtpGenerationService)
        val baseRequest = request.request
        request.inputParams=JSONObject()
        try {
            request.inputParams!!.put("entityId", "CBI")
            request.inputParams!!.put("language", "en_US")
            request.inputParams!!.put("customerId",UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            request.inputParams!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            request.inputParams!!.put("customerName",UserInfoData.getInstance()!!.readDecryptedString("VFKS"))
            request.inputParams!!.put("moduleName","LoanAgainstPPF")
            baseRequest!!.put("inputParam", request.inputParams)
            baseRequest.put("entityId", "CBI")
        } catch (e: JSONException) {
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        sendRequest(activity, baseRequest, getString(R.string.please_wait), "OtpGenerationService")
    }
    /**
     * This fragment is both the success and the error listener, so replies land in onResponse or
     * onErrorResponse. reqType becomes the tag that onResponse matches on. When offline, an error
     * dialog is shown instead, with the fragment field set in onCreate as its click handler.
     */
    fun sendRequest(context: Context?, jsonObject: JSONObject?, msg: String, reqType: String) {
        if (Utilities.isNetworkAvailable(context!!)) {
            VolleyRequestQueue.getInstance(context)!!.sendRequest(activity, rootView, this, this, reqType, msg, jsonObject)
        } else {
            Utilities.showErrorDialog(this.context!!, fragment!!, resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
        }
    }


    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {

    }

    override fun onDialogDismissed() {

    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_accept ->{
                // The trimmed code must be at least six characters. Shorter input stops here
                // without sending a request.
                if(otpEditText!!.text.toString().trim().isEmpty() || otpEditText!!.text.toString().trim().length < 6){
                    Utilities.showMessage(rootView,context, "OTP should not empty or invalid")
                    return
                }
              val request =  RegistrationInnerJson(activity!!,BaseRequest.SubAction.OTPValidation,BaseRequest.Action.OTPValidation )
              // referenceNumber is the rrn saved from the last successful generation, and it is
              // still null if none has succeeded.
              val postParam= request.buildOtpRequest(otpEditText!!.text.toString().trim(), referenceNumber)
              sendRequest(activity,postParam,getString(R.string.please_wait),"OTPValidation")
            }
            R.id.btn_regenerate ->{
                // The button is disabled and the current timer restarts at once. When the new OTP
                // arrives, onResponse cancels that timer and starts a fresh one, whose onFinish
                // re-enables the button.
                regenerateButton!!.isEnabled=false
                countDownTimer.start()
                otpEditText!!.setText("")
                sendOtpRequest()

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Kept so that sendRequest can pass this fragment as the error dialog's listener.
         fragment=this
        if (arguments != null) {
            // The toolbar title falls back to a default when the arguments carry no header title.
            title = arguments!!.getString("keyHeaderTitle", "OTP Authentication")
            arguments!!.getString("Module")

        }



    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView=inflater.inflate(R.layout.fragment_ppf_o_t_p_validation, container, false)
        val toolbar: Toolbar =rootView!!.findViewById(R.id.toolbar)
        otpEditText=rootView!!.findViewById(R.id.et_valdation_otp)
          acceptButton = rootView!!.findViewById(R.id.btn_accept)
        regenerateButton = rootView!!.findViewById(R.id.btn_regenerate)
        noteTextView = rootView!!.findViewById(R.id.text_note)
        timerTextView = rootView!!.findViewById(R.id.timerTextView)
        var mobileNumber: String? = UserInfoData.getInstance()!!.readDecryptedString("FKDC")
        // Mask the mobile number, keeping only its first and last two digits
        try {
            // Keeps the first and last two characters, so 9876543210 becomes 98 ****** 10. A null
            // or empty value shows N/A.
            mobileNumber = if (mobileNumber != null && mobileNumber.isNotEmpty()) {
                mobileNumber.substring(0, 2) + " ****** " + mobileNumber.substring(mobileNumber.length - 2)
            } else {
                "N/A"
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        noteTextView!!.text = "Enter 6 Digit OTP sent on your registered mobile number " + mobileNumber

        rootView!!.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).apply {
            (activity as AppCompatActivity?)!!.setSupportActionBar(this)
            (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity?)!!.supportActionBar!!.title = this@LoanAgainstPPFOTPFragment.title
        }
        acceptButton!!.setOnClickListener(this)
        regenerateButton!!.setOnClickListener(this)
        // The first OTP is requested every time the view is created, so a view recreated from the
        // back stack requests another.
        sendOtpRequest()
        return rootView
    }

    override fun onDestroyView() {
        // The timer writes into this fragment's views on each tick, so it is stopped before they
        // are destroyed. It may not exist if no generation has succeeded.
        if (this::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        super.onDestroyView()
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
        // Only the common-error dialog clears the OTP field; other tags leave the input as it is.
        if (tag == Constants.ErrorDialogTag.CommonError) {
            otpEditText!!.setText("")
        }
    }

    override fun onResponse(responseHandler: JSONObject?) {
        var jsonData: JSONObject? = responseHandler
        try {
            // Replies may wrap their payload in a data object. Unwrapping it lets both branches
            // read status, msg and responseParameter at the same level.
            if (jsonData!!.has("data")) {
                jsonData = jsonData.getJSONObject("data")
            }
            // The two request types are told apart by the tag of the queue's current request, not
            // by anything in the reply. In both branches, status 00 means success.
            if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("OtpGenerationService", ignoreCase = true)) {
                if (jsonData!!.has("status") && jsonData.getString("status") == "00") {
                    val object1 = jsonData.getJSONObject("responseParameter")
                    referenceNumber=object1.optString("rrn")
                    timerTextView!!.visibility=View.VISIBLE
                    // The earlier timer is cancelled before it is replaced, so regenerating never
                    // leaves two timers updating the view.
                    if (this::countDownTimer.isInitialized) {
                        countDownTimer.cancel()
                    }
                    countDownTimer= OtpCountDownTimer(this,timeoutMillis)
                    regenerateButton!!.isEnabled=false
                    countDownTimer.start()
                } else {
                    Utilities.showMessage(rootView, activity, jsonData.getString("msg"))
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("OTPValidation", ignoreCase = true)) {
                if (jsonData!!.has("status") && jsonData.getString("status") == "00") {
                    otpEditText!!.setText("")
                    countDownTimer.cancel()
                    // After validation, the parent fragment given in the constructor takes over; a
                    // null callback makes this a no-op.
                    callBack?.onOtpValidated()
                } else {
                    Utilities.showMessage(rootView, activity, jsonData.getString("msg"))
                }
            }
        } catch (e: JSONException) {
            // Malformed replies are only logged, so the user sees no message and the screen stays
            // as it was.
            Log.e("CENT", "" + e.message)
        }
    }
}
