/*
 * Lets the user pick a primary account from a spinner, accept the terms and enter a PIN, then
 * sends a PrimaryAccountConsentForP2P request through Volley. onCreateView fills the spinner with
 * a placeholder followed by the beneficiary list from UserModel, and the selection listener keeps
 * the choice in selectedAccount. The edit button calls onNegativeClick with the NetworkError tag,
 * which builds the request or shows a connection dialog when offline. onResponse and
 * onErrorResponse show success or error dialogs, and the dialog callbacks finish the activity.
 */
package com.zaltelin.centralbank.fundTransfer.fragment

import app.ui.ViewInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.databinding.FragmentSetPrimaryAccountBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers
import org.json.JSONException
import org.json.JSONObject

class SetPrimaryAccountFragment: Fragment(), View.OnClickListener, Response.ErrorListener,
    SuccessDialogCallBack, Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Set to this fragment and passed to the error dialogs as their callback target, so their
     * button clicks come back to this class.
     */
    var hostFragment: SetPrimaryAccountFragment? = null
    /**
     * Passed to the success dialog as its callback, so dismissing that dialog reaches
     * onDialogDismissed.
     */
    var callbackFragment: SetPrimaryAccountFragment? = null

    var binding: FragmentSetPrimaryAccountBinding? = null
    /**
     * Stays null while the placeholder is selected; onNegativeClick dereferences it with !!, so
     * the request must only be built after a real account is chosen.
     */
    var selectedAccount: AccountModel? = null

    /**
     * Returns without a dialog if the fragment is detached; otherwise the message includes the
     * current time formatted as dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError?) {
        val ctx = context ?: return
        Utilities.showErrorDialog(
            ctx,
            hostFragment!!,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            ),
            Constants.ErrorDialogTag.NetworkError,
            "Retry", "Cancel"
        )
    }

    /**
     * Only the NetworkError tag closes the activity; any other tag leaves the screen open.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        when (tag) {
            Constants.ErrorDialogTag.NetworkError -> {
                activity!!.finish()
            }

            else -> {}
        }
    }

    /**
     * Finishes the hosting activity every time this callback fires.
     */
    override fun onDialogDismissed() {
        activity!!.finish()
    }

    override fun onClick(view: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both references are set before any view or dialog exists, so later dialog calls with !!
        // do not fail.
        hostFragment = this
        callbackFragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val dataBinding =
            FragmentSetPrimaryAccountBinding.inflate(
                inflater,
                container,
                false
            )
        binding = dataBinding

        hostFragment = this
        // The casts below require the host activity to be an AppCompatActivity that can take the
        // toolbar as its action bar.
        val toolbar: Toolbar = binding!!.root.findViewById(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val actionBar = ViewInflater.requireActionBar(activity as AppCompatActivity?)
        actionBar.setTitle(resources.getString(R.string.str_set_primary_account))

        // Sends the consent request once an account is selected and the terms are accepted
        binding!!.btnEdit.setOnClickListener {
            // The request is sent only when both checks pass; the NetworkError tag is used because
            // onNegativeClick acts on any tag other than CommonError.
            if (selectedAccount != null && binding!!.cbAcceptTNC.isChecked) {
                onNegativeClick(Constants.ErrorDialogTag.NetworkError)
            }
        }

        val accountList = ArrayList<AccountModel>()
        // The placeholder sits at index 0, so each list index equals its spinner position and
        // beneficiaries start at 1.
        val defaultAccount = UiHelpers.accountWithNumber("Select Primary Account")
        accountList.add(defaultAccount)
        // Throws if the user model or its beneficiary list is null.
        accountList.addAll(UserModel.getInstance()!!.getWithinBeneList()!!)

        val adapter = ArrayAdapter<AccountModel>(
            context!!,
            R.layout.spinner_item,
            accountList
        )
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnPrimaryAccount.adapter = adapter

        val showAlertSnackBarChange = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 clears the choice, so going back to the placeholder unsets the
                // account; position 2, for example, picks the second beneficiary.
                if (position > 0) {
                    selectedAccount = accountList[position]
                } else {
                    selectedAccount = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding!!.spnPrimaryAccount.onItemSelectedListener = showAlertSnackBarChange

        return binding!!.root
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        // A null tag throws; CommonError, the tag used for server error dialogs, does nothing, and
        // every other tag builds and sends the request.
        if (tag!! != Constants.ErrorDialogTag.CommonError) {
            val accNum = selectedAccount!!.accNum
            // The remark becomes an empty string when the field holds no text.
            val remark = binding!!.edtRemark.text?.toString() ?: ""
            val tPin = binding!!.etSetPrimaryTpin.text.toString()
            val custName = selectedAccount!!.customerName

            val context = activity
            val subAction = BaseRequest.SubAction.PrimaryAccountConsentForP2P
            val action = BaseRequest.Action.PrimaryAccountConsentForP2P
            val stringRequest =
                DashboardInnerJson(activity!!, subAction, action)


            // The value stored under this key is sent as mobileNo.
            val fkdc = UiHelpers.getUserInfoValue(UserInfoData.Companion, "FKDC")
            val requestJson = stringRequest.requestJson
            val inputParams = JSONObject()
            stringRequest.inputParams = inputParams


            // If a put fails, the error is reported and the request is still sent with whatever
            // fields were added before the failure.
            try {
                inputParams.put("language", "en_US")
                inputParams.put("entityId", "CBI")
                inputParams.put("mobileNo", fkdc)
                inputParams.put("remarks", remark)
                inputParams.put("custName", custName)
                inputParams.put(
                    "customerId", UserInfoData.getInstance()!!
                        .readDecryptedString("THMD")
                )
                inputParams.put("accountno", accNum)
                inputParams.put("channelName", "MBANKING")
                // Only the encrypted form of the PIN goes into the payload.
                inputParams.put("credData", EncryptionUtils.encrypt(tPin))

                // The parameters are nested in the outer request object under inputParam.
                requestJson!!.put("entityId", "CBI")
                requestJson.put("inputParam", stringRequest.inputParams)
            } catch (je: JSONException) {
                UiHelpers.appendErrorAndReport(je, java.lang.StringBuilder(""), "CENT")
            }

            val pleaseWait = getString(R.string.please_wait)

            // The fragment acts as both success and error listener, and the tag string given here
            // is matched again in onResponse.
            if (Utilities.isNetworkAvailable(context!!)) {
                VolleyRequestQueue.getInstance(context)!!.sendRequest(
                    activity,
                    binding!!.root,
                    this,
                    this,
                    "PrimaryAccountConsentForP2P",
                    pleaseWait,
                    requestJson
                )
            } else {
                Utilities.showErrorDialog(
                    this.context!!,
                    hostFragment!!,
                    resources.getString(R.string.str_connection_failed),
                    Constants.ErrorDialogTag.NetworkError,
                    "Retry", "Cancel"
                )
            }
        }
    }

    override fun onResponse(response: JSONObject?) {
        var jsonObject = response
        try {
            // Reads status and msg from the nested data object if one is present, otherwise from
            // the top level.
            if (jsonObject!!.has("data")) jsonObject = jsonObject.getJSONObject("data")

            // Status 00 counts as success, but the success dialog appears only when the current
            // request tag contains the action name, ignoring case.
            if (jsonObject!!.has("status") && jsonObject.getString("status") == "00") {
                val n = VolleyRequestQueue.currentRequest!!.tag
                if (n.toString().contains("PrimaryAccountConsentForP2P", true)) {
                    Utilities.showSuccessDialog(
                        activity!!,
                        callbackFragment!!,
                        jsonObject.getString("msg"),
                        "OK"
                    )
                }
            } else {
                // Falls back to the generic message when the server sends no msg.
                val message = jsonObject.optString(
                    "msg",
                    resources.getString(R.string.something_went_wrong)
                )
                // Uses the CommonError tag, so a negative click on this dialog does not resend the
                // request.
                Utilities.showErrorDialog(
                    activity!!,
                    hostFragment!!,
                    message,
                    Constants.ErrorDialogTag.CommonError,
                    "OK", ""
                )
            }
        } catch (e: Exception) {
            // A null response or JSON errors land here and are only reported; no dialog is shown.
            UiHelpers.appendExceptionAndReport(e, java.lang.StringBuilder(""), "CENT")
        }
    }

    companion object {
        /**
         * Index of the placeholder entry that is added first to the spinner list.
         */
        const val PLACEHOLDER_POSITION = 0
    }
}
