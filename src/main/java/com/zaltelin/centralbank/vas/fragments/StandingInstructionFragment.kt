/*
 * Runs the screen that sets up a recurring transfer from a chosen source account to a destination
 * picked by type, and submits it once a transaction password is confirmed. onCreateView fills the
 * source spinner, sets a monthly default and asks the server for the charges. It also hands the
 * radio buttons, date fields, refresh icon and submit button to StandingInstructionClickListener,
 * each with this fragment and a number. Replies to requests made through sendRequest reach
 * onResponse or onErrorResponse, and onResponse routes each one by the tag of
 * VolleyRequestQueue.currentRequest to the beneficiary, balance, charges or success handler.
 * Selections, dates, amount and frequency are kept in mutable fields, which onProceed reads to
 * build the create request and showSuccessScreen reads to build the receipt.
 */
package com.zaltelin.centralbank.vas.fragments

import app.ui.ViewInflater
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.databinding.FragmentStandardInstructionBinding
import com.zaltelin.centralbank.fundTransfer.model.BeneficiaryDetailsModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson
import app.ui.StandingInstructionClickListener
import unnamed.UiHelpers
import org.joda.time.Period
import org.joda.time.PeriodType
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class StandingInstructionFragment : Fragment(), SuccessDialogCallBack,
    SuccessFragmentButtonClick, Response.ErrorListener,
    ConfirmationProceed, Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Set in onCreateView, and every later access uses !!, so the methods below must only run
     * while the view exists.
     */
    var fragmentStandardInstructionBinding: FragmentStandardInstructionBinding? = null
    /**
     * Sent as accountType in the create request; set to an empty string whenever the source
     * account changes.
     */
    var accountType: String?=null
    /**
     * Shown as the payment type row on the success screen, where !! requires it to be non-null;
     * choosing a source account sets it to an empty string.
     */
    var paymentType:String?=null
    /**
     * Start date text in ddMMyyyy form, sent as startDateSI and reformatted to dd/MM/yyyy for the
     * success screen.
     */
    var startDate:String?=null
    /**
     * Date used by computeTransferCount. Both this and endDateValue start as the construction
     * time, so if neither changes the span is zero months and the count is 1.
     */
    var startDateValue: Date? = Date()
    /**
     * End date text in the same ddMMyyyy form, sent as endDateSI.
     */
    var endDate:String?=null
    var endDateValue:Date? = Date()
    /**
     * Source account chosen in spnFromAcc, or null while the placeholder is selected; onProceed
     * reads it with !!.
     */
    var fromAccModel: AccountModel? = null
    /**
     * Destination chosen in spnToAcc, or null while its placeholder is selected.
     */
    var toAccModel: AccountModel? = null
    /**
     * Beneficiaries parsed from the last beneficiary reply that held a responseParameter; read
     * only when the destination list is built for selector 2.
     */
    var beneficiaryList: ArrayList<BeneficiaryDetailsModel>? = null
    /**
     * Assigned this in onCreate and passed to Utilities.showErrorDialog as the dialog callback.
     */
    var dialogCallback: StandingInstructionFragment? = null
    /**
     * Destination selector used again when a beneficiary reply rebuilds spnToAcc; reset to 0 when
     * the source account changes.
     */
    var spinnerSelection = 0
    var currentFragment: StandingInstructionFragment? = null

    // callBack
    var dialogSuccessCallback: StandingInstructionFragment? = null
    /**
     * Sent as frequencyMode. frequencyCode is sent as frequency, and frequencyName is only shown
     * on the success screen.
     */
    var frequencyMode = ""
    var frequencyName = ""
    var frequencyCode = ""
    /**
     * Passed to computeTransferCount as the number of months between transfers, so it must be
     * positive; the monthly default is 1.
     */
    var transferCount = 0
    /**
     * Raw text of edtAmt, refreshed on each edit and converted to a number only in onProceed.
     */
    var amount: String = ""

    companion object {
        /**
         * Selector that populateToAccountSpinner matches with no branch, so the destination list
         * keeps only its placeholder.
         */
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These self-references stay null until onCreate runs, and later code dereferences them
        // with !!.
        dialogCallback = this
        currentFragment = this
        dialogSuccessCallback = this

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentStandardInstructionBinding = FragmentStandardInstructionBinding
            .inflate(inflater, container, false)
        val activity = activity as AppCompatActivity

        //setSupportActionBar
        activity.setSupportActionBar(fragmentStandardInstructionBinding!!.root.findViewById(R.id.toolbar))
        // The toolbar must become the support action bar first, because the up button and the
        // title below both act on supportActionBar.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity).setTitle(
            resources.getString(R.string.str_setStandingInstrution_labl)
        )

        val accountModelArrayList = ArrayList<AccountModel>()
        // Index 0 is a placeholder, which is why the selection listener treats position 0 as no
        // account.
        accountModelArrayList.add(UiHelpers.accountWithNumber("Select Account"))

        // PopulateAccounts
        UiHelpers.addFilteredAccounts(accountModelArrayList, UserModel.getInstance()!!, "HSS")
        // HSS accounts are added by the helper first and CAA accounts appended after them, so
        // positions after 0 follow that order.
        accountModelArrayList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            accountModelArrayList
        )
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        fragmentStandardInstructionBinding!!.spnFromAcc.adapter = adapter

        // accountSpinnerClickListener
        fragmentStandardInstructionBinding!!.spnFromAcc.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                @SuppressLint("SetTextI18n")

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the placeholder, so the model and the balance text are cleared
                    // rather than read.
                    if (position > 0) {
                        fromAccModel= accountModelArrayList[position]
                        fragmentStandardInstructionBinding!!.tvBal.text = Utilities.formatAmount(
                            accountModelArrayList.get(position).balance!!.toDouble()
                        )
                    } else {
                        fromAccModel= null
                        fragmentStandardInstructionBinding!!.tvBal.text = ""
                    }
                    // A new source account clears the destination side: the list is rebuilt with
                    // only its placeholder, the type radios are unchecked and the type fields
                    // emptied, so the user has to pick a destination type again.
                    populateToAccountSpinner(defaultIndex);
                    fragmentStandardInstructionBinding!!.rbOwnAcc.isChecked = false
                    fragmentStandardInstructionBinding!!.rbOtherCbiAcc.isChecked = false
                    fragmentStandardInstructionBinding!!.rbMyPpfAcc.isChecked = false
                    fragmentStandardInstructionBinding!!.rbMyLoanAcc.isChecked = false
                    fragmentStandardInstructionBinding!!.rbMySsy.isChecked = false
                    accountType= ""
                    paymentType= ""
                    spinnerSelection = 0

                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

        // default frequency: Monthly
        frequencyCode = "01"
        frequencyMode = "M"
        frequencyName = "Monthly"
        // For the monthly default, an interval of 1 makes computeTransferCount count one transfer
        // per whole month plus one.
        transferCount = 1
        if (activity!=null){
            // get Charges for Standing Instruction
            val vasStandingInstructionObj = VASInnerJson(activity,
                BaseRequest.SubAction.StandingInstructionChargesService,
                BaseRequest.Action.StandingInstructionChargesService)
            val jsonObjectBase = vasStandingInstructionObj.requestJson
            val jsonObjectHeader = JSONObject()
            vasStandingInstructionObj.inputParams = jsonObjectHeader
            try {
                jsonObjectHeader.put("language", "en_US")
                jsonObjectHeader.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                jsonObjectBase!!.put("entityId", "CBI")
                jsonObjectBase.put("inputParam", jsonObjectHeader)
            } catch (e: JSONException) {
                val errorLog: StringBuilder = StringBuilder("")
                UiHelpers.appendErrorAndReport(e, errorLog, "CENT")
            }
            // Only a null base object stops the send. After a JSON error has been reported, the
            // request still goes out with whatever fields were added before it; its tag lets
            // onResponse fill the charges note.
            if (jsonObjectBase != null) {
                sendRequest(activity,
                    jsonObjectBase,
                    getString(R.string.please_wait),
                    "StandingInstructionCharges")
            }
        }
        // Each control shares this fragment's fields with the listener and passes a distinct
        // number; what each number does is decided inside StandingInstructionClickListener.
        fragmentStandardInstructionBinding!!.rbOwnAcc.setOnClickListener(
            StandingInstructionClickListener(this, 0)
        )
        fragmentStandardInstructionBinding!!.rbOtherCbiAcc.setOnClickListener (
            StandingInstructionClickListener(this, 4)
        )
        fragmentStandardInstructionBinding!!.rbMyPpfAcc.setOnClickListener (
            StandingInstructionClickListener(this, 5)
        )
        fragmentStandardInstructionBinding!!.rbMyLoanAcc.setOnClickListener (
            StandingInstructionClickListener(this, 6)
        )
        fragmentStandardInstructionBinding!!.rbMySsy.setOnClickListener (
            StandingInstructionClickListener(this, 7)
        )
        fragmentStandardInstructionBinding!!.rbFreqMonth.setOnClickListener (
            StandingInstructionClickListener(this, 8)
        )
        fragmentStandardInstructionBinding!!.rbFreqQuarter.setOnClickListener (
            StandingInstructionClickListener(this, 9)
        )
        fragmentStandardInstructionBinding!!.rbFreqHalfYearly.setOnClickListener (
            StandingInstructionClickListener(this, 10)
        )
        fragmentStandardInstructionBinding!!.rbFreqYear.setOnClickListener (
            StandingInstructionClickListener(this, 11)
        )

        fragmentStandardInstructionBinding!!.tvStartDate.setOnClickListener (
            StandingInstructionClickListener(this, 12)
        )
        fragmentStandardInstructionBinding!!.tvEndDate.setOnClickListener (
            StandingInstructionClickListener(this, 1)
        )

        fragmentStandardInstructionBinding!!.imgRefAccBal.setOnClickListener (
            StandingInstructionClickListener(this, 2)
        )
        fragmentStandardInstructionBinding!!.edtAmt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Kept in step with each edit, so onProceed and showSuccessScreen can read the
                // current text without touching the view.
                amount= s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        fragmentStandardInstructionBinding!!.btnSubmit.setOnClickListener(
            StandingInstructionClickListener(this, 3)
        )
        return fragmentStandardInstructionBinding!!.root

    }

    /**
     * Which request a reply answers is read from the tag of VolleyRequestQueue.currentRequest, not
     * from the body, so the tags given to sendRequest must match the checks below.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            //if api response contains "data" then extract it
            var data = if (response!!.has("data")) response.getJSONObject("data") else response
            when {
                //ViewBeneficiaryList
                VolleyRequestQueue.currentRequest!!.tag.toString().contains("ViewBeneficiaryListService", ignoreCase = true) -> {
                    handleBeneficiaryResponse(data)
                }
                // successful responses
                data.has("status") && data.getString("status") == "00" -> {
                    when {
                        VolleyRequestQueue.currentRequest!!.tag.toString().contains("BalanceEnquiryService", ignoreCase = true) -> {
                            handleBalanceResponse(data)
                        }
                        VolleyRequestQueue.currentRequest!!.tag.toString().contains("StandingInstructionCharges", ignoreCase = true) -> {
                            handleChargesResponse(data)
                        }
                        //CreateStandingInstruction
                        VolleyRequestQueue.currentRequest!!.tag.toString().contains("CreateStandingInstruction", ignoreCase = true) -> {
                            showSuccessScreen(data)
                        }
                    }
                }
                // A failed reply shows the server's msg when there is one, and a generic text
                // otherwise.
                data.has("msg") -> {
                    Utilities.showErrorDialog (
                        activity!!, dialogCallback!!, data.getString("msg"),
                        Constants.ErrorDialogTag.CommonError, "OK", "")
                }
                else -> {
                    Utilities.showErrorDialog (
                        activity!!, dialogCallback!!, resources.getString(R.string.something_went_wrong),
                        Constants.ErrorDialogTag.CommonError, "OK", "")
                }
            }
        }catch (e:Exception){
            // The whole dispatch sits in one try, so a missing key or a bad number in any handler
            // ends up here. It is only reported, and the screen stays as it was.
            val errorLog: StringBuilder = StringBuilder("")
            UiHelpers.appendExceptionAndReport(e, errorLog, "CENT")
        }
    }
    /**
     * Updates beneficiaryList from a reply, then always rebuilds the destination list with
     * spinnerSelection. After a failed reply the previous list is kept and shown.
     */
    fun handleBeneficiaryResponse(data: JSONObject) {
        if (data.has("status")&&data.getString("status") =="00") {
            val jsonObjectResponse = data.getJSONObject("responseParameter")
            if (jsonObjectResponse.length() > 0) {
                // An empty list replaces the old one as soon as responseParameter has any key, so
                // a reply with an empty benefData leaves no beneficiaries rather than stale ones.
                beneficiaryList = ArrayList()
                val getBenificiaryDataJSONArray = jsonObjectResponse.getJSONArray("benefData")
                if (getBenificiaryDataJSONArray.length() > 0) {
                    val gson = Gson()
                    // Gson maps each benefData element onto a BeneficiaryDetailsModel through the
                    // ArrayList type that the TypeToken carries.
                    beneficiaryList = gson.fromJson(
                        getBenificiaryDataJSONArray.toString(),
                        object : TypeToken<ArrayList<BeneficiaryDetailsModel?>?>() {}.type
                    )
                }
            }
        }
        populateToAccountSpinner(spinnerSelection)
    }

    // handleResponse
    fun handleBalanceResponse(data: JSONObject) {
        // The shown balance changes only when the status, responseParameter and availableBalance
        // are all present; otherwise the old text stays.
        if (data.has("status")&&data.getString("status") =="00") {
            if (data.has("responseParameter")){
                val jsonObjectResponseParameter = data.getJSONObject("responseParameter")
                if (jsonObjectResponseParameter.has("availableBalance")){
                    // A non-numeric balance throws here, and the catch in onResponse handles it.
                    val availableBalance = jsonObjectResponseParameter.getString("availableBalance").toDouble()
                    val formattedBalance= Utilities.formatAmount(availableBalance)
                    fragmentStandardInstructionBinding!!.tvBal.text= formattedBalance
                }
            }
        }
    }

    //handleChargesResponse
    fun handleChargesResponse(data: JSONObject) {
        // The note becomes the two note strings with the SICharges text between them, used exactly
        // as sent; if the key is missing the note is left as it was.
        if (data.has("responseParameter")){
            val jsonObjectResponseParameter = data.getJSONObject("responseParameter")
            if (jsonObjectResponseParameter.has("SICharges")){
                val sICharges = jsonObjectResponseParameter.getString("SICharges")
                val formattedStandInstCharges= getString(R.string.str_stand_inst_note1)+" "+sICharges+
                        " "+getString(R.string.str_stand_inst_note2)
                fragmentStandardInstructionBinding!!.tvTranStandingInstNote.text= formattedStandInstCharges
            }
        }
    }

    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        // Only the HOME action does anything; any other tag is ignored.
        if (tag === Constants.SuccessActionTag.HOME) {
            Utilities.navigateToHome(
                activity!!, "")
        }
    }

    // computeTransferCount
    fun computeTransferCount(interval: Int): String {
        val p = Period.ZERO
        // With PeriodType.months only the months field is filled, so the year and day logs show 0.
        // For example, dates six whole months apart give 6 / 3 + 1 = 3 at interval 3 and 7 at
        // interval 1. Integer division drops a partial interval, so seven months at interval 3
        // also give 3. An end date before the start makes the months negative.
        val execCount = Period(startDateValue!!.time, endDateValue!!.time, PeriodType.months())
        Utilities.logDebug("StandingInstructionFragment", "No of Years : " + execCount.years)
        Utilities.logDebug("StandingInstructionFragment", "No of Month : " + execCount.months)
        Utilities.logDebug("StandingInstructionFragment", "No of Days : " + execCount.days)
        Utilities.logDebug("StandingInstructionFragment", "No of Quater : " + execCount.months / 3)
        Utilities.logDebug("StandingInstructionFragment", "No of Half : " + execCount.months / 6)
        Utilities.logDebug("StandingInstructionFragment", "No of Transfers : " + (execCount.months / interval + 1))
        // The + 1 counts the transfer at the start of the span on top of one per full interval.
        return (execCount.months / interval + 1).toString()
    }

    override fun onDialogDismissed() {
        // Dismissing through SuccessDialogCallBack acts as a back press on the activity.
        requireActivity().onBackPressed()
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        // Only a network error closes the activity. sendRequest uses this tag when offline and
        // labels the positive button Retry.
        if (tag == Constants.ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}

    // populateToAccountSpinner
    // 1: own accounts, 2: other CBI beneficiaries, 3: PPF, 4: loan, 5: SSY
    fun populateToAccountSpinner(selectedRadioButtonID: Int) {
        val accountModelArrayList = ArrayList<AccountModel>()
        // The placeholder at index 0 matches the position > 0 check in the listener below.
        accountModelArrayList.add(UiHelpers.accountWithNumber("Select"))
        // A selector outside 1 to 5, such as defaultIndex, adds nothing after the placeholder.
        when (selectedRadioButtonID) {
            1 -> {
                UiHelpers.addFilteredAccounts(accountModelArrayList, UserModel.getInstance()!!, "HSS")
                UiHelpers.addFilteredAccounts(accountModelArrayList, UserModel.getInstance()!!, "CAA")
            }
            3 -> UiHelpers.addFilteredAccounts(accountModelArrayList, UserModel.getInstance()!!, "PPF")
            4 -> UiHelpers.addFilteredAccounts(accountModelArrayList, UserModel.getInstance()!!, "LNA")
            5 -> UiHelpers.addFilteredAccounts(accountModelArrayList, UserModel.getInstance()!!, "SSY")
            2 -> {
                // Each beneficiary is copied into an AccountModel so the spinner shows it like an
                // own account; a null or empty beneficiaryList adds nothing.
                val accountModelList = ArrayList<AccountModel>()
                var accModel: AccountModel?
                if (beneficiaryList != null && beneficiaryList!!.isNotEmpty()) {
                    for (beneDetails in beneficiaryList!!) {
                        accModel = AccountModel()
                        accModel.accNum = beneDetails.beneficiary_account_no
                        accModel.customerName = beneDetails.benefName
                        accModel.branch = beneDetails.beneficiary_branch_name
                        accModel.accType = beneDetails.beneficiaryAccType
                        accModel.ifsc = beneDetails.beneficiaryIFSC
                        accountModelList.add(accModel)
                    }
                }
                accountModelArrayList.addAll(accountModelList)
            }
        }
        // The loop runs over an array copy, so removing from the list inside it is allowed. It
        // drops only the first entry whose number contains the source number as a substring; a
        // source of 1234 would also match 551234 if that entry came first.
        for (accDetails in accountModelArrayList.toTypedArray()) {
            if (fromAccModel != null && fromAccModel!!.accNum != null && fromAccModel!!.accNum!!.isNotEmpty()) {
                if (accDetails.accNum!!.contains(fromAccModel!!.accNum!!)) {
                    accountModelArrayList.remove(accDetails)
                    break
                }
            }
        }
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            accountModelArrayList
        )
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        // Each call replaces both the adapter and the listener. The listener holds this call's
        // local list, so positions index the list now shown.
        fragmentStandardInstructionBinding!!.spnToAcc.adapter = adapter
        fragmentStandardInstructionBinding!!.spnToAcc.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A real destination shows its trimmed customer name below the spinner; the
                    // placeholder hides that line and clears toAccModel.
                    if (position > 0) {
                        toAccModel= accountModelArrayList[position]
                        val acc_customer = toAccModel!!.customerName?.trim().toString()
                        fragmentStandardInstructionBinding!!.tvToAccAddres.text= acc_customer
                        fragmentStandardInstructionBinding!!.tvToAccAddres.visibility = View.VISIBLE
                    } else {
                        toAccModel= null
                        fragmentStandardInstructionBinding!!.tvToAccAddres.text= ""
                        fragmentStandardInstructionBinding!!.tvToAccAddres.visibility = View.GONE
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }
    }

    //Utility method
    fun setRecurringVisibility(isVisible: Boolean) {
        // The simulated tap on the monthly option resets the frequency through the same listener a
        // user tap would run, before the other options are shown or hidden.
        fragmentStandardInstructionBinding!!.rbFreqMonth.performClick()
        if (isVisible) {
            fragmentStandardInstructionBinding!!.rbFreqHalfYearly.visibility = View.VISIBLE
            fragmentStandardInstructionBinding!!.rbFreqQuarter.visibility = View.VISIBLE
            fragmentStandardInstructionBinding!!.rbFreqYear.visibility = View.VISIBLE
        } else {
            fragmentStandardInstructionBinding!!.rbFreqHalfYearly.visibility = View.GONE
            fragmentStandardInstructionBinding!!.rbFreqQuarter.visibility = View.GONE
            fragmentStandardInstructionBinding!!.rbFreqYear.visibility = View.GONE
        }
    }

    var pendingFlag: Boolean = false
    // showSuccessScreen
    fun showSuccessScreen(response: JSONObject) {
        // rrn stays null when responseParameter is missing, and becomes an empty string when that
        // object lacks the key.
        var rrn:String? = null
        val jsonObjectResponseParameter = response.optJSONObject("responseParameter")
        if (jsonObjectResponseParameter != null) {
            rrn= jsonObjectResponseParameter.optString("rrn", "")
        }
        val successModelWrapper = SuccessModelWrapper.instance
        val dataList = ArrayList<SuccessModel.Data>()
        // Rows are added in display order. paymentType must be non-null, and both accounts are
        // read through getAccNumOrThrow.
        dataList.add(SuccessModel.Data(SuccessModel.Fields.KEY_PAYMENT_TYPE,paymentType!!))
        dataList.add(SuccessModel.Data(SuccessModel.Fields.FROM_ACCOUNT,UiHelpers.getAccNumOrThrow(fromAccModel)))
        dataList.add(SuccessModel.Data(SuccessModel.Fields.TO_ACCOUNT,UiHelpers.getAccNumOrThrow(toAccModel)))
        dataList.add(SuccessModel.Data(SuccessModel.Fields.AMOUNT, amount!!))
        dataList.add(SuccessModel.Data(SuccessModel.Fields.FREQUENCY, frequencyName))
        // transferCount is passed as the interval, so this row shows the number of transfers for
        // the chosen frequency over the start to end span.
        dataList.add(SuccessModel.Data(SuccessModel.Fields.KEY_NO_OF_TRANSFERS, computeTransferCount(transferCount)))
        // Stored ddMMyyyy dates are converted to dd/MM/yyyy and joined with " - " into one row.
        val startDateFormatted= Utilities.formatDate(startDate, "ddMMyyyy", "dd/MM/yyyy")
        val endDateFormatted= Utilities.formatDate(endDate, "ddMMyyyy", "dd/MM/yyyy")
        val fromToDate= "$startDateFormatted - $endDateFormatted"
        dataList.add(SuccessModel.Data(SuccessModel.Fields.KEY_SI_STARTDATE_ENDDATE, fromToDate))
        val successCaseModel = successModelWrapper.createSuccessCaseModel(
            "Transaction Successful", rrn, true, false,
            false, dataList)
        val bundle = UiHelpers.successBundle("keySuccessData",
            successCaseModel, "header", "Transaction Successful")
        val newCommonSuccessFragment = NewCommonSuccessFragment()
        // Button clicks on the success screen come back to this fragment's onButtonClick.
        newCommonSuccessFragment.buttonClickListener = dialogSuccessCallback!!
        // The success fragment is placed in R.id.container through
        // MyFragmentManager.addAndHideFragment, together with this fragment and the bundle.
        MyFragmentManager.addAndHideFragment(
            activity!!.supportFragmentManager, this, newCommonSuccessFragment, R.id.container, bundle
        )
    }

    // error
    override fun onErrorResponse(error: VolleyError) {
        // The error text is filled with the current time as dd-MM-yyyy HH:mm:ss, so every failure
        // message carries its own timestamp.
        Utilities.showSnackbar(
            fragmentStandardInstructionBinding!!.root, activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }
    /**
     * This fragment is given to the shared queue as both listeners, so replies return to
     * onResponse or onErrorResponse, and tag is what onResponse later matches. context must be
     * non-null.
     */
    fun sendRequest(context: Context?, jsonObject: JSONObject?, message: String?, tag: String?) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val volleyRequestQueue =
                VolleyRequestQueue.getInstance(context)
            // If the queue instance is null, nothing is sent and no message is shown.
            if (volleyRequestQueue != null) {
                volleyRequestQueue.sendRequest(
                    activity, fragmentStandardInstructionBinding!!.root,
                    this, this, tag, message, jsonObject
                )
            }
        } else {
            // When offline the request is never queued. Instead an error dialog with the
            // NetworkError tag is shown, and onPositiveClick handles that tag.
            Utilities.showErrorDialog(
                requireContext(), dialogCallback!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    // create the standing instruction once the transaction password is confirmed
    override fun onProceed(isValidTransPass: Boolean) {
        // Nothing is built or sent unless the transaction password was confirmed as valid.
        if (isValidTransPass) {
            activity?.let {
                val vasStandingInstructionObj = DashboardInnerJson(
                    it, BaseRequest.SubAction.CreateStandingInstructionService,
                    BaseRequest.Action.CreateStandingInstructionService
                )
                // Both accounts must already be selected, because either one being null throws
                // here.
                val fromAccNo = fromAccModel!!.accNum
                val toAccNo = toAccModel!!.accNum
                val reason = fragmentStandardInstructionBinding!!.edtRemarks.text.toString()
                val transPassword = fragmentStandardInstructionBinding!!.edtTransPass.text.toString()
                val jsonObjectBase = vasStandingInstructionObj.requestJson

                // inputParams starts from the helper's object, and frequencyMode is put into it
                // again below with the same value.
                vasStandingInstructionObj.inputParams =
                    UiHelpers.newJsonObject(frequencyMode, "frequencyMode")
                val jsonObject = vasStandingInstructionObj.inputParams
                try {
                    jsonObject!!.put("language", "en_US")
                    jsonObject!!.put("accNum", fromAccNo)
                    jsonObject!!.put(
                        "mobileNo",
                        UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                    )
                    jsonObject!!.put("siNextPage", "00")
                    // The amount is sent in hundredths: "150.5" becomes 15050.0. Empty or
                    // non-numeric text throws NumberFormatException, which the JSONException
                    // handler does not catch, so amount must hold a number by this point.
                    jsonObject!!.put("amount", amount!!.toBigDecimal().movePointRight(2).toDouble())
                    jsonObject!!.put("SIAccounts", toAccNo)
                    jsonObject!!.put("accountType", accountType)
                    jsonObject!!.put("frequencyMode", frequencyMode)
                    jsonObject!!.put("frequency", frequencyCode)
                    jsonObject!!.put("startDateSI", startDate)
                    jsonObject!!.put("endDateSI", endDate)
                    jsonObject!!.put("remarks", reason)
                    // Only the encrypted form of the typed password is put in the request.
                    jsonObject!!.put("credData", EncryptionUtils.encrypt(transPassword))
                    jsonObject!!.put("channelName", "MBANKING")
                    jsonObjectBase!!.put("entityId", "CBI")
                    jsonObjectBase.put("inputParam", jsonObject)
                } catch (e: JSONException) {
                    val errorLog: StringBuilder = StringBuilder("")
                    UiHelpers.appendErrorAndReport(e, errorLog, "CENT")
                }
                if (jsonObjectBase != null) {
                    // The CreateStandingInstruction tag makes onResponse call showSuccessScreen
                    // when the reply's status is 00.
                    sendRequest(
                        activity,
                        jsonObjectBase,
                        getString(R.string.please_wait),
                        "CreateStandingInstruction"
                    )
                }
            }
        }

    }
}
