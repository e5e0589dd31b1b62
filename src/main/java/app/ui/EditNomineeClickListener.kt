/*
 * Handles the edit-nominee screen's buttons by action code. Code 0 opens a date picker for the
 * nominee's birth date, and DateSetListener receives the chosen date. Any other code validates the
 * title, relation, address, birth date and title–relation pairing in that order. It either shows
 * the first failure on the root layout or asks the user to confirm the update.
 */
package app.ui

import android.app.DatePickerDialog
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.EditNomineeDetailFragment
import java.util.Calendar

class EditNomineeClickListener(
    val fragment: EditNomineeDetailFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Pick the nominee date of birth
            0 -> {

                // The picker opens on today's date from the device calendar; Calendar.MONTH is
                // zero-based, as DatePickerDialog expects.
                val c = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)

                val datePickerDialog = DatePickerDialog(
                    fragment.activity!!,
                    DateSetListener(
                        fragment,
                        4
                    ), year, month, day
                )
                // The maximum date is set on the same DatePicker right after showing, so future
                // days are blocked in the open dialog.
                datePickerDialog.show()

                // No date after today
                datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis

            }

            // Validate the nominee details and ask for update confirmation
            else -> {

                // isValid holds an error message, not a flag, and stays empty when every check
                // passes.
                var isValid = ""
                var isUpdate = false

                // Only the first failure is reported, so a missing title hides a missing relation
                // or address.
                if(fragment.selectedTitle?.id.isNullOrEmpty()) {
                    isValid = "Please select name prefix."
                }
                else if(fragment.selectedRelation?.id.isNullOrEmpty()) {
                    isValid = "Please select Nominee Relation"
                }
                else if (fragment.binding!!.edtNomineeAdd.text.isNullOrBlank()) {
                    isValid = "Please enter Nominee address"
                }
                else if(fragment.nomineeDob.isNullOrBlank()){
                    isValid = "Please select Nominee Date of Birth"
                }
                else if (!Constants.isRelationTitleCompatible(fragment.selectedRelation!!,fragment.selectedTitle!!)) {
                    isValid = "Nominee Relation and title not matching."
                }
                else
                {
                    isUpdate = true
                }


                if (isValid.isNotBlank()) {
                    Utilities.showMessageOnView(fragment.binding!!.rootLayout, fragment.activity, isValid)

                }

                // Nothing is saved here; on success only a yes/no dialog is shown, tagged
                // UpdateNominee and tied to fragment.dialogFragment.
                if (isUpdate)
                {
                    Utilities.showConfirmDialogWithTitle(
                        fragment.context!!,
                        Constants.ErrorDialogTag.UpdateNominee,
                        fragment.dialogFragment!!,
                        fragment.resources.getString(R.string.str_confirmation),
                        fragment.resources.getString(R.string.str_update_nominee_msg),
                        fragment.getString(R.string.btn_yes),
                        fragment.getString(R.string.btn_no),
                    )
                }

            }
       }
    }
}
