/*
 * Handles two clicks on the SCSSVASFragment screen, chosen by mode. Mode 0 opens a date picker
 * capped at today, and its result goes to a DatePickedListener. Any other mode validates the form
 * and then moves on. Validation reads state held by the fragment (selectedAccount, title,
 * isAddressValid, searchText) and its view binding, so the fragment must still have its binding
 * and activity when the click arrives. On success the values are copied into a
 * PPFAndSCSSAccountDetailsRequestModel, which is handed to a new SCSSNomineeVASFragment pushed
 * onto the back stack.
 */
package app.ui

import android.app.DatePickerDialog
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.SCSSNomineeVASFragment
import com.zaltelin.centralbank.vas.fragments.SCSSVASFragment
import com.zaltelin.centralbank.vas.models.PPFAndSCSSAccountDetailsRequestModel
import java.util.Calendar
import java.util.Locale

class ScssVasClickListener(private val fragment: SCSSVASFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(mode){
            0 -> {
                val binding = fragment.binding!!
                // The picker opens on the current date, read in the default locale.
                val calendarNew: Calendar = Calendar.getInstance(Locale.getDefault())
                val year = calendarNew.get(Calendar.YEAR)
                val month = calendarNew.get(Calendar.MONTH)
                val day = calendarNew.get(Calendar.DAY_OF_MONTH)
                // The chosen date is delivered to DatePickedListener together with the fragment
                // and binding.tvDob, so that listener fills the field.
                val dialog = DatePickerDialog(
                    fragment.activity!!,
                    DatePickedListener(
                        fragment,
                        binding.tvDob,
                        13
                    ),
                    year,
                    month,
                    day
                )
                dialog.show()
                // The maximum date is set to now, so no future date can be picked even though it
                // is applied after show().
                dialog.getDatePicker().setMaxDate(Calendar.getInstance().timeInMillis)
            }
            else -> {
                var isNext = false
                var message = ""

                // Checks run in order and stop at the first failure, so at most one message
                // appears. For example, with no account selected and an empty amount, the user
                // sees only "Please select Debit account".
                when {
                    fragment.selectedAccount == null -> {
                        message = "Please select Debit account"
                    }
                    // The earlier branch already excludes null, so the !! here cannot throw.
                    fragment.selectedAccount!!.accNum.isNullOrEmpty() -> {
                        message = "Please select Debit account"
                    }
                    fragment.title.isNullOrEmpty() -> {
                        message = "Please select Date of Birth"
                    }
                    !fragment.isAddressValid -> {
                        message = "Address details required."
                    }
                    fragment.searchText.isBlank() -> {
                        message = "Please enter valid Deposit amount."
                    }
                    // The amount must pass Utilities.isValidNumber and be greater than zero, so an
                    // input of "0" is rejected here.
                    !Utilities.isValidNumber(fragment.searchText) || fragment.searchText.toDouble() <= 0 -> {
                        message = "Please enter valid Deposit amount."
                    }
                    else -> { isNext = true }
                }

                // A message exists only when a check failed, so each click either shows one
                // message or navigates, never both.
                if (message.isNotBlank())
                    Utilities.showMessage(fragment.binding!!.btnProceed, fragment.activity, message)

                if (isNext) {
                    val binding = fragment.binding
                    val pPFAndSCSSAccountDetailsRequestModel =
                        PPFAndSCSSAccountDetailsRequestModel()
                    // Account type and term are the same fixed values for every request built
                    // here.
                    pPFAndSCSSAccountDetailsRequestModel.accountType = "SC"
                    pPFAndSCSSAccountDetailsRequestModel.termOfAccount = "01"

                    pPFAndSCSSAccountDetailsRequestModel.accountno =
                        fragment.selectedAccount!!.accNum
                    pPFAndSCSSAccountDetailsRequestModel.titleCode =
                        binding!!.edtTitle.text.toString().trim()
                    pPFAndSCSSAccountDetailsRequestModel.customerfullName = fragment.selectedAccount!!.customerName
                    pPFAndSCSSAccountDetailsRequestModel.customerFirstName =
                        binding!!.edtFirstName.text.toString().trim()
                    pPFAndSCSSAccountDetailsRequestModel.customerLastName =
                        binding!!.edtLastName.text.toString().trim()
                    // The date of birth sent is fragment.title, the value checked as non-empty
                    // above, not a text field.
                    pPFAndSCSSAccountDetailsRequestModel.dateOfBirth = fragment.title
                    pPFAndSCSSAccountDetailsRequestModel.Address1 =
                        binding!!.edtAddress1.text.toString().trim()
                    pPFAndSCSSAccountDetailsRequestModel.Address2 =
                        binding!!.edtAddress2.text.toString().trim()
                    // The amount is sent as the trimmed text, not as the parsed double.
                    pPFAndSCSSAccountDetailsRequestModel.txn_amount = fragment.searchText.trim()

                    // Using the back stack lets the user return to this form from the nominee
                    // screen.
                    MyFragmentManager.replaceFragmentWithBackStack(
                        fragment.activity!!.supportFragmentManager,
                        SCSSNomineeVASFragment(
                            pPFAndSCSSAccountDetailsRequestModel
                        ),
                        R.id.container,
                        null
                    )
                }
            }
        }
    }
}
