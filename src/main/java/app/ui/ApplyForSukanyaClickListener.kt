/*
 * Handles two kinds of taps on the Sukanya Samrudhi application form, chosen by the `type` given
 * at construction: type 0 opens a date picker for the daughter's date of birth, and any other type
 * validates the form and moves on to a confirmation screen. Both branches work on the fragment's
 * `binding`, so they may only run while the fragment's views exist. The date picker reports its
 * choice through `DatePickedListener`, which gets the fragment and `tvDaughterDob`. Submit then
 * reads `fragment.daughterDob` for its date-of-birth check.
 */
package app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.ApplyForSukanyaSamrudhiFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import java.util.Calendar
import unnamed.UiHelpers

class ApplyForSukanyaClickListener(
    val fragment: ApplyForSukanyaSamrudhiFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.binding!!.apply {
                    // The picker opens on the current date, and this same `Calendar` is later
                    // moved back to set the upper limit.
                    val calendar = Calendar.getInstance()
                    val year = calendar[Calendar.YEAR]
                    val month = calendar[Calendar.MONTH]
                    val day = calendar[Calendar.DAY_OF_MONTH]
                    val dialog = DatePickerDialog(fragment.activity!!, DatePickedListener(fragment, tvDaughterDob, 5), year, month, day)
                    dialog.show()

                    // Latest selectable date is yesterday
                    calendar.add(Calendar.DAY_OF_MONTH,-1)
                    // `maxDate` is set after `show()`, so the limit is one day before the current
                    // moment; for example, a picker opened during the 10th of a month will not
                    // allow the 10th or anything later.
                    dialog.datePicker.maxDate = calendar.timeInMillis
                }
            }

            else -> {
                fragment.binding!!.apply {
                    // Empty check section start from here
                    var errorString = ""
                    // This is an if/else-if chain, so only the first failed check sets a message,
                    // and the user sees one error at a time in the order listed.
                    var isEmptyChkSuccess = true

                    if (ViewInflater.getTrimmedTextLength(etGuardianName) == 0) {
                        errorString = "Please enter Guardian Name"
                        isEmptyChkSuccess = false
                    } else if (ViewInflater.getTrimmedTextLength(etGuardianMobile) > 0 && !Constants.MobileValidator.isValidMobile(
                            etGuardianMobile.text.toString()
                        )
                    ) {
                        errorString = "Please enter valid Guardian Mobile Number"
                        isEmptyChkSuccess = false
                    } else if (ViewInflater.getTrimmedTextLength(etDaughterName) == 0) {
                        errorString = "Please enter Daughter's Name"
                        isEmptyChkSuccess = false
                    } else if (fragment.daughterDob.isNullOrEmpty()) {
                        errorString = "Please select Nominee Date of Birth"
                        isEmptyChkSuccess = false
                    }else if (etTransactionPassword.text.isNullOrBlank()) {
                        errorString = "Please enter valid Transaction Password."
                        isEmptyChkSuccess = false
                    } else if (etTransactionPassword.text.length < 8) {
                        errorString = "Please enter valid Transaction Password."
                        isEmptyChkSuccess = false
                    }

                    if (errorString.isNotBlank()) {
                        Utilities.showSnackbar(mainLayout, fragment.activity, errorString)
                    }
                    // Only the four form values go into the confirmation list, as label/value
                    // pairs, in this order.
                    if (isEmptyChkSuccess) {
                        val confirmationList = arrayListOf<ConfirmationModel>()

                        confirmationList.add(ConfirmationModel(fragment.getString(R.string.str_guardian_Name),UiHelpers.getTrimmedText(etGuardianName)))
                        confirmationList.add(ConfirmationModel(fragment.getString(R.string.str_guardian_mobile_no),UiHelpers.getTrimmedText(etGuardianMobile)))
                        confirmationList.add(ConfirmationModel(fragment.getString(R.string.str_daugther_name),UiHelpers.getTrimmedText(etDaughterName)))
                        confirmationList.add(ConfirmationModel(fragment.getString(R.string.daughters_dob),tvDaughterDob.text.toString().trim()))

                        val featureLabelBundle = Bundle()
                        // The confirmation screen receives the list through the bundle under the
                        // key "ConfirmationList". `ConfirmationFragment` is built from
                        // `fragment.selfRef`, which must not be null here.
                        featureLabelBundle.putParcelableArrayList("ConfirmationList", confirmationList)
                        MyFragmentManager.addAndHideFragment(
                            fragment.activity!!.supportFragmentManager, fragment, ConfirmationFragment.newInstance(fragment.selfRef!!), R.id.container, featureLabelBundle
                        )
                    }
                }
            }
        }
    }
}
