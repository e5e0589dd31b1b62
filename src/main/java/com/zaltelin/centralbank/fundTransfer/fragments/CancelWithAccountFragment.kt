/*
 * Lets the user pick one of their CASA accounts from a drop-down, confirm in a bottom sheet, and
 * pass the sheet's taps to CancelSmsClickListener. onCreate stores the fragment in self.
 * onCreateView builds the drop-down from UserModel's account list, with a placeholder first, and
 * CustomSpinnerListener records the pick in selectedAccount and selectedAccountNumber. onClick
 * rejects the placeholder, then builds the sheet and wires its views to the listener. onSuccess
 * shows a success dialog with this fragment as its callback, and onDialogDismissed leaves the
 * screen.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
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
import app.ui.CancelSmsClickListener

class CancelWithAccountFragment : Fragment(), SuccessDialogCallBack, View.OnClickListener,
    MMIDSMSHelper.MMIDSuccessCallBack {

    // Proceed button
    private var btnProceed: Button? = null

    // List of Accounts of User
    private var listOfAccounts: ArrayList<AccountModel>? = null

    // Accounts Spinner
    private var spnAccounts: AutoCompleteDropDown? = null

    // Root View
    private var v: View? = null

    // Bottom Sheet
    var bottomSheet: BottomSheetDialog? = null

    // Selected Account
    private var selectedAccount: AccountModel? = null

    // Selected Account Number
    var selectedAccountNumber: String? = null

    // Context this
    private var self: CancelWithAccountFragment? = null


    /**
     * Overridden Methods
     */
    override fun onSuccess() {
        // self!! throws if onCreate has not run yet. Passing it as the SuccessDialogCallBack ties
        // this dialog to onDialogDismissed below.
        Utilities.showSuccessDialog(
            requireContext(), self!!,
            "SMS Sent Successfully", getString(R.string.btn_ok)
        )
    }

    override fun onDialogDismissed() {
        // Uses the activity's back handling, so this screen closes once the success dialog reports
        // that it was dismissed.
        requireActivity().onBackPressed()
    }

    // init the view
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        v = inflater.inflate(R.layout.cancel_with_acct_layout, container, false)
        btnProceed = v?.findViewById(R.id.btnProceed)
        spnAccounts = v!!.findViewById(R.id.spn_accounts)
        // Global List of accounts
        listOfAccounts = UserModel.getInstance()!!.getCASAAccountList()

        // Proceed button
        btnProceed!!.setOnClickListener(this)

        // if spinner accounts is touched
        spnAccounts!!.onItemClickListener = CustomSpinnerListener(spnAccounts)

        // spinner final init
        val casaAccountList = ArrayList<String>()
        // The placeholder sits at index 0, so adapter positions run one ahead of listOfAccounts.
        // CustomSpinnerListener subtracts 1 to match, and onClick compares against this exact
        // text.
        casaAccountList.add("Select Account")
        for (accounts in listOfAccounts!!) {
            // accNum!! throws if any account has no number. For example, accounts A and B give the
            // list [Select Account, A, B].
            casaAccountList.add(accounts.accNum!!)
        }

        // Creating Adapter
        val adapter = ArrayAdapter(
            requireActivity(), R.layout.spinner_item,
            casaAccountList
        )

        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        spnAccounts!!.setAdapter(adapter)
        // Shows the placeholder as the starting text, so Proceed is refused until an account is
        // picked.
        val selectedItem = adapter.getItem(0)
        spnAccounts!!.setText(selectedItem.toString(), false)
        return v
    }

    /**
     *  Click Listeners
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnProceed -> {
                // The check reads the visible text, not selectedAccountNumber. A match with the
                // placeholder means nothing was chosen.
                if (spnAccounts!!.text.toString() == "Select Account") {
                    Utilities.showMessage(
                        this.v,
                        context, getString(R.string.select_account_number)
                    )
                } else {
                    // Puts the value that CustomSpinnerListener last stored, after formatting,
                    // into the confirmation message.
                    val message = getString(
                        R.string.str_cancel_with_acc_mmid_msg,
                        Utilities.formatAccountNumber(selectedAccountNumber)
                    )
                    val title = getString(R.string.str_cancel_mmid_popup_title)
                    bottomSheet =
                        BottomSheetDialog(requireActivity(), R.style.BottomSheetDialogTheme)
                    val layoutInflater = LayoutInflater.from(context)
                    // The as? cast gives null when the fragment's layout has no view with that id
                    // or the view is not a ConstraintLayout.
                    val sheetView = layoutInflater.inflate(
                        R.layout.delete_beneficiary_bottom_sheet,
                        this.v!!.findViewById<View>(R.id.deleteBeneficiaryConstrainLayout) as? ConstraintLayout
                    )
                    bottomSheet!!.setContentView(sheetView)
                    bottomSheet!!.show()
                    // CancelSmsClickListener receives this fragment and a code: 0 for the No
                    // button here, 1 for Yes and 2 for cancelLL further down.
                    sheetView.findViewById<View>(R.id.btn_no)
                        .setOnClickListener(CancelSmsClickListener(this, 0))
                    // The views are looked up through the dialog after setContentView. Each one is
                    // forced with !! below and throws if the sheet layout lacks it.
                    val titleTV =
                        bottomSheet!!.findViewById<TextView>(R.id.deleteBeneficiaryTextTV)
                    val messageTV = bottomSheet!!.findViewById<TextView>(R.id.termsAndCondTV)
                    val noBtn = bottomSheet!!.findViewById<TextView>(R.id.btn_no)
                    messageTV!!.text = message
                    titleTV!!.text = title
                    // Sets the No label in code, which replaces whatever text the shared sheet
                    // layout holds.
                    noBtn!!.text = "No"
                    sheetView.findViewById<View>(R.id.btn_yes)
                        .setOnClickListener(CancelSmsClickListener(this, 1))
                    sheetView.findViewById<View>(R.id.cancelLL)
                        .setOnClickListener(CancelSmsClickListener(this, 2))
                }
            }
        }
    }


    /**
     * self is assigned before super.onCreate, so onSuccess can use it at any point after creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        self = this
        super.onCreate(savedInstanceState)
    }

    /**
     *
     * Stores the account picked in the
     * accounts spinner
     *
     */
    inner class CustomSpinnerListener(autoCompleteTextView: AutoCompleteDropDown?) :
        AdapterView.OnItemClickListener {
        /**
         * Kept as a plain View because only its id is read in onItemClick.
         */
        private val autoCompleteTextView: View? = autoCompleteTextView

        override fun onItemClick(arg0: AdapterView<*>?, v: View, index: Int, arg3: Long) {
            // Only the accounts drop-down is handled; any other id is ignored.
            when (autoCompleteTextView!!.id) {
                R.id.spn_accounts -> {
                    // Index 0 is the placeholder, so the number is cleared to an empty string.
                    // Otherwise the index is shifted by one; for example, index 2 maps to
                    // listOfAccounts[1].
                    if (index == 0) {
                        selectedAccountNumber = ""
                    } else {
                        selectedAccount = listOfAccounts!![index - 1]
                        selectedAccountNumber = selectedAccount!!.accNum
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
