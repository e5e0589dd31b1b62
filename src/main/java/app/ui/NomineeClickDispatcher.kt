/*
 * Handles taps on the add-nominee form, choosing behaviour from a kind code fixed at construction
 * and reading and writing state held on the AddNomineeFragment. Kind 0 opens a date-of-birth
 * picker whose allowed range depends on whether the nominee is marked minor, and it passes the
 * chosen date to a DateSetListener with code 2. Kinds 1 and 2 are the minor yes and no choices:
 * they set the minor flag and show or hide the guardian section. Any other kind validates the
 * form, fills a new AddNomineeRequestModel on the fragment and opens a ConfirmationFragment with a
 * summary list. The picker reads the minor flag at the moment it opens, so changing the minor
 * choice afterwards does not re-check a date already saved.
 */
package app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.AddNomineeFragment
import com.zaltelin.centralbank.vas.models.AddNomineeRequestModel
import java.util.Calendar

// Click handler for the add-nominee screen; `kind` selects date picker, minor yes/no, or submit.
class NomineeClickDispatcher(
    private val fragment: AddNomineeFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The picker opens on today's date; the same calendar is then shifted to build the
                // range limits.
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                val mDateListener =
                    DateSetListener(fragment, 2)
                val datePickerDialog =
                    DatePickerDialog(fragment.activity!!, mDateListener, year, month, day)
                datePickerDialog.show()
                // For a minor, the range runs from 18 years before today up to today. For an
                // adult, only a latest date is set, 18 years before today, with no earliest date.
                // In both cases the boundary comes from shifting today back by 18 years.
                if (fragment.isMinorNominee) {
                    calendar.add(Calendar.YEAR, -18)
                    datePickerDialog.datePicker.minDate = calendar.timeInMillis
                    datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                } else {
                    calendar.add(Calendar.YEAR, -18)
                    datePickerDialog.datePicker.maxDate = calendar.timeInMillis
                }
            }

            1 -> {
                // The radio group's own click handling runs first with the tapped view, and then
                // the minor flag and layout visibility follow.
                fragment.binding!!.rgNomineeMinor.onClick(view!!)
                fragment.isMinorNominee = true
                // Choosing minor shows the guardian section along with the action and detail
                // areas.
                fragment.binding!!.guardianLayout.visibility = View.VISIBLE
                fragment.binding!!.actionsLayout.visibility = View.VISIBLE
                fragment.binding!!.detailsLayout.visibility = View.VISIBLE
            }

            2 -> {
                fragment.binding!!.rgNomineeMinor.onClick(view!!)
                fragment.isMinorNominee = false
                fragment.binding!!.guardianLayout.visibility = View.GONE
                fragment.binding!!.actionsLayout.visibility = View.VISIBLE
                fragment.binding!!.detailsLayout.visibility = View.VISIBLE
                // Guardian fields are emptied when switching to adult, so stale guardian text is
                // not sent; submit still copies these fields, giving empty strings for an adult.
                fragment.binding!!.etGuardianName.setText("")
                fragment.binding!!.etGuardianAddress.setText("")
            }

            else -> {
                // Validation is a single else-if chain, so only the first failing rule sets the
                // message and clears isValid; a form with both a blank name and a bad mobile
                // number reports only the name.
                var isValid = true
                var msg = ""
                // An account has to be picked only when the nominee is not shared across all
                // accounts.
                if (!fragment.isSingleNomineeForAll && fragment.selectedAccount == null) {
                    isValid = false
                    msg = "Please select account number"
                } else if (fragment.selectedTitle == null || fragment.selectedTitle!!.id
                        .isNullOrEmpty()
                ) {
                    isValid = false
                    msg = "Please select Nominee title"
                } else if (fragment.binding!!.etNomineeName.text.isNullOrBlank()) {
                    isValid = false
                    msg = "Please Enter Nominee Name."
                } else if (fragment.binding!!.etNomineeMobile.text.isNullOrBlank() || !Constants.MobileValidator.isValidMobile(
                        fragment.binding!!.etNomineeMobile.text.toString()
                    )
                ) {
                    isValid = false
                    msg = "Please enter valid Nominee mobile number."
                } else if (fragment.selectedRelation == null || fragment.selectedRelation!!.id
                        .isNullOrEmpty()
                ) {
                    isValid = false
                    msg = "Please select Nominee Relationship with account holder"
                } else if (!Constants.isRelationTitleCompatible(
                        fragment.selectedRelation!!,
                        fragment.selectedTitle!!
                    )
                ) {
                    // This check is reached only after relation and title are both non-empty, so
                    // the !! on them cannot hit null; the compatibility rule itself lives in
                    // Constants.
                    isValid = false
                    msg = "Nominee Relation and title not matching."
                } else if (fragment.binding!!.etNomineeAddress.text.isNullOrBlank()) {
                    isValid = false
                    msg = "Please enter Nominee Address."
                } else if (fragment.binding!!.rgNomineeMinor.checkedRadioButtonId == -1) {
                    // A checkedRadioButtonId of -1 means neither minor option is chosen.
                    isValid = false
                    msg = "Please select is Nominee Minor"
                } else if (fragment.isMinorNominee && (fragment.lastSavedValue.isNullOrBlank())) {
                    isValid = false
                    msg = "Please select Nominee Date of Birth"
                } else if (fragment.isMinorNominee && fragment.binding!!.etGuardianName.text.isNullOrBlank()) {
                    isValid = false
                    msg = "Please enter Guardian Name"
                } else if (fragment.isMinorNominee && fragment.binding!!.etGuardianAddress.text.isNullOrBlank()) {
                    isValid = false
                    msg = "Please enter Guardian Address."
                } else if (!fragment.isMinorNominee && (fragment.lastSavedValue.isNullOrBlank())) {
                    // The adult date check comes after the guardian checks, which apply only to
                    // minors, so every nominee must still supply a date of birth.
                    isValid = false
                    msg = "Please select Nominee Date of Birth"
                } else if (fragment.binding!!.etTransactionPassword.text.isNullOrBlank() || fragment.binding!!.etTransactionPassword.text.length < 8) {
                    // The password must be non-blank and at least 8 characters long; for example,
                    // 7 characters fails here.
                    isValid = false
                    msg = "Please enter valid Transaction Password."
                }
                // A message is shown only when a rule failed; after a full pass msg stays empty
                // and nothing is shown.
                if (msg.isNotBlank()) {
                    Utilities.showSnackbar(fragment.binding!!.rootView, fragment.activity, msg)
                }
                if (isValid) {
                    // Each submit replaces any earlier request model on the fragment with a new
                    // one.
                    fragment.requestModel = AddNomineeRequestModel()
                    if (fragment.isSingleNomineeForAll) {
                        if (fragment.nomineeList != null && fragment.nomineeList!!.isNotEmpty()) {
                            // For a shared nominee, the entries of nomineeList are joined by their
                            // string form with '|', so two entries give 'first|second'; an empty
                            // or null list leaves accountno unset.
                            val x = fragment.nomineeList!!.joinToString("|")
                            fragment.requestModel?.accountno = x
                        }
                    } else {
                        fragment.requestModel?.accountno = fragment.selectedAccount!!.accNum
                    }
                    // nomineeFlagReq is always 'A', and minorFlag is 'Y' or 'N' depending on the
                    // minor choice.
                    fragment.requestModel?.nomineeFlagReq = "A"
                    fragment.requestModel?.gurdianName = fragment.binding!!.etGuardianName.text.toString()
                    fragment.requestModel?.gurdianAddress = fragment.binding!!.etGuardianAddress.text.toString()
                    fragment.requestModel?.nomineeDOB = fragment.lastSavedValue
                    fragment.requestModel?.minorFlag = if (fragment.isMinorNominee) "Y" else "N"
                    fragment.requestModel?.nomineeAddress = fragment.binding!!.etNomineeAddress.text.toString()
                    fragment.requestModel?.nomineeRelationCode = fragment.selectedRelation!!.id
                    // nomineeAge is the fragment's selectedIndex as text, not a value computed
                    // from the date of birth.
                    fragment.requestModel?.nomineeAge = fragment.selectedIndex.toString() + ""
                    fragment.requestModel?.nomineeName = fragment.binding!!.etNomineeName.text.toString()
                    fragment.requestModel?.nomineeMobile = fragment.binding!!.etNomineeMobile.text.toString()
                    fragment.requestModel?.titleCode = fragment.selectedTitle!!.id
                    // creddata carries the typed transaction password, which was already checked
                    // for length above.
                    fragment.requestModel?.creddata = fragment.binding!!.etTransactionPassword.text.toString()

                    val confirmFragmentBundle = Bundle()
                    val requestModel: AddNomineeRequestModel = fragment.requestModel!!
                    // The confirmation list holds four label and value rows and is passed under
                    // the ConfirmationList key.
                    val confirmationModelList = ArrayList<ConfirmationModel>()
                    var accountNumList = ""
                    if (fragment.isSingleNomineeForAll) {
                        // Each account entry ends with two newlines so entries stand apart on the
                        // confirmation screen. A null nomineeList adds no entries.
                        for (model in fragment.nomineeList.orEmpty()) {
                            accountNumList =
                                accountNumList + model.accountShortName + " A/c - " + model.accountno + "\n\n"
                        }
                    } else {
                        // A single account is shown as its type, ' A/c - ' and its number, with no
                        // trailing newlines.
                        accountNumList =
                            fragment.selectedAccount!!.accType + " A/c - " + fragment.selectedAccount!!.accNum
                    }
                    confirmationModelList.add(
                        ConfirmationModel(
                            "Account Numbers",
                            accountNumList
                        )
                    )
                    confirmationModelList.add(
                        ConfirmationModel(
                            "Nominee Name",
                            requestModel.nomineeName
                        )
                    )
                    confirmationModelList.add(
                        ConfirmationModel(
                            "Relationship with A/c Holder",
                            fragment.selectedRelation!!.displayvalue
                        )
                    )
                    confirmationModelList.add(
                        ConfirmationModel(
                            "Nominee Date of Birth",
                            fragment.lastSavedValue
                        )
                    )
                    confirmFragmentBundle.putParcelableArrayList(
                        "ConfirmationList",
                        confirmationModelList
                    )
                    // The confirmation fragment is built from the form's fragmentRef, which must
                    // be non-null, and receives the bundle; placement in the container view is
                    // handled by MyFragmentManager.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager, fragment,
                        ConfirmationFragment.newInstance(fragment.fragmentRef!!), R.id.container,
                        confirmFragmentBundle
                    )
                }
            }
        }
    }

}
