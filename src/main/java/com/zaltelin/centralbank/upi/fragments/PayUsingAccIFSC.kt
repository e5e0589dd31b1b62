/*
 * Drives a UPI payment to a bank account and IFSC code: the fragment fills a spinner from the
 * user's UPI entries, and when onProceed gets true it reads the form into a nested request JSON
 * and sends it through the shared VolleyRequestQueue with itself as listener. onResponse unwraps
 * an optional "data" object and picks a branch by the queue's current request tag. Balance replies
 * update the balance text. Transfer replies either open NewCommonSuccessFragment with rows from
 * buildSuccessData or show the server's message in a dialog. Any exception while handling a reply
 * is reported and replaced with a generic snackbar.
 */
package com.zaltelin.centralbank.upi.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.PayIfscClickListener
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
import com.zaltelin.centralbank.databinding.FragmentPayToAccIfscBinding
import com.zaltelin.centralbank.upi.model.UPIModel
import com.zaltelin.centralbank.upi.services.UPIInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject
import org.json.JSONException
import unnamed.UiHelpers
import java.util.Locale

/**
 * The fragment is its own Volley success and error listener, confirmation callback, dialog
 * callback and success-screen button callback, so every reply and click from the screens it opens
 * comes back into this class.
 */
class PayUsingAccIFSC : Fragment(), SuccessDialogCallBack, Response.Listener<JSONObject>, Response.ErrorListener,
    CustomDialogClick, ConfirmationProceed, SuccessFragmentButtonClick

