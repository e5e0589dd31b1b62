/*
 * Handles clicks on the PPF application form of an AplyPPFVASFragment, and the constructor's
 * action code picks the behaviour. Action TAG_SELECT_DATE_OF_BIRTH opens a date picker and hands
 * it a DatePickedListener built with the fragment, the tvDob view and the code 9. Any other action
 * validates the form using state on the fragment and its binding. When every check passes, the
 * form values go into a PPFAndSCSSAccountDetailsRequestModel, which is passed to a new
 * PpfNomineVASFragment pushed with back stack.
 */
package app.ui

import android.app.DatePickerDialog
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.AplyPPFVASFragment
import com.zaltelin.centralbank.vas.fragments.PpfNomineVASFragment
import com.zaltelin.centralbank.vas.models.PPFAndSCSSAccountDetailsRequestModel
import java.util.Calendar
import java.util.Locale

/**
 * One listener class serves several views, and only action 0 is special-cased; every other value
 * falls through to the validate-and-continue branch.
 */
class AplyPpfClickListener(
    @JvmField val fragment: AplyPPFVASFragment,
    @JvmField val action: Int
) : View.OnClickListener {

    companion object {
        const val TAG_SELECT_DATE_OF_BIRTH = 0
    }

    /**
     * Called when a view has been clicked.
     */
    override fun onClick(view: View) {
        when (action) {


            // Date of birth picker
            TAG_SELECT_DATE_OF_BIRTH -> {
                val binding = fragment.binding!!
                // The picker opens on today's date, built from this calendar's year, month and day
                // of month.
                val calendar = Calendar.getInstance(Locale.getDefault())
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]


                val dialog =
                    DatePickerDialog(
                        fragment.activity!!,
                        DatePickedListener(
                            fragment,
                            binding!!.tvDob,
                            9
                        ),
                        year,
                        month,
                        day
                    )

                dialog.show()
                // Capping maxDate at the current time keeps future birth dates out of the picker,
                // and it is applied to the dialog's DatePicker after show().
                dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            }

            else -> {
                // Checks run in order and only the first failing one sets message, so at most one
                // snackbar appears; added becomes true only when every check passed, so the two
                // outcomes never both happen.
                var message = ""
                var added = false
                // Validate debit account
                val selectedAccount = fragment.selectedAccount
                if (selectedAccount == null || selectedAccount.accNum.isNullOrEmpty()) {
                    message="Please select Debit account"

                }else if (fragment.pendingAddress.isNullOrEmpty()) {
                    message="Please select Date of Birth"

                } else if (!fragment.canProceed) {
                    message="Address details required."

                }else {
                    added=true
                }



                if (message.isNotBlank()) {
                    Utilities.showSnackbar(
                        fragment.binding!!.rootLayout,
                        fragment.activity,
                        message
                    )
                }
                if (added){
                    val binding = fragment.binding!!
                    // The account number comes from the selectedAccount checked above, the date of
                    // birth from fragment.pendingAddress, and the name and address fields from
                    // trimmed EditText text, while accountType, termOfAccount and txn_amount are
                    // fixed literals.
                    val obj=PPFAndSCSSAccountDetailsRequestModel()
                    obj.accountType ="PF"
                    obj.termOfAccount="01"
                    obj.accountno=fragment.selectedAccount!!.accNum
                    obj.titleCode=binding!!.edtTitle.text.toString().trim()
                    obj.customerfullName=fragment.selectedAccount!!.customerName
                    obj.customerFirstName=binding!!.edtFirstName.text.toString().trim()
                    obj.customerLastName=binding!!.edtLastName.text.toString().trim()
                    obj.dateOfBirth=fragment.pendingAddress
                    obj.Address1=binding!!.edtAddress1.text.toString().trim()
                    obj.Address2=binding!!.edtAddress2.text.toString().trim()
                    obj.txn_amount="0"

                    // The filled request reaches the nominee step as a constructor argument rather
                    // than through a Bundle.
                    MyFragmentManager.replaceFragmentWithBackStack(
                        fragment.activity!!.supportFragmentManager,
                        PpfNomineVASFragment(obj),
                        R.id.container,
                        null
                    )
                }

            }
        }
    }
}
