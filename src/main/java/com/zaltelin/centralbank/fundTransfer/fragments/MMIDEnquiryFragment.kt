/*
 * Lets the user pick one of their CASA accounts and confirm an MMID enquiry for it in a bottom
 * sheet. onCreateView fills a dropdown with a "Select Account" placeholder followed by each
 * account number, and CustomSpinnerListener turns the chosen position back into selectedAccount
 * and selectedAccountNumber. onClick reads that selection when Proceed is tapped, builds the
 * confirmation sheet and hands its three tappable views to MmidEnquiryClickListener objects.
 * Through onSuccess and onDialogDismissed, a success callback shows a dialog whose dismissal
 * leaves the screen with a back press.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import app.ui.MmidEnquiryClickListener
import app.ui.ViewInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.utils.AutoCompleteDropDown
import com.zaltelin.centralbank.utils.MMIDSMSHelper
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers

class MMIDEnquiryFragment : Fragment(), SuccessDialogCallBack,
    View.OnClickListener,
    MMIDSMSHelper.MMIDSuccessCallBack {
    private var rootView: View? = null
    /**
     * Stays null until a dropdown item is chosen, becomes "" when the placeholder is chosen, and
     * otherwise holds the chosen account's accNum.
     */
    var selectedAccountNumber: String? = null
    private var accountDropDown: AutoCompleteDropDown? = null
    private var casaAccounts: ArrayList<AccountModel>? = null
    private var selectedAccount: AccountModel? = null
    private var proceedButton: Button? = null
    /**
     * Self reference assigned in onCreate; onSuccess dereferences it with !!, so onSuccess must
     * not run before onCreate.
     */
    private var fragment: MMIDEnquiryFragment? = null
    /**
     * Replaced with a fresh dialog on every Proceed tap that passes the placeholder check.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    override fun onSuccess() {
        // This fragment is passed as the dialog callback, so closing the dialog reaches
        // onDialogDismissed below.
        Utilities.showSuccessDialog(requireContext(), fragment!!, "SMS Sent Successfully", getString(R.string.btn_ok))
    }

    override fun onDialogDismissed() {
        // Leaves the enquiry screen once the success dialog is closed.
        requireActivity().onBackPressed()
    }

    override fun onClick(view: View?) {
        val id: Int? = view?.id
        if (id != null) {
            when (id) {
                R.id.btnProceed -> {
                    // The first dropdown entry is a placeholder, not an account
                    if (accountDropDown!!.getText().toString().equals("Select Account")) {
                        Utilities.showMessage(rootView,
                            context,
                            getString(R.string.select_account_number)
                        )
                        return
                    }
                    // The check above compares only the visible text, so this still runs with null
                    // if the text changed without an item click.
                    val account: String? = Utilities.formatAccountNumber(selectedAccountNumber)
                    val msg: String = getString(R.string.str_mmid_enquiry_msg, account)
                    val title: String = getString(R.string.str_mmid_enquiry_popup_title)
                    bottomSheetDialog = BottomSheetDialog(
                        requireActivity(), R.style.BottomSheetDialogTheme
                    )
                    // When no ConstraintLayout with that id is found, the parent is null and
                    // inflate returns the sheet view itself, which setContentView then uses.
                    val bottomSheetView: View =
                        LayoutInflater.from(context).inflate(
                            R.layout.delete_beneficiary_bottom_sheet,
                            rootView!!.findViewById<View>(R.id.deleteBeneficiaryConstrainLayout) as? ConstraintLayout
                        )
                    bottomSheetDialog!!.setContentView(bottomSheetView)
                    bottomSheetDialog!!.show()
                    val cancel: View = bottomSheetView.findViewById(R.id.btn_no)
                    // The numbers 1, 2 and 3 tell the shared listener type which of the sheet's
                    // three views was tapped: No, Yes or the cancel area.
                    val cancelOnClickListener = MmidEnquiryClickListener(this, 1)
                    cancel.setOnClickListener(cancelOnClickListener)
                    // These lookups go through the dialog, so they only find views after
                    // setContentView above has run.
                    val title_tv: TextView? =
                        bottomSheetDialog!!.findViewById(R.id.deleteBeneficiaryTextTV)
                    val termsAndCond: TextView? =
                        bottomSheetDialog!!.findViewById(R.id.termsAndCondTV)
                    val btnCancel: TextView? = bottomSheetDialog!!.findViewById(R.id.btn_no)
                    // Each !! here throws if the sheet layout lacks that view.
                    termsAndCond!!.setText(msg)
                    title_tv!!.setText(title)
                    btnCancel!!.setText("No")
                    val btn_yes: View = bottomSheetView.findViewById(R.id.btn_yes)
                    val delete = MmidEnquiryClickListener(this, 2)
                    btn_yes.setOnClickListener(delete)
                    val cancelLL: View = bottomSheetView.findViewById(R.id.cancelLL)
                    val cancelLLOnClickListener = MmidEnquiryClickListener(this, 3)
                    cancelLL.setOnClickListener(cancelLLOnClickListener)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the reference exists for any callback that follows.
        fragment = this
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.with_acct_layout, container, false)
        proceedButton = rootView?.findViewById(R.id.btnProceed)
        proceedButton!!.setText(getResources().getString(R.string.submit))
        accountDropDown = rootView!!.findViewById(R.id.spn_accounts)
        val msg =
            rootView!!.findViewById<View>(R.id.tv_acc_num) as TextView?
        msg!!.setText("Account Number for MMID Enquiry")
        // Throws if no user instance is set; the account list it returns is also dereferenced with
        // !! further down.
        val userModel: UserModel = UserModel.getInstance()!!
        casaAccounts = userModel.getCASAAccountList()
        proceedButton!!.setOnClickListener(this)
        accountDropDown!!.setOnItemClickListener(CustomSpinnerListener(accountDropDown))
        val toolbar: Toolbar = UiHelpers.findViewOrThrow(rootView, R.id.toolbar, "findViewById(...)") as Toolbar
        toolbar.setVisibility(View.VISIBLE)
        (activity as AppCompatActivity).setSupportActionBar(
            toolbar
        )
        (activity as AppCompatActivity).supportActionBar!!
            .setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?)
            .setTitle(resources.getString(R.string.str_mmid_enquiry))
        toolbar.setNavigationOnClickListener(View.OnClickListener { requireActivity().onBackPressed() })
        // Index 0 is the placeholder, so dropdown position n maps to casaAccounts[n - 1]; every
        // account needs a non-null accNum or the !! below throws.
        val list: ArrayList<String> = ArrayList()
        list.add("Select Account")
        for (account: AccountModel in casaAccounts!!) {
            list.add(account.accNum!!)
        }
        val accountTypeAdapter: ArrayAdapter<String> =
            ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, list)
        accountTypeAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        accountDropDown!!.setAdapter(accountTypeAdapter)

        // Shows the placeholder as the starting text so that the Proceed check rejects a tap
        // before any choice is made.
        accountDropDown!!.setText(accountTypeAdapter.getItem(0).toString(), false)
        return rootView
    }

    /**
     * Turns a dropdown position into the selected account and its number, skipping the placeholder
     * at index 0.
     */
    inner class CustomSpinnerListener(autoCompleteDropDown: AutoCompleteDropDown?) :
        AdapterView.OnItemClickListener {
        val spinnerView: View? = autoCompleteDropDown
        override fun onItemClick(
            parent: AdapterView<*>?,
            v: View,
            position: Int,
            id: Long
        ) {
            // Acts only when the dropdown it was built with is the accounts dropdown.
            if (spinnerView!!.getId() == R.id.spn_accounts) {
                if (position == 0) {
                    selectedAccountNumber = ""
                } else {
                    // Example: position 2 selects casaAccounts[1], the second account, because of
                    // the placeholder offset.
                    selectedAccount = casaAccounts!![position - 1]
                    selectedAccountNumber = selectedAccount!!.accNum
                }
            }
        }
    }

    companion object {
        private val DEFAULT_POSITION = 0
    }
}
