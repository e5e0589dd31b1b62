/*
 * Runs a screen for adding a fund-transfer beneficiary of one of three selectable kinds: an "Other
 * CBI Accounts" account, another bank's account over NEFT/IMPS (P2A), or an IMPS-P2P payee found
 * by mobile number and bank. Choosing a type in the first spinner shows only that type's form and
 * clears it. The verify and validate buttons send lookup requests whose replies fill form fields
 * and set the flags isVerified and isBeneValidated. The add button validates whichever form is
 * visible and then calls submitBeneficiary, which builds an AddBeneficiary request. Every request
 * goes through sendRequest to the shared VolleyRequestQueue, and onResponse picks its handling
 * branch from the current request's tag. The views must be bound in onCreateView before any click,
 * response or clear method runs.
 */
package com.zaltelin.centralbank.fundTransfer.fragment

import app.ui.ViewInflater
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.fragment.InnerAccountFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.fundTransfer.model.BankListModelModel
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own click, Volley success and error, and dialog listener, so every request
 * it sends reports back to onResponse or onErrorResponse here, and the handler chooses what to do
 * from the tag of VolleyRequestQueue.currentRequest, not from which method sent the request.
 */
class CBIAddDeleteFragment() : Fragment(), View.OnClickListener, SuccessDialogCallBack, Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Set to this in onCreate and handed to showErrorDialog, so the buttons of those dialogs call
     * back into onPositiveClick and onNegativeClick of this fragment.
     */
    lateinit var callbackFragment: CBIAddDeleteFragment
    /**
     * Set to this in onCreate and handed to showSuccessDialog after a successful AddBeneficiary
     * reply, so the dismissal reaches onDialogDismissed here.
     */
    lateinit var successCallbackFragment: CBIAddDeleteFragment
    lateinit var beneLimitField: EditText
    /**
     * Labels for the beneficiary type spinner, with the placeholder string at index 0. The spinner
     * listener and submitBeneficiary match these labels by substring, so renaming an entry changes
     * which form is shown and which request is built.
     */
    lateinit var beneficiaryTypes: ArrayList<String>
    /**
     * Within this class it is set only by the IFSCCodeVerificationService reply branch, together
     * with branchName, and both are sent in the P2A AddBeneficiary request; they stay empty until
     * such a reply has been handled.
     */
    var bankName = ""
    /**
     * Backing list of the IMPS P2P bank spinner. After a bank list reply it holds a "Select Bank"
     * placeholder at index 0 followed by the banks, so spinner position and list index line up. It
     * is empty before the first reply.
     */
    val bankList = ArrayList<BankListModelModel>()
    /**
     * Holder name from the last successful account lookup. The add button copies it into an empty
     * nick name field of the other-CBI form.
     */
    var accountHolderName: String? = null
    lateinit var accountSpinner: Spinner
    lateinit var accountNameField: EditText
    lateinit var accountNumberField: EditText
    /**
     * Account type labels for the P2A form, with the placeholder at index 0. The chosen label is
     * sent unchanged as the account type of the P2A AddBeneficiary request.
     */
    lateinit var accountTypes: ArrayList<String>
    var accountTypeSpinner: Spinner? = null
    /**
     * Filled by the account lookup and shown in branchField. The other-CBI submit reads
     * branchField's text, not this value.
     */
    var branchCode: String? = null
    lateinit var branchField: EditText
    var branchName = ""
    lateinit var impsNeftAadhaar: EditText
    lateinit var impsNeftBeneLimit: EditText
    lateinit var impsNeftBeneName: EditText
    lateinit var impsNeftEmail: EditText
    lateinit var impsNeftMmid: EditText
    lateinit var impsNeftMobile: EditText
    lateinit var impsNeftNickName: EditText
    lateinit var impsNeftTpin: EditText
    lateinit var impsP2pBankSpinner: Spinner
    lateinit var impsP2pBeneLimit: EditText
    lateinit var impsP2pBeneName: EditText
    lateinit var impsP2pMobile: EditText
    lateinit var impsP2pNickName: EditText
    lateinit var impsP2pTpin: EditText
    /**
     * Becomes true only from a successful IMPSP2PNameEnquiry that carries responseParameter. Any
     * bank spinner selection or mobile number change sets it back to false.
     */
    var isBeneValidated: Boolean? = false
    /**
     * Becomes true only on an AccountDetailsService status "00" with non-empty accountDetails, and
     * false on any other status or any account number change. The other-CBI submit is blocked
     * while it is false.
     */
    var isVerified: Boolean? = false
    lateinit var nickNameField: EditText
    /**
     * The four form containers. onClick chooses which form to check from their visibility, so the
     * type spinner listener must leave at most one of them VISIBLE.
     */
    lateinit var impsNeftLayout: ConstraintLayout
    lateinit var impsP2pLayout: ConstraintLayout
    lateinit var otherCbiLayout: ConstraintLayout
    lateinit var p2aBeneAddress: EditText
    lateinit var p2aBeneEmail: EditText
    lateinit var p2aBeneLimit: EditText
    lateinit var p2aBeneMobile: EditText
    lateinit var p2aBeneName: EditText
    lateinit var p2aBeneNickName: EditText
    lateinit var p2aAccountNumber: EditText
    lateinit var p2aReenterAccountNumber: EditText
    lateinit var p2aIfscField: EditText
    lateinit var p2aLayout: ConstraintLayout
    lateinit var p2aPinCode: EditText
    /**
     * Bank chosen in the IMPS P2P bank spinner, or null while the placeholder is chosen. Its nbin
     * is sent both in the name enquiry and in the P2P AddBeneficiary request. submitBeneficiary
     * dereferences it with !!, so onClick checks it for null before submitting.
     */
    var selectedBank: BankListModelModel? = null
    /**
     * Label of the chosen beneficiary type. It is empty until the type spinner first reports a
     * selection. onClick compares it with the placeholder string, and submitBeneficiary matches it
     * by substring.
     */
    var selectedBeneficiaryType = ""
    /**
     * Label chosen in the P2A account type spinner. It is sent as is, so if no other type is
     * picked it can still hold the placeholder label.
     */
    var selectedAccountType = ""
    /**
     * IFSC taken from the last successful account lookup with optString, so it becomes empty when
     * the reply has no ifsc. It is sent with the other-CBI AddBeneficiary request.
     */
    var ifscCode = ""
    /**
     * Inflated in onCreateView. sendRequest and every showMessage call use it, so none of the
     * handlers may run before onCreateView.
     */
    lateinit var rootView: View
    lateinit var tpinField: EditText
    lateinit var p2aTpin: EditText
    lateinit var validateBeneButton: TextView
    /**
     * Shown only after a name enquiry that returns responseParameter, and hidden again by any bank
     * spinner selection.
     */
    lateinit var validateBeneLayout: LinearLayout
    lateinit var verifyAccountButton: TextView
    /**
     * Shows "bankName , branchName" once an IFSCCodeVerificationService reply with
     * responseParameter has been handled.
     */
    lateinit var verifyBranchView: TextView
    lateinit var verifyIfscButton: TextView

    constructor(i: Int) : this()

    override fun onDetach() {
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is InnerAccountFragment) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackFragment = this
        successCallbackFragment = this
        arguments?.getString("param1")
    }

    /**
     * Inflates the form, binds every view field, fills both fixed spinners and wires the
     * listeners. All lateinit view fields are assigned here, so the clear methods, onClick and
     * onResponse depend on this having run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.addndelete_payee, container, false)
        // This keeps the keyboard closed when the screen opens.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val beneficiaryRv = rootView.findViewById<RecyclerView>(R.id.rvBeneficiary)
        rootView.findViewById<TextView>(R.id.tvWarning)
        accountSpinner = rootView.findViewById(R.id.spn_accounts)
        otherCbiLayout = rootView.findViewById(R.id.cl_other_cbi_account)
        accountNumberField = rootView.findViewById(R.id.et_account_number)
        verifyAccountButton = rootView.findViewById(R.id.tv_verify_account_number)
        accountNameField = rootView.findViewById(R.id.et_name)
        branchField = rootView.findViewById(R.id.et_branch)
        nickNameField = rootView.findViewById(R.id.et_bene_nick_name)
        beneLimitField = rootView.findViewById(R.id.et_bene_bene_limit)
        tpinField = rootView.findViewById(R.id.et_tpin)
        p2aLayout = rootView.findViewById(R.id.cl_P2A)
        p2aAccountNumber = rootView.findViewById(R.id.et_P2A_acct_no)
        p2aReenterAccountNumber = rootView.findViewById(R.id.et_P2A_reenter_acct_no)
        p2aIfscField = rootView.findViewById(R.id.et_P2A_bene_ifsc)
        accountTypeSpinner = rootView.findViewById(R.id.spn_P2A_account_type)
        verifyIfscButton = rootView.findViewById(R.id.tv_P2A_verify_ifsc)
        verifyBranchView = rootView.findViewById(R.id.tv_verify_banch)
        p2aBeneName = rootView.findViewById(R.id.et_P2A_bene_name)
        p2aBeneNickName = rootView.findViewById(R.id.et_P2A_bene_nick_name)
        p2aBeneLimit = rootView.findViewById(R.id.et_P2A_bene_bene_limit)
        p2aBeneAddress = rootView.findViewById(R.id.et_P2A_bene_address)
        p2aPinCode = rootView.findViewById(R.id.et_P2A_pin_code)
        p2aBeneMobile = rootView.findViewById(R.id.et_P2A_bene_mob_no)
        p2aBeneEmail = rootView.findViewById(R.id.et_P2A_bene_email_id)
        p2aTpin = rootView.findViewById(R.id.et_P2A_tpin)
        impsNeftLayout = rootView.findViewById(R.id.cl_other_bank_imps_neft)
        impsNeftBeneName = rootView.findViewById(R.id.et_imps_neft_bene_name)
        impsNeftNickName = rootView.findViewById(R.id.et_imps_neft_bene_nick_name)
        impsNeftBeneLimit = rootView.findViewById(R.id.et_imps_neft_bene_bene_limit)
        impsNeftMobile = rootView.findViewById(R.id.et_imps_neft_bene_bene_mob_no)
        impsNeftEmail = rootView.findViewById(R.id.et_imps_neft_bene_bene_email_id)
        impsNeftMmid = rootView.findViewById(R.id.et_imps_neft_bene_bene_mmid)
        impsNeftAadhaar = rootView.findViewById(R.id.et_imps_neft_bene_adhar_no)
        impsNeftTpin = rootView.findViewById(R.id.et_imps_neft_tpin)
        impsP2pLayout = rootView.findViewById(R.id.cl_IMPS_P2P)
        impsP2pNickName =
            rootView.findViewById(R.id.et_IMPS_P2P_bene_nick_name)
        impsP2pMobile = rootView.findViewById(R.id.et_IMPS_P2P_bene_bene_mob_no)
        impsP2pBeneName = rootView.findViewById(R.id.et_IMPS_P2P_bene_name)
        impsP2pBeneLimit = rootView.findViewById(R.id.et_IMPS_P2P_bene_limit)
        impsP2pTpin = rootView.findViewById(R.id.et_IMPS_P2P_tpin)
        impsP2pBankSpinner = rootView.findViewById(R.id.spn_IMPS_P2P_bank_name)
        validateBeneButton = rootView.findViewById(R.id.tv_IMPS_P2P_validate_bene)
        validateBeneLayout =
            rootView.findViewById(R.id.ll_validate_beneficiary)
        rootView.findViewById<Button>(R.id.addNewBeneficiaryBtn).setOnClickListener(this)
        // The placeholder must stay at index 0, because the type listener treats position 0 as "no
        // type" and hides every form.
        beneficiaryTypes = ArrayList()
        beneficiaryTypes.add(getString(R.string.str_select_only))
        beneficiaryTypes.add("Other CBI Accounts")
        beneficiaryTypes.add("Other Bank Account NEFT/IMPS(P2A)")
        beneficiaryTypes.add("IMPS-P2P")
        val accountTypeArrayAdapter =
            ArrayAdapter(context!!, R.layout.spinner_item, beneficiaryTypes)
        accountTypeArrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        accountSpinner.adapter = accountTypeArrayAdapter
        // Selecting a type shows only that type's form and clears it. Selecting the placeholder
        // hides all four forms and clears all of them.
        accountSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Stored before the branching, so onClick and submitBeneficiary also see the
                // placeholder label when position 0 is chosen.
                selectedBeneficiaryType = beneficiaryTypes[position]
                if (position == 0) {
                    // onClick chooses which form to validate from these visibilities, so exactly
                    // one form may be VISIBLE at a time.
                    otherCbiLayout.visibility = View.GONE
                    p2aLayout.visibility = View.GONE
                    impsP2pLayout.visibility = View.GONE
                    impsNeftLayout.visibility = View.GONE
                    clearOtherCbiFields()
                    clearP2aFields()
                    clearImpsNeftFields()
                    clearImpsP2pFields()
                } else if (beneficiaryTypes[position].contains("Other CBI Accounts", ignoreCase = true)) {
                    otherCbiLayout.visibility = View.VISIBLE
                    impsNeftLayout.visibility = View.GONE
                    p2aLayout.visibility = View.GONE
                    impsP2pLayout.visibility = View.GONE
                    // Clearing the account number here also sets isVerified to false through the
                    // account number text watcher.
                    clearOtherCbiFields()
                } else if (beneficiaryTypes[position].contains("Other Bank Account NEFT/IMPS(P2A)", ignoreCase = true)) {
                    otherCbiLayout.visibility = View.GONE
                    p2aLayout.visibility = View.VISIBLE
                    impsP2pLayout.visibility = View.GONE
                    impsNeftLayout.visibility = View.GONE
                    clearP2aFields()
                } else if (beneficiaryTypes[position].contains("Other Bank Account IMPS(MMID)", ignoreCase = true)) {
                    otherCbiLayout.visibility = View.GONE
                    p2aLayout.visibility = View.GONE
                    impsP2pLayout.visibility = View.GONE
                    impsNeftLayout.visibility = View.VISIBLE
                    clearImpsNeftFields()
                } else if (beneficiaryTypes[position].contains("IMPS-P2P", ignoreCase = true)) {
                    otherCbiLayout.visibility = View.GONE
                    p2aLayout.visibility = View.GONE
                    impsP2pLayout.visibility = View.VISIBLE
                    impsNeftLayout.visibility = View.GONE
                    // If the bank spinner was on another position, resetting it to 0 runs its
                    // listener, which sets selectedBank to null and isBeneValidated to false.
                    clearImpsP2pFields()
                    // Request the list of banks available for IMPS P2P
                    val requestActivity = activity
                    val requestBuilder = FundTransferInnerJson(
                        activity!!,
                        BaseRequest.SubAction.GetNbinListForP2P,
                        BaseRequest.Action.GetNbinListForP2P
                    )
                    // The base request JSON is taken from the builder first. The fresh inputParam
                    // is then filled and put into that same object, so the parameters only reach
                    // the request if the put calls succeed.
                    val requestBean = requestBuilder.requestJson
                    requestBuilder.inputParam = JSONObject()
                    try {
                        requestBuilder.inputParam!!.put("entityId", "CBI")
                        requestBuilder.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.getValue("FKDC"))
                        requestBuilder.inputParam!!.put("language", "en_US")
                        requestBuilder.inputParam!!.put("customerId", UserInfoData.getInstance()!!.getValue("THMD"))
                        requestBean!!.put("inputParam", requestBuilder.inputParam)
                        requestBean.put("entityId", "CBI")
                    } catch (e: JSONException) {
                        UiHelpers.logException(e, StringBuilder(""), "CENT")
                    }
                    // The reply comes back to onResponse under the tag "GetNbinListForP2P", which
                    // refills bankList and rebuilds the bank spinner. Each time IMPS-P2P is
                    // selected, the list is fetched again.
                    sendRequest(requestActivity, requestBean, getString(R.string.please_wait), "GetNbinListForP2P")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        accountTypes = ArrayList()
        accountTypes.add(getString(R.string.str_select_only))
        accountTypes.add("SAVINGS")
        accountTypes.add("CURRENT")
        accountTypes.add("OVERDRAFT")
        accountTypes.add("CASH CREDIT")
        accountTypes.add("LOAN")
        accountTypes.add("PPF")
        val p2aAccountTypeSpinnerAdapter =
            ArrayAdapter(context!!, R.layout.spinner_item, accountTypes)
        p2aAccountTypeSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        accountTypeSpinner!!.setAdapter(p2aAccountTypeSpinnerAdapter)
        accountTypeSpinner!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            // Both branches store the label at the chosen position, so choosing position 0 makes
            // the placeholder label itself the selected account type.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    selectedAccountType = accountTypes[position]
                } else {
                    selectedAccountType = accountTypes[position]
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
        // Builds the bank spinner over bankList, which is still empty at this point. The
        // GetNbinListForP2P reply calls this again once the list is filled.
        initBankSpinner()
        verifyIfscButton.setOnClickListener(this)
        verifyAccountButton.setOnClickListener(this)
        validateBeneButton.setOnClickListener(this)
        // Any edit of the account number drops an earlier verification, including edits made by
        // setText in clearOtherCbiFields. A changed number must therefore be looked up again
        // before the other-CBI submit passes.
        accountNumberField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                isVerified = false
            }
        })
        // Any change of the P2P mobile number invalidates an earlier name enquiry, because the
        // returned name belongs to the old number. The name field itself is not cleared here.
        impsP2pMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                isBeneValidated = false
            }
        })
        return rootView
    }

    /**
     * Clears only the text fields. Clearing the account number resets isVerified through its text
     * watcher, while accountHolderName and ifscCode keep the values from the last account lookup.
     */
    fun clearOtherCbiFields() {
        accountNumberField.setText("")
        accountNameField.setText("")
        branchField.setText("")
        nickNameField.setText("")
        beneLimitField.setText("")
        tpinField.setText("")
    }

    /**
     * Clears every P2A text field. The account type spinner, bankName and branchName keep their
     * values, so they can carry into a later P2A submit.
     */
    fun clearP2aFields() {
        p2aAccountNumber.setText("")
        p2aReenterAccountNumber.setText("")
        p2aIfscField.setText("")
        p2aBeneName.setText("")
        p2aBeneNickName.setText("")
        p2aBeneLimit.setText("")
        p2aBeneAddress.setText("")
        p2aPinCode.setText("")
        p2aBeneMobile.setText("")
        p2aBeneEmail.setText("")
        p2aTpin.setText("")
    }

    /**
     * Clearing the mobile field resets isBeneValidated through its watcher. Resetting the bank
     * spinner runs its listener only when the position actually changes.
     */
    fun clearImpsP2pFields() {
        impsP2pNickName.setText("")
        impsP2pMobile.setText("")
        impsP2pBeneName.setText("")
        impsP2pBeneLimit.setText("")
        impsP2pTpin.setText("")
        impsP2pBankSpinner.setSelection(0)
    }

    /**
     * Clears the MMID form's text fields. It is called when the placeholder type is chosen.
     */
    fun clearImpsNeftFields() {
        impsNeftBeneName.setText("")
        impsNeftNickName.setText("")
        impsNeftBeneLimit.setText("")
        impsNeftMobile.setText("")
        impsNeftEmail.setText("")
        impsNeftMmid.setText("")
        impsNeftAadhaar.setText("")
        impsNeftTpin.setText("")
    }

    /**
     * Creates a fresh adapter over bankList on each call, so after the list has been refilled the
     * spinner shows the new entries. It also re-attaches the selection listener.
     */
    fun initBankSpinner() {
        val bankArrayAdapter = ArrayAdapter(context!!, R.layout.spinner_item, bankList)
        bankArrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        impsP2pBankSpinner.adapter = bankArrayAdapter
        impsP2pBankSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Any bank choice wipes the name, nick name, limit and TPIN, hides the validated area
            // and clears isBeneValidated, because a name fetched for one bank does not apply to
            // another.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                validateBeneLayout.visibility = View.GONE
                impsP2pBeneName.setText("")
                impsP2pNickName.setText("")
                impsP2pBeneLimit.setText("")
                impsP2pTpin.setText("")
                isBeneValidated = false
                // Position 0 is the "Select Bank" placeholder added by the bank list reply, so it
                // maps to no selection. For example, position 2 picks bankList[2], the second bank
                // from the reply.
                if (position > 0) {
                    selectedBank = bankList[position]
                } else {
                    selectedBank = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Builds and sends one AddBeneficiary request for the selected type, passing values to
     * buildAddBeneficiaryRequest by position, so argument order matters. It does no validation
     * itself and relies on onClick having checked the visible form. The reply is handled by the
     * AddBeneficiary branch of onResponse.
     */
    fun submitBeneficiary() {
        // Other-CBI: the name comes from the field filled by the account lookup, the IFSC from the
        // lookup result and the branch from branchField, with the user info value keyed FKDC,
        // account mode "ACCOUNT" and flag "C".
        if (selectedBeneficiaryType.contains("Other CBI Accounts")) {
            sendRequest(
                getActivity(),
                FundTransferInnerJson(
                    getActivity()!!,
                    BaseRequest.SubAction.AddBeneficiary,
                    BaseRequest.Action.AddBeneficiary
                )
                    .buildAddBeneficiaryRequest(
                        UiHelpers.getText(nickNameField),
                        UiHelpers.getText(accountNameField),
                        UiHelpers.getUserInfoValue(
                            UserInfoData,
                            "FKDC"
                        )!!,
                        ifscCode,
                        "",
                        UiHelpers.getTrimmedTextOrThrow(accountNumberField),
                        "ACCOUNT",
                        UiHelpers.getTrimmedTextOrThrow(beneLimitField),
                        "",
                        "",
                        "",
                        "",
                        UiHelpers.getText(branchField),
                        "",
                        UiHelpers.getTrimmedTextOrThrow(tpinField),
                        "C",
                        "",
                        "Add",
                        ""
                    ),
                getString(R.string.add_new_beneficiary),
                "AddBeneficiary"
            )
        } else if (selectedBeneficiaryType.contains("Other Bank Account NEFT/IMPS(P2A)")) {
            // P2A: everything is read from the P2A form, plus bankName and branchName held in
            // fields, flag "N" and the chosen account type label.
            sendRequest(
                getActivity(),
                FundTransferInnerJson(
                    getActivity()!!,
                    BaseRequest.SubAction.AddBeneficiary,
                    BaseRequest.Action.AddBeneficiary
                )
                    .buildAddBeneficiaryRequest(
                        UiHelpers.getText(p2aBeneNickName),
                        UiHelpers.getText(p2aBeneName),
                        UiHelpers.getTrimmedTextOrThrow(p2aBeneMobile),
                        UiHelpers.getTrimmedTextOrThrow(p2aIfscField),
                        "",
                        UiHelpers.getTrimmedTextOrThrow(p2aAccountNumber),
                        "ACCOUNT",
                        UiHelpers.getTrimmedTextOrThrow(p2aBeneLimit),
                        UiHelpers.getText(p2aBeneAddress),
                        UiHelpers.getTrimmedTextOrThrow(p2aPinCode),
                        UiHelpers.getText(p2aBeneEmail),
                        bankName,
                        branchName,
                        "",
                        UiHelpers.getTrimmedTextOrThrow(p2aTpin),
                        "N",
                        selectedAccountType,
                        "Add",
                        ""
                    ),
                getString(R.string.add_new_beneficiary),
                "AddBeneficiary"
            )
        } else if (selectedBeneficiaryType.contains("Other Bank Account IMPS(MMID)")) {
            sendRequest(
                getActivity(),
                FundTransferInnerJson(
                    getActivity()!!,
                    BaseRequest.SubAction.AddBeneficiary,
                    BaseRequest.Action.AddBeneficiary
                )
                    .buildAddBeneficiaryRequest(
                        UiHelpers.getText(impsNeftNickName),
                        UiHelpers.getText(impsNeftBeneName),
                        UiHelpers.getTrimmedTextOrThrow(impsNeftMobile),
                        "",
                        UiHelpers.getTrimmedTextOrThrow(impsNeftMmid),
                        "",
                        "AADHAARNO",
                        UiHelpers.getTrimmedTextOrThrow(impsNeftBeneLimit),
                        "",
                        "",
                        "",
                        "",
                        "",
                        UiHelpers.getText(impsNeftAadhaar),
                        UiHelpers.getTrimmedTextOrThrow(impsNeftTpin),
                        "I",
                        "",
                        "Add",
                        ""
                    ),
                getString(R.string.add_new_beneficiary),
                "AddBeneficiary"
            )
        } else if (selectedBeneficiaryType.contains("IMPS-P2P")) {
            // P2P: selectedBank supplies both the nbin and the bank name, and its !! relies on
            // onClick rejecting a null bank. The flag is "I".
            sendRequest(
                getActivity(),
                FundTransferInnerJson(
                    getActivity()!!,
                    BaseRequest.SubAction.AddBeneficiary,
                    BaseRequest.Action.AddBeneficiary
                )
                    .buildAddBeneficiaryRequest(
                        UiHelpers.getText(impsP2pNickName),
                        UiHelpers.getText(impsP2pBeneName),
                        UiHelpers.getTrimmedTextOrThrow(impsP2pMobile),
                        "",
                        selectedBank!!.nbin,
                        "",
                        "AADHAARNO",
                        UiHelpers.getTrimmedTextOrThrow(impsP2pBeneLimit),
                        "",
                        "",
                        "",
                        selectedBank!!.bankName,
                        "",
                        "",
                        UiHelpers.getTrimmedTextOrThrow(impsP2pTpin),
                        "I",
                        "",
                        "Add",
                        ""
                    ),
                getString(R.string.add_new_beneficiary),
                "AddBeneficiary"
            )
        }
    }

    /**
     * Dispatches on the clicked view id. For the add button, the form to check is picked by which
     * layout is VISIBLE, tested in the order other-CBI, P2A, MMID, P2P. Each chain stops at the
     * first failed check and shows its message, and only a form that passes every check reaches
     * submitBeneficiary.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.addNewBeneficiaryBtn -> if (this.otherCbiLayout.visibility == View.VISIBLE) {
                // Runs before the checks, so an empty nick name is filled from the looked-up
                // holder name even when a later check fails.
                if (ViewInflater.getTrimmedTextLength(this.nickNameField) == 0) {
                    this.nickNameField.setText(this.accountHolderName)
                }
                if (this.selectedBeneficiaryType == getString(R.string.str_select_only)) {
                    Utilities.showMessage(this.rootView, context, "Please select Beneficiary Type")
                } else if (ViewInflater.getTrimmedTextLength(this.accountNumberField) == 0) {
                    Utilities.showMessage(this.rootView, context, "Account Number should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(this.beneLimitField) == 0) {
                    Utilities.showMessage(this.rootView, context, "Beneficiary Limit should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(this.tpinField) == 0) {
                    Utilities.showMessage(this.rootView, context, "TPIN should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(this.tpinField) < 8) {
                    Utilities.showMessage(this.rootView, context, "Please enter valid TPIN")
                } else if (this.isVerified == false) {
                    Utilities.showMessage(this.rootView, context, "Kindly verify account number")
                } else {
                    submitBeneficiary()
                }
            } else if (this.p2aLayout.visibility == View.VISIBLE) {
                // The nick name defaults to the beneficiary name text, which may itself be empty
                // at this point. The name check that follows catches that case.
                if (ViewInflater.getTrimmedTextLength(this.p2aBeneNickName) == 0) {
                    this.p2aBeneNickName.setText(this.p2aBeneName.text.toString())
                }
                if (this.selectedBeneficiaryType == getString(R.string.str_select_only)) {
                    Utilities.showMessage(this.rootView, context, "Please select Beneficiary Type")
                } else if (ViewInflater.getTrimmedTextLength(this.p2aBeneName) == 0) {
                    Utilities.showMessage(this.rootView, context, "Beneficiary Name should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(this.p2aBeneLimit) == 0) {
                    Utilities.showMessage(this.rootView, context, "Beneficiary Limit should not be empty")
                } else if (this.p2aBeneLimit.text.toString()
                        .trim().startsWith("0")) {
                    Utilities.showMessage(this.rootView, context, "Beneficiary Limit should be valid")
                } else if (ViewInflater.getTrimmedTextLength(this.p2aBeneAddress) == 0) {
                    Utilities.showMessage(this.rootView, context, "Address should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(this.p2aTpin) == 0) {
                    Utilities.showMessage(this.rootView, context, "TPIN should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(this.p2aTpin) < 8) {
                    Utilities.showMessage(this.rootView, context, "Please enter valid TPIN")
                } else {
                    submitBeneficiary()
                }
            } else if (this.impsNeftLayout.visibility == View.VISIBLE) {
                if (ViewInflater.getTrimmedTextLength(
                        this.impsNeftNickName
                    ) == 0
                ) {
                    this.impsNeftNickName.setText(this.impsNeftBeneName.text.toString())
                }
                if (this.selectedBeneficiaryType == getString(R.string.str_select_only)) {
                    Utilities.showMessage(this.rootView, context, "Please select Beneficiary Type")
                } else if (ViewInflater.getTrimmedTextLength(
                        this.impsNeftBeneName
                    ) == 0
                ) {
                    Utilities.showMessage(this.rootView, context, "Beneficiary Name should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(
                        this.impsNeftBeneLimit
                    ) == 0
                ) {
                    Utilities.showMessage(this.rootView, context, "Beneficiary Limit should not be empty")
                } else if (this.impsNeftBeneLimit.text.toString()
                        .trim().startsWith("0")
                ) {
                    Utilities.showMessage(this.rootView, context, "Beneficiary Limit should be valid")
                } else if (ViewInflater.getTrimmedTextLength(
                        this.impsNeftMobile
                    ) == 0
                ) {
                    Utilities.showMessage(this.rootView, context, "Please Enter Mobile or Aadhaar Details")
                } else if (ViewInflater.getTrimmedTextLength(this.impsNeftMobile) < 10 || this.impsNeftMobile.text.toString()
                        .trim().startsWith("0")
                ) {
                    Utilities.showMessage(this.rootView, context, "Please Enter valid Mobile or Aadhaar Details")
                } else if (ViewInflater.getTrimmedTextLength(this.impsNeftMmid) == 0) {
                    Utilities.showMessage(this.rootView, context, "MMID should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(this.impsNeftMmid) < 7) {
                    Utilities.showMessage(this.rootView, context, "MMID should be valid")
                } else if (ViewInflater.getTrimmedTextLength(this.impsNeftTpin) == 0) {
                    Utilities.showMessage(this.rootView, context, "TPIN should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(this.impsNeftTpin) < 8) {
                    Utilities.showMessage(this.rootView, context, "Please enter valid TPIN")
                } else {
                    submitBeneficiary()
                }
            } else if (this.impsP2pLayout.visibility == View.VISIBLE) {
                if (ViewInflater.getTrimmedTextLength(
                        this.impsP2pNickName
                    ) == 0
                ) {
                    // The IMPS P2P nick name defaults to the P2P beneficiary name currently in
                    // the name field.
                    this.impsP2pNickName.setText(this.impsP2pBeneName.text.toString())
                }
                if (this.selectedBeneficiaryType == getString(R.string.str_select_only)) {
                    Utilities.showMessage(this.rootView, context, "Please select Beneficiary Type")
                } else if (ViewInflater.getTrimmedTextLength(
                        this.impsP2pMobile
                    ) == 0
                ) {
                    Utilities.showMessage(this.rootView, context, "Mobile Number should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(this.impsP2pMobile) < 10 || this.impsP2pMobile.text.toString()
                        .trim().startsWith("0")
                ) {
                    Utilities.showMessage(this.rootView, context, "Please Enter valid Mobile")
                } else if (this.selectedBank == null) {
                    Utilities.showMessage(
                        this.rootView,
                        context,
                        "Please Select Bank and validate beneficiary"
                    )
                } else if (!this.isBeneValidated!!) {
                    Utilities.showMessage(this.rootView, context, "Please validate beneficiary")
                } else if (ViewInflater.getTrimmedTextLength(
                        this.impsP2pNickName
                    ) == 0
                ) {
                    Utilities.showMessage(this.rootView, context, "Beneficiary Nick Name should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(
                        this.impsP2pBeneLimit
                    ) == 0
                ) {
                    Utilities.showMessage(this.rootView, context, "Beneficiary Limit should not be empty")
                } else if (this.impsP2pBeneLimit.text.toString()
                        .trim().startsWith("0")
                ) {
                    Utilities.showMessage(this.rootView, context, "Beneficiary Limit should be valid")
                } else if (ViewInflater.getTrimmedTextLength(
                        this.impsP2pTpin
                    ) == 0
                ) {
                    Utilities.showMessage(this.rootView, context, "TPIN should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(this.impsP2pTpin) < 8) {
                    Utilities.showMessage(this.rootView, context, "Please enter valid TPIN")
                } else if (this.isBeneValidated == false) {
                    Utilities.showMessage(this.rootView, context, "Kindly verify beneficiary")
                } else {
                    submitBeneficiary()
                }
            }
            // Account lookup for the other-CBI form. The reply, tagged AccountDetailsService,
            // fills the name and branch fields and sets isVerified.
            R.id.tv_verify_account_number -> if (ViewInflater.getTrimmedTextLength(this.accountNumberField) == 0) {
                Utilities.showMessage(this.rootView, context, "Account Number should not be empty")
            } else {
                val accountNumber = UiHelpers.getTrimmedTextOrThrow(this.accountNumberField)
                sendRequest(
                    getActivity(),
                    DashboardInnerJson(
                        getActivity()!!,
                        BaseRequest.SubAction.AccountDetailsService,
                        BaseRequest.Action.AccountDetailsService
                    ).buildAccountRequest(
                        UserInfoData.getInstance()!!.getValue("FKDC"),
                        accountNumber,
                        "CBI"
                    ),
                    getString(R.string.please_wait),
                    "AccountDetailsService"
                )
            }
            // The name enquiry requires a chosen type, a non-empty mobile number and a selected
            // bank before anything is sent.
            R.id.tv_IMPS_P2P_validate_bene -> if (this.selectedBeneficiaryType == getString(R.string.str_select_only)) {
                Utilities.showMessage(this.rootView, context, "Please select Beneficiary Type")
            } else if (ViewInflater.getTrimmedTextLength(
                    this.impsP2pMobile
                ) == 0
            ) {
                Utilities.showMessage(this.rootView, context, "Please enter beneficiary mobile number")
            } else if (this.selectedBank == null) {
                Utilities.showMessage(this.rootView, context, "Please select Beneficiary Bank")
            } else {
                // Name enquiry for the beneficiary mobile number at the selected bank
                val requestActivity = getActivity()
                val requestBuilder = FundTransferInnerJson(
                    getActivity()!!,
                    BaseRequest.SubAction.IMPSP2PNameEnquiry,
                    BaseRequest.Action.IMPSP2PNameEnquiry
                )
                // The payee details are built from the typed mobile and the selected bank's nbin.
                // The payer details are built from the user info values keyed FKDC and IFSC.
                val payeeMobile = UiHelpers.getText(this.impsP2pMobile)
                val payeeMmid = this.selectedBank!!.nbin
                // These reads use !!, so a missing user info value throws a NullPointerException
                // before any request is built.
                val ifsc = UiHelpers.getUserInfoValue(UserInfoData, "IFSC")!!
                val mobileNumber = UiHelpers.getUserInfoValue(UserInfoData, "FKDC")!!
                val branch = UiHelpers.getUserInfoValue(UserInfoData, "Branch")!!
                val requestBean = requestBuilder.requestJson
                requestBuilder.inputParam = JSONObject()
                try {
                    requestBuilder.inputParam!!.put("entityId", "CBI")
                    requestBuilder.inputParam!!.put("language", "en_US")
                    requestBuilder.inputParam!!.put("customerId", UserInfoData.getInstance()!!.getValue("THMD"))
                    requestBuilder.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.getValue("FKDC"))
                    requestBuilder.inputParam!!.put("branchCode", branch)
                    requestBuilder.inputParam!!.put("customerName", UserInfoData.getInstance()!!.getValue("VFKS"))
                    requestBuilder.inputParam!!.put("payeeDetails", FundTransferInnerJson.getPayeeDetails(payeeMobile, payeeMmid))
                    requestBuilder.inputParam!!.put("payerDetails", FundTransferInnerJson.getPayerDetails(mobileNumber, ifsc))
                    requestBean!!.put("inputParam", requestBuilder.inputParam)
                    requestBean.put("entityId", "CBI")
                } catch (e: JSONException) {
                    UiHelpers.logException(e, StringBuilder(""), "CENT")
                }
                // Tagged IMPSP2PNameEnquiry. On status "00" with responseParameter, onResponse
                // shows the returned name and sets isBeneValidated.
                sendRequest(
                    requestActivity,
                    requestBean,
                    getString(R.string.please_wait),
                    "IMPSP2PNameEnquiry"
                )
            }
            // Checks the P2A account number and IFSC, then sends a name enquiry for them. The
            // checks run in order and stop at the first failure.
            R.id.tv_P2A_verify_ifsc -> {
                val accountNumberText = UiHelpers.getTrimmedTextOrThrow(this.p2aAccountNumber)
                if (ViewInflater.getTrimmedTextLength(this.p2aAccountNumber) == 0) {
                    Utilities.showMessage(this.rootView, context, "Account Number should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(
                        this.p2aReenterAccountNumber
                    ) == 0
                ) {
                    Utilities.showMessage(
                        this.rootView,
                        context,
                        "Re-enter Account Number should not be empty"
                    )
                } else if (accountNumberText.isNotEmpty() && accountNumberText != this.p2aReenterAccountNumber.text.toString()
                        .trim()
                ) {
                    Utilities.showMessage(this.rootView, context, "Re-enter valid account number")
                } else if (ViewInflater.getTrimmedTextLength(
                        this.p2aIfscField
                    ) == 0
                ) {
                    Utilities.showMessage(this.rootView, context, "IFSC Code should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(this.p2aIfscField) < 11) {
                    Utilities.showMessage(this.rootView, context, "IFSC Code should be valid")
                } else {
                    // The P2A TPIN text is read as is and may be empty, because this path does not
                    // check it.
                    val tpinNeft = UiHelpers.getText(this.p2aTpin)
                    // Tagged VerifyNameEnquiry. onResponse uses that tag to fill p2aBeneName with
                    // the returned name.
                    sendRequest(
                        getActivity(),
                        FundTransferInnerJson(
                            getActivity()!!, BaseRequest.SubAction.NEFTNameEnquiry,
                            BaseRequest.Action.NEFTNameEnquiry
                        ).p2aRequest(
                            UiHelpers.getUserInfoValue(
                                UserInfoData,
                                "FKDC"
                            )!!,
                            tpinNeft,
                            UiHelpers.getText(this.p2aAccountNumber),
                            this.p2aIfscField.text.toString()
                        ),
                        getString(R.string.please_wait),
                        "VerifyNameEnquiry"
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Utilities.printLog("", "On Resume is called...")
    }

    /**
     * Sends requestBean through the shared VolleyRequestQueue with this fragment as both the
     * success and the error listener. requestName becomes the tag that onResponse later matches.
     * When no network is available, it shows a connection error dialog instead, and nothing is
     * sent.
     */
    fun sendRequest(
        activity: Context?,
        requestBean: JSONObject?,
        loaderMsg: String,
        requestName: String
    ) {
        // activity!! throws if the fragment has no activity at the time of the call.
        if (Utilities.isNetworkAvailable(activity!!)) {
            VolleyRequestQueue.getInstance(activity)!!
                .sendRequest(getActivity(), rootView, this, this, requestName, loaderMsg, requestBean)
        } else {
            Utilities.showErrorDialog(
                context!!,
                callbackFragment,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Only a NetworkError tag finishes the host activity on the positive button. Any other tag is
     * ignored.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}

    /**
     * Finishes the host activity, which ends the flow once the success dialog from an
     * AddBeneficiary reply is dismissed.
     */
    override fun onDialogDismissed() {
        activity!!.finish()
    }

    /**
     * Logs the error message and shows a NetworkError dialog whose text includes the current time
     * in the format dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.printLog("CENT", error.message.toString())
        // context is null once the fragment is detached, so a late error reply returns here
        // without building a dialog.
        val ctx = context ?: return
        Utilities.showErrorDialog(
            ctx,
            callbackFragment,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            ),
            Constants.ErrorDialogTag.NetworkError,
            "Retry",
            "Cancel"
        )
    }

    /**
     * Unwraps an optional "data" object, then picks a branch by whether the current request's tag
     * contains a known name. Branches are tested in order, so a tag containing two names goes to
     * the first match. In each branch, status "00" means success, and other statuses mostly show
     * the server's "msg". JSON errors are caught and only printed.
     */
    override fun onResponse(response: JSONObject?) {
        var statusStr = ""
        // response!! throws for a null reply, before the try block, so that exception is not
        // caught below.
        var responseBodyJson = response!!
        try {
            // Replies may arrive wrapped in "data" or flat, and both shapes are handled by reading
            // fields from responseBodyJson afterwards.
            if (responseBodyJson.has("data")) {
                responseBodyJson = responseBodyJson.getJSONObject("data")
            }
            // The tag is read from VolleyRequestQueue.currentRequest, not passed to this method,
            // so this relies on currentRequest being the request this reply belongs to.
            if (VolleyRequestQueue.currentRequest!!.tag.toString().contains(
                    "AddBeneficiary",
                    ignoreCase = true
                )
            ) {
                // Success means status exactly "00". Any other reply reads "msg" with getString,
                // which throws JSONException when msg is absent, and that exception ends in the
                // catch below without a message.
                if (responseBodyJson.has("status") && responseBodyJson.getString("status") == "00") {
                    Utilities.showSuccessDialog(
                        context!!,
                        successCallbackFragment,
                        responseBodyJson.getString("msg"),
                        getString(R.string.btn_ok)
                    )
                } else if (responseBodyJson.has("status") && responseBodyJson.getString("status") == "01") {
                    Utilities.showMessage(this.rootView, activity, responseBodyJson.getString("msg"))
                } else {
                    Utilities.showMessage(this.rootView, activity, responseBodyJson.getString("msg"))
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains(
                    "IFSCCodeVerificationService",
                    ignoreCase = true
                )
            ) {
                if (responseBodyJson.has("status")) {
                    statusStr = responseBodyJson.getString("status")
                }
                if (statusStr == "00") {
                    if (responseBodyJson.has("responseParameter")) {
                        val responseParamJson = responseBodyJson.getJSONObject("responseParameter")
                        this.bankName = responseParamJson.getString("bankName")
                        this.branchName = responseParamJson.getString("branchName")
                        this.verifyBranchView.text = this.bankName + " , " + this.branchName
                    }
                } else if (!responseBodyJson.has("status") || responseBodyJson.getString("status") != "01") {
                    Utilities.showMessage(this.rootView, activity, responseBodyJson.getString("msg"))
                } else {
                    Utilities.showMessage(this.rootView, activity, responseBodyJson.getString("msg"))
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains(
                    "AccountDetailsService",
                    ignoreCase = true
                )
            ) {
                if (responseBodyJson.has("status")) {
                    statusStr = responseBodyJson.getString("status")
                }
                // statusStr starts empty, so a reply without "status" takes the failure branch and
                // clears isVerified.
                if (statusStr == "00") {
                    if (responseBodyJson.has("responseParameter")) {
                        // accountDetails must be an object inside responseParameter. If it is
                        // missing, getJSONObject throws, the catch runs, and isVerified keeps its
                        // earlier value.
                        var accountDetailsJson = responseBodyJson.getJSONObject(
                            "responseParameter"
                        ).getJSONObject("accountDetails")
                        // An empty accountDetails object leaves the fields and isVerified as they
                        // were.
                        if (accountDetailsJson.length() > 0) {
                            this.accountHolderName = accountDetailsJson.getString("accountName")
                            this.branchCode = accountDetailsJson.getString("branchCode")
                            // optString gives "" for a missing ifsc, while accountName and
                            // branchCode use getString and throw when absent. A throw there skips
                            // setting isVerified, so verification needs both of those keys.
                            this.ifscCode = accountDetailsJson.optString("ifsc")
                            this.accountNameField.setText(this.accountHolderName)
                            this.branchField.setText(this.branchCode)
                            this.isVerified = true
                        }
                    }
                } else {
                    this.isVerified = false
                    Utilities.showMessage(
                        this.rootView,
                        context,
                        responseBodyJson.getString("msg")
                    )
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("IMPSP2PNameEnquiry", ignoreCase = true)
            ) {
                if (responseBodyJson.has("status")) {
                    statusStr = responseBodyJson.getString("status")
                }
                if (statusStr == "00") {
                    if (responseBodyJson.has("responseParameter")) {
                        val respParam =
                            responseBodyJson.getJSONObject("responseParameter")
                        // The returned name is shown and the flag set together. A later bank
                        // choice clears both, while a mobile edit clears only the flag.
                        this.impsP2pBeneName.setText(respParam.getString("BeneficiaryName"))
                        this.isBeneValidated = true
                        this.validateBeneLayout.visibility = View.VISIBLE
                    } else {
                        // Without responseParameter, the name field is enabled for manual entry,
                        // but isBeneValidated stays false, so the P2P submit remains blocked.
                        this.impsP2pBeneName.isEnabled = true
                        this.impsP2pBeneName.setTextAppearance(R.style.RegularHeeboEditTextMedSize)
                    }
                } else {
                    Utilities.showMessage(
                        this.rootView,
                        context,
                        responseBodyJson.getString("msg")
                    )
                    this.impsP2pBeneName.isEnabled = true
                    this.impsP2pBeneName.setTextAppearance(R.style.RegularHeeboEditTextMedSize)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains(
                    "VerifyNameEnquiry",
                    ignoreCase = true
                )
            ) {
                if (responseBodyJson.has("status")) {
                    statusStr = responseBodyJson.getString("status")
                }
                if (statusStr == "00") {
                    if (responseBodyJson.has("responseParameter")) {
                        var accountDetailsJson =
                            responseBodyJson.getJSONObject("responseParameter")
                        // Only the name is filled. No flag is set, so the P2A submit checks do not
                        // depend on this reply having arrived.
                        this.p2aBeneName.setText(accountDetailsJson.getString("BeneficiaryName"))
                    } else {
                        this.p2aBeneName.setBackgroundResource(R.drawable.et_background)
                        this.p2aBeneName.isEnabled = true
                    }
                } else {
                    Utilities.showMessage(
                        this.rootView,
                        context,
                        responseBodyJson.getString("msg")
                    )
                    this.p2aBeneName.isEnabled = true
                    this.p2aBeneName.setBackgroundResource(R.drawable.et_background)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("GetNbinListForP2P", ignoreCase = true)
            ) {
                if (responseBodyJson.has("status")) {
                    statusStr = responseBodyJson.getString("status")
                }
                if (statusStr == "00") {
                    if (responseBodyJson.has("responseParameter")) {
                        val responseParam =
                            responseBodyJson.getJSONObject("responseParameter")
                        // An empty responseParameter skips the refill and keeps the old list, but
                        // initBankSpinner below still rebuilds the adapter.
                        if (responseParam.length() > 0) {
                            val bankList2 = this.bankList
                            // Cleared before refilling, so selecting IMPS-P2P again does not
                            // duplicate banks. The placeholder goes in first to keep position 0 as
                            // "no bank".
                            bankList2.clear()
                            var bankListModelModel =
                                BankListModelModel(0, "", "Select Bank", "", "", "")
                            bankList2.add(bankListModelModel)
                            val jsonArray = responseParam.getJSONArray("GetNbinListForP2P")
                            if (jsonArray.length() > 0) {
                                val length = jsonArray.length()
                                for (i in 0 until length) {
                                    // Each array element is read as a JSON string and mapped by
                                    // Gson onto BankListModelModel. For example, a reply with 3
                                    // banks leaves bankList with 4 entries, placeholder included.
                                    bankListModelModel = Gson().fromJson(jsonArray.getString(i), BankListModelModel::class.java)
                                    bankList2.add(bankListModelModel)
                                }
                            }
                        }
                        // Rebuilds the adapter over the refilled list, so the spinner shows the
                        // new banks and its listener again maps positions to bankList.
                        initBankSpinner()
                    }
                } else {
                    Utilities.showMessage(
                        this.rootView,
                        context,
                        responseBodyJson.getString("msg")
                    )
                }
            }
        } catch (e: JSONException) {
            val tag = Utilities.TAG
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
