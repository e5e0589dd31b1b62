/*
 * A cheque status lookup screen. The user picks an account from a spinner, types a cheque number
 * and a transaction password, and taps the button. onCreateView binds the views, enables the
 * button through a text watcher and records the spinner choice in selectedAccount. onClick checks
 * the inputs in a fixed order, builds a JSON request and sends it through the shared
 * VolleyRequestQueue, with this fragment as both the success and the error listener. onResponse
 * fills and shows the details card when the status is "00". Otherwise it clears the form and opens
 * a dialog, whose negative button clears the form again.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import app.ui.ViewInflater
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.services.ComplaintsInnerJson
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * The fragment is also its own click listener, Volley listener and dialog callback, so every
 * outcome of a request comes back to this instance and its view fields.
 */
class StatusEnquiryFragment : Fragment(), CustomDialogClick, View.OnClickListener, Response.ErrorListener,
    Response.Listener<JSONObject> {
    private var rootView: View? = null
    /**
     * Set to this in onCreate and passed to Utilities.showDialog as the CustomDialogClick target,
     * so dialog buttons call onPositiveClick and onNegativeClick here.
     */
    private var fragment: StatusEnquiryFragment? = null
    private var accountSpinner: Spinner? = null
    private var chequeNumberInput: EditText? = null
    private var mtPinInput: EditText? = null
    private var getStatusButton: Button? = null
    private var chequeStatusText: TextView? = null
    private var transactionDateText: TextView? = null
    private var chequeDetailsCard: CardView? = null
    /**
     * Null until the spinner reports its first selection; onClick refuses to send while this or
     * its accNum is null or empty.
     */
    private var selectedAccount: AccountModel? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.fragment = this
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate: View =
            inflater.inflate(R.layout.fragment_status_enquiry, container, false)
        this.rootView = inflate
        this.chequeNumberInput = inflate.findViewById<EditText?>(R.id.et_cheque_number)
        this.mtPinInput = inflate.findViewById<EditText?>(R.id.et_mtpin)
        this.accountSpinner = inflate.findViewById<Spinner?>(R.id.spn_acc)
        this.chequeDetailsCard = inflate.findViewById<CardView?>(R.id.cv_cheque_details)
        this.chequeStatusText = inflate.findViewById<TextView?>(R.id.tv_cheque_status)
        this.transactionDateText = inflate.findViewById<TextView?>(R.id.tv_date)
        this.getStatusButton = inflate.findViewById<Button?>(R.id.btnGetStatus)
        UserModel.getInstance()!!.getWithinBeneList()
        this.getStatusButton!!.setOnClickListener(this)
        // Any edit to the cheque number blanks and hides the previous result, so a status is never
        // shown next to a number it was not fetched for.
        this.chequeNumberInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                chequeStatusText!!.text = ""
                transactionDateText!!.text = ""
                chequeDetailsCard!!.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable) {
                // The button is enabled only at four or more characters: "123" leaves it disabled
                // with the grey background, and "1234" enables it with the outline background.
                if (ViewInflater.getTextLength(chequeNumberInput) == 0 || ViewInflater
                        .getTextLength(chequeNumberInput)
                    < 4
                ) {
                    getStatusButton!!.isEnabled = false
                    getStatusButton!!.setBackgroundResource(R.drawable.disable_button_background)
                } else {
                    getStatusButton!!.isEnabled = true
                    getStatusButton!!.setBackgroundResource(R.drawable.bg_btn_outline)
                }
            }
        })

        // The toolbar must be installed as the support action bar before the lines below read
        // getSupportActionBar, or those calls would find no bar to configure.
        val toolbar = inflate.findViewById<Toolbar?>(R.id.toolbar)
        (getActivity() as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        val supportActionBar = (getActivity() as AppCompatActivity?)!!.getSupportActionBar()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        ViewInflater.requireActionBar((getActivity() as AppCompatActivity?)).title =
            getString(R.string.status_enquiry_fragment_title)


        // Index 0 holds a placeholder whose accNum is "Select", followed by the accounts from
        // getFilteredAccTypeList for "HSS" and then "CAA". Spinner positions therefore equal list
        // indices, and position 0 is never a real account.
        val accountModelList: MutableList<AccountModel?> = java.util.ArrayList<AccountModel?>()
        val accountModel: AccountModel = AccountModel()
        accountModel.accNum = "Select"
        accountModelList.add(accountModel)
        val dataModel: UserModel? = UserModel.getInstance()
        accountModelList.addAll(dataModel!!.getFilteredAccTypeList("HSS"))
        val dataModel2: UserModel? = UserModel.getInstance()
        accountModelList.addAll(
            dataModel2!!.getFilteredAccTypeList(
                "CAA"
            )
        )
        // ArrayAdapter shows each AccountModel through its toString, in spinner_item when closed
        // and spinner_item_inside in the drop-down.
        var customSpinnerAdapter = getContext()?.let {
            ArrayAdapter<AccountModel?>(
                it,
                R.layout.spinner_item,
                accountModelList
            )
        }
        customSpinnerAdapter!!.setDropDownViewResource(R.layout.spinner_item_inside)

        this.accountSpinner!!.adapter = customSpinnerAdapter

        accountSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                // A real account is at position 1 or higher. Choosing the placeholder replaces the
                // selection with a fresh AccountModel rather than keeping the previous account.
                if (position > 0) {
                    selectedAccount = accountModelList[position]
                } else {
                    selectedAccount = AccountModel()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

        return inflate
    }

    override fun onClick(v: View) {
        // The checks run in this order and stop at the first failure with a snackbar-style
        // message. For example, cheque "12345" with password "abc" passes the cheque check and
        // fails the eight-character password check.
        if (v.getId() == R.id.btnGetStatus) {
            if (ViewInflater.getTextLength(chequeNumberInput) == 0 || ViewInflater
                    .getTextLength(chequeNumberInput) < 4
            ) {
                Utilities.showMessage(rootView, getContext(), getString(R.string.error_cheque_number))
                return
            }
            if (UiHelpers.getText(mtPinInput).isNullOrEmpty() || ViewInflater.getTextLength(mtPinInput) < 8) {
                Utilities.showMessage(
                    rootView, getContext(), "Please enter valid Transaction Password"
                )
                return
            }
            val accNum: String? = selectedAccount?.accNum
            if (accNum.isNullOrEmpty()) {
                Utilities.showMessage(rootView, getContext(), getString(R.string.msg_please_select_account))
                return
            }
            // The cheque number is sent exactly as typed. The password is read through
            // getTrimmedTextOrThrow and reaches the request only in encrypted form, as credData.
            val credData: String? = UiHelpers.getText(chequeNumberInput)
            val trasPassword: String? = UiHelpers.getTrimmedTextOrThrow(mtPinInput)

            val json = ComplaintsInnerJson(
                requireActivity(), BaseRequest.SubAction.ChequeStatusInquiryService,
                BaseRequest.Action.ChequeStatusInquiryService
            )
            // The envelope comes from ComplaintsInnerJson. A new inputParam object is filled with
            // the fields and then nested under the "inputParam" key of that envelope.
            val requestJson = json.requestJson
            json.inputParam = JSONObject()
            try {
                json.inputParam!!.put("entityId", "CBI")
                json.inputParam!!.put("language", "en_US")
                // The mobile number and customer id are read from UserInfoData with
                // readDecryptedString, under the keys shown.
                json.inputParam!!.put(
                    "mobileNo",
                    UserInfoData.instance!!.readDecryptedString("FKDC")
                )
                json.inputParam!!.put("accountno", accNum)
                json.inputParam!!.put(
                    "customerId",
                    UserInfoData.instance!!.readDecryptedString("THMD")
                )
                json.inputParam!!.put("chequeNo", credData)

                json.inputParam!!.put("credData", EncryptionUtils.encrypt(trasPassword!!))
                json.inputParam!!.put("channelName", "MBANKING")

                requestJson!!.put("inputParam", json.inputParam)
                requestJson.put("entityId", "CBI")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val no_of_thread: String = getString(R.string.please_wait)

            // With no network the request is not queued. Instead a dialog tagged NetworkError
            // opens with only an OK label, and this fragment receives its clicks.
            if (Utilities.isNetworkAvailable(requireActivity())) {
                // The tag "ChequeStatusInquiryService" is what onResponse later matches against
                // the queue's current request. no_of_thread carries the please_wait text for the
                // queue to show.
                VolleyRequestQueue.getInstance(requireActivity())!!
                    .sendRequest(
                        getActivity(),
                        rootView,
                        this,
                        this,
                        "ChequeStatusInquiryService",
                        no_of_thread,
                        requestJson
                    )
            } else {
                Utilities.showDialog(
                    getContext()!!, fragment!!,
                    resources.getString(R.string.str_connection_failed),
                    Constants.ErrorDialogTag.NetworkError,
                    getString(R.string.str_ok), ""
                )
            }
        }
    }

    /**
     * Any Volley failure shows the same generic message, formatted with the current time as
     * "dd-MM-yyyy HH:mm:ss".
     */
    public override fun onErrorResponse(error: VolleyError) {
        Utilities.showMessage(
            rootView, getActivity(),
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * The OK button of both dialogs does nothing beyond what the dialog itself does.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Resets the form the same way as a failed response, including the cheque number. The button
     * then falls back to disabled through the text watcher.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        this.chequeNumberInput!!.setText("")
        this.chequeStatusText!!.text = ""
        this.transactionDateText!!.text = ""
        this.chequeDetailsCard!!.visibility = View.GONE
    }

    public override fun onResponse(response: JSONObject?) {
        try {
            // Only a response whose current request tag contains the service name, in any letter
            // case, is handled. Anything else reaching this listener is ignored.
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("ChequeStatusInquiryService", true)
            ) {
                // Success requires the "status" key with exactly "00". The displayed message comes
                // from the top-level "msg", and the date comes from "transactionTime" inside
                // responseParameter. An empty responseParameter leaves the card hidden.
                if (response!!.has("status") && response.getString("status") == "00") {
                    val responseParameter: JSONObject = response.getJSONObject("responseParameter")
                    if (responseParameter.length() > 0) {
                        this.chequeStatusText!!
                            .setText(response.optString("msg"))
                        this.transactionDateText!!
                            .setText(responseParameter.getString("transactionTime"))
                        this.chequeDetailsCard!!.visibility = View.VISIBLE
                    }
                } else {
                    // On any other status the inputs and result are cleared before the dialog
                    // opens. If "msg" is missing, getString throws, and the catch below logs the
                    // error after the fields have already been cleared.
                    this.chequeNumberInput!!.setText("")
                    this.chequeStatusText!!.text = ""
                    this.transactionDateText!!.text = ""
                    this.chequeDetailsCard!!.visibility = View.GONE
                    this.chequeDetailsCard!!.visibility = View.GONE
                    getStatusButton!!.visibility = View.VISIBLE
                    Utilities
                        .showDialog(
                            getContext()!!, fragment!!, response.getString("msg"),
                            Constants.ErrorDialogTag.CommonError, getString(R.string.str_ok), ""
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Equals the position of the "Select" placeholder at index 0 of the spinner list.
         */
        @JvmField
        val defaultSpinnerIndex: Int = 0
    }
}
