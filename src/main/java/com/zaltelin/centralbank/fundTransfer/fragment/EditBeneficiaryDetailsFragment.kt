/*
 * Lets the user edit a saved fund-transfer beneficiary and send the changes to the server as an
 * update. The fragment reads a beneficiary model and a flow string from its arguments, then uses
 * that string to pick one of four form layouts and fill it in. When the edit button is pressed,
 * the visible layout's fields are checked. Next, submitBeneficiary builds a request from the same
 * flow string, and sendRequest queues it with this fragment as both the response and the error
 * listener. onResponse shows the server's message, and the dialog callbacks close the host
 * activity.
 */
package com.zaltelin.centralbank.fundTransfer.fragment

import app.ui.ViewInflater
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.fundTransfer.model.BeneficiaryDetailsModel
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

/**
 * The fragment implements its own click, network and dialog callbacks, so every listener and
 * dialog host it hands out is the fragment itself.
 */
class EditBeneficiaryDetailsFragment : Fragment(), View.OnClickListener, Response.ErrorListener,
    SuccessDialogCallBack, Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * The inflated root is kept so later snackbars and the network call can attach to it after
     * onCreateView returns.
     */
    private var rootView: View? = null
    /**
     * Supplies the pre-filled values and some request values that have no editable field, such as
     * the IFSC in the CBI branch, the bank and branch names in P2A, and the MMID in IMPS-P2P. It
     * must be non-null once onCreateView reaches the account-type loop.
     */
    private var beneficiaryModel: BeneficiaryDetailsModel? = null
    private var pinCodeP2A: EditText? = null
    private var mobileNoP2A: EditText? = null
    private var emailIdP2A: EditText? = null
    private var tpinP2A: EditText? = null
    private var impsNeftBeneName: EditText? = null
    private var impsNeftNickName: EditText? = null
    private var impsNeftLimit: EditText? = null
    private var impsNeftMobileNo: EditText? = null
    private var impsNeftEmailId: EditText? = null
    private var impsNeftMmid: EditText? = null
    private var impsNeftAadharNo: EditText? = null
    private var impsNeftTpin: EditText? = null
    private var impsP2pLayout: ConstraintLayout? = null
    private var p2pNickName: EditText? = null
    private var p2pMobileNo: EditText? = null
    private var p2pBeneName: EditText? = null
    private var p2pLimit: EditText? = null
    private var p2pTpin: EditText? = null
    private var p2pBankName: EditText? = null
    /**
     * Matched by substring, not equality, in both onCreateView and submitBeneficiary, so a
     * caller's string only needs to contain one of the four phrases.
     */
    private var flowIdentifier: String? = null
    /**
     * Both hosts are set to this in onCreate, before any dialog can be shown, and are passed
     * wherever a dialog needs a callback target.
     */
    private var dialogHost: EditBeneficiaryDetailsFragment? = null
    private var errorHost: EditBeneficiaryDetailsFragment? = null
    private var cbiAccountLayout: ConstraintLayout? = null
    private var impsNeftLayout: ConstraintLayout? = null
    private var p2aLayout: ConstraintLayout? = null
    private var accountNumberField: EditText? = null
    private var nameField: EditText? = null
    private var branchField: EditText? = null
    private var nickNameField: EditText? = null
    private var limitField: EditText? = null
    private var tpinField: EditText? = null
    private var accountTypeSpinner: Spinner? = null
    private var accountNoP2A: EditText? = null
    private var ifscP2A: EditText? = null
    private var beneNameP2A: EditText? = null
    private var nickNameP2A: EditText? = null
    private var limitP2A: EditText? = null
    private var addressP2A: EditText? = null
    /**
     * Backs the account-type spinner. Index 0 is a localized prompt, not a real type.
     */
    private var accountTypes: ArrayList<String>? = null
    /**
     * Stays "" until the spinner listener reports a non-prompt item. Only the P2A request reads
     * it.
     */
    private var selectedAccountType: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorHost = this
        dialogHost = this
        if (arguments != null) {
            val bundle = arguments
            // Both keys must match what the caller put into the arguments bundle. With no
            // arguments, both fields stay null.
            beneficiaryModel = bundle!!.getParcelable("ACCOUNT DETAILS")
            flowIdentifier = bundle.getString("flowIdentifier")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.edit_bene_details, container, false)
        cbiAccountLayout = rootView!!.findViewById(R.id.cl_other_cbi_account)
        accountNumberField = rootView!!.findViewById(R.id.et_account_number)
        nameField = rootView!!.findViewById(R.id.et_name)
        branchField = rootView!!.findViewById(R.id.et_branch)
        nickNameField = rootView!!.findViewById(R.id.et_bene_nick_name)
        limitField = rootView!!.findViewById(R.id.et_bene_bene_limit)
        tpinField = rootView!!.findViewById(R.id.et_tpin)
        p2aLayout = rootView!!.findViewById(R.id.cl_P2A)
        accountNoP2A = rootView!!.findViewById(R.id.et_P2A_acct_no)
        val reEnterAccountNo = rootView!!.findViewById<EditText>(R.id.et_P2A_reenter_acct_no)
        ifscP2A = rootView!!.findViewById(R.id.et_P2A_bene_ifsc)
        accountTypeSpinner = rootView!!.findViewById(R.id.spn_P2A_account_type)
        beneNameP2A = rootView!!.findViewById(R.id.et_P2A_bene_name)
        nickNameP2A = rootView!!.findViewById(R.id.et_P2A_bene_nick_name)
        limitP2A = rootView!!.findViewById(R.id.et_P2A_bene_bene_limit)
        addressP2A = rootView!!.findViewById(R.id.et_P2A_bene_address)
        pinCodeP2A = rootView!!.findViewById(R.id.et_P2A_pin_code)
        mobileNoP2A = rootView!!.findViewById(R.id.et_P2A_bene_mob_no)
        emailIdP2A = rootView!!.findViewById(R.id.et_P2A_bene_email_id)
        tpinP2A = rootView!!.findViewById(R.id.et_P2A_tpin)
        impsNeftLayout = rootView!!.findViewById(R.id.cl_other_bank_imps_neft)
        impsNeftBeneName = rootView!!.findViewById(R.id.et_imps_neft_bene_name)
        impsNeftNickName = rootView!!.findViewById(R.id.et_imps_neft_bene_nick_name)
        impsNeftLimit = rootView!!.findViewById(R.id.et_imps_neft_bene_bene_limit)
        impsNeftMobileNo = rootView!!.findViewById(R.id.et_imps_neft_bene_bene_mob_no)
        impsNeftEmailId = rootView!!.findViewById(R.id.et_imps_neft_bene_bene_email_id)
        impsNeftMmid = rootView!!.findViewById(R.id.et_imps_neft_bene_bene_mmid)
        impsNeftAadharNo = rootView!!.findViewById(R.id.et_imps_neft_bene_adhar_no)
        impsNeftTpin = rootView!!.findViewById(R.id.et_imps_neft_tpin)
        impsP2pLayout = rootView!!.findViewById(R.id.cl_IMPS_P2P)
        p2pNickName = rootView!!.findViewById(R.id.et_IMPS_P2P_bene_nick_name)
        p2pMobileNo = rootView!!.findViewById(R.id.et_IMPS_P2P_bene_bene_mob_no)
        p2pBeneName = rootView!!.findViewById(R.id.et_IMPS_P2P_bene_name)
        p2pLimit = rootView!!.findViewById(R.id.et_IMPS_P2P_bene_limit)
        p2pTpin = rootView!!.findViewById(R.id.et_IMPS_P2P_tpin)
        p2pBankName = rootView!!.findViewById(R.id.et_IMPS_P2P_bank_name)
        val buttonAdd = rootView!!.findViewById<Button>(R.id.btn_edit)
        buttonAdd.setOnClickListener(this)
        val infoButton = rootView!!.findViewById<ImageButton>(R.id.imgInfo)
        infoButton.setOnClickListener(this)
        // The toolbar becomes the activity's support action bar before the title and up button are
        // set, because both act on that action bar.
        val toolbar = UiHelpers.findViewOrThrow(rootView, R.id.toolbar, "findViewById(...)") as Toolbar
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        ViewInflater.requireActionBar(activity as AppCompatActivity?).title = getString(R.string.str_edit_bene)
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)
        // The branches are tested top to bottom and the first match wins. Only the CBI test
        // ignores case, so the other three phrases must match exactly. Each branch shows its own
        // layout and copies the model's fields into it.
        if (flowIdentifier != null && flowIdentifier!!.contains("CBI Accounts", ignoreCase = true)) {
            cbiAccountLayout!!.visibility = View.VISIBLE
            impsNeftLayout!!.visibility = View.GONE
            p2aLayout!!.visibility = View.GONE
            accountNumberField!!.setText(beneficiaryModel!!.beneficiaryAccount)
            nameField!!.setText(beneficiaryModel!!.benefName)
            branchField!!.setText(beneficiaryModel!!.beneficiary_branch_name)
            nickNameField!!.setText(beneficiaryModel!!.beneficiaryNickName)
            limitField!!.setText(beneficiaryModel!!.beneficiary_limit)
        } else if (flowIdentifier != null && flowIdentifier!!.contains("Other Bank Account NEFT/IMPS(P2A)")) {
            cbiAccountLayout!!.visibility = View.GONE
            p2aLayout!!.visibility = View.VISIBLE
            impsNeftLayout!!.visibility = View.GONE
            accountNoP2A!!.setText(beneficiaryModel!!.beneficiaryAccount)
            ifscP2A!!.setText(beneficiaryModel!!.beneficiaryIFSC)
            beneNameP2A!!.setText(beneficiaryModel!!.benefName)
            nickNameP2A!!.setText(beneficiaryModel!!.beneficiaryNickName)
            limitP2A!!.setText(beneficiaryModel!!.beneficiary_limit)
            addressP2A!!.setText(beneficiaryModel!!.beneficiary_address1)
            pinCodeP2A!!.setText(beneficiaryModel!!.benPIN)
            mobileNoP2A!!.setText(beneficiaryModel!!.beneficiaryMobileNo)
            emailIdP2A!!.setText(beneficiaryModel!!.beneficiaryEmail)
        } else if (flowIdentifier != null && flowIdentifier!!.contains("Other Bank Account IMPS(MMID)")) {
            cbiAccountLayout!!.visibility = View.GONE
            p2aLayout!!.visibility = View.GONE
            impsNeftLayout!!.visibility = View.VISIBLE
            impsNeftBeneName!!.setText(beneficiaryModel!!.benefName)
            impsNeftNickName!!.setText(beneficiaryModel!!.beneficiaryNickName)
            impsNeftLimit!!.setText(beneficiaryModel!!.beneficiary_limit)
            impsNeftMobileNo!!.setText(beneficiaryModel!!.beneficiaryMobileNo)
            impsNeftEmailId!!.setText(beneficiaryModel!!.beneficiaryEmail)
            impsNeftMmid!!.setText(beneficiaryModel!!.beneficiaryMMID)
            impsNeftAadharNo!!.setText(beneficiaryModel!!.beneficiary_aadhar)
        } else if (flowIdentifier != null && flowIdentifier!!.contains("IMPS-P2P")) {
            cbiAccountLayout!!.visibility = View.GONE
            p2aLayout!!.visibility = View.GONE
            impsNeftLayout!!.visibility = View.GONE
            impsP2pLayout!!.visibility = View.VISIBLE
            p2pBeneName!!.setText(beneficiaryModel!!.benefName)
            p2pNickName!!.setText(beneficiaryModel!!.beneficiaryNickName)
            p2pLimit!!.setText(beneficiaryModel!!.beneficiary_limit)
            p2pMobileNo!!.setText(beneficiaryModel!!.beneficiaryMobileNo)
            p2pBankName!!.setText(beneficiaryModel!!.beneficiary_bank_name)
        }
        // The list always holds seven entries: the prompt followed by six fixed type names.
        accountTypes = ArrayList()
        accountTypes!!.add(this.context?.resources?.getString(R.string.str_select_only).toString())
        accountTypes!!.add("SAVINGS")
        accountTypes!!.add("CURRENT")
        accountTypes!!.add("OVERDRAFT")
        accountTypes!!.add("CASH CREDIT")
        accountTypes!!.add("LOAN")
        accountTypes!!.add("PPF")
        // If the fragment has no context, the adapter is null and the spinner is given no adapter.
        val accountTypeAdapter =
            this.context?.let {
                ArrayAdapter(
                    it,
                    R.layout.spinner_item, accountTypes!!
                )
            }
        accountTypeAdapter?.setDropDownViewResource(R.layout.spinner_item_inside)
        accountTypeSpinner!!.adapter = accountTypeAdapter
        // Matching is exact and case-sensitive. A model type of "CURRENT" selects index 2, while
        // "current" or an unknown value leaves the spinner on the prompt at index 0.
        for (i in accountTypes!!.indices) {
            if (accountTypes!![i] == beneficiaryModel!!.beneficiaryAccType) {
                accountTypeSpinner!!.setSelection(i)
                break
            }
        }
        accountTypeSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?, i: Int, l: Long,
            ) {
                // Any real item (index 1 to 6) is stored as its text. The prompt maps back to "".
                selectedAccountType = if (i > 0) {
                    accountTypes!![i]
                } else {
                    ""
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        return rootView
    }

    /**
     * Volley delivers the server reply here because sendRequest registers this fragment as the
     * listener.
     */
    override fun onResponse(response: JSONObject?) {
        var data: JSONObject? = response

        try {
            // Some replies wrap their payload in a "data" object. The code unwraps it when present
            // and otherwise reads status and msg from the top level.
            if (data!!.has("data")) {
                data = data.getJSONObject("data")
            }
            val visibleRequest: Request<*> =
                VolleyRequestQueue.currentRequest!!
            // The reply is matched by the tag of the queue's current request rather than by
            // anything in the JSON. Only a tag containing "AddBeneficiary" is handled; any other
            // reply is ignored.
            if (visibleRequest.tag.toString().contains("AddBeneficiary", ignoreCase = true)) {
                // Status "00" is the only success case. Its msg appears in a success dialog whose
                // dismissal reaches onDialogDismissed and closes the activity.
                if (data!!.has("status") && data
                        .getString("status") == "00"
                ) {
                    val status = data.getString("msg")
                    Utilities.showSuccessDialog(
                        this.context!!, dialogHost!!, status,
                        getString(R.string.btn_ok)
                    )

                } else if (data.has("status") && data
                        .getString("status") == "01"
                ) {
                    // Status "01" and every other status take the same path, showing msg in a
                    // snackbar and leaving the form open for another try.
                    val status = data.getString("msg")
                    Utilities.showSnackbar(rootView, this.activity, status)
                } else {
                    val status = data.getString("msg")
                    Utilities.showSnackbar(rootView, this.activity, status)
                }
            }
        } catch (e: JSONException) {
            try {
                // A reply that has no "msg" string, or whose "data" is not an object, ends up
                // here. It is only logged, and the user sees nothing.
                e.printStackTrace()
            } catch (te: Exception) {
                te.printStackTrace()
            }
        }
    }

    /**
     * Returns early if the fragment is detached. Otherwise it shows an error dialog stamped with
     * the current time in dd-MM-yyyy HH:mm:ss format, tagged NetworkError, so its positive button
     * goes through onPositiveClick.
     */
    override fun onErrorResponse(error: VolleyError) {
        val ctx = this.context ?: return
        Utilities.showErrorDialog(
            ctx, errorHost!!, resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            ),
            Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
        )
    }

    /**
     * The edit button checks the layouts in the order CBI, P2A, IMPS/MMID, then IMPS-P2P. The
     * first visible one decides which fields are validated.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_edit -> if (cbiAccountLayout!!.visibility == View.VISIBLE) {
                // An empty nickname is filled with the beneficiary name before the TPIN check. The
                // field therefore stays filled even when the TPIN check then fails.
                if (ViewInflater.getTrimmedTextLength(nickNameField) == 0) {
                    nickNameField!!.setText(nameField!!.text.toString())
                }
                // The TPIN must not be empty and must be at least 8 characters after trimming. For
                // example, "1234567" (7) is rejected and "12345678" passes.
                if (ViewInflater.getTrimmedTextLength(tpinField) == 0) {
                    Utilities.showSnackbar(rootView, this.context, "TPIN should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(tpinField) < 8) {
                    Utilities.showSnackbar(rootView, this.context, "Please enter valid TPIN")
                } else {
                    submitBeneficiary()
                }
            } else if (p2aLayout!!.visibility == View.VISIBLE) {
                if (ViewInflater.getTrimmedTextLength(nickNameP2A) == 0) {
                    nickNameP2A!!.setText(beneNameP2A!!.text.toString())
                }
                if (ViewInflater.getTrimmedTextLength(tpinP2A) == 0) {
                    Utilities.showSnackbar(rootView, this.context, "TPIN should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(tpinP2A) < 8) {
                    Utilities.showSnackbar(rootView, this.context, "Please enter valid TPIN")
                } else {
                    submitBeneficiary()
                }
            } else if (impsNeftLayout!!.visibility == View.VISIBLE) {
                if (ViewInflater.getTrimmedTextLength(impsNeftNickName) == 0) {
                    impsNeftNickName!!.setText(impsNeftBeneName!!.text.toString())
                }
                if (ViewInflater.getTrimmedTextLength(impsNeftTpin) == 0) {
                    Utilities.showSnackbar(rootView, this.context, "TPIN should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(impsNeftTpin) < 8) {
                    Utilities.showSnackbar(rootView, this.context, "Please enter valid TPIN")
                } else {
                    submitBeneficiary()
                }
            } else if (impsP2pLayout!!.visibility == View.VISIBLE) {

                // In IMPS-P2P an empty nickname ends the chain. The field is set to "", no other
                // check runs and nothing is submitted.
                if (ViewInflater.getTrimmedTextLength(p2pNickName) == 0) {
                    p2pNickName!!.setText("")
                } else if (ViewInflater.getTrimmedTextLength(p2pLimit) == 0) {
                    Utilities.showSnackbar(
                        rootView,
                        this.context,
                        "Beneficiary Limit should not be empty"
                    )
                } else if (p2pLimit!!.text.toString().trim().startsWith("0", ignoreCase = false)) {
                    // The limit check looks only at the leading character. "0500" and "0" are
                    // rejected, while "500" passes on to the TPIN checks.
                    Utilities.showSnackbar(rootView, this.context, "Beneficiary Limit should be valid")
                } else if (ViewInflater.getTrimmedTextLength(p2pTpin) == 0) {
                    Utilities.showSnackbar(rootView, this.context, "TPIN should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(p2pTpin) < 8) {
                    Utilities.showSnackbar(rootView, this.context, "Please enter valid TPIN")
                } else {
                    submitBeneficiary()
                }
            }
            // The info button opens the info dialog with an empty text argument.
            R.id.imgInfo -> Utilities.showInfoDialog(this.activity, "")
        }
    }

    /**
     * Branches are picked with contains, in the same order as onCreateView; only CBI ignores case. Every
     * branch passes the AddBeneficiary action and sub-action with "Update" in the same argument
     * position. The position of each argument is what builds the request, so blanks must keep
     * their slots.
     */
    private fun submitBeneficiary() {
        var requestedJsonObject: JSONObject
        if (flowIdentifier!!.contains("CBI Accounts", ignoreCase = true)) {
            // The CBI update takes its IFSC from the model, not from a field. The third slot
            // receives the stored user value rather than a mobile number.
            requestedJsonObject = FundTransferInnerJson(
                this.activity!!,
                BaseRequest.SubAction.AddBeneficiary,
                BaseRequest.Action.AddBeneficiary
            ).buildBeneficiaryRequest(
                UiHelpers.getText(nickNameField),
                UiHelpers.getText(nameField),
                UiHelpers.getUserInfoValue(UserInfoData.Companion, "FKDC")!!,
                beneficiaryModel!!.beneficiaryIFSC!!,
                "",
                UiHelpers.getTrimmedTextOrThrow(accountNumberField),
                "ACCOUNT",
                UiHelpers.getTrimmedTextOrThrow(limitField),
                "", "", "", "",
                UiHelpers.getText(branchField),
                "",
                UiHelpers.getTrimmedTextOrThrow(tpinField),
                "C",
                "",
                "Update",
                ""
            )
            sendRequest(
                this.activity,
                requestedJsonObject,
                this.getString(R.string.please_wait),
                "AddBeneficiary"
            )
        } else if (flowIdentifier!!.contains("Other Bank Account NEFT/IMPS(P2A)")) {
            // Only the P2A update carries the account type chosen in the spinner, and it passes
            // the model's original account number as the last argument. The bank and branch names
            // come from the model and must be non-null.
            requestedJsonObject = FundTransferInnerJson(
                this.activity!!,
                BaseRequest.SubAction.AddBeneficiary,
                BaseRequest.Action.AddBeneficiary
            ).buildBeneficiaryRequest(
                UiHelpers.getText(nickNameP2A),
                UiHelpers.getText(beneNameP2A),
                UiHelpers.getTrimmedTextOrThrow(mobileNoP2A),
                UiHelpers.getTrimmedTextOrThrow(ifscP2A),
                "",
                UiHelpers.getTrimmedTextOrThrow(accountNoP2A),
                "ACCOUNT",
                UiHelpers.getTrimmedTextOrThrow(limitP2A),
                UiHelpers.getText(addressP2A),
                UiHelpers.getTrimmedTextOrThrow(pinCodeP2A),
                UiHelpers.getText(emailIdP2A),
                beneficiaryModel!!.beneficiary_bank_name!!,
                beneficiaryModel!!.beneficiary_branch_name!!,
                "", //beneficiary aadhaar
                UiHelpers.getTrimmedTextOrThrow(tpinP2A),
                "N",
                selectedAccountType!!,
                "Update",
                beneficiaryModel!!.beneficiaryAccount!!
            )
            sendRequest(
                this.activity,
                requestedJsonObject,
                this.getString(R.string.please_wait),
                "AddBeneficiary"
            )
        } else if (flowIdentifier!!.contains("Other Bank Account IMPS(MMID)")) {
            // The IMPS/MMID update sends the MMID in the fifth slot and leaves the IFSC and
            // account number blank. The Aadhaar text from the form goes in the Aadhaar slot.
            requestedJsonObject = FundTransferInnerJson(
                this.activity!!,
                BaseRequest.SubAction.AddBeneficiary,
                BaseRequest.Action.AddBeneficiary
            ).buildBeneficiaryRequest(
                UiHelpers.getText(impsNeftNickName),
                UiHelpers.getText(impsNeftBeneName),
                UiHelpers.getTrimmedTextOrThrow(impsNeftMobileNo),
                "",
                UiHelpers.getTrimmedTextOrThrow(impsNeftMmid),
                "",
                "AADHAARNO",
                UiHelpers.getTrimmedTextOrThrow(impsNeftLimit),
                "", "", "", "", "",
                UiHelpers.getText(impsNeftAadharNo),
                UiHelpers.getTrimmedTextOrThrow(impsNeftTpin),
                "I",
                "",
                "Update",
                ""
            )
            sendRequest(
                this.activity,
                requestedJsonObject,
                this.getString(R.string.please_wait),
                "AddBeneficiary"
            )
        } else if (flowIdentifier!!.contains("IMPS-P2P")) {
            // The IMPS-P2P update has no editable MMID or bank field, so both come from the model,
            // and a null value there throws before the request is built.
            requestedJsonObject = FundTransferInnerJson(
                this.activity!!,
                BaseRequest.SubAction.AddBeneficiary,
                BaseRequest.Action.AddBeneficiary
            ).buildBeneficiaryRequest(
                UiHelpers.getText(p2pNickName),
                UiHelpers.getText(p2pBeneName),
                UiHelpers.getTrimmedTextOrThrow(p2pMobileNo),
                "",
                beneficiaryModel!!.beneficiaryMMID!!,
                "",
                "AADHAARNO", // Aadhaar
                UiHelpers.getTrimmedTextOrThrow(p2pLimit),
                "", "", "",
                beneficiaryModel!!.beneficiary_bank_name!!,
                "", //branch
                "", //Aadhar
                UiHelpers.getTrimmedTextOrThrow(p2pTpin),
                "I",
                "",
                "Update",
                ""
            )
            // This is the only branch that uses a different progress title. The other branches
            // show the please-wait string.
            sendRequest(
                this.activity, requestedJsonObject,
                this.getString(R.string.add_new_beneficiary), "AddBeneficiary"
            )
        }
    }

    /**
     * Queues the request only when the network check passes, and always tags it "AddBeneficiary"
     * so onResponse recognizes the reply. Without a connection it shows a connection-failed dialog
     * with the same NetworkError tag.
     */
    private fun sendRequest(context: Context?, jsonObject: JSONObject, title: String?, tag: String) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val volleyRequestQueue = VolleyRequestQueue.getInstance(context)
            // Passing this twice makes the fragment both the success listener (onResponse) and the
            // error listener (onErrorResponse).
            volleyRequestQueue!!.sendRequest(
                this.activity,
                rootView, this, this,
                "AddBeneficiary", title, jsonObject
            )
        } else {
            Utilities.showErrorDialog(
                this.context!!, errorHost!!, resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    /**
     * For the NetworkError tag, which comes from the offline check or from onErrorResponse, the
     * positive button finishes the host activity. Nothing here re-sends the request.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
        if (tag === Constants.ErrorDialogTag.NetworkError) {
            this.activity!!.finish()
        }
    }

    /**
     * The negative button of an error dialog triggers no action in this fragment.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {}

    /**
     * Finishing the activity after the success dialog closes the edit screen once the update is
     * confirmed.
     */
    override fun onDialogDismissed() {
        this.activity!!.finish()
    }
}
