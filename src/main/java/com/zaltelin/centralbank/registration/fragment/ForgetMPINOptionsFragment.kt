/*
 * Screen where the user enters a customer ID and uses three radio buttons to pick which credential
 * to recover: user ID, MPIN or TPIN. Proceed checks the ID length, then builds a CIFValidation
 * request from the ID and a decrypted stored mobile number. It sends the request through
 * VolleyRequestQueue with this fragment as both the success and the error listener. onResponse
 * checks the request tag and a status of "00", then opens ForgotOTPFragment with a flowIdentifier
 * matching the checked radio. Radio styling is redrawn by updateRadioStyles on each radio tap.
 */
package com.zaltelin.centralbank.registration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The fragment implements the click, dialog and Volley listener interfaces itself, so the request
 * result comes back to this same instance.
 */
class ForgetMPINOptionsFragment : Fragment(), View.OnClickListener, CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject>,
    SuccessDialogCallBack {

    /**
     * These views are assigned in onCreateView. Using any of them before then throws an
     * uninitialized-property exception.
     */
    lateinit var rootView : View
    lateinit var proceedButton : Button
    lateinit var radioUserId : RadioButton
    lateinit var radioMpin : RadioButton
    lateinit var radioTpin : RadioButton
    lateinit var customerIdField : EditText
    /**
     * Set to this in onCreate and passed as the callback owner of the network error dialog.
     */
    var hostFragment: ForgetMPINOptionsFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        hostFragment = this;
        arguments?.let {
            val param1 = it.getString("flowIdentifier")

        }
    }

    override fun onCreateView(   inflater: LayoutInflater,  container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Inflated with attachToRoot false, because the fragment manager adds the returned view
        // itself.
        rootView = requireNotNull(inflater.inflate(R.layout.fragment_forgot_mpin_options, container, false))
        radioUserId = rootView.findViewById(R.id.rbDb)
        radioMpin = rootView.findViewById(R.id.rbIB)
        radioTpin = rootView.findViewById(R.id.rbBt)
        proceedButton = rootView.findViewById(R.id.btnProceed)
        customerIdField = rootView.findViewById(R.id.et_name)
        var radioGroup = rootView.findViewById<RadioGroup>(R.id.radioGroup)
        proceedButton.setOnClickListener(this)
        // A view keeps only one click listener, so the lambdas set below replace these three. As a
        // result, onClick never receives radio taps.
        radioUserId.setOnClickListener(this)
        radioMpin.setOnClickListener(this)
        radioTpin.setOnClickListener(this)
        // Radio buttons only refresh their look when tapped
        radioUserId.setOnClickListener { updateRadioStyles() }
        radioMpin.setOnClickListener { updateRadioStyles() }
        radioTpin.setOnClickListener { updateRadioStyles() }

        // The casts assume the host is an AppCompatActivity. The toolbar becomes its action bar,
        // with an up arrow and the forgot-credentials title.
        val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title = resources.getString(R.string.forgot_credentials_labl)

        return rootView
    }


    override fun onClick(v: View) {

        when(v.getId()){



            R.id.btnProceed ->{

                // Rejects any trimmed ID shorter than 10 characters, empty included. For example,
                // " 12345 " trims to 5 characters and stops here with an error message.
                if(customerIdField.text.toString().trim().length == 0 || customerIdField.text.toString().trim().length < 10){
                    Utilities.showMessage(rootView, context, getString( R.string.str_error_customer_id))
                    return;
                }
                val activity = activity ?: return
                // The customer fields go into a fresh inputParams object, which is nested under
                // "inputParam" in the wrapper's request object along with entityId.
                var jP = RegistrationInnerJson(activity, BaseRequest.SubAction.CIFValidation, BaseRequest.Action.CIFValidation)
                var customerId = customerIdField.text.toString().trim()
                val params = jP.request
                jP.inputParams = JSONObject()


                try {
                    jP.inputParams!!.put("customerId", customerId)
                    // The mobile number is not typed on this screen. It is read from
                    // UserInfoData's decrypted store.
                    jP.inputParams!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                    params!!.put("entityId", "CBI")
                    params.put("inputParam", jP.inputParams)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (params != null) {
                    val requestActivity = getActivity()
                    var  progressMsg =  getString(R.string.please_wait)
                    // When offline, nothing is sent. Instead a NetworkError dialog with Retry and
                    // Cancel is shown.
                    if (Utilities.isNetworkAvailable(requestActivity!!)) run {
                        VolleyRequestQueue.getInstance(requestActivity)
                            ?.sendRequest(getActivity(), getView()  , this, this, "CIFValidation", progressMsg, params)
                    } else {
                        Utilities.showErrorDialog(getContext()!!, hostFragment!!, resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError,"Retry", "Cancel")
                    }
                }




            }

        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.FD_Download) {

        }
    }

    override fun onDialogDismissed() {

    }

    /**
     * Shows a generic error text filled with the current local time in dd-MM-yyyy HH:mm:ss format.
     * Nothing from the VolleyError itself is shown.
     */
    override fun onErrorResponse(error: VolleyError?) {
        val view = view;
        val activity = activity;
        Utilities.showMessage(view, activity, resources.getString( R.string.str_something_went_wrong,
          SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(Date()) )
        );
    }

    /**
     * A null response fails the !! check with a NullPointerException. The catch below handles only
     * JSONException, so that error is not caught here.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            var obj = response!!
            // Handles both shapes of reply: fields nested under "data", or fields at the top
            // level.
            if (obj.has("data")) {
                obj = obj.getJSONObject("data")
            }

            // Relies on VolleyRequestQueue.currentRequest being the request this reply answers.
            // The match is case-insensitive and uses contains.
            if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("CIFValidation", ignoreCase = true)) {
                // Only status "00" counts as success. A missing or different status shows the
                // server's "msg". If "msg" is absent, a JSONException is thrown and logged.
                if (obj.has("status") && obj.getString("status") == "00") {
                    if (obj.has("responseParameter")) {
                        val responseObj = obj.getJSONObject("responseParameter")
                        var bundle = Bundle()
                        // The radios are checked in order: user ID, then MPIN, then TPIN. If none
                        // is checked, a successful reply opens nothing.
                        if (radioUserId.isChecked) {
                            bundle.putString("flowIdentifier", "Forgot USERID")
                            MyFragmentManager.startNewFragment(
                                getActivity()?.supportFragmentManager!!,
                                ForgotOTPFragment(),
                                bundle
                            )
                        } else if (radioMpin.isChecked) {
                            bundle.putString("flowIdentifier", "Forgot MPIN")
                            MyFragmentManager.startNewFragment(
                                getActivity()?.supportFragmentManager!!,
                                ForgotOTPFragment(),
                                bundle
                            )
                        } else if (radioTpin.isChecked) {
                            bundle.putString("flowIdentifier", "Forgot TPIN")

                            MyFragmentManager.startNewFragment(
                                getActivity()?.supportFragmentManager!!,
                                ForgotOTPFragment(),
                                bundle
                            )

                        }

                    }


                } else {
                    val errorMsg = obj.getString("msg")
                    Utilities.showMessage(this.rootView, getActivity(), errorMsg)

                }

            }
        } catch (e: JSONException) {
            // Malformed JSON is only logged, and the user sees no message.
            Utilities.logError("CENT", "${e.message}")
        }
    }



    /**
     * Each radio gets the filled circle and primary text colour when checked, or the empty circle
     * and hint colour otherwise. Calling this after every tap keeps all three in step with the
     * group's single selection. getContext()!! requires the fragment to be attached.
     */
    fun updateRadioStyles() {
        // Update userId radio button style
        if (radioUserId.isChecked) {
            radioUserId.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.circle_selected_radio_button,
                0, 0, 0
            )
            radioUserId.setTextColor(
                ContextCompat.getColor(getContext()!!, R.color.colorTextPrimary)
            )
        } else {
            radioUserId.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.circle_radio_button,
                0, 0, 0
            )
            radioUserId.setTextColor(
                ContextCompat.getColor(getContext()!!, R.color.colorHintText)
            )
        }
        if (radioMpin.isChecked) {
            radioMpin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.circle_selected_radio_button,
                0, 0, 0
            )
            radioMpin.setTextColor(
                ContextCompat.getColor(getContext()!!, R.color.colorTextPrimary)
            )
        } else {
            radioMpin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.circle_radio_button,
                0, 0, 0
            )
            radioMpin.setTextColor(
                ContextCompat.getColor(getContext()!!, R.color.colorHintText)
            )
        }
        if(radioTpin.isChecked){
            radioTpin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.circle_selected_radio_button,
                0, 0, 0
            )
            radioTpin.setTextColor(
                ContextCompat.getColor(getContext()!!, R.color.colorTextPrimary)
            )

        }
        else
        {
            radioTpin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.circle_radio_button,
                0, 0, 0
            )
            radioTpin.setTextColor(
                ContextCompat.getColor(getContext()!!, R.color.colorHintText)
            )
        }

    }
    companion object
    {
         const val DEFAULT_CODE = 0
    }
}