{

    var _binding: FragmentPayToAccIfscBinding? = null
    // Non-null view of _binding. It throws NullPointerException if read before onCreateView has
    // set _binding.
    val binding get() = _binding!!


    // Holds the rrn from the latest successful transfer reply and is passed to the success model.
    // If a reply has an empty responseParameter, it keeps its earlier value, which is "" on the
    // first transfer.
    var rrnNumber: String? = ""

    // These three are set to this fragment in onCreate and stay null until then, so the !! reads
    // of them fail if reached earlier.
    var networkRetryTarget: PayUsingAccIFSC? = null
    var dialogTarget: PayUsingAccIFSC? = null
    var successButtonTarget: PayUsingAccIFSC? = null

    // Builds the success-screen rows in a fixed order: to account, to IFSC, date and time, payer
    // name, from VPA, amount, remarks. It reads the form fields as they stand when the reply
    // arrives, and dateTime must not be null.
    fun buildSuccessData(refNo: String, dateTime: String?): ArrayList<SuccessModel.Data> {
        val list = ArrayList<SuccessModel.Data>()
        list.add(
            SuccessModel.Data(
                SuccessModel.Fields.TO_ACCOUNT, binding.edtAccNo.text.toString()
            )
        )
        list.add(
            SuccessModel.Data(
                SuccessModel.Fields.TO_IFSC, binding.edtIFSC.text.toString()
            )
        )
        list.add(SuccessModel.Data(SuccessModel.Fields.DATE_AND_TIME, dateTime!!))

        list.add(
            SuccessModel.Data(
                SuccessModel.Fields.PAYER_NAME,
                UserModel.getInstance()!!.upiList!![binding.spnDebAcc.selectedItemPosition].custName!!
            )
        )

        list.add(
            SuccessModel.Data(
                SuccessModel.Fields.FROM_VPA, binding.spnDebAcc.selectedItem.toString()
            )
        )

        // Formats to two decimals in the device's default locale, e.g. input "150.5" gives
        // "150.50". A blank or non-numeric amount throws NumberFormatException.
        val amtAbd = String.format("%.2f", binding.edtAmt.text.toString().toDouble())

        list.add(
            SuccessModel.Data(
                SuccessModel.Fields.AMOUNT, amtAbd
            )
        )


        list.add(
            SuccessModel.Data(
                SuccessModel.Fields.REMARKS, binding.edtRemark.text.toString()
            )
        )

        return list
    }

    override fun onDialogDismissed() {
        // Casts the context to AppCompatActivity and pops its fragment back stack at once, leaving
        // this screen.
        MyFragmentManager.popBackStackImmediately((context as AppCompatActivity).supportFragmentManager)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkRetryTarget = this
        dialogTarget = this
        successButtonTarget = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {


        // Inflate the layout for this fragment
        val view: View =
            inflater.inflate(R.layout.fragment_pay_to_acc_ifsc, container, false)

        // Binds the view that was just inflated. From here on, binding is usable until _binding is
        // cleared.
        _binding = FragmentPayToAccIfscBinding.bind(view)

        (activity as AppCompatActivity).setSupportActionBar(binding.root.findViewById(R.id.toolbar))

        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title = "Pay Using Account IFSC"

        AccountModel().accNum = "Select"
        // The adapter shows upiNameList, which must be non-null, and context must be attached, or
        // the !! throws.
        val accountAdapter: ArrayAdapter<*> =
            ArrayAdapter<String>(
                context!!,
                R.layout.spinner_item,
                UserModel.getInstance()!!.upiNameList!!
            )

        accountAdapter.setDropDownViewResource(R.layout.spinner_item_inside)


        binding.spnDebAcc.adapter = accountAdapter

        // Selection isn't tracked here. buildSuccessData and onProceed read selectedItem and
        // selectedItemPosition when they run.
        binding.spnDebAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                l: Long
            ) {

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        // Listener index 0: refresh balance icon, index 1: submit button
        binding.imgRefAccBal
            .setOnClickListener(PayIfscClickListener(this@PayUsingAccIFSC, 0))

        binding.btnSubmit.setOnClickListener(PayIfscClickListener(this@PayUsingAccIFSC, 1))

        return binding.root

    }


    // Ignores the error object, which may be null when called from onResponse, and shows a generic
    // message stamped with the current time. It needs the binding and an attached fragment for
    // resources.
    override fun onErrorResponse(error: VolleyError?) {

        Utilities.showSnackbar(
            binding.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    override fun onResponse(response: JSONObject?) {

        try {

            var responseObject = response
            // Replies may wrap their fields in "data" or carry them at the top level, and both
            // shapes are handled the same way below.
            if (responseObject!!.has("data")) {
                responseObject = responseObject.getJSONObject("data")
            }


            // Responses are routed by the tag of the queue's current request, matched
            // case-insensitively, so this fragment relies on that request still being the one this
            // response answers.
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("BalanceEnquiryService", true)
            ) {

                // Only status "00" counts as success. Other balance replies are dropped without
                // any message.
                if (responseObject!!.has("status") && responseObject.getString("status") == "00") {

                    showAvailableBalance(responseObject)

                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("UPIPayViaAccountIFSC", true)
            ) { //Transfer

                if (responseObject!!.has("status") && responseObject.getString("status") == "00") {

                    // getJSONObject throws JSONException when the key is absent, and the catch
                    // below reports it and shows a generic error to the user.
                    val responseParameter = responseObject.getJSONObject("responseParameter")

                    val statusMsg = responseObject.optString("msg")
                    val refid: String
                    // An empty responseParameter leaves refid blank and does not touch rrnNumber.
                    if (responseParameter.length() > 0) {
                        rrnNumber = responseParameter.optString("rrn")
                        refid = responseParameter.optString("RefNo")
                    } else {
                        refid = ""
                    }

                    // optString with a "" default never returns null, so the dateTime!! in
                    // buildSuccessData holds on this path.
                    val transTime = responseParameter.optString("transactionTime", "")
                    val successModel = SuccessModelWrapper

                        .instance.createSuccessCaseModel(
                            statusMsg,
                            rrnNumber,
                            true,
                            false,
                            false,
                            buildSuccessData(refid, transTime)
                        )
                    val bundle = Bundle()
                    bundle.putParcelable("keySuccessData", successModel)
                    // Re-serialises the typed amount through Double, e.g. "150" becomes "150.0"
                    // and "150.5" stays "150.5".
                    bundle.putString("Amount", binding.edtAmt.text.toString().toDouble().toString())
                    bundle.putBoolean("Fav", false)

                    bundle.putBoolean("SHOW_SHARE", true)



                    val fragment = NewCommonSuccessFragment()
                    // Buttons on the success screen call back into this fragment's onButtonClick,
                    // whose body is empty.
                    fragment.buttonClickListener = successButtonTarget!!

                    MyFragmentManager.addAndHideFragment(
                        (activity!!.supportFragmentManager),
                        this,
                        fragment,
                        R.id.container,
                        bundle
                    )

                } else {

                    // getString throws JSONException when "msg" is missing, so a failed reply
                    // without a message ends in the generic error instead of this dialog.
                    val statusMsg = responseObject.getString("msg")

                    Utilities.showCustomDialog(
                        context!!,
                        object : CustomDialogClick {
                            override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                            }

                            // Only the negative button leaves the screen, by popping the back
                            // stack. The positive handler has an empty body.
                            override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                                MyFragmentManager.popBackStackImmediately(
                                    (context as AppCompatActivity)
                                        .supportFragmentManager
                                )
                            }
                        },
                        statusMsg,
                        Constants.ErrorDialogTag.CommonError,
                        getString(R.string.btn_ok),
                        ""
                    )
                }
            }

        } catch (ex: Exception) {

            // Every exception in response handling ends here, including null-pointer and
            // number-format errors, and the screen shows a generic error.
            UiHelpers.appendExceptionAndReport(ex, StringBuilder(""), "CENT")
            // onErrorResponse reads binding and resources. Those throw once the view is gone or
            // the fragment is detached, so the snackbar is shown only when both are still
            // available.
            if (_binding != null && isAdded) {
                onErrorResponse(null)
            }
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {

    }

    override fun onProceed(status: Boolean) {
        // A false status sends nothing and leaves the form as it is.
        if (status) {
            val jsonHandler = UPIInnerJson(
                activity!!,
                BaseRequest.SubAction.UPIPayViaAccountIFSC,
                BaseRequest.Action.UPIPayViaAccountIFSC
            )

            val accountNewModel: String = binding.spnDebAcc.selectedItem.toString()
            val account: String = binding.edtAccNo.text.toString()
            val ifsc: String = binding.edtIFSC.text.toString()
            val amount: String = binding.edtAmt.text.toString()
            val remark: String = binding.edtRemark.text.toString()
            // The value typed in the edtTransPass field is sent as credData.
            val vpa: String = binding.edtTransPass.text.toString()

            // Same index rule as in buildSuccessData: the chosen spinner row picks the account,
            // account type, payer IFSC and customer name from upiList.
            val userModel: UPIModel? =
                UserModel.getInstance()!!.upiList!!.get(binding.spnDebAcc.selectedItemPosition)


            val requestJson = jsonHandler.requestJson!!
            // Replaces any earlier inner JSON, so each submission starts its parameters from an
            // empty object.
            jsonHandler.json = JSONObject()
            try {
                requestJson.put("entityId", "CBI")

                jsonHandler.json!!.put("language", "en_US")
                jsonHandler.json!!.put("entityId", "CBI")
                jsonHandler.json!!.put("accNum", userModel!!.accountNo)
                jsonHandler.json!!.put("accountType", userModel.accountType)
                jsonHandler.json!!.put("payerAddr", accountNewModel)
                jsonHandler.json!!.put("benAccountNo", account)
                jsonHandler.json!!.put("ifsc", ifsc)
                jsonHandler.json!!.put("payerIfsc", userModel.ifsc)
                jsonHandler.json!!.put("remarks", remark)
                jsonHandler.json!!.put("initiationMode", "00")
                jsonHandler.json!!.put("purpose", "00")
                jsonHandler.json!!.put("merchantCode", "0000")
                jsonHandler.json!!.put("amount", String.format(Locale.US, "%.2f", amount.toDouble()))
                jsonHandler.json!!.put("payerName", userModel.custName)
                jsonHandler.json!!.put("beneficiaryFlag", "C")
                jsonHandler.json!!.put("credData", vpa)
                jsonHandler.json!!.put("payMode", "ACCOUNT")
                jsonHandler.json!!.put("channelName", "UPI")
                jsonHandler.json!!.put("channel", "rc")
                jsonHandler.json!!.put("module", "UPI")
                jsonHandler.json!!.put("os", "Android")
                jsonHandler.json!!.put("cbsType", "NOMNI")
                jsonHandler.json!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                jsonHandler.json!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                jsonHandler.json!!.put("device", InnerJsonHandler.buildDeviceJson(activity!!))
                requestJson.put("device", DeviceInfo.buildDeviceInfo(activity!!))
                // Nests the inner parameters under "inputParam" next to the top-level entityId and
                // device objects.
                requestJson.put("inputParam", jsonHandler.json!!)
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }

            val strMsg = getString(R.string.please_wait)

            // The request's tag must keep "UPIPayViaAccountIFSC", because onResponse matches on
            // that text.
            sendTransferRequest(activity, requestJson, strMsg, "UPIPayViaAccountIFSC")
        }

    }

    fun showAvailableBalance(jsonObject: JSONObject) {

        // It checks status itself as well, so it also works when called with a reply that
        // onResponse has not already checked.
        if (jsonObject.has("status") && jsonObject.getString("status").equals("00")) {

            if (jsonObject.has("responseParameter")) {
                val responseParameterJsonObject = jsonObject.getJSONObject("responseParameter")

                if (responseParameterJsonObject.has("availableBalance")) {

                    val strAvailableBalance =
                        responseParameterJsonObject.getString("availableBalance")
                    // A non-numeric availableBalance throws NumberFormatException. When called
                    // from onResponse, that lands in its catch and shows the generic error.
                    val formattedBalance =
                        Utilities.formatAmount(strAvailableBalance.toDouble())
                    binding.tvSavAccBal.setText(formattedBalance)
                }
            }
        }
    }


    fun sendTransferRequest(
        context: Context?,
        jsonObject: JSONObject,
        showingMsg: String,
        endPoint: String
    ) {
        // A null context throws here before the connection check.
        if (Utilities.isConnected(context!!)) {

            val volleyRequestQueue = VolleyRequestQueue.getInstance(context)
            // If no queue instance is returned, nothing is sent and no message is shown.
            if (volleyRequestQueue != null) {

                // This fragment is passed twice, once as the success listener and once as the
                // error listener, so the reply comes back to onResponse or onErrorResponse.
                volleyRequestQueue.sendRequest(
                    activity,
                    binding.root,
                    this,
                    this,
                    endPoint,
                    showingMsg,
                    jsonObject
                )
            }
        } else {

            // When offline, the Retry and Cancel buttons are routed to networkRetryTarget, which
            // is this fragment's onPositiveClick and onNegativeClick.
            Utilities.showCustomDialog(
                this.context!!,
                networkRetryTarget!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    override fun onButtonClick(tag: Constants.SuccessActionTag?) {


    }


    companion object {

        const val DEFAULT_FLAG = 0
    }


}
