/*
 * Handles clicks on the green channel deposit screen. The integer action code chosen when the
 * listener is built decides what a click does: 0 opens a deposit date picker, 1 opens the
 * denomination screen, 2 opens a fixed web page in an outside viewer, and any other value
 * validates the form. Validation reads the fragment's binding, selected credit account and deposit
 * date, stops at the first failing check and shows its message. When every check passes, the
 * entered values become labelled confirmation rows, which are bundled and passed with a new
 * ConfirmationFragment to MyFragmentManager.
 */
package app.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.DenominationFragment
import com.zaltelin.centralbank.vas.fragments.GreenChannelDepositSubmissionFragment
import app.ui.getTextLength
import unnamed.getTrimmedText
import java.util.Calendar
import java.util.regex.Pattern

/**
 * Each instance serves one action, and the fragment must still have its binding and activity when
 * clicked because both are dereferenced with !!.
 */
class GreenChannelDepositClickListener(private val fragment: GreenChannelDepositSubmissionFragment,private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0->{
                val binding = fragment.binding!!
                // Today's year, month and day seed the picker so it opens on the current date, and
                // c is reused below for the upper bound.
                val c = Calendar.getInstance()
                val year = c[Calendar.YEAR]
                val month = c[Calendar.MONTH]
                val day = c[Calendar.DAY_OF_MONTH]
                val activity = fragment.activity!!
                // DatePickedListener receives the fragment, the date text view and 10, and what it
                // writes back is decided there.
                val dialog = DatePickerDialog(
                    activity, DatePickedListener(
                        fragment, binding!!.tvDateOfDeposit, 10
                    ), year, month, day
                )
                dialog.show()
                // deposit date can be chosen from today up to a week ahead
                c.add(Calendar.DATE, 7)
                // c now holds today plus 7 days: picked on the 3rd, the last selectable day is the
                // 10th, and Calendar.add carries over month ends.
                dialog.datePicker.maxDate = c.getTimeInMillis()
                // A fresh Calendar gives the current moment, so days before today cannot be
                // picked.
                dialog.datePicker.minDate = Calendar.getInstance().timeInMillis
            }
            1->{
                val activity = fragment.activity!!
                // The fragment's denomination list must be non-null at click time, and the new
                // screen goes into R.id.container with a back stack entry so Back returns here.
                MyFragmentManager.replaceFragmentWithBackStack(
                    activity.supportFragmentManager,
                    DenominationFragment(fragment.denominationList!!),
                    R.id.container,
                    null
                )
            }
            2->{
                // ACTION_VIEW with an https URI lets the system choose an app that can show the
                // page, started through the fragment itself.
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.bank.example/servlet/ibs.servlets.IBSTOCServlet?HandleID=L_002_TOC")
                    )
                )
            }
            else ->{
                // isNext and errorMsg change together: every failing branch clears isNext and sets
                // a message, so a non-blank message means the form does not proceed.
                var isNext = true
                var errorMsg = ""
                var panPatternValidation: Pattern? = null
                var panPattern: Pattern? = null
                // panPattern is the pattern applied below. It needs five uppercase letters, four
                // digits and one uppercase letter, so "ABCDE1234F" matches and "abcde1234f" does
                // not, because no case folding is done.
                val panNumberRegex = "[A-Z]{5}[0-9]{4}[A-Z]{1}"
                val panNumberRegexNe = "^[A-Za-z]{4}[a-zA-Z0-9]{7}$"
                panPattern = Pattern.compile(panNumberRegex)
                panPatternValidation = Pattern.compile(panNumberRegexNe)
                val binding = fragment.binding!!
                val selectedAccount = fragment.selectedCreditAccount
                // Checks run in this order and only the first failure is reported, and an account
                // with a null or empty number counts as unselected.
                if (selectedAccount == null || selectedAccount.accNum.isNullOrEmpty()) {
                    isNext = false
                    errorMsg = "Please select Credit Account"
                } else if (ViewInflater.getTrimmedTextLength(binding!!.edtAmount) == 0 || (binding!!.edtAmount.text.toString().toDoubleOrNull() ?: 0.0) <=0) {
                    isNext = false
                    errorMsg = "Please enter valid Amount"
                }
                else if (binding!!.edtIFSCCode.getTextLength() == 0 || binding!!.edtIFSCCode.text.trim().length!=11) {
                    // IFSC must be exactly 11 characters after trimming, and only the length is
                    // checked.
                    isNext = false
                    errorMsg = "Please enter valid IFSC Code"
                }
                // PAN is only required for amounts of 50000 and above
                else if(binding!!.edtAmount.text.toString().toDouble()>=50000 && (ViewInflater.getTrimmedTextLength(binding!!.edtPanNo) == 0 || !panPattern!!.matcher(binding!!.edtPanNo.text.toString()).matches())){
                    isNext = false
                    errorMsg = "Please enter Valid PAN Number"
                }
                else if (fragment.depositDate.isNullOrEmpty()) {
                    // This reads the fragment's depositDate field rather than tvDateOfDeposit, so
                    // the stored value and the shown text are separate state.
                    isNext = false
                    errorMsg = "Please select planned Date of Deposit"
                } else if (binding!!.edtTransPass.text.isNullOrBlank()) {
                    isNext = false
                    errorMsg = "Please enter valid Transaction Password."
                } else if (binding!!.edtTransPass.text.length < 8) {
                    // Blank passwords were caught by the previous branch, so this one rejects
                    // passwords under 8 characters, counted on the raw text including spaces.
                    isNext = false
                    errorMsg = "Please enter valid Transaction Password."
                }
                if (errorMsg.isNotBlank()) {
                    Utilities.showMessage(binding!!.rootLayout, fragment.activity, errorMsg)
                }
                if (isNext) {
                    // Five rows are built in fixed order: credit account, formatted amount, IFSC,
                    // PAN and planned date. The PAN row is added even when PAN was not required,
                    // so it may be empty.
                    val bundle = Bundle()
                    val list = arrayListOf<ConfirmationModel>()
                    list.add(
                        ConfirmationModel(
                            fragment.getString(R.string.str_credit_acc_labl),
                            fragment.selectedCreditAccount?.toString()
                        )
                    )
                    // The amount is parsed again from trimmed text and formatted by
                    // Utilities.formatAmount for display.
                    list.add(
                        ConfirmationModel(
                            fragment.getString(R.string.deposit_amount),
                            Utilities.formatAmount(
                                binding!!.edtAmount.text.toString().trim().toDouble()
                            )
                        )
                    )
                    list.add(
                        ConfirmationModel(
                            fragment.getString(R.string.str_ifsc_code_title),
                            binding!!.edtIFSCCode.getTrimmedText()
                        )
                    )
                    list.add(
                        ConfirmationModel(
                            fragment.getString(R.string.str_pan_number),
                            binding!!.edtPanNo.getTrimmedText(),
                        )
                    )
                    // This row shows the text of tvDateOfDeposit, not the depositDate field that
                    // validation checked.
                    list.add(
                        ConfirmationModel(
                            fragment.getString(R.string.str_planned_date_of_deposit),
                            binding!!.tvDateOfDeposit.text.toString().trim(),
                        )
                    )

                    // The rows go under the key "ConfirmationList". The fragment's selfRef must be
                    // non-null for ConfirmationFragment.newInstance, and the current fragment is
                    // passed to addAndHideFragment with the bundle.
                    bundle.putParcelableArrayList("ConfirmationList", list)
                    val activity = fragment.activity!!
                    MyFragmentManager.addAndHideFragment(
                        activity.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.selfRef!!),
                        R.id.container,
                        bundle
                    )
                }
            }
        }

    }
}
