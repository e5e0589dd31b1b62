package com.zaltelin.centralbank.fundTransfer.fragments

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.DatePickedListener
import app.ui.DispatchingCallback
import app.ui.FundTransferClickListener
import app.ui.FundTransferToggleListener
import app.ui.RadioCheckedListener
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.model.TxnHistoryModel
import com.zaltelin.centralbank.fundTransfer.TwoFactorProceedListener
import com.zaltelin.centralbank.fundTransfer.model.Beneficiary
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.fundTransfer.model.FundTransferModel
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject
import java.util.Calendar

/**
 * The fund transfer form. One form serves every kind of transfer; the kind picked shows its
 * section: own accounts (SELF), other CBI accounts (BENE), quick pay (QUICK), another bank's
 * account by NEFT or IMPS (P2A/NEFT) and IMPS to a mobile number and MMID (P2P). The spinner,
 * text and toggle listeners beside this class fill [fundTransferModel] as the user picks; the
 * transfer goes confirmation → location → two-factor check (EFRMS) → FundsTransferService.
 */
class FundTransferFragment : Fragment(), TwoFactorProceedListener, ConfirmationProceed, SuccessFragmentButtonClick,
    CustomDialogClick, Response.Listener<JSONObject>, Response.ErrorListener {

    var fundTransferModel: FundTransferModel? = FundTransferModel()
    var accountList: ArrayList<AccountModel>? = null
    var beneficiaryList2: ArrayList<Any?> = ArrayList()
    var accountTypeList: ArrayList<String>? = null
    var remarkList: ArrayList<String>? = null
    var fromAccount: AccountModel? = null
    var toAccount: AccountModel? = null
    var remarks: String? = null
    var payerType: String? = ""
    var payeeAccNo: String? = ""
    var payeeAccountNo: String? = ""
    var payeeAccountType: String? = null
    var pendingPayeeName: String? = null
    var scheduleDate: String? = null
    var transactionRef: String? = null
    var receiptBase64Pdf: String? = null
    var resultLauncher: ActivityResultLauncher<android.content.Intent>? = null
    private var pendingAmount: String? = null
    private var pendingPayee: String? = null
    /** The transaction PIN typed after the confirmation, sent with the transfer. */
    private var tpin: String? = null
    /** A finished transfer repeated from the favourites ("fromRecentTxn"), whose details fill the form. */
    private var repeat: TxnHistoryModel? = null

    // common
    var transferTypeSpinner: Spinner? = null
    var fromAccountSpinner: Spinner? = null
    var balanceTextView: TextView? = null
    var termsCheckBox: CheckBox? = null
    var scheduleText: TextView? = null
    // own accounts
    var selfLayout: LinearLayout? = null
    var toAccountSpinner: Spinner? = null
    var amountInput: TextInputEditText? = null
    var payeeLabel: TextView? = null
    var ifscInput: EditText? = null
    var otpEdit: EditText? = null
    // other CBI accounts
    var beneLayout: LinearLayout? = null
    var remarksLabel: TextView? = null
    var amountInput2: TextInputEditText? = null
    var purposeText: TextView? = null
    var beneficiaryRemarkInput: EditText? = null
    var accountEdit: EditText? = null
    // quick pay
    var quickLayout: LinearLayout? = null
    var beneficiaryNameInput: EditText? = null
    var beneNameEdit: EditText? = null
    var quickPayAmountInput: TextInputEditText? = null
    var quickWithinWordText: TextView? = null
    var intraQuickPayRemarksInput: EditText? = null
    var neftTpinInput: EditText? = null
    // another bank's account
    var p2aLayout: LinearLayout? = null
    var impsRadio: RadioButton? = null
    var rtgsRadio: RadioButton? = null
    var ifscLabel: TextView? = null
    var accountLayoutWrap: LinearLayout? = null
    var nameLabel: TextView? = null
    var narrationEdit: TextView? = null
    var mobileLayoutWrap: LinearLayout? = null
    var mobileOtherText: TextView? = null
    var emailEdit: TextView? = null
    var accountDetailsLayout: LinearLayout? = null
    var amountEdit2: TextInputEditText? = null
    var beneOtherWordText: TextView? = null
    var accountNumberInput: EditText? = null
    var mobileInput: EditText? = null
    var otherMobileLayout: LinearLayout? = null
    var accountNumberInput2: EditText? = null
    var otherIfscInput: EditText? = null
    var amountInputOther: TextInputEditText? = null
    var confirmText: TextView? = null
    var mobileEdit: EditText? = null
    var emailInput: EditText? = null
    var beneficiaryCheckSwitch: SwitchCompat? = null
    var accountLabel: TextView? = null
    var confirmSwitch: SwitchCompat? = null
    var neftRemarksText: TextView? = null
    // IMPS to mobile number and MMID
    var impsP2pLayout: LinearLayout? = null
    var mobileLabel: TextView? = null
    var codeInput: TextInputEditText? = null
    var beneOtherImpsWordText: TextView? = null
    var codeInputTwo: EditText? = null
    var impsRemarksInput: EditText? = null

    private var rootView: View? = null
    private var otherRemarkSpinner: Spinner? = null

    companion object {
        /** The beneficiaries shown in the open section's spinner; entry 0 is the spinner's header row. */
        @JvmStatic
        var activeBeneficiaryList: ArrayList<Beneficiary>? = null

        private val TYPES = arrayOf("SELF", "BENE", "QUICK", "P2A", "P2P")

        /**
         * Shows the transfer for confirmation: amount, from and to account and the remark (the
         * spinner's, or the typed one when "Customized Remarks" is picked).
         */
        @JvmStatic
        fun proceedTransfer(fragment: FundTransferFragment, amount: String?, typedRemarks: String?) {
            val model = fragment.fundTransferModel ?: return
            model.txnAmount = amount
            model.remarks = if (fragment.remarks == null || fragment.remarks == "Customized Remarks" || fragment.remarks == "Select")
                typedRemarks?.trim() else fragment.remarks
            fragment.pendingAmount = amount
            val rows = ArrayList<ConfirmationModel>()
            rows.add(ConfirmationModel("From Account", model.payerAccount))
            rows.add(ConfirmationModel("Beneficiary Name", fragment.pendingPayee ?: model.payeeName))
            rows.add(ConfirmationModel("To Account", model.payeeAccount))
            if (!model.payeeIfsc.isNullOrEmpty()) rows.add(ConfirmationModel("IFSC", model.payeeIfsc))
            if (!model.payeeMmid.isNullOrEmpty()) rows.add(ConfirmationModel("MMID", model.payeeMmid))
            rows.add(ConfirmationModel("Amount", Utilities.formatAmount(amount)))
            rows.add(ConfirmationModel("Payment Mode", model.paymentMode))
            rows.add(ConfirmationModel("Remarks", model.remarks))
            val bundle = Bundle()
            bundle.putParcelableArrayList("ConfirmationList", rows)
            MyFragmentManager.addAndHideFragment(
                fragment.requireActivity().supportFragmentManager, fragment,
                ConfirmationFragment.newInstance(fragment), R.id.container, bundle
            )
        }

        /** Saves a transfer to the typed or chosen account as a favourite (SaveFavoriteTransfer). */
        @JvmStatic
        fun saveFavoriteTransfer(fragment: FundTransferFragment, accountNo: String?) {
            val request = FundTransferInnerJson(
                fragment.activity, BaseRequest.SubAction.SaveFavoriteTransfer, BaseRequest.Action.SaveFavoriteTransfer
            ).buildSaveFavoriteRequest(accountNo, fragment.transactionRef)
            if (request != null) fragment.sendVolleyRequest(fragment.requireActivity(), request, fragment.getString(R.string.please_wait), "SaveFavoriteTransfer")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchingCallback(this, 20).onActivityResult(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_fund_transfer, container, false)
        rootView = v
        findViews(v)
        val user = UserModel.getInstance()
        accountList = ArrayList<AccountModel>().apply { add(AccountModel()); addAll(user?.getFtselfAccList() ?: ArrayList()) }
        remarkList = user?.getRemarkList() ?: arrayListOf("Select")
        accountTypeList = arrayListOf("Select", "Savings", "Current")

        fromAccountSpinner!!.adapter = accountAdapter(accountList!!)
        fromAccountSpinner!!.onItemSelectedListener = FromAccountSpinnerListener(this)
        if (arguments?.getString("flowIdentifier") == "fromRecentTxn") repeat = arguments?.getSerializable("TransactionDetails") as? TxnHistoryModel
        val preset = arguments?.getString("accountNumber") ?: repeat?.payerAccount
        if (preset != null) {
            val i = accountList!!.indexOfFirst { it.accNum == preset }
            if (i > 0) fromAccountSpinner!!.setSelection(i)
        }

        listOf(R.id.spn_remarks_self to RemarkSpinnerListener(this), R.id.spn_remarks_bene to RemarkBeneSpinnerListener(this),
            R.id.spn_remarks_quick to RemarkQuickSpinnerListener(this), R.id.spn_remarks_p2p to RemarkOtherBeneImpsP2pSpinnerListener(this))
            .forEach { (id, listener) ->
                v.findViewById<Spinner>(id).apply {
                    adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, remarkList!!)
                    onItemSelectedListener = listener
                }
            }
        otherRemarkSpinner!!.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, remarkList!!)
        v.findViewById<Spinner>(R.id.spn_other_account_type).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, accountTypeList!!)
            onItemSelectedListener = AccountTypeSpinnerListener(this@FundTransferFragment)
        }

        amountInput!!.addTextChangedListener(AmountTextWatcher1(this))
        amountInput2!!.addTextChangedListener(AmountTextWatcher2(this))
        quickPayAmountInput!!.addTextChangedListener(AmountTextWatcher3(this))
        amountEdit2!!.addTextChangedListener(AmountTextWatcher4(this))
        codeInput!!.addTextChangedListener(AmountTextWatcher5(this))
        amountInputOther!!.addTextChangedListener(AmountTextWatcher6(this))

        v.findViewById<RadioGroup>(R.id.rg_payment_mode_other).setOnCheckedChangeListener(RadioCheckedListener(this, 2))
        beneficiaryCheckSwitch!!.setOnCheckedChangeListener(FundTransferToggleListener(this, 0))
        confirmSwitch!!.setOnCheckedChangeListener(FundTransferToggleListener(this, 1))
        // IMPS to a mobile number and MMID has its own section, which the shared listener does not read.
        val proceed = FundTransferClickListener(this, 0)
        v.findViewById<Button>(R.id.btn_proceed).setOnClickListener {
            if (fundTransferModel?.txnType == "P2P") proceedToTransfer(codeInput!!.text.toString(), fundTransferModel?.payeeName)
            else proceed.onClick(it)
        }
        v.findViewById<Button>(R.id.btn_charges).setOnClickListener(FundTransferClickListener(this, 1))
        scheduleText!!.setOnClickListener {
            val c = Calendar.getInstance()
            DatePickerDialog(requireActivity(), DatePickedListener(this, scheduleText, 0),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
        }

        val labels = resources.getStringArray(R.array.fund_transfer_types)
        transferTypeSpinner!!.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, labels)
        transferTypeSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = showSection(TYPES[position])
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        val sub = arguments?.getString("subflowIdentifier")
        transferTypeSpinner!!.setSelection(when {
            repeat != null -> TYPES.indexOf(if (repeat!!.trnType == "NEFT") "P2A" else repeat!!.trnType).coerceAtLeast(0)
            sub == null -> 0
            sub.contains("Other CBI") -> 1
            sub.contains("NEFT") || sub.contains("IMPS") && !sub.contains("MMID") -> 3
            sub.contains("MMID") || sub.contains("P2P") -> 4
            else -> 0
        })
        return v
    }

    private fun findViews(v: View) {
        transferTypeSpinner = v.findViewById(R.id.spn_transfer_type)
        fromAccountSpinner = v.findViewById(R.id.spn_from_account)
        balanceTextView = v.findViewById(R.id.tv_balance)
        termsCheckBox = v.findViewById(R.id.cb_terms)
        scheduleText = v.findViewById(R.id.tv_schedule_date)
        selfLayout = v.findViewById(R.id.ll_self)
        toAccountSpinner = v.findViewById(R.id.spn_to_account)
        amountInput = v.findViewById(R.id.et_amount_self)
        payeeLabel = v.findViewById(R.id.tv_amount_words_self)
        ifscInput = v.findViewById(R.id.et_remarks_self); otpEdit = ifscInput
        beneLayout = v.findViewById(R.id.ll_bene)
        remarksLabel = v.findViewById(R.id.tv_beneficiary_name)
        amountInput2 = v.findViewById(R.id.et_amount_bene)
        purposeText = v.findViewById(R.id.tv_amount_words_bene)
        beneficiaryRemarkInput = v.findViewById(R.id.et_remarks_bene); accountEdit = beneficiaryRemarkInput
        quickLayout = v.findViewById(R.id.ll_quick)
        beneficiaryNameInput = v.findViewById(R.id.et_quick_beneficiary_name)
        beneNameEdit = v.findViewById(R.id.et_quick_account)
        quickPayAmountInput = v.findViewById(R.id.et_amount_quick)
        quickWithinWordText = v.findViewById(R.id.tv_amount_words_quick)
        intraQuickPayRemarksInput = v.findViewById(R.id.et_remarks_quick); neftTpinInput = intraQuickPayRemarksInput
        p2aLayout = v.findViewById(R.id.ll_p2a)
        impsRadio = v.findViewById(R.id.rb_imps_other)
        rtgsRadio = v.findViewById(R.id.rb_neft_other)
        ifscLabel = v.findViewById(R.id.tv_beneficiary_ifsc)
        accountLayoutWrap = v.findViewById(R.id.ll_account_wrap)
        nameLabel = v.findViewById(R.id.tv_mmid_label)
        narrationEdit = v.findViewById(R.id.tv_beneficiary_mmid)
        mobileLayoutWrap = v.findViewById(R.id.ll_mobile_wrap)
        mobileOtherText = v.findViewById(R.id.tv_mobile_label)
        emailEdit = v.findViewById(R.id.tv_beneficiary_mobile)
        accountDetailsLayout = v.findViewById(R.id.ll_account_details)
        amountEdit2 = v.findViewById(R.id.et_amount_other)
        beneOtherWordText = v.findViewById(R.id.tv_amount_words_other)
        accountNumberInput = v.findViewById(R.id.et_remarks_other); mobileInput = accountNumberInput
        otherMobileLayout = v.findViewById(R.id.ll_other_mobile)
        accountNumberInput2 = v.findViewById(R.id.et_other_account)
        otherIfscInput = v.findViewById(R.id.et_other_ifsc)
        amountInputOther = v.findViewById(R.id.et_amount_other_mobile)
        confirmText = v.findViewById(R.id.tv_amount_words_other_mobile)
        mobileEdit = v.findViewById(R.id.et_remarks_other_mobile); emailInput = mobileEdit
        otherRemarkSpinner = v.findViewById(R.id.spn_remarks_other)
        beneficiaryCheckSwitch = v.findViewById(R.id.sw_save_beneficiary)
        accountLabel = v.findViewById(R.id.tv_save_beneficiary)
        confirmSwitch = v.findViewById(R.id.sw_confirm)
        neftRemarksText = v.findViewById(R.id.tv_neft_remarks)
        impsP2pLayout = v.findViewById(R.id.ll_imps_p2p)
        mobileLabel = v.findViewById(R.id.tv_beneficiary_bank)
        codeInput = v.findViewById(R.id.et_amount_p2p)
        beneOtherImpsWordText = v.findViewById(R.id.tv_amount_words_p2p)
        codeInputTwo = v.findViewById(R.id.et_remarks_p2p)
        impsRemarksInput = v.findViewById(R.id.et_remarks_p2p_custom)
    }

    private fun accountAdapter(list: List<AccountModel>) = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
        list.mapIndexed { i, a -> if (i == 0) getString(R.string.str_select_account) else "${a.accNum} (${a.accType ?: ""})" })

    private fun beneficiaryAdapter(list: List<Beneficiary>) = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
        list.mapIndexed { i, b -> if (i == 0) getString(R.string.str_select_beneficiary) else "${b.benefName} - ${b.beneficiary_account_no}" })

    /** Shows the section of one kind of transfer and sets the model's mode for it. */
    fun showSection(type: String) {
        val model = fundTransferModel ?: FundTransferModel().also { fundTransferModel = it }
        selfLayout!!.visibility = if (type == "SELF") View.VISIBLE else View.GONE
        beneLayout!!.visibility = if (type == "BENE") View.VISIBLE else View.GONE
        quickLayout!!.visibility = if (type == "QUICK") View.VISIBLE else View.GONE
        p2aLayout!!.visibility = if (type == "P2A") View.VISIBLE else View.GONE
        impsP2pLayout!!.visibility = if (type == "P2P") View.VISIBLE else View.GONE
        remarks = null
        when (type) {
            "SELF" -> {
                model.txnType = "SELF"; model.paymentMode = "FT"; model.paymentType = "SELF"
                beneficiaryList2 = ArrayList<Any?>().apply { add(AccountModel()); addAll(UserModel.getInstance()?.getWithinBeneList() ?: ArrayList()) }
                @Suppress("UNCHECKED_CAST")
                toAccountSpinner!!.adapter = accountAdapter(beneficiaryList2 as List<AccountModel>)
                toAccountSpinner!!.onItemSelectedListener = ToAccountSpinnerListener(this)
            }
            "BENE" -> {
                model.txnType = "BENE"; model.paymentMode = "FT"; model.paymentType = "BENE"
                loadBeneficiaries("C", R.id.spn_beneficiary_name, BeneficiaryNameSpinnerListener(this))
            }
            "QUICK" -> { model.txnType = "QUICK"; model.paymentMode = "FT"; model.paymentType = "QUICK" }
            "P2A" -> {
                model.txnType = if (rtgsRadio!!.isChecked) "NEFT" else "P2A"
                model.paymentMode = model.txnType; model.paymentType = model.txnType
                loadBeneficiaries("N", R.id.spn_beneficiary, BeneficiarySpinnerListener(this))
                showTypedAccount(true)
            }
            "P2P" -> {
                model.txnType = "P2P"; model.paymentMode = "P2P"; model.paymentType = "P2P"
                loadBeneficiaries("I", R.id.spn_beneficiary_bank, BeneficiaryBankSpinnerListener(this))
            }
        }
        applyRepeat(type)
    }

    /** Fills the open section with the repeated transfer's payee and amount. */
    private fun applyRepeat(type: String) {
        val r = repeat ?: return
        when (type) {
            "SELF" -> {
                toAccountSpinner!!.setSelection(beneficiaryList2.indexOfFirst { (it as? AccountModel)?.accNum == r.payeeAccount }.coerceAtLeast(0))
                amountInput!!.setText(r.amount)
            }
            "BENE" -> amountInput2!!.setText(r.amount)
            "QUICK" -> {
                beneficiaryNameInput!!.setText(r.payeeName)
                beneNameEdit!!.setText(r.payeeAccount)
                quickPayAmountInput!!.setText(r.amount)
            }
            "P2A" -> {
                if (r.trnType == "NEFT") rtgsRadio!!.isChecked = true else impsRadio!!.isChecked = true
                amountEdit2!!.setText(r.amount)
            }
            "P2P" -> codeInput!!.setText(r.amount)
        }
    }

    /** Another bank: a beneficiary picked from the list, or an account typed in. */
    private fun showTypedAccount(typed: Boolean) {
        accountDetailsLayout!!.visibility = if (typed) View.GONE else View.VISIBLE
        otherMobileLayout!!.visibility = if (typed) View.VISIBLE else View.GONE
        otherRemarkSpinner!!.onItemSelectedListener = if (typed) RemarkOtherQuickpaySpinnerListener(this) else RemarkOtherBeneSpinnerListener(this)
    }

    private var pendingSpinner: Pair<Int, AdapterView.OnItemSelectedListener>? = null

    private fun loadBeneficiaries(type: String, spinnerId: Int, listener: AdapterView.OnItemSelectedListener) {
        pendingSpinner = spinnerId to listener
        val cached = UserModel.getInstance()?.getFilteredActiveBeneList(type)
        if (!cached.isNullOrEmpty()) {
            fillBeneficiaries(cached); return
        }
        val request = FundTransferInnerJson(activity, BaseRequest.SubAction.ViewBeneficiaryListService, BaseRequest.Action.ViewBeneficiaryListService)
            .viewBeneficiary(type)
        if (request != null) sendVolleyRequest(requireActivity(), request, getString(R.string.please_wait), "ViewBeneficiaryListService")
    }

    private fun fillBeneficiaries(list: List<Beneficiary>) {
        val (spinnerId, listener) = pendingSpinner ?: return
        activeBeneficiaryList = ArrayList<Beneficiary>().apply { add(Beneficiary()); addAll(list) }
        rootView?.findViewById<Spinner>(spinnerId)?.apply {
            adapter = beneficiaryAdapter(activeBeneficiaryList!!)
            onItemSelectedListener = listener
            repeat?.let { r ->
                val i = activeBeneficiaryList!!.indexOfFirst { b ->
                    if (r.payeeAccount.isEmpty()) b.beneficiaryMobileNo == r.payeeMobile else b.beneficiary_account_no == r.payeeAccount
                }
                if (i > 0) setSelection(i)
            }
        }
        if (spinnerId == R.id.spn_beneficiary) {
            rootView?.findViewById<Spinner>(spinnerId)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    listener.onItemSelected(parent, view, position, id)
                    showTypedAccount(position == 0)
                }
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
    }

    /** Checks the form, then finds the location before the transfer is confirmed. */
    fun proceedToTransfer(amount: String?, payeeName: String?) {
        val model = fundTransferModel ?: return
        val message = when {
            fromAccount == null -> getString(R.string.str_select_account)
            model.txnType == "SELF" && toAccount == null -> getString(R.string.str_select_account)
            model.txnType == "SELF" && toAccount?.accNum == fromAccount?.accNum -> "From and to account must differ"
            model.txnType == "QUICK" && beneNameEdit!!.text.isNullOrBlank() -> "Please enter the beneficiary account number"
            p2aLayout!!.visibility == View.VISIBLE && accountDetailsLayout!!.visibility != View.VISIBLE &&
                accountNumberInput2!!.text.isNullOrBlank() -> "Please enter the beneficiary account number"
            p2aLayout!!.visibility == View.VISIBLE && accountDetailsLayout!!.visibility != View.VISIBLE &&
                otherIfscInput!!.text.trim().length != 11 -> "Please enter the 11-character IFSC"
            model.txnType != "SELF" && model.txnType != "QUICK" && model.payeeAccount.isNullOrEmpty() &&
                accountDetailsLayout!!.visibility == View.VISIBLE -> "Please select a beneficiary"
            amount.isNullOrBlank() || amount.toDoubleOrNull() == null || amount.toDouble() <= 0.0 -> "Please enter a valid amount"
            (fromAccount?.balance?.replace(",", "")?.toDoubleOrNull() ?: Double.MAX_VALUE) < amount.toDouble() -> "Insufficient balance"
            termsCheckBox!!.isChecked.not() -> "Please accept the terms and conditions"
            else -> null
        }
        if (message != null) {
            Utilities.showSnackBar(rootView, activity, message); return
        }
        if (model.txnType == "QUICK") model.payeeAccount = beneNameEdit!!.text.toString().trim()
        if (p2aLayout!!.visibility == View.VISIBLE && accountDetailsLayout!!.visibility != View.VISIBLE) {
            model.payeeAccount = accountNumberInput2!!.text.toString().trim()
            model.payeeIfsc = otherIfscInput!!.text.toString().trim().uppercase()
            model.payeeAccountType = payeeAccountType
        }
        pendingPayee = payeeName
        val host = activity as? AfterLoginBaseActivity
        val dialog: CustomProgressDialog = Utilities.showProgressDialog(activity, getString(R.string.please_wait))
        if (host != null) host.requestLocation(requireActivity(), ConfirmationProceedLocationListener(this, dialog, true))
        else ConfirmationProceedLocationListener(this, dialog, true).onLocationFound()
    }

    /** The confirmation screen's answer: on proceed, the transaction PIN is asked, then the two-factor check opens. */
    override fun onProceed(isProceed: Boolean) {
        if (!isProceed) return
        val model = fundTransferModel ?: return
        val dialog = Dialog(requireActivity())
        val view = layoutInflater.inflate(R.layout.tpin_authentication_dialog, null)
        dialog.setContentView(view)
        val tpinText = view.findViewById<EditText>(R.id.et_tpin)
        view.findViewById<Button>(R.id.btn_proceed).setOnClickListener {
            if (tpinText.text.toString().trim().length < 8) {
                tpinText.error = "Please enter valid TPIN"
                return@setOnClickListener
            }
            tpin = tpinText.text.toString().trim()
            dialog.dismiss()
            val twoFactor = TwoFactorAuthenticationFragment(this)
            twoFactor.arguments = Bundle().apply {
                putString("Account Number", model.payerAccount)
                putString("Amount", model.txnAmount)
                putString("Beneficiary Name", listOf(pendingPayee, model.payeeName, model.payeeAccount).firstOrNull { !it.isNullOrBlank() })
            }
            val fm = requireActivity().supportFragmentManager
            MyFragmentManager.addAndHideFragment(fm, fm.findFragmentById(R.id.container) ?: this, twoFactor, R.id.container, twoFactor.arguments)
        }
        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
        view.findViewById<ImageView>(R.id.crossIM).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** The two-factor check passed: the transfer is posted (FundsTransferService). */
    override fun submitTransfer(status: String?, rrn: String?) {
        val model = fundTransferModel ?: return
        if (status != "PASS") return
        val request = FundTransferInnerJson(activity, BaseRequest.SubAction.FundsTransferService, BaseRequest.Action.FundsTransferService)
            .paymentRequest(
                model.paymentMode ?: "FT", model.txnType ?: "", UserInfoData.getInstance()!!.readDecryptedString("FKDC") ?: "",
                tpin ?: "", model.payerAccount ?: "", model.payeeAccount ?: "",
                model.txnAmount ?: "0", model.remarks ?: "", pendingPayee ?: model.payeeName ?: "",
                Gson().toJson(model), rrn ?: ""
            )
        if (request != null) sendVolleyRequest(requireActivity(), request, getString(R.string.please_wait), "FundsTransferService")
    }

    fun sendVolleyRequest(activity: FragmentActivity?, payload: JSONObject?, message: String?, tag: String?) {
        if (!Utilities.isNetworkAvailable(activity)) {
            Utilities.showSnackBar(rootView, activity, getString(R.string.no_network)); return
        }
        VolleyRequestQueue.getInstance(activity)?.sendRequest(activity, rootView, this, this, tag, message, payload)
    }

    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackBar(rootView, activity, getString(R.string.something_went_wrong))
    }

    override fun onResponse(response: JSONObject?) {
        val res = response?.optJSONObject("data") ?: response ?: return
        val tag = VolleyRequestQueue.currentRequest?.tag?.toString() ?: ""
        val ok = res.optString("status") == "00"
        val params = res.optJSONObject("responseParameter")
        when {
            tag.contains("ViewBeneficiaryListService", true) -> {
                val list = ArrayList<Beneficiary>()
                val arr = params?.optJSONArray("benefData")
                if (ok && arr != null) for (i in 0 until arr.length())
                    list.add(Gson().fromJson(arr.getJSONObject(i).toString(), Beneficiary::class.java))
                fillBeneficiaries(list)
            }
            tag.contains("FundsTransferService", true) && ok -> {
                transactionRef = params?.optString("rrn") ?: res.optString("rrn")
                receiptBase64Pdf = params?.optString("receipt")
                val success = SuccessModel(res.optString("msg", "Transfer successful"), transactionRef, true, !receiptBase64Pdf.isNullOrEmpty(), false, null)
                val fragment = NewCommonSuccessFragment.newInstance()
                fragment.setButtonClickListener(this)
                val bundle = Bundle().apply {
                    putParcelable("keySuccessData", success)
                    putString("header", getString(R.string.menu_fund_transfer))
                    putString("Amount", fundTransferModel?.txnAmount)
                    putBoolean("Fav", true)
                }
                MyFragmentManager.replaceFragmentWithBackStack(requireActivity().supportFragmentManager, fragment, R.id.container, bundle)
            }
            tag.contains("SaveFavoriteTransfer", true) || tag.contains("NEFTRTGSChargesService", true) || !ok ->
                Utilities.showDialog(activity, this, Constants.ErrorDialogTag.CommonError,
                    res.optString("msg", getString(R.string.something_went_wrong)), getString(R.string.btn_ok), "", 1)
        }
    }

    /** The success screen's buttons: favourite, receipt download, home. */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        when (tag) {
            Constants.SuccessActionTag.FAVOURITE -> HandleActionCallBack(this).onNegativeClick(Constants.ErrorDialogTag.CommonError)
            Constants.SuccessActionTag.DOWNLOAD -> {
                val folder = UserInfoData.getInstance()!!.readDecryptedString("FSUP")
                if (folder.isNullOrEmpty()) Utilities.showDialog(activity, OpenDocumentTreeDialogClick(this), Constants.ErrorDialogTag.CommonError,
                    getString(R.string.msg_alert), getString(R.string.btn_ok), getString(R.string.btn_cancel), 2)
                else Utilities.savePdfToFile(requireActivity(), "FundtransferReciept", receiptBase64Pdf, android.net.Uri.parse(folder))
            }
            Constants.SuccessActionTag.HOME -> Utilities.goToHome(activity, null)
            else -> {}
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}
}
