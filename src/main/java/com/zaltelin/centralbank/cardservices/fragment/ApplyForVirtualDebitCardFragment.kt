/*
 * Runs the screen where a user picks an account and a virtual debit card variant, enters a
 * transaction password, accepts the terms and applies for the card. onCreateView fills the static
 * feature text and the account spinner, then sends a card-type request whose response fills the
 * variant spinner. Submit validates the input into requestModel and opens a confirmation dialog,
 * and onProceed then builds and sends the apply request from that model. Both requests share
 * onResponse and onErrorResponse, which tell them apart by the tag of
 * VolleyRequestQueue.currentRequest and route apply results to a result fragment headed
 * "Successful" or "Failed".
 */
package com.zaltelin.centralbank.cardservices.fragment

import app.ui.ViewInflater
import unnamed.UiHelpers
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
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
import com.zaltelin.centralbank.cardservices.model.ApplyForVirtualDebitCardRequestModel
import com.zaltelin.centralbank.cardservices.model.DebitCardTypeResponseModel
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentApplyForVirtualDebitCardBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson


import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own listener for network responses, network errors, confirmation dialogs and
 * result-screen buttons, so every callback from those flows comes back to this one instance.
 */
class ApplyForVirtualDebitCardFragment : Fragment(), SuccessDialogCallBack, SuccessFragmentButtonClick, Response.ErrorListener,
    ConfirmationProceed, Response.Listener<JSONObject>, CustomDialogClick {

    companion object {
        const val DEFAULT_CODE = 0
    }
    lateinit var binding: FragmentApplyForVirtualDebitCardBinding
    /**
     * Holds the cardType of the chosen variant. It is null before the variant spinner is filled
     * and while its placeholder at position 0 is selected.
     */
    var selectedCardVariant: String? = null
    /**
     * Null while the "Select Account Number" placeholder at position 0 is selected.
     */
    var selectedAccount: AccountModel? = null
    /**
     * Set by the submit button after validation passes. onProceed and buildSuccessData dereference
     * it with !!, so they depend on submit having run first.
     */
    var requestModel: ApplyForVirtualDebitCardRequestModel? = null
    /**
     * Points at this same instance from onCreate on. It is dereferenced with !! when an error
     * dialog opens, so dialogs can only open after onCreate.
     */
    private var errorDialogHost: ApplyForVirtualDebitCardFragment? = null
    var self: ApplyForVirtualDebitCardFragment? = null
    /**
     * Set in onCreate to this instance and given to each result fragment as its button listener,
     * so onButtonClick here receives that fragment's button taps.
     */
    private var successHost: ApplyForVirtualDebitCardFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // These assignments run before onCreateView, so the hosts are set before any request or
        // dialog can use them.
        self = this
        successHost = self
        errorDialogHost = self
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentApplyForVirtualDebitCardBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?)
            .setTitle(resources.getString(R.string.str_apply_for_virtual_debit_card))
        val bulletPoints: MutableList<String> = ArrayList()
        bulletPoints.add(getString(R.string.str_key_feature_of_vdc_1))
        bulletPoints.add(getString(R.string.str_key_feature_of_vdc_2))
        bulletPoints.add(getString(R.string.str_key_feature_of_vdc_3))
        bulletPoints.add(getString(R.string.str_key_feature_of_vdc_4))
        bulletPoints.add(getString(R.string.str_key_feature_of_vdc_5))
        val bulletedText = Utilities.buildBulletedText(bulletPoints)
        binding.tvKeyFeaturesOfVdc.text = bulletedText
        // The terms label is parsed as HTML. The LinkMovementMethod set next is what makes the
        // links inside it respond to taps; without it they would show but not react.
        binding.tvTNCLabl.text = Html.fromHtml(
            getString(R.string.str_i_accept_tnc_virtual_debit_card),
            Html.FROM_HTML_MODE_COMPACT
        )
        binding.tvTNCLabl.movementMethod = LinkMovementMethod.getInstance()

        // Index 0 is a placeholder account, followed by the HSS and CAA accounts and then the OD
        // list, in that order. The listener below maps position 0 to null, so the placeholder
        // never becomes selectedAccount.
        val accountList: ArrayList<AccountModel?> = ArrayList()
        accountList.add(UiHelpers.accountWithNumber("Select Account Number"))
        UiHelpers.addFilteredAccounts(accountList, UserModel.getInstance()!!, "HSS")
        UiHelpers.addFilteredAccounts(accountList, UserModel.getInstance()!!, "CAA")
        accountList.addAll(UserModel.instance!!.getFilteredAccTypeList("OD"))

        val spinAdapter = ArrayAdapter(
            requireContext(), R.layout.spinner_item, accountList
        )
        spinAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnAcc.adapter = spinAdapter

        binding.spnAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedAccount = if (position > 0) accountList[position] else null
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        binding.cbAcceptTNC.setOnCheckedChangeListener {
            _, isChecked -> binding.btnSubmit.isEnabled = isChecked
        }
        // Each tap builds a new request from the current selections and the password field. If
        // validateRequest returns a non-empty message, an OK-only alert is shown and nothing is
        // sent.
        binding.btnSubmit.setOnClickListener {
            val request = ApplyForVirtualDebitCardRequestModel(selectedAccount, selectedCardVariant, binding.edtTransPass)
            val errorMsg = request.validateRequest(requireContext())
            if (!errorMsg.isNullOrEmpty()) {
                Utilities.showConfirmDialog(
                    requireActivity(), Utilities.TAG, "", errorMsg,
                    Constants.CommonMsgDialogTag.AlertDialog, "OK", "", true,
                    object : ConfirmationProceed {
                        override fun onProceed(isConfirmed: Boolean) { /* No action */
                        }
                    }
                )
                return@setOnClickListener
            }

            // Inside this lambda, this still refers to the fragment, so onProceed below receives
            // the dialog's answer.
            val confirmProceed: ConfirmationProceed = this
            Utilities.showConfirmDialog(
                requireActivity(),
                this.javaClass.simpleName,
                "Confirmation",
                "Are you sure you want to proceed with Virtual Debit Card security transaction procedure?",
                Constants.CommonMsgDialogTag.CommonDialog,
                "Confirm",
                "Cancel",
                true,
                confirmProceed
            )
            // Stored so that onProceed, called back from the confirmation dialog, can read the
            // validated request.
            requestModel = request
        }

        // Requests the available card variants as soon as the view is built. The service name
        // "GetDebitCardTypeService" is the text onResponse looks for in the request tag to route
        // the reply to the variant spinner. Nothing is sent if the builder returns null.
        if (activity != null) {
            val vasJsonObjectBuilder = VASInnerJson(
                requireActivity(),
                BaseRequest.SubAction.GetVirtualCardType,
                BaseRequest.Action.GetVirtualCardType
            )
            val jsonObject = vasJsonObjectBuilder.buildAccountTypeRequest()
            if (jsonObject != null) {
                sendRequest(activity, jsonObject, getString(R.string.please_wait), "GetDebitCardTypeService")
            }
        }

        return binding.root
    }


    /**
     * Expects a placeholder at index 0, which onResponse inserts, so position 0 maps to a null
     * selectedCardVariant.
     */
    private fun initVirtualDebitCardVariantSpinners(
        variantList: ArrayList<DebitCardTypeResponseModel>
    ) {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item, variantList
        )
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnVirtualDebitCardVariant.adapter = adapter
        binding.spnVirtualDebitCardVariant.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {
                    selectedCardVariant = if (position > 0)
                        variantList[position].cardType else null
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
    }


    /**
     * Returns without showing anything if responseParameter or its rrn is missing. Otherwise it
     * opens a result fragment headed "Successful" with the message, the rrn and a summary from
     * buildSuccessData, adds it to R.id.container, and passes this fragment to addAndHideFragment
     * along with it.
     */
    private fun showApplySuccess(response: JSONObject) {
        if (!response.has("responseParameter")) return
        val responseParameterJsonObject = response.getJSONObject("responseParameter")
        if (!responseParameterJsonObject.has("rrn")) return
        val rrn = responseParameterJsonObject.optString("rrn", "")
        val displayMsg = response.optString("msg", "")
        val date = responseParameterJsonObject.optString("transactionTime", "")
        val successModel = SuccessModelWrapper.instance.createSuccessCaseModel(
            displayMsg, rrn,
            true, false, false, buildSuccessData(date)
        )
        val bundle = UiHelpers.successBundle("keySuccessData", successModel, "header", "Successful")
        val successFragment = NewCommonSuccessFragment()


        successFragment.buttonClickListener = successHost!!
        MyFragmentManager.addAndHideFragment(requireActivity().supportFragmentManager, this, successFragment, R.id.container, bundle)
    }

    /**
     * Builds the result summary rows: account number, variant and transaction time. It
     * dereferences requestModel.accountno and selectedCardVariant with !!, so both must be set by
     * the time an apply response arrives. The time is passed in with "dd MMM yyyy, HH:mm:ss" and
     * "dd MMM yyyy, hh:mm a" as the two patterns, so 14:30:00 in the first becomes 02:30 PM in the
     * second.
     */
    private fun buildSuccessData(date: String): MutableList<SuccessModel.Data> {
        val successData: MutableList<SuccessModel.Data> = ArrayList()
        successData.add(
            SuccessModel.Data(
                SuccessModel.Fields.ACCOUNT_NUMBER,
                requestModel!!.accountno!!
            )
        )
        successData.add(
            SuccessModel.Data(
                SuccessModel.Fields.VIRTUAL_DEBIT_CARD_VARIANT,
                selectedCardVariant!!
            )
        )
        successData.add(
            SuccessModel.Data(
                SuccessModel.Fields.DATE_AND_TIME, Utilities.convertDateFormat(
                    date, "dd MMM yyyy, HH:mm:ss",
                    "dd MMM yyyy, hh:mm a"
                )
            )
        )
        return successData
    }

    /**
     * Without an rrn, shows an error dialog with the server's msg, or the generic fallback text.
     * With an rrn, shows the same summary as a success but under a "Failed" header.
     */
    private fun showApplyFailure(response: JSONObject) {
        if (!response.has("responseParameter") || !response.getJSONObject("responseParameter").has("rrn")) {
            Utilities.showErrorDialog(
                requireActivity(), errorDialogHost!!,
                response.optString("msg", resources.getString(R.string.something_went_wrong)),
                Constants.ErrorDialogTag.CommonError, "OK", ""
            )
            return
        }
        val responseParameterJsonObject = response.getJSONObject("responseParameter")
        val rrn = responseParameterJsonObject.optString("rrn", "")
        val displayMsg = response.optString("msg", "")
        val date = responseParameterJsonObject.optString("transactionTime", "")
        val successModel = SuccessModelWrapper.instance.createSuccessCaseModel(
            displayMsg, rrn,
            true, false, false, buildSuccessData(date)
        )
        val bundle = UiHelpers.successBundle("keySuccessData", successModel, "header", "Failed")
        val successFragment = NewCommonSuccessFragment()
        successFragment.buttonClickListener = successHost!!
        MyFragmentManager.addAndHideFragment(requireActivity().supportFragmentManager, this, successFragment, R.id.container, bundle)
    }

    /**
     * Closing the dialog takes the user to the home screen.
     */
    override fun onDialogDismissed() {
        Utilities.goToHome(requireActivity(), "")
    }
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}

    /**
     * context is dereferenced with !!, so callers must pass a non-null activity. When offline,
     * nothing is queued and a NetworkError dialog offers Retry and Cancel. When online, this
     * fragment is passed as both the response and the error listener, along with the service name
     * and the wait message.
     */
    private fun sendRequest(
        context: Context?, request: JSONObject,
        message: String, serviceName: String
    ) {
        if (Utilities.isNetworkConnected(context!!)) {
            val volleyRequestQueue: VolleyRequestQueue? = VolleyRequestQueue.getInstance(context)
            volleyRequestQueue?.sendRequest(
                activity, binding.root, this, this, serviceName, message, request
            )
        } else {
            Utilities.showErrorDialog(
                requireContext(), errorDialogHost!!, resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    /**
     * Runs only on a confirmed dialog. It builds the apply payload from requestModel, with the
     * mobile number and customer id read from UserInfoData. The transaction password goes out only
     * in encrypted form, as credData. The payload is nested under inputParam of the builder's base
     * request. A JSONException is reported through UiHelpers, and data is still sent if it is
     * non-null.
     */
    override fun onProceed(isConfirmed: Boolean) {
        if (!isConfirmed) return
        if (activity != null) {
            val builder = CardServicesInnerJson(
                requireActivity(),
                BaseRequest.SubAction.DebitCardRequest,
                BaseRequest.Action.DebitCardRequest
            )
            val request = requestModel!!
            val wsObj = JSONObject()
            val data = builder.baseRequest
            // The builder keeps a reference to wsObj, so the fields put into it below are visible
            // through inputParam.
            builder.inputParam = wsObj
            try {
                wsObj.put("entityId", "CBI")
                wsObj.put("language", "en_US")
                wsObj.put("mobileNo", UserInfoData.instance!!.readDecryptedString("FKDC"))
                wsObj.put("customerId", UserInfoData.instance!!.readDecryptedString("THMD"))
                wsObj.put("accountno", request.accountno)
                wsObj.put("cardType", request.cardVariant)
                wsObj.put("cardIdentificationCode", "V")
                wsObj.put("embossName", request.nameonCard)
                wsObj.put("credData", EncryptionUtils.encrypt(request.tpin!!))
                wsObj.put("channelName", "MBANKING")
                data!!.put("entityId", "CBI")
                data.put("inputParam", wsObj)
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            if (data != null) {
                sendRequest(
                    activity, data, getString(R.string.please_wait),
                    "ApplyForVirtualDebitCard"
                )
            }
        }
    }

    /**
     * Any Volley error, for either request, shows the same snackbar, with the current time
     * formatted as "dd-MM-yyyy HH:mm:ss" passed into the message.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackbar(binding.root, activity, resources.getString(R.string.str_something_went_wrong,
            UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }

    /**
     * Unwraps a "data" object if present, otherwise uses the response itself. Status "00" leads to
     * the success branches, and any other status leads to the failure branches. Within each
     * branch, the case-insensitive tag of VolleyRequestQueue.currentRequest decides which screen
     * update runs: "ApplyForVirtualDebitCard" is checked before "GetDebitCardTypeService". A
     * successful response whose tag matches neither name is ignored. Any exception in here is
     * reported through UiHelpers.appendExceptionAndReport instead of being thrown.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            val result = if (response!!.has("data"))  response.getJSONObject("data") else response
            if (result.has("status") && result.getString("status") == "00") {
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("ApplyForVirtualDebitCard", true)) {
                    showApplySuccess(result)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("GetDebitCardTypeService", true) && result.has("status")) {
                    if (result.getString("status") == "00") {
                        if (result.has("responseParameter")) {
                            val jsonObject = result.optJSONObject("responseParameter")
                            val cardTypeArray = jsonObject?.optJSONArray("GetVirtualCardType")
                            if (cardTypeArray != null) {
                                // The placeholder is added first, so the spinner's position 0 is
                                // the "select variant" text. If Gson fails to parse the array, the
                                // exception is swallowed and only the placeholder remains. Because
                                // the placeholder is always present, the isNotEmpty check always
                                // passes and the spinner is always set.
                                val variant: ArrayList<DebitCardTypeResponseModel> = java.util.ArrayList()
                                val model = DebitCardTypeResponseModel()
                                model.cardType = getString(R.string.str_select_virtual_debit_card_variant)
                                variant.add(model)
                                try {
                                    variant.addAll(Gson().fromJson(cardTypeArray.toString(),
                                        object : TypeToken<ArrayList<DebitCardTypeResponseModel?>?>() {}.type))
                                } catch (ignored: Exception) {}
                                if (variant.isNotEmpty()) {
                                    initVirtualDebitCardVariantSpinners(variant)
                                }
                            } else {
                                // A responseParameter that is missing or lacks a
                                // GetVirtualCardType array shows the server's msg, or the fallback
                                // string.
                                Utilities.showErrorDialog(
                                    requireActivity(), errorDialogHost!!,
                                    result.optString("msg",
                                            resources.getString(R.string.str_address_details_not_available_cannot_proceed)),
                                    Constants.ErrorDialogTag.CommonError, "OK", ""
                                )
                            }
                        } else {
                            Utilities.showErrorDialog(
                                requireActivity(), errorDialogHost!!,
                                result.optString("msg",
                                        resources.getString(R.string.str_address_details_not_available_cannot_proceed)),
                                Constants.ErrorDialogTag.CommonError, "OK", ""
                            )
                        }
                    }
                }
            } else {
                // Non-"00" apply responses go to the failure result screen. A non-"00" reply to
                // any other request shows a generic error dialog.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("ApplyForVirtualDebitCard", true)) {
                    showApplyFailure(result)
                } else {
                    Utilities.showErrorDialog(
                        requireActivity(),
                        errorDialogHost!!,
                        result.optString("msg", resources.getString(R.string.something_went_wrong)),
                        Constants.ErrorDialogTag.CommonError, "OK", ""
                    )
                }
            }
        } catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Only the HOME action does anything, and it returns the user to the home screen. Every other
     * tag is ignored.
     */
    override fun onButtonClick(resultTag: Constants.SuccessActionTag?) {
        if (resultTag == Constants.SuccessActionTag.HOME) {
            Utilities.goToHome(requireActivity(), "")
        }
    }
}
