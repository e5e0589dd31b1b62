/*
 * Handles taps on the add-nominee screen, with the branch chosen by the action code passed to the
 * constructor: it opens a date-of-birth picker, requests the list of registered nominees, resets
 * the form, switches between minor and adult inputs, or validates the form and submits it. The
 * listener keeps no state of its own; it reads and writes the fragment's binding, selections,
 * isMinor, nomineeDob and nomineeAge. Branches 3 and 4 must run before a submit can pass, because
 * validation rejects a null isMinor.
 */
package app.ui

import android.app.DatePickerDialog
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.NominationVASFragment
import com.zaltelin.centralbank.vas.models.AddNomineeRequestModel
import com.zaltelin.centralbank.vas.services.VASInnerJson
import java.util.Calendar

/**
 * One instance is attached to each control. Most branches dereference fragment.binding with !!, so
 * they assume the fragment's view still exists when the tap arrives.
 */
class NomineeActionListener(val fragment : NominationVASFragment, val action : Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Nominee date of birth picker, no future dates
            0 -> {
                // Today's date is the picker's first selection; Calendar.MONTH is zero-based,
                // which is what DatePickerDialog takes.
                val c: Calendar = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)
                // The chosen date goes to a DateSetListener built with this fragment and the code
                // 5.
                val dialog = DatePickerDialog(
                    fragment.activity!!,
                    DateSetListener(fragment, 5),
                    year, month, day
                )
                dialog.show()
                // This is set after show() and caps the selectable date at the current moment, so
                // if today is the 10th, the 11th cannot be picked.
                dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                return
            }
            // Load the registered nominees
            1 -> {
                // If the activity is null, or the request builder returns null, nothing is sent
                // and the branch ends without any message.
                fragment.activity?.let { activity ->
                    val messageRequest = VASInnerJson(activity, BaseRequest.SubAction.GetNominees, BaseRequest.Action.GetNominees).buildCustomerRequest()
                    messageRequest?.let { mreq ->
                        fragment.sendNomineeRequest(fragment.activity!!, mreq, fragment.getString(R.string.please_wait), "GetNominees")
                        return
                    }
                }
            }
            2 -> {
                fragment.resetForm()
                return
            }
            // Nominee is a minor
            3 -> {
                // Both minor branches pass the tap to rgIsMinor and then set isMinor, which the
                // submit branch needs to be non-null.
                fragment.binding!!.rgIsMinor.onClick(view!!)
                fragment.isMinor = true
                fragment.binding!!.tvNomineeDobLabel.visibility = View.VISIBLE
                fragment.binding!!.tvNomineeDob.visibility = View.VISIBLE
                fragment.binding!!.tvGuardianLabel.visibility = View.VISIBLE
                fragment.binding!!.edtGuardNameAdd.visibility = View.VISIBLE
                fragment.binding!!.tvGuardianHint.visibility = View.VISIBLE
                // A minor is described by date of birth and guardian, so the typed-age field is
                // hidden and its text is cleared.
                fragment.binding!!.tvNomineeAgeLabl.visibility = View.GONE
                fragment.binding!!.edtNomineeAge.visibility = View.GONE
                fragment.binding!!.edtNomineeAge.setText("")
            }
            // Nominee is not a minor
            4 -> {
                fragment.binding!!.rgIsMinor.onClick(view!!)
                fragment.isMinor = false
                fragment.binding!!.tvNomineeDobLabel.visibility = View.GONE
                fragment.binding!!.tvNomineeDob.visibility = View.GONE
                // The date and guardian text are cleared so values from an earlier minor choice do
                // not reach the request, because submit copies edtGuardNameAdd whatever isMinor
                // is.
                fragment.binding!!.tvNomineeDob.setText("")
                fragment.binding!!.tvGuardianLabel.visibility = View.GONE
                fragment.binding!!.edtGuardNameAdd.visibility = View.GONE
                fragment.binding!!.tvGuardianHint.visibility = View.GONE
                fragment.binding!!.edtGuardNameAdd.setText("")
                // nomineeAccount must be non-null here or the !! throws. The age input stays
                // hidden only when accType equals that exact string.
                fragment.nomineeAccount!!.let {
                    if (it.accType.equals("Mahila Samman Saving Certificate")) {
                        fragment.binding!!.tvNomineeAgeLabl.visibility = View.GONE
                        fragment.binding!!.edtNomineeAge.visibility = View.GONE
                    }
                    else {
                        fragment.binding!!.tvNomineeAgeLabl.visibility = View.VISIBLE
                        fragment.binding!!.edtNomineeAge.visibility = View.VISIBLE
                    }
                }
            }
            // Validate the form and submit the new nominee
            else -> {
                // validForm becomes true only after every check passes and the transaction
                // password is accepted.
                var validForm = false
                var error = ""

                // This loop runs once. Each check that fails sets error and breaks, so later
                // checks are skipped and only the first problem is reported.
                do {
                    if (fragment.accountNumber.isNullOrBlank()) {
                        error = "Please select account number"
                        break
                    }
                    if (fragment.selectedTitle == null) {
                        error = "Please select Nominee title"
                        break
                    }
                    // A selected title with an empty id is rejected with the same message as no
                    // title at all.
                    if (fragment.selectedTitle!!.id.isNullOrEmpty()) {
                        error = "Please select Nominee title"
                        break
                    }
                    if (fragment.binding!!.edtNomineeName.text.isNullOrBlank()) {
                        error = "Please Enter Nominee Name."
                        break
                    }
                    if (fragment.selectedRelation == null) {
                        error = "Please select Nominee Relationship with account holder"
                        break
                    }
                    if (fragment.selectedRelation!!.id.isNullOrEmpty()) {
                        error = "Please select Nominee Relationship with account holder"
                        break
                    }
                    // The relation and title selections are checked as a pair by
                    // Constants.isRelationTitleCompatible.
                    if (!Constants.isRelationTitleCompatible(
                            fragment.selectedRelation!!,
                            fragment.selectedTitle!!
                        )
                    ) {
                        error = "Nominee Relation and title not matching."
                        break
                    }
                    if (fragment.binding!!.edtNomineeAdd.text.isNullOrBlank()) {
                        error = "Please enter Nominee Address."
                        break
                    }
                    // A value of -1 means no radio button in rgIsMinor is checked.
                    if (fragment.binding!!.rgIsMinor.checkedRadioButtonId == -1) {
                        error = "Please select is Nominee Minor"
                        break
                    }
                    if (fragment.isMinor == null) {
                        error = "Please select if nominee is Minor or not"
                        break
                    }
                    // This check applies to adults only. "151" fails, a blank field skips the
                    // check, and text that does not parse as an integer counts as 0 and passes.
                    if (!fragment.isMinor!! && !fragment.binding!!.edtNomineeAge.text.isNullOrBlank()) {
                        if ((fragment.binding!!.edtNomineeAge.text.toString().trim().toIntOrNull() ?: 0) > 150) {
                            error = "Please enter valid Nominee Age"
                            break
                        }
                    }
                    if (fragment.isMinor!! && fragment.nomineeDob.isNullOrBlank()) {
                        error = "Please select Nominee Date of Birth"
                        break
                    }
                    // For a minor, nomineeAge must be non-null. An age of 17 passes and 18 fails.
                    if (fragment.isMinor!!) {
                        if (fragment.nomineeAge!! > 17) {
                            error =
                                "As you have selected Nominee is a Minor, Nominee age should be less than 18. Please select correct Nominee Date of Birth."
                            break
                        }
                    }
                    if (fragment.isMinor!! && fragment.binding!!.edtGuardNameAdd.text.isNullOrBlank()) {
                        error = "Please enter Guardian Name and Address."
                        break
                    }
                    // Any non-blank password of 8 or more characters ends the loop as valid.
                    // Anything else, such as 7 characters, falls through to the password error
                    // below.
                    if (!fragment.binding!!.edtTransPass.text.isNullOrBlank()) {
                        if (fragment.binding!!.edtTransPass.text.length >= 8) {
                            error = ""
                            validForm = true
                            break
                        }
                    }
                    error = "Please enter valid Transaction Password."
                } while (false)
                // Whenever validForm stays false, error is non-blank, so every failed submit shows
                // exactly one message.
                if (error.isNotBlank()) {
                    Utilities.showMessage(fragment.binding!!.rootView, fragment.activity, error)
                }
                if (validForm) {
                    try {
                        // Each valid submit replaces any earlier request model with a new one.
                        fragment.addNomineeRequest = AddNomineeRequestModel()
                        fragment.addNomineeRequest?.let {
                            it.accountno = fragment.accountNumber
                            it.nomineeFlagReq = "A"
                            // This field is filled for adults too; branch 4 clears the text, so an
                            // adult nominee normally sends an empty guardian name.
                            it.gurdianName = fragment.binding!!.edtGuardNameAdd.text.toString()
                            it.gurdianAddress = ""
                            it.nomineeDOB = fragment.nomineeDob
                            // isMinor is known to be non-null here, because validation stopped on
                            // null.
                            it.minorFlag = if (fragment.isMinor!!) "Y" else "N"
                            // The checker flag is "N" while the remove-nominee view is visible,
                            // and "Y" otherwise.
                            it.checker = if (fragment.binding!!.tvRemoveNominee.visibility == View.VISIBLE) "N" else "Y"
                            it.nomineeAddress = fragment.binding!!.edtNomineeAdd.text.toString()
                            it.nomineeRelationCode = fragment.selectedRelation!!.id
                            // A minor's computed age is zero-padded to three digits, so 7 becomes
                            // "007". An adult's typed age is sent trimmed, and it may be empty.
                            it.nomineeAge = if (fragment.isMinor!!) String.format("%03d", fragment.nomineeAge) else fragment.binding!!.edtNomineeAge.text.toString().trim()
                            it.nomineeName = fragment.binding!!.edtNomineeName.text.toString()
                            it.nomineeMobile = ""
                            it.titleCode = fragment.selectedTitle!!.id
                            it.creddata = fragment.binding!!.edtTransPass.text.toString()
                        }
                        fragment.submitAddNominee()
                    }
                    catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                return
            }
        }
    }
}
