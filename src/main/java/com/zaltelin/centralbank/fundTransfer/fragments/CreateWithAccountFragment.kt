/*
 * Lets the user pick one of the signed-in user's CASA accounts and, on proceed, opens a bottom
 * sheet with the MMID title and message. The dropdown lists a placeholder followed by each account
 * number, and an item-click listener maps the chosen position back to the account list. The
 * proceed handler checks the displayed text, then builds the sheet and hands its three clickable
 * parts to SmsClickListener along with this fragment. The success callback passes this fragment
 * and a success text to Utilities.U. Dismissal pops the screen.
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
import app.ui.SmsClickListener

class CreateWithAccountFragment : Fragment(), SuccessDialogCallBack, View.OnClickListener,
    MMIDSMSHelper.MMIDSuccessCallBack {
    lateinit var rootView: View
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Holds an empty string after the placeholder is picked, and otherwise the picked account's
     * number; only the item-click listener sets it.
     */
    var selectedAccountNumber: String? = null
    private var proceedButton:Button?=null
    private var accountDropDown:AutoCompleteDropDown?=null
    private var casaAccounts:ArrayList<AccountModel>?=null
    private var selectedAccount: AccountModel? = null
    /**
     * Set to this in onCreate; onSuccess asserts it non-null and passes it to Utilities.U.
     */
    private var self: CreateWithAccountFragment? = null

    companion object {
        /**
         * Position of the Select Account placeholder in the dropdown, so real accounts start at
         * position 1.
         */
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.with_acct_layout, container, false)
        proceedButton=rootView.findViewById(R.id.btnProceed)
        accountDropDown=rootView.findViewById(R.id.spn_accounts)

        // Read from the UserModel singleton each time the view is built; the assertions here and
        // in the loop throw if there is no instance, no list or an account without a number.
        casaAccounts=UserModel.getInstance()!!.getCASAAccountList()
        proceedButton!!.setOnClickListener(this)
        accountDropDown!!.setOnItemClickListener(
            CustomSpinnerListener(
                accountDropDown
            )
        )
        val strAcctList = ArrayList<String>()
        // The placeholder goes first, which is why the listener subtracts one from the clicked
        // position.
        strAcctList.add("Select Account")
        for (acctModel in casaAccounts!!) {
            strAcctList.add(acctModel.accNum!!)
        }

        // populate AutoCompleteTextview's dropdown
        val arrayAdapter_State = ArrayAdapter(
            requireActivity(),
            R.layout.spinner_item, strAcctList
        )
        arrayAdapter_State.setDropDownViewResource(R.layout.spinner_item_inside)
        // Once the adapter is set, the field is filled with the item at DEFAULT_INDEX, so the
        // screen opens showing the placeholder.
        accountDropDown!!.setAdapter(arrayAdapter_State)

        //set default select values
        accountDropDown!!.setText(
            arrayAdapter_State.getItem(DEFAULT_INDEX).toString(),
            false
        )
        return rootView
    }

    /**
     * Takes the dropdown it is registered on, and acts only when that view is spn_accounts.
     */
    inner class CustomSpinnerListener(private val accountView: AutoCompleteDropDown?) :
        AdapterView.OnItemClickListener {
        override fun onItemClick(
            p0: AdapterView<*>?,
            view: View,
            position: Int,
            changeBId: Long
        ) {
            when (accountView!!.id) {

                R.id.spn_accounts -> {

                    // Example: with accounts A and B the list is [Select Account, A, B]; position
                    // 2 gives casaAccounts[1], account B, while position 0 clears the number.
                    if (DEFAULT_INDEX == position) {
                        selectedAccountNumber = ""
                    } else {
                        selectedAccount = casaAccounts!![position - 1]
                        selectedAccountNumber = selectedAccount!!.accNum
                    }

                }
            }
        }
    }
    override fun onClick(view: View?) {
        if(view!=null)
        {
            when (view.id) {
                R.id.btnProceed -> {

                    // The check reads the visible text rather than selectedAccountNumber, and
                    // refuses only the exact placeholder text.
                    if (accountDropDown!!.text.toString()=="Select Account")
                        Utilities.S(rootView, context, getString(R.string.select_account_number))
                    else
                    {
                        val msgBody = getString(R.string.str_mmid_msg)
                        val msgTitle = getString(R.string.str_mmid_popup_title)
                        // A new sheet is built on every valid click and stored in
                        // bottomSheetDialog, replacing the earlier reference.
                        bottomSheetDialog = BottomSheetDialog(
                            requireActivity(),
                            R.style.BottomSheetDialogTheme
                        )
                        // The as? cast gives null when rootView has no ConstraintLayout with that
                        // id, and the sheet layout is then inflated with no parent.
                        val bottomSheetView: View = LayoutInflater.from(
                            context
                        ).inflate(
                            R.layout.delete_beneficiary_bottom_sheet,
                            rootView.findViewById<View>(R.id.deleteBeneficiaryConstrainLayout) as? ConstraintLayout
                        )
                        bottomSheetDialog!!.setContentView(bottomSheetView)
                        // The texts are looked up through the dialog after show(), and the click
                        // targets through bottomSheetView.
                        bottomSheetDialog!!.show()
                        bottomSheetView.findViewById<View>(R.id.btn_no)
                            .setOnClickListener(SmsClickListener(this, 0))
                        val topHeader = bottomSheetDialog!!.findViewById<TextView>(
                            R.id.deleteBeneficiaryTextTV
                        )
                        val msgText = bottomSheetDialog!!.findViewById<TextView>(R.id.termsAndCondTV)
                        val negativeTxt = bottomSheetDialog!!.findViewById<TextView>(R.id.btn_no)
                        msgText!!.text = msgBody
                        topHeader!!.text = msgTitle
                        // The sheet layout's texts are replaced with the MMID title, the MMID
                        // message and a literal No label.
                        negativeTxt!!.text = "No"
                        // Yes, No and the cancel area each get a SmsClickListener built with this
                        // fragment, using codes 1, 0 and 2.
                        bottomSheetView.findViewById<View>(R.id.btn_yes)
                            .setOnClickListener(SmsClickListener(this, 1))
                        bottomSheetView.findViewById<View>(R.id.cancelLL)
                            .setOnClickListener(SmsClickListener(this, 2))

                    }


                }
            }
        }
    }

    /**
     * The MMID success callback sends self, the literal success text and the OK label to
     * Utilities.U.
     */
    override fun onSuccess() {
        Utilities.U(
            requireContext(),
            self!!,
            "SMS Sent Successfully",
            getString(R.string.btn_ok)
        )

    }

    /**
     * Dismissing the success dialog leaves this screen through the activity's back handling;
     * requireActivity throws if the fragment is detached.
     */
    override fun onDialogDismissed() {
        requireActivity().onBackPressed()
    }


}
