/*
 * Collects a customer's re-KYC details (occupation, annual income, expected yearly credit,
 * qualification and religion) from five spinners and a TPIN field, then submits them through a
 * chain of network calls. Tapping proceed validates the form and requests an OTP. Every request
 * goes through VolleyRequestQueue with this fragment as both the success and error listener, and
 * onResponse picks the next step by matching a service name in the current request's tag. A
 * successful OTP response opens a dialog carrying the returned rrn, a successful OTPValidation
 * response triggers submitKycUpdate, and a successful update that has responseParameter sends a
 * ReKYCService request whose success shows a confirmation. The selected* fields are the state
 * shared by the spinner listeners, onClick and submitKycUpdate.
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.textfield.TextInputEditText
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.GetKYCDetailsModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import app.ui.DialogClickListener2
import app.ui.DialogDismissClickListener
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers
import unnamed.ViewClickListener

/**
 * Implements the dialog, success-button, click and Volley callback interfaces itself, so the same
 * instance handles the proceed tap, every network response and the dialog buttons, with no
 * separate listener objects.
 */
class CustomerProfileFragment : Fragment(), CustomDialogClick, SuccessFragmentButtonClick,
    View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * Assigned in onCreateView; showMessage and sendRequest both use it, so calling them before
     * the view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View
    private lateinit var spinnerOccupation: Spinner
    private lateinit var spinnerCredit: Spinner
    private lateinit var spinnerIncome: Spinner
    private lateinit var spinnerQualification: Spinner
    private lateinit var spinnerReligion: Spinner
    /**
     * Each selection is null while its spinner sits on the placeholder at position 0 and holds the
     * chosen KeyValueModel otherwise; onClick treats null as "not selected", and submitKycUpdate
     * reads each id with !!.
     */
    private var selectedOccupation: KeyValueModel? = null
    private var selectedIncome: KeyValueModel? = null
    private var selectedCredit: KeyValueModel? = null
    private var selectedQualification: KeyValueModel? = null
    private var selectedReligion: KeyValueModel? = null

    /**
     * Checked only for length in onClick; its text is not read anywhere else in this class.
     */
    private lateinit var tpinET: TextInputEditText


    /**
     * Set to this in onCreateView and passed with !! as the callback to showErrorDialog, so any
     * error path that runs before onCreateView would throw.
     */
    private var selfRef: CustomerProfileFragment? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager, which
        // is what onCreateView requires.
        rootView = inflater.inflate(R.layout.fragment_cust_profile, container, false)
        selfRef = this
        if (arguments != null) {
            // Read but not used further
            val kycDetailsModel = arguments?.getSerializable("KYCDetailsModel") as GetKYCDetailsModel?

        }

        // The spinners and TPIN field must be bound here, before the adapters and listeners below
        // use them; a missing id would leave a lateinit field holding null from findViewById.
        spinnerOccupation = rootView.findViewById(R.id.spn_occupation)
        spinnerCredit = rootView.findViewById(R.id.spn_expected_credit)
        spinnerIncome = rootView.findViewById(R.id.spn_income)
        spinnerQualification = rootView.findViewById(R.id.spn_qualification)
        spinnerReligion = rootView.findViewById(R.id.spn_religion)
        tpinET = rootView.findViewById(R.id.et_transactionpin)

        // The safe call skips wiring the button if the layout lacks btn_proceed, in which case
        // onClick never fires and no request can start.
        rootView.findViewById<Button>(R.id.btn_proceed)?.setOnClickListener(this)

        // The cast assumes the host activity is an AppCompatActivity. The toolbar becomes the
        // action bar so the title and up arrow can be set on it.
        val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.title = "Re-KYC Confirmation"
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)



        // Index 0 is a "- Select -" placeholder in every list below, so list positions line up
        // one-to-one with spinner positions, and a position above 0 is always a real choice.
        val occupationList: MutableList<KeyValueModel> = ArrayList<KeyValueModel>()

        occupationList.add(KeyValueModel("00","- Select -"))
        occupationList.add(KeyValueModel("0700","Retired Person"))
        occupationList.add(KeyValueModel("0999","Any other"))
        occupationList.add(KeyValueModel("0001","Private sector"))
        occupationList.add(KeyValueModel("0002","Public sector"))
        occupationList.add(KeyValueModel("0003","Self employed"))

        // ArrayAdapter shows each item's toString(), so the label text shown depends on
        // KeyValueModel; context!! throws if the fragment is not attached.
        val ArrayBalance = ArrayAdapter<KeyValueModel>(context!!, R.layout.spinner_item, occupationList)
        ArrayBalance.setDropDownViewResource(R.layout.spinner_item_inside)
        spinnerOccupation!!.adapter = ArrayBalance

        spinnerOccupation!!.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int,
                id: Long
            ) {
                // Android reports position 0 when the spinner first lays out, so the selection
                // starts as null and returns to null whenever the user picks the placeholder
                // again.
                if(position>0){
                    selectedOccupation = occupationList[position]
                }
                else{
                    selectedOccupation = null
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        } // Occupation Spinner


        // The id codes are sent as annual_income in submitKycUpdate; only the label half is shown
        // to the user.
        val incomeList: MutableList<KeyValueModel> = ArrayList<KeyValueModel>()
        incomeList.add(KeyValueModel("00","- Select -"))
        incomeList.add(KeyValueModel("01","Less than 60K"))
        incomeList.add(KeyValueModel("02","60k to 1Lakh"))
        incomeList.add(KeyValueModel("03","1Lakh to 5Lakh"))
        incomeList.add(KeyValueModel("04","5Lakh to 15Lakh"))
        incomeList.add(KeyValueModel("05","Greater than 15Lakh"))

        val ArrayincomeList = ArrayAdapter<KeyValueModel>(context!!, R.layout.spinner_item, incomeList)
        ArrayincomeList.setDropDownViewResource(R.layout.spinner_item_inside)
        spinnerIncome!!.adapter = ArrayincomeList

        spinnerIncome!!.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int,
                id: Long
            ) {
                // Same placeholder rule as occupation: for example, picking "1Lakh to 5Lakh" at
                // position 3 stores the item with id "03".
                if(position>0){
                    selectedIncome = incomeList[position]
                }
                else{
                    selectedIncome = null
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }




        // These ids become expected_credit_amount_per_year in the update request.
        val creditList: MutableList<KeyValueModel> = ArrayList<KeyValueModel>()
        creditList.add(KeyValueModel("00","- Select -"))
        creditList.add(KeyValueModel("01","Less than 1 Lakh"))
        creditList.add(KeyValueModel("02","Less than 5 Lakh"))
        creditList.add(KeyValueModel("03","Less than 10 Lakh"))
        creditList.add(KeyValueModel("04","Greater than 10 Lakh"))

        val Arraycredit = ArrayAdapter<KeyValueModel>(context!!, R.layout.spinner_item, creditList)
        Arraycredit.setDropDownViewResource(R.layout.spinner_item_inside)
        spinnerCredit!!.adapter = Arraycredit

        spinnerCredit!!.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int,
                id: Long
            ) {
                // Position 0 clears the selection, so onClick stops at the select_credit message
                // until a real band is chosen.
                if(position>0){
                    selectedCredit = creditList[position]
                }
                else{
                    selectedCredit = null
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }




        // These ids become education_qualification in the update request.
        val qualificationList: MutableList<KeyValueModel> = ArrayList<KeyValueModel>()
        qualificationList.add(KeyValueModel("00","- Select -"))
        qualificationList.add(KeyValueModel("01","Illiterate"))
        qualificationList.add(KeyValueModel("02","Upto Matriculation"))
        qualificationList.add(KeyValueModel("03","Undergraduate"))
        qualificationList.add(KeyValueModel("04","Graduate"))
        qualificationList.add(KeyValueModel("05","Post Graduate"))
        qualificationList.add(KeyValueModel("06","Professional"))

        val Arrayqualification = ArrayAdapter<KeyValueModel>(context!!, R.layout.spinner_item, qualificationList)
        Arrayqualification.setDropDownViewResource(R.layout.spinner_item_inside)
        spinnerQualification!!.adapter = Arrayqualification

        spinnerQualification!!.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int,
                id: Long
            ) {
                if(position>0){
                    selectedQualification = qualificationList[position]
                }
                else{
                    selectedQualification = null
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }


        // Twenty-two entries, placeholder included; the six-character ids are sent unchanged as
        // religion.
        val religionList: MutableList<KeyValueModel> = ArrayList<KeyValueModel>()

        religionList.add(KeyValueModel("00","- Select -"))
        religionList.add(KeyValueModel("010101","Hindu General"))
        religionList.add(KeyValueModel("010102","Hindu Scheduled Caste"))
        religionList.add(KeyValueModel("010103","Hindu Scheduled Tribe"))
        religionList.add(KeyValueModel("010104","Hindu Other Backward Caste"))
        religionList.add(KeyValueModel("010201","Islam Gen"))
        religionList.add(KeyValueModel("010301","Christian Gen"))
        religionList.add(KeyValueModel("010401","Sikh Gen"))
        religionList.add(KeyValueModel("010402","Sikh SC"))
        religionList.add(KeyValueModel("010403","Sikh ST"))
        religionList.add(KeyValueModel("010404","Sikh OBC"))
        religionList.add(KeyValueModel("010501","Jain Gen"))
        religionList.add(KeyValueModel("010601","Buddhist Gen"))
        religionList.add(KeyValueModel("010602","Buddhist SC"))
        religionList.add(KeyValueModel("010603","Buddhist ST"))
        religionList.add(KeyValueModel("010604","Buddhist OBC"))
        religionList.add(KeyValueModel("010701","ZORASTRIAN GEN"))
        religionList.add(KeyValueModel("010801","Bahaist GEN"))
        religionList.add(KeyValueModel("010901","Judaist GEN"))
        religionList.add(KeyValueModel("011001","agnosticist GEN"))
        religionList.add(KeyValueModel("019801","Caste Not Declared"))
        religionList.add(KeyValueModel("019901", "Others General"))

        val Arrayreligion = ArrayAdapter<KeyValueModel>(context!!, R.layout.spinner_item, religionList)
        Arrayreligion.setDropDownViewResource(R.layout.spinner_item_inside)
        spinnerReligion!!.adapter = Arrayreligion

        spinnerReligion!!.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int,
                id: Long
            ) {
                // Indexing religionList by the spinner position is valid only because the adapter
                // was built from this same list in the same order.
                if(position>0){
                    selectedReligion = religionList[position]
                }
                else{
                    selectedReligion = null
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }


        return rootView
    }

    /**
     * Handles transport failures for every request this fragment sends, whichever step of the
     * chain it belongs to.
     */
    override fun onErrorResponse(error: VolleyError?) {
        // Returns quietly if the fragment has already detached, because the message needs a
        // context.
        val context = context ?: return
        Utilities.showMessage(rootView, context, context.getString(R.string.str_connection_failed))
    }

    /**
     * Entry point for every successful HTTP response. Any JSONException, including one from a
     * missing msg field, is caught at the end and reported instead of crashing.
     */
    override fun onResponse(response: JSONObject?) {
        // A null response throws here, outside the try block, so it is not caught by the
        // JSONException handler.
        var jo:JSONObject = response!!
        try {
            // Unwraps an optional "data" envelope so status, msg and responseParameter are read
            // from the same level whether or not the server wrapped them.
            if (jo.has("data")) {
                jo = jo.getJSONObject("data")
            }
            // The service name of the request in flight decides how the response is handled
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("OtpGenerationService", ignoreCase = true)
            ) {
                // "00" is the only status treated as success in every branch; any other value, or
                // a missing status, falls through to showing msg.
                if (jo.has("status") && jo.getString("status") == "00"
                ) {
                    // getJSONObject throws if responseParameter is absent, while optString returns
                    // an empty rrn if only the rrn key is missing.
                    val responseParameters:JSONObject = jo.getJSONObject("responseParameter")
                    val rrn: String = responseParameters.optString("rrn")
                    // The rrn returned by OTP generation is handed to the dialog, which passes it
                    // to DialogClickListener2 together with the OTP field.
                    showOtpDialog(
                        context!!,
                        getString(R.string.submit),
                        getString(R.string.re_generate),
                        rrn
                    )
                } else {
                    val msg = jo.getString("msg")
                    Utilities.showMessage(rootView,activity, msg)
                }
            }

            else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("OTPValidation", ignoreCase = true)
            ) {
                // Matches the response to an OTP validation call, which is sent from outside this
                // class after the dialog's submit button is tapped.
                if (jo.has("status") && jo.getString("status") == "00"
                ) {
                    // Runs only after a successful OTP check, so the KYC update is never sent
                    // before the OTP is accepted.
                    submitKycUpdate()
                } else {
                    val msg = jo.getString("msg")
                    Utilities.showMessage(rootView,context, msg)
                }
            }
            else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("UpdateKYCService", ignoreCase = true)
            ) {
                // Branch for the response to submitKycUpdate's request; this check must come
                // before the final else, which handles ReKYCService.
                if (jo.has("status") && jo.getString("status") == "00"
                ) {
                    val responseData = jo.toString()
                    Utilities.log("CENT", responseData)

                    // With a success status but no responseParameter, nothing further happens and
                    // the chain stops here without a message.
                    if (jo.has("responseParameter")) {
                        // Returning here also leaves the try block, so the ReKYCService step is
                        // skipped if the fragment has detached.
                        val activity = activity ?: return
                        val kycCreateHandler = DashboardInnerJson(
                            activity,
                            BaseRequest.SubAction.ReKYCService,
                            BaseRequest.Action.ReKYCService
                        )
                        // buildDeviceRequest may return null, in which case no ReKYCService
                        // request is sent and the user sees nothing.
                        val json: JSONObject? = kycCreateHandler.buildDeviceRequest()
                        if (json != null) sendRequest(
                            activity!!,
                            json,
                            getString(R.string.please_wait),
                            "ReKYCService"
                        )
                    }
                } else {
                    val msg = jo.getString("msg")
                    Utilities.showMessage(rootView,context, msg)
                }
            }
            else{
                // The final branch covers ReKYCService and any other tag. Its success path acts
                // only on ReKYCService, but its failure path shows an error dialog for any tag.
                if (jo.has("status") && jo.getString("status") == "00") {
                    if (VolleyRequestQueue.currentRequest!!
                            .tag.toString()
                            .contains("ReKYCService", ignoreCase = true)
                    ) {
                        val msg = jo.optString("msg")
                        if (jo.has("responseParameter")) {
                            // Success is reported only when responseParameter is present, so a
                            // success status without it produces no message.
                            Utilities.showMessage(rootView,getActivity(), "Your Re-KYC details have been submitted successfully.")
                        }
                    }
                }
                else{
                    val msg = jo.getString("msg")
                    val context = context!!
                    val strMessage = msg
                    val tag = selfRef!!
                    val btn1Txt = resources.getString(R.string.str_ok)
                    // Unlike the other branches, which show a snackbar-style message, failures
                    // here open a dialog tagged CommonError with an OK button and an empty second
                    // button label.
                    Utilities.showErrorDialog(
                        context,
                        tag,
                        strMessage,
                        Constants.ErrorDialogTag.CommonError,
                        btn1Txt,
                        ""
                    )
                }
            }
        } catch (e: JSONException) {
            // Logs and reports the parse failure; the user gets no message, and any progress shown
            // by the request stays as VolleyRequestQueue leaves it.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Shared by all three senders. servicename becomes part of the request's tag, which onResponse
     * later matches by substring.
     */
    fun sendRequest(
        ctx: Context,
        requestJson: JSONObject?,
        msg: String?,
        servicename: String?
    ) {
        // Checks connectivity before queuing so an offline device gets a dialog instead of a
        // Volley error.
        if (Utilities.isNetworkAvailable(ctx)) {
            // getInstance is expected to return non-null here; the !! throws if it does not.
            val volleyRequestQueue = VolleyRequestQueue.getInstance(ctx)!!
            volleyRequestQueue.sendRequest(
                activity,
                rootView,
                this,
                this,
                servicename,
                msg,
                requestJson
            )
        } else {
            // Offline case: shows a dialog tagged NetworkError with Retry and Cancel labels, using
            // selfRef as the callback, so the button taps arrive at onPositiveClick or
            // onNegativeClick.
            Utilities.showErrorDialog(
                context!!,
                selfRef!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * First network step, started from onClick once validation passes. A successful response leads
     * to showOtpDialog in onResponse.
     */
    fun sendOtpRequest() {
        // Returns without sending if the fragment is detached.
        val activity = activity ?: return
        val inputParams = RegistrationInnerJson(
            activity,
            BaseRequest.SubAction.OtpGenerationService,
            BaseRequest.Action.OtpGenerationService
        )
        // requestJson is the handler's base request, and inputParam is attached to it below;
        // inputParams is replaced with a fresh object so no earlier values carry over.
        val requestJson = inputParams.requestJson
        inputParams.inputParams = JSONObject()
        try {

            inputParams.inputParams!!.put("entityId", "CBI")
            inputParams.inputParams!!.put("language", "en_US")
            // Customer id, mobile number and name are read as decrypted strings from UserInfoData;
            // getInstance()!! throws if it returns null.
            inputParams.inputParams!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParams.inputParams!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            inputParams.inputParams!!.put("customerName", UserInfoData.getInstance()!!.readDecryptedString("VFKS"))
            inputParams.inputParams!!.put("moduleName", "ReKYCUpdate")
            inputParams.inputParams!!.put("beneficiaryName", "")

            // A JSONException here is only printed, and the request is still sent with whatever
            // fields were added before the failure.
            requestJson!!.put("inputParam", inputParams.inputParams)
            requestJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        // requestJson was already dereferenced with !! above, so this check only guards the send
        // itself.
        if (null != requestJson) {
            sendRequest(
                activity,
                requestJson, getString(R.string.please_wait),
                "OtpGenerationService"
            )
        }
    }


    /**
     * Called from onResponse after a successful OTPValidation response. Its response comes back
     * tagged UpdateKYCService.
     */
    fun submitKycUpdate(){
        val activity = activity ?: return
        val kycCreateHandler = DashboardInnerJson(
            activity,
            BaseRequest.SubAction.UpdateKYCDetailsService,
            BaseRequest.Action.UpdateKYCDetailsService
        )


        // Requires all five selections to be non-null, which onClick checked before the OTP step;
        // a null here throws NullPointerException rather than showing a message.
        val occupation:String =  selectedOccupation!!.id
        val income:String =  selectedIncome!!.id
        val expCredit:String =  selectedCredit!!.id
        val qualification:String =  selectedQualification!!.id
        val religion:String =  selectedReligion!!.id

        // Same pattern as sendOtpRequest: take the base JSON, attach a fresh inputParams object as
        // inputParam, then add entityId.
        val requestJson = kycCreateHandler.requestJson
        kycCreateHandler.inputParams = JSONObject()
        try {

            kycCreateHandler.inputParams!!.put("language", "en_US")
            kycCreateHandler.inputParams!!.put("occupation", occupation)
            kycCreateHandler.inputParams!!.put("annual_income",income)
            kycCreateHandler.inputParams!!.put("channelName", "MBANKING")
            kycCreateHandler.inputParams!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            kycCreateHandler.inputParams!!.put("credData", "")
            kycCreateHandler.inputParams!!.put("expected_credit_amount_per_year",expCredit)
            kycCreateHandler.inputParams!!.put("education_qualification",qualification)
            kycCreateHandler.inputParams!!.put("religion",religion)
            kycCreateHandler.inputParams!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            // Device details are built from the handler's own context and nested under "device"
            // inside inputParam.
            kycCreateHandler.inputParams!!.put("device", InnerJsonHandler.buildDeviceJson(kycCreateHandler.context))

            // If a put above throws, the catch reports it and execution still reaches the send
            // below with whatever fields were already added.
            requestJson!!.put("entityId", "CBI")
            requestJson.put("inputParam", kycCreateHandler.inputParams)

        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        if (null != requestJson) {
            sendRequest(
                activity,
                requestJson, getString(R.string.please_wait),
                "UpdateKYCService"
            )
        }
    }



    /**
     * Builds a non-cancelable OTP entry dialog. btn1Text and btn2Text label the submit and cancel
     * buttons, and strMessage1 carries the rrn into the submit listener.
     */
    private fun showOtpDialog(
        context: Context,
        btn1Text: String?,
        btn2Text: String?,
        strMessage1: String?
    ) {
        val dialog = Dialog(context)
        // Casting context to AppCompatActivity means this needs an activity context; the caller
        // passes the fragment's host activity.
        val dialogView = (context as AppCompatActivity).layoutInflater
            .inflate(R.layout.oto_valdation, null)

        dialog.setContentView(dialogView)
        // The transparent window background lets the inflated layout's own background show; the
        // width then fills the screen while the height wraps the content.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tvSubmit = dialogView.findViewById<View>(R.id.btnRetry) as Button
        val tvCancel = dialogView.findViewById<View>(R.id.btn_cancel) as Button
        val tvOtp = dialogView.findViewById<View>(R.id.et_tpin) as EditText
        val ivClose = dialogView.findViewById<View>(R.id.crossIM) as ImageView
        tvSubmit.text = btn1Text
        tvCancel.text = btn2Text
        // strMessage1!! throws if the rrn is null, but optString in onResponse never returns null,
        // so an empty rrn is passed instead.
        tvSubmit.setOnClickListener(
            DialogClickListener2(tvOtp, context!!, dialog, this, strMessage1!!)
        )
        // Cancel and close use separate listeners built with their own integer arguments, which
        // are passed through as given.
        tvCancel.setOnClickListener(ViewClickListener(this, 14))
        ivClose.setOnClickListener(DialogDismissClickListener(dialog, 3))
        dialog.setContentView(dialogView)
        // With cancel disabled, back and outside taps do not close the dialog; only its buttons
        // and the close icon do.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The error dialog callbacks arrive here for both CommonError and NetworkError, and neither
     * tap has any effect in this class.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Only the HOME action does anything, navigating home with an empty second argument; other
     * tags are ignored.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        if (tag === Constants.SuccessActionTag.HOME) {
            Utilities.navigateToHome(activity!!, "")
        }
    }

    /**
     * Validates in a fixed order and stops at the first problem, so only one message is shown per
     * tap; the OTP request goes out only when everything passes.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.btn_proceed) {
            if (selectedOccupation == null)
                Utilities.showMessage(rootView,context, getString(R.string.select_occupation))

            else if (selectedIncome == null)
                Utilities.showMessage(rootView, context,  getString(R.string.select_income))

            else if (selectedCredit == null)
                Utilities.showMessage(rootView,context,  getString(R.string.select_credit))

            else if (selectedQualification == null)
                Utilities.showMessage(rootView, context,  getString(R.string.select_qualification))

            else if (selectedReligion == null)
                Utilities.showMessage(rootView, context,  getString(R.string.select_religion))

            else if (tpinET.text.toString().length == 0 || tpinET.text.toString().length < 7)
                // Reached when the TPIN is shorter than 7 characters; for example, "123456" (6
                // characters) shows empty_tpin, while "1234567" passes.
                Utilities.showMessage(rootView, context,getString(R.string.empty_tpin))

            else {
                // Starts the OTP, validation, update and ReKYC chain that onResponse drives from
                // here on.
                sendOtpRequest()
            }

        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
