/*
 * Registers a positive-pay cheque request: the user picks a debit account, a drawee type, the
 * cheque number, date and amount, and either a payee name or a collection type, and the fragment
 * posts these and shows the result. Spinner and text listeners copy the user's choices into fields
 * as they change, while the radio buttons, the date picker and the submit button share
 * PositivePayClickListener, told apart by the indices 0 to 3. onProceed builds the JSON request
 * from those fields and sends it through VolleyRequestQueue, with this fragment as both the
 * success and the error listener. onResponse unwraps the reply and hands a success to
 * handleSuccessResponse, which shows NewCommonSuccessFragment; that fragment's buttons call back
 * into onButtonClick. onCreate must run before any of this, because it sets the self-references
 * that are passed on as callbacks.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentPositivePayRequestBinding
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import app.ui.PositivePayClickListener
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers
import java.util.Objects

@Suppress("DEPRECATION", "DEPRECATION")
class PositivePayRequestFragment : Fragment(), SuccessDialogCallBack,
    SuccessFragmentButtonClick, Response.ErrorListener, ConfirmationProceed,
    Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Assigned in onCreateView, and every later use dereferences it with !!, so no method here may
     * run before the view is inflated.
     */
    var binding: FragmentPositivePayRequestBinding? = null
    var toolbar: Toolbar? = null
    /**
     * Stays null until the account spinner first reports a selection; onProceed and
     * handleSuccessResponse both dereference it with !!.
     */
    var accountModel: AccountModel? = null
    @Suppress("MemberVisibilityCanBePrivate")
    var dialogCallback: PositivePayRequestFragment? = null
    var selfReference: PositivePayRequestFragment? = null
    var successCallback: PositivePayRequestFragment? = null
    /**
     * Mirrors the raw text of the amount field and is sent unparsed as "amount".
     */
    var amount: String? = ""
    /**
     * onProceed sends this as chqDate; it stays null until something assigns it.
     */
    var chqDate: String? = null
    /**
     * draweeType holds the label shown on the success screen, and drawerType holds the code sent
     * in the request; onCreateView sets them to the individual defaults.
     */
    var draweeType: String? = null
    var drawerType: String? = null
    /**
     * Filled from the reply's responseParameter in handleSuccessResponse.
     */
    var rrn: String? = null
    var chequeNo: String? = null
    /**
     * Starts empty and later holds the display label from the collection spinner, not a code.
     */
    var collectionType: String? = ""
    var keyValueList: ArrayList<KeyValueModel>? = null
    /**
     * Taken from the reply; they are shown on the success screen in place of the values the user
     * typed.
     */
    var responseChequeDate: String? = null
    var responseAmount: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogCallback = this;
        selfReference = this;
        successCallback = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_positive_pay_request,
            container,
            false
        )
        // The inflated toolbar becomes the action bar, so the host must be an AppCompatActivity;
        // the two calls that follow rely on supportActionBar being set by this call.
        toolbar = binding!!.root.findViewById(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        Objects.requireNonNull((activity as AppCompatActivity?)!!.supportActionBar)!!.setDisplayHomeAsUpEnabled(true)
        Objects.requireNonNull((activity as AppCompatActivity?)!!.supportActionBar)!!.setTitle(resources?.getString(R.string.str_new_pos_pay_req))


        // A placeholder goes first so that spinner position 0 means no account, followed by the
        // HSS, CAA and OD lists in that order. The spinner shows accList itself, so a spinner
        // position indexes accList directly.
        val accList = ArrayList<AccountModel>()
        val accountModel_n = AccountModel()
        accountModel_n.accNum = "Select Account"
        accList.add(accountModel_n)
        val hssAccList = UserModel.getInstance()!!.getFilteredAccTypeList("HSS")
        accList.addAll(hssAccList)
        val caaAccList = UserModel.getInstance()!!.getFilteredAccTypeList("CAA")
        accList.addAll(caaAccList)
        val overdraftList = UserModel.getInstance()!!.getFilteredAccTypeList("OD")
        accList.addAll(overdraftList)
        // Create and set up the adapter
        val adapter = ArrayAdapter(context!!, R.layout.spinner_item, accList)
        adapter.setDropDownViewResource(R.layout.spinner_item_inside) // Dropdown view layout
        binding!!.spnDebAcc.adapter = adapter

        binding!!.spnDebAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the placeholder row, not a real account.
                if (position > 0) {
                    // Important to use position here to get the correct item
                    accountModel = accList[position] // This is the currently selected item
                } else {
                    // Resets to a blank model so that an earlier real choice is not submitted
                    // after the user goes back to the placeholder.
                    accountModel =  AccountModel();
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        binding!!.spnCollectionType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Spinner positions index straight into keyValueList, so the list must be non-null
                // and in the same order as the spinner's items. The label is kept: onProceed maps
                // it to its code.
                this@PositivePayRequestFragment.collectionType = keyValueList!![position].displayvalue
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // The index tells the shared click handler which view was clicked
        binding!!.rbIndividual.setOnClickListener(PositivePayClickListener(this, 0))
        // Index 1 selects the collection drawee type, 2 the date picker and 3 the submit button,
        // all in the same shared handler.
        binding!!.rbCollection.setOnClickListener(PositivePayClickListener( this, 1))

        binding!!.chequdatepicker.setOnClickListener(PositivePayClickListener(this,2))
        // Shows a numeric keyboard that also allows a decimal point.
        binding!!.ammountet.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // The special-character filter runs first, then input is capped at 12 characters; for
        // example "1234567.89" has 10 characters and fits.
        val filters: Array<InputFilter> = arrayOf(Utilities.specialCharFilter, InputFilter.LengthFilter(12))
        binding!!.ammountet.filters = filters


        binding!!.ammountet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The whole current text is copied on each change, so amount always matches what the
            // field shows after the filters have run.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s.toString()
                this@PositivePayRequestFragment.amount = input
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding!!.btnSubmit.setOnClickListener(PositivePayClickListener(this, 3))
        // These defaults match the individual radio button, so a submission made without touching
        // the radios takes the payee from etBenName.
        this.draweeType = "Individual"
        this.drawerType = "01"
        return binding!!.root
    }

    companion object {
        const val defaultFlag: Int = 0;
    }

    /**
     * Does nothing when confirmed is false or when the fragment has no activity.
     */
    override fun onProceed(confirmed: Boolean) {
        if (confirmed) {

            activity?.let {
                val hambugerInnerJson = HambugerInnerJson(it, BaseRequest.SubAction.PositivePayStatusRegistration, BaseRequest.Action.PositivePayStatusRegistration)
                val fromAccount = accountModel!!.accNum
                val amount: String? = this.amount
                val chequeNum: String = binding!!.chequno.text.toString()
                val payeeName: String = binding!!.etBenName.text.toString()
                val dateOfCheque: String? = this.chqDate
                val drawerType: String? = this.drawerType
                val collectionType: String? = this.collectionType

                // requestJson is filled in place, and a fresh inputParam object gets every field
                // before it is attached to requestJson under "inputParam".
                var baseRequest = hambugerInnerJson.requestJson
                val baseInputParam = JSONObject()
                hambugerInnerJson.inputParam = baseInputParam

                // A JSONException only prints its stack trace; the request is then still sent with
                // whatever fields were put before the failure.
                try {
                    hambugerInnerJson.inputParam!!.put("drawerType", drawerType)
                    // The checks run in this order and the first substring match wins, so a label
                    // containing two of these names gets the earlier code. Any label matching none
                    // is sent as an empty collectionType; an individual drawee keeps the empty
                    // label it starts with.
                    if (collectionType!!.contains("Maharashtra Sales Tax")) {
                        hambugerInnerJson.inputParam!!.put("collectionType", "01")
                    } else if (collectionType!!.contains("Post Office Payment")) {
                        hambugerInnerJson.inputParam!!.put("collectionType", "02")
                    } else if (collectionType!!.contains("University Fee Collection")) {
                        hambugerInnerJson.inputParam!!.put("collectionType", "03")
                    } else if (collectionType!!.contains("NPS")) {
                        hambugerInnerJson.inputParam!!.put("collectionType", "04")
                    } else if (collectionType!!.contains("Nepal Money Transfer")) {
                        hambugerInnerJson.inputParam!!.put("collectionType", "05")
                    } else if (collectionType!!.contains("UP VAT")) {
                        hambugerInnerJson.inputParam!!.put("collectionType", "06")
                    } else if (collectionType!!.contains("Haryana VAT")) {
                        hambugerInnerJson.inputParam!!.put("collectionType", "07")
                    } else if (collectionType!!.contains("Khazana")) {
                        hambugerInnerJson.inputParam!!.put("collectionType", "08")
                    } else if (collectionType!!.contains("Allen")) {
                        hambugerInnerJson.inputParam!!.put("collectionType", "09")
                    } else {
                        hambugerInnerJson.inputParam!!.put("collectionType", "")
                    }
                    hambugerInnerJson.inputParam!!.put("entityId", "CBI")
                    hambugerInnerJson.inputParam!!.put("language", "en_US")
                    // The customer id is read decrypted from UserInfoData under a fixed key, on
                    // every submission.
                    hambugerInnerJson.inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                    hambugerInnerJson.inputParam!!.put("accNum", fromAccount)
                    hambugerInnerJson.inputParam!!.put("amount", amount)
                    hambugerInnerJson.inputParam!!.put("chequeNo", chequeNum)

                    // A drawerType containing "02" means a collection, and then the collection
                    // label goes out as payeeName; for example, with drawerType "02" and a label
                    // containing "NPS", payeeName is that label and collectionType is "04".
                    if (drawerType!!.contains("02")) {
                        hambugerInnerJson.inputParam!!.put("payeeName", collectionType)
                    } else {
                        hambugerInnerJson.inputParam!!.put("payeeName", payeeName)
                    }
                    hambugerInnerJson.inputParam!!.put("chqDate", dateOfCheque)
                    hambugerInnerJson.inputParam!!.put("purpose", "")
                    hambugerInnerJson.inputParam!!.put("device", InnerJsonHandler.buildDeviceJson(it))
                    baseRequest!!.put("inputParam", hambugerInnerJson.inputParam)
                    baseRequest!!.put("entityId", "CBI")

                } catch (e: JSONException) {
                    try {
                        e.printStackTrace()
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
                // When offline, a retry dialog with the NetworkError tag is shown. Its callbacks
                // come back here: onPositiveClick and onNegativeClick ignore the tag, and
                // onDialogDismissed finishes the host activity.
                if (baseRequest != null) {
                    val requestActivity = activity
                    val progerssMsg = getString(R.string.please_wait)
                    if (Utilities.isNetworkAvailable(requestActivity!!)) {
                        val vr: VolleyRequestQueue? = VolleyRequestQueue.getInstance(requestActivity)
                        // The tag "PostPayRegistratoin" must stay identical to the one onResponse
                        // checks, or a successful reply will not reach handleSuccessResponse.
                        vr?.sendRequest(activity,
                                binding!!.root,
                                this,
                                this,
                                "PostPayRegistratoin",
                                progerssMsg,
                                baseRequest
                        )
                    } else Utilities.showDialog(context!!, dialogCallback!!, resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
                }
            }
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {}
    /**
     * Any dialog shown with dialogCallback, whether an error or the network prompt, finishes the
     * whole host activity when it is dismissed.
     */
    override fun onDialogDismissed() {
        activity!!.finish()
    }
    override fun onNegativeClick(tag: Constants.ErrorDialogTag  ) {}



    override fun onErrorResponse(error: VolleyError?) {
        // The snackbar text includes the current time in dd-MM-yyyy HH:mm:ss format.
        Utilities.showSnackBar(binding!!.root, activity, resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }

    /**
     * Returns "" for null, empty, blank or the literal text "null", and the value itself
     * otherwise; for example "  " and "null" both become "".
     */
    fun valueOrEmpty(value: String?): String {
        return if (value.isNullOrEmpty() || value == "null" || value.isBlank()) ""
        else value
    }
    override fun onResponse(response: JSONObject?) {
        // Replies may come wrapped in a "data" object; the fields are read from inside it when it
        // is present.
        var responseObject = response
        try {
            if (responseObject!!.has("data")) {
                responseObject = responseObject.getJSONObject("data")
            }
            // Status "00" counts as success. If the current request's tag does not match, nothing
            // is shown. A failed reply shows its own "msg" when it has one and a generic message
            // otherwise.
            if(responseObject!!.has("status") && responseObject.getString("status") == "00"){
                // currentRequest is read from the VolleyRequestQueue class, not from this reply,
                // so the tag check looks at whichever request that class last recorded.
                val jsonResponse = VolleyRequestQueue.currentRequest;
                if (jsonResponse!!.tag.toString().contains("PostPayRegistratoin",true)){
                    handleSuccessResponse(responseObject)
                }
            }else if(responseObject.has("msg")){
                Utilities.showDialog(
                        activity!!,
                        dialogCallback!!,
                        responseObject.getString("msg"),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""
                )
            }else{
                Utilities.showDialog(
                        activity!!,
                        dialogCallback!!,
                        resources.getString(R.string.something_went_wrong),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""
                )
            }
        }catch (e:Exception){
            // Every exception in this method, including one from a null reply or from
            // handleSuccessResponse, is reported here and shown to no one.
            UiHelpers.appendExceptionAndReport(e,StringBuilder(""),"CENT")
        }
    }


    /**
     * If the reply has no responseParameter object, nothing happens and no screen is shown.
     */
    private fun handleSuccessResponse(response: JSONObject) {
        if (response.has("responseParameter")) {
            val dataObj: JSONObject = response.getJSONObject("responseParameter")
            val messageStringToDisplay = response.optString("msg")
            // If dataObj is empty, the fields keep their earlier values; on a first submission
            // they are still null, and the !! calls below then throw into onResponse's catch.
            if (dataObj.length() > 0) {
                rrn = dataObj.optString("rrn");
                chequeNo = dataObj.optString("chequeNo")
                dataObj.optString("transactionTime")
                dataObj.optString("payeename")
                responseChequeDate = dataObj.optString("chequeDate")
                responseAmount = dataObj.optString("amount")
            }
            val successModelWrapper: SuccessModelWrapper = SuccessModelWrapper.instance
            val rrn: String? = rrn
            val fieldList: ArrayList<SuccessModel.Data> = ArrayList<SuccessModel.Data>()
            fieldList.add(SuccessModel.Data(SuccessModel.Fields.DRAWEE_TYPE,this.draweeType!!))
            // Going through toInt drops leading zeros, so "000123" becomes "123"; a non-numeric
            // value throws a NumberFormatException, which onResponse catches.
            fieldList.add(SuccessModel.Data(SuccessModel.Fields.CHEQUE_NUMBER,chequeNo!!.toInt().toString()))
            // The date arrives as ddMMyyyy digits and is shown with slashes as dd/MM/yyyy.
            fieldList.add(SuccessModel.Data(SuccessModel.Fields.CHEQUE_DATE,Utilities.convertDateFormat(responseChequeDate,"ddMMyyyy","dd/MM/yyyy")))
            // The amount is parsed to a Double before Utilities formats it, so an empty or
            // non-numeric value throws into onResponse's catch.
            fieldList.add(SuccessModel.Data(SuccessModel.Fields.AMOUNT,Utilities.formatAmount(responseAmount!!.toDouble())))
            // The account's toString output is what the success screen shows.
            fieldList.add(SuccessModel.Data(SuccessModel.Fields.ISSUE_DRAWER_ACC,this.accountModel!!.toString()))
            // Whether the collection spinner is visible decides which row is shown: the collection
            // label when it is visible, the typed beneficiary name otherwise.
            if (binding!!.spnCollectionType.visibility== View.VISIBLE){
                fieldList.add(SuccessModel.Data(SuccessModel.Fields.COLLECTION_TYPE,this.collectionType!!))
            }else{
                fieldList.add(SuccessModel.Data(SuccessModel.Fields.BENE_NAME,binding!!.etBenName.text.toString()))
            }
            val successDataModel = successModelWrapper.createSuccessCaseModel(
                messageStringToDisplay,
                rrn,
                true,
                false, false, fieldList)
            val extras = Bundle()
            extras.putParcelable("keySuccessData", successDataModel)
            extras.putString("Amount", responseAmount)
            extras.putBoolean("Fav", false)
            extras.putBoolean("SHOW_SHARE", true)
            val fragment = NewCommonSuccessFragment()
            // The success screen reports its button presses back to onButtonClick on this
            // fragment.
            fragment.buttonClickListener = successCallback!!
            val srcFragment = this
            // The success fragment is added into R.id.container while this one is hidden rather
            // than removed.
            MyFragmentManager.addAndHideFragment(activity!!.supportFragmentManager, srcFragment, fragment, R.id.container, extras)
        }
    }

    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        // HOME navigates to the home screen and SENDEMAIL only shows a coming-soon toast; any
        // other tag, null included, is ignored.
        when(tag) {
            Constants.SuccessActionTag.HOME -> {
                val homeActivity = activity!!
                binding!!.root
                Utilities.navigateToHome(homeActivity,"")
            }
            Constants.SuccessActionTag.SENDEMAIL -> {
                Utilities.showToast(activity!!,getString(R.string.str_coming_soon))
            }
            else ->{}
        }

    }


}
