/*
 * Handles taps on AddLockerNominationFragment's locker nomination form: picking the nominee birth
 * date, fetching existing nominees, resetting the form and submitting. Submitting checks the
 * fields in a fixed order and shows only the first failure as a snackbar. When every check passes,
 * it fills a new AddNomineeRequestModel stored on the fragment and calls sendNominationRequest.
 */
package app.ui

import android.app.DatePickerDialog
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.hamburgernavigation.fragments.AddLockerNominationFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.AddNomineeRequestModel
import com.zaltelin.centralbank.vas.services.VASInnerJson
import java.util.Calendar

class LockerNominationClickListener(
    val fragment: AddLockerNominationFragment, val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Action 0 opens a date picker that starts on today and reports the chosen date to
            // DateSetListener with kind 0.
            0 -> {
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]

                val dialog = DatePickerDialog(
                    fragment.activity!!, DateSetListener(fragment, 0), year, month, day
                )
                dialog.show()
                val datePicker = dialog.datePicker
                // Capping maxDate at the current time stops a future birth date from being picked.
                datePicker.maxDate = Calendar.getInstance().timeInMillis
            }

            // Action 1 builds a GetNominees request only while the fragment is attached. If
            // buildCustomerRequest returns null, nothing is sent.
            1 -> fragment.activity?.let {
                val customerRequest = VASInnerJson(
                    it, BaseRequest.SubAction.GetNominees, BaseRequest.Action.GetNominees
                ).buildCustomerRequest()

                customerRequest?.let { json ->
                    val activity = fragment.activity!!
                    val progressMessage = fragment.getString(R.string.please_wait)
                    fragment.sendVolleyRequest(activity, json, progressMessage, "GetNominees")
                }
            }

            2 -> fragment.resetForm()

            else -> {
                val binding = fragment.binding!!
                // Conditions are tried top to bottom and the first match wins, so with both
                // account and locker number blank only the account message appears. The closing
                // true to empty string pair means every check passed.
                val (isNonEmptyInput: Boolean, alertMessage: String) = when {
                    binding.etAccountNumber.text.isNullOrBlank() -> {
                        false to "Please enter Account number"
                    }

                    binding.etLockerNumber.text.isNullOrBlank() -> {
                        false to "Please enter Locker number"
                    }

                    fragment.selectedTitle?.id.isNullOrEmpty() -> {
                        false to "Please select Nominee title"
                    }

                    binding.etNomineeName.text.isNullOrBlank() -> {
                        false to "Please Enter Nominee Name."
                    }

                    fragment.selectedRelation?.id.isNullOrEmpty() -> {
                        false to "Please select Nominee Relationship with account holder"
                    }

                    // These !! cannot fail, because the two checks above already rejected a null
                    // title or relation and their null ids.
                    !Constants.isRelationTitleCompatible(fragment.selectedRelation!!, fragment.selectedTitle!!) -> {
                        false to "Nominee Relation and title not matching."
                    }

                    binding.etNomineeAddress.text.isNullOrBlank() -> {
                        false to "Please enter Nominee Address."
                    }

                    binding.tvNomineeDob.text.toString().isEmpty() -> {
                        false to "Please select Nominee Date of Birth"
                    }

                    // A nominee under 17 needs a guardian
                    fragment.nomineeAge!! < 17 && binding.etGuardianName.text.isNullOrBlank() -> {
                        false to "Please enter Guardian Name and Address."
                    }

                    // The transaction password needs at least 8 characters: 7 fails and 8 passes.
                    binding.etTransactionPassword.text.isNullOrBlank() || binding.etTransactionPassword.text!!.length < 8 -> {
                        false to "Please enter valid Transaction Password."
                    }

                    else -> {
                        true to ""
                    }
                }

                // Only a failed check leaves a message, so nothing is shown on success.
                if (alertMessage.isNotBlank()) {
                    Utilities.showSnackBar(binding.root, fragment.activity, alertMessage)
                }

                if (isNonEmptyInput) {
                    try {
                        // A new request object replaces any earlier one before it is filled, so no
                        // field carries over from a previous submit.
                        fragment.nomineeRequest = AddNomineeRequestModel()

                        fragment.nomineeRequest?.accountno = binding.etAccountNumber.text.toString()
                        fragment.nomineeRequest?.nomineeFlagReq = "A"
                        // The guardian name is sent as the field holds it, even for an adult
                        // nominee, and the guardian address is always empty.
                        fragment.nomineeRequest?.gurdianName = binding.etGuardianName.text.toString()
                        fragment.nomineeRequest?.gurdianAddress = ""
                        fragment.nomineeRequest?.nomineeDOB =
                            binding.tvNomineeDob.text.toString().replace("/", "")
                        // Uses the same under-17 rule as the guardian check.
                        fragment.nomineeRequest?.minorFlag = if (fragment.nomineeAge!! < 17) "Y" else "N"
                        fragment.nomineeRequest?.checker = if (binding.tvRemoveNominee.visibility == View.VISIBLE) "N" else "Y"
                        fragment.nomineeRequest?.nomineeAddress = binding.etNomineeAddress.text.toString()
                        fragment.nomineeRequest?.nomineeRelationCode = fragment.selectedRelation!!.id
                        // Age is zero-padded to three digits: 5 becomes 005 and 42 becomes 042.
                        fragment.nomineeRequest?.nomineeAge = String.format("%03d", fragment.nomineeAge)
                        fragment.nomineeRequest?.nomineeName = binding.etNomineeName.text.toString()
                        fragment.nomineeRequest?.nomineeMobile = ""
                        fragment.nomineeRequest?.titleCode = fragment.selectedTitle!!.id
                        fragment.nomineeRequest?.creddata = binding.etTransactionPassword.text.toString()

                        fragment.sendNominationRequest()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }
}
