/*
 * Handles clicks on the nominee registration screen of SCSSNomineeVASFragment, with an integer
 * action fixed at construction choosing which branch onClick runs. All branches read and write
 * state on the fragment itself: its view binding, selectedTitle, selectedRelation, tncAccepted,
 * responseTag and requestModel. The listeners for different buttons work together only through
 * that shared fragment. Actions 1 and 2 set the minor state and the guardian section, 5 picks a
 * date of birth, and 4 resets the form. Action 0 validates what those leave behind, fills
 * requestModel and opens a confirmation screen; 3 sends a GetNominees request, and 6 or any other
 * code opens the terms screen.
 */
package app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.CommonDisplayTNCFragment
import com.zaltelin.centralbank.vas.fragments.SCSSNomineeVASFragment
import com.zaltelin.centralbank.vas.services.VASInnerJson
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/**
 * A button's behaviour is fixed once its listener is built. Branches 0 to 2, 4 and 5 unwrap
 * fragment.binding with !!, so the binding must still exist when a click arrives.
 */
class ScssNomineeClickListener(
    val fragment: SCSSNomineeVASFragment,
    val action: Int
) : View.OnClickListener {
    /**
     * Only the action field picks the branch; view is read only by actions 1 and 2, which pass it
     * on.
     */
    override fun onClick(view: View?) {
        when (action) {
            // validate the nominee form and open the confirmation screen
            0 -> {
                // Checks run in order and the first failure supplies the message, so the user sees
                // one problem at a time; an empty string means every check passed. Earlier checks
                // reject a null or empty title or relation id, so both selections are non-null
                // when the compatibility check unwraps them. The birth date, age and guardian
                // checks apply only while tncAccepted is true. A selectedTitleIndex of 18 fails
                // and 17 passes. The password length is counted before trimming, so 7 characters
                // fail and 8 pass.
                val meMessage =
                    if (fragment.selectedTitle?.id.isNullOrEmpty()) {
                        "Please select Nominee prefix."
                    } else if (fragment.binding!!.edtNomiName.text.isNullOrBlank()) {
                        "Please enter Nominee name."
                    } else if(fragment.selectedRelation?.id.isNullOrEmpty()) {
                        "Please select Nominee Relation"
                    } else if(fragment.binding!!.edtNomiAddress.text.isNullOrBlank()) {
                        "Please enter Nominee address"
                    } else if (!Constants.isRelationTitleCompatible(
                            fragment.selectedRelation!!,
                            fragment.selectedTitle!!
                        )
                    ) {
                        "Nominee Relation and title not matching."
                    } else if (fragment.tncAccepted && fragment.responseTag.isNullOrBlank()) {
                        "Please select Nominee Date of Birth"
                    } else if (fragment.tncAccepted && fragment.selectedTitleIndex!! > 17) {
                        "As you have selected Nominee is a Minor, Nominee age should be less than 18. Please select correct Nominee Date of Birth."
                    } else if (fragment.tncAccepted && fragment.binding!!.edtGuardName.text.isNullOrBlank()) {
                        "Please enter Guardian Name and Address."
                    } else if((fragment.binding!!.edtTransPass.text.isNullOrBlank() || fragment.binding!!.edtTransPass.text.length < 8)) {
                        "Please enter valid Transaction Password."
                    } else {
                        ""
                    }
                // On a failed check the message goes to Utilities.S with btnProceed and the
                // activity, and the block below is skipped.
                if (meMessage.isNotBlank()) {
                    Utilities.S(
                        fragment.binding!!.btnProceed,
                        fragment.activity,
                        meMessage
                    )
                }
                // meMessage is never null, so this is the exact complement of the check above.
                if (meMessage.isNullOrBlank()) {
                    val request = fragment.requestModel
                    request.nomineeTitle = fragment.selectedTitle!!.id
                    request.nomineeName = fragment.binding!!.edtNomiName.text.toString().trim()
                    request.nomineeAddress = fragment.binding!!.edtNomiAddress.text.toString().trim()
                    request.nomineeRelation = fragment.selectedRelation!!.id
                    // responseTag is sent as the date of birth; actions 2 and 4 set it to an empty
                    // string, so a nominee who is not a minor can send an empty value.
                    request.nomineeDob = fragment.responseTag
                    request.minorFlag = if (fragment.tncAccepted) "Y" else "N"
                    // "N" while binding.tvRemoveNominee is visible, otherwise "Y". Action 4 hides p, so a reset
                    // form sends "Y".
                    request.checker = if (fragment.binding!!.tvRemoveNominee.visibility == View.VISIBLE) "N" else "Y"
                    // For a non-minor this is normally empty, because action 2 clears binding.edtGuardName.
                    request.gurdianName = fragment.binding!!.edtGuardName.text.toString().trim()
                    // Both values are constants and are not read from the form.
                    request.nomineePercentage = "100"
                    request.nomineeRegistrationFlag = "Y"
                    request.tpin = fragment.binding!!.edtTransPass.text.toString().trim()
                    val bundle = Bundle()
                    // Six rows in fixed order make up the confirmation list, which travels in the
                    // bundle under the key ConfirmationList.
                    val fullListData: ArrayList<ConfirmationModel> = ArrayList()
                    fullListData.add(ConfirmationModel("Account Number", request.accountno))
                    fullListData.add(ConfirmationModel("Account Holder Name", request.customerfullName))
                    fullListData.add(ConfirmationModel("Address1", request.Address1))
                    fullListData.add(ConfirmationModel("Address2", request.Address2))
                    fullListData.add(ConfirmationModel("Nominee Name", request.nomineeName))
                    // txn_amount must be non-null and parse as a Double, or this line throws
                    // before any screen opens.
                    fullListData.add(ConfirmationModel("Deposit Amount", Utilities.m(request.txn_amount!!.toDouble())))
                    bundle.putParcelableArrayList("ConfirmationList", fullListData)

                    // errorListener and activity are both unwrapped with !!, so the fragment must
                    // be attached and have an error listener.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.errorListener!!),
                        R.id.container,
                        bundle
                    )

                }

            }

            // nominee is a minor: show the guardian section
            1 -> {
                // The click is forwarded to binding.rgMinor before the minor state changes, so view must
                // be non-null.
                fragment.binding!!.rgMinor.onClick(view!!)
                // tncAccepted serves as the minor state: action 0 reads it to require a birth
                // date, age and guardian name, and to send minorFlag Y.
                fragment.tncAccepted = true
                fragment.binding!!.clGuardian.visibility = View.VISIBLE
            }

            // nominee is not a minor: hide and clear the guardian section
            2 -> {
                // This is the same forwarding as action 1, so view must be non-null here too.
                fragment.binding!!.rgMinor.onClick(view!!)
                fragment.tncAccepted = false
                fragment.binding!!.clGuardian.visibility = View.GONE
                // Action 0 still copies the guardian name and responseTag into the request, so
                // clearing them here keeps values entered for a minor from being sent after the
                // minor state is turned off.
                fragment.binding!!.edtGuardName.setText("")
                fragment.binding!!.tvNomineeDob.setText("")
                fragment.responseTag = ""
            }

            3 -> {
                // With no attached activity the click does nothing; if buildCustomerRequest
                // returns null, nothing is sent either.
                if (fragment.activity != null) {
                    val proceedOpenAccount: JSONObject? = VASInnerJson(
                        fragment.activity!!, BaseRequest.SubAction.GetNominees,
                        BaseRequest.Action.GetNominees
                    ).buildCustomerRequest()

                    if (proceedOpenAccount != null)
                        // The request goes out through the fragment's sendRequest with the
                        // please-wait text and the label GetNominees.
                        fragment.sendRequest(
                            fragment.activity!!,
                            proceedOpenAccount,
                            fragment.getString(R.string.please_wait),
                            "GetNominees"
                        )
                }
            }

            // reset the nominee form to an editable, empty state
            4 -> {
                // Both spinners go back to position 0 and every text field is emptied.
                fragment.binding!!.spnNomineeTitle.setSelection(0)
                fragment.binding!!.spnNomineeRelation.setSelection(0)
                fragment.binding!!.edtNomiName.setText("")
                fragment.binding!!.edtNomiAddress.setText("")
                fragment.binding!!.edtTransPass.setText("")
                fragment.binding!!.edtGuardName.setText("")
                // This simulates a tap on rbNo, so whatever listener rbNo carries runs just as it
                // would for the user.
                fragment.binding!!.rbNo.performClick()
                fragment.responseTag = ""
                fragment.selectedTitleIndex = null

                fragment.binding!!.tvNomineeDob.setText("")

                fragment.binding!!.tvSelecteRegNominee.visibility = View.VISIBLE
                fragment.binding!!.tvRemoveNominee.visibility = View.GONE

                // Every input becomes editable again. The two free-text fields are also made
                // focusable in touch mode, unfocused, given a cursor and set to black text.
                fragment.binding!!.spnNomineeTitle.isEnabled = true
                fragment.binding!!.spnNomineeRelation.isEnabled = true

                fragment.binding!!.edtNomiName.isEnabled = true

                fragment.binding!!.edtNomiAddress.isEnabled = true
                fragment.binding!!.edtNomiAddress.isFocusableInTouchMode = true
                fragment.binding!!.edtNomiAddress.clearFocus()
                fragment.binding!!.edtNomiAddress.isCursorVisible = true
                fragment.binding!!.edtNomiAddress.setTextColor(fragment.resources.getColor(R.color.black))

                fragment.binding!!.tvNomineeDob.isEnabled = true
                fragment.binding!!.rbNo.isEnabled = true
                fragment.binding!!.rbYes.isEnabled = true

                fragment.binding!!.edtGuardName.isEnabled = true
                fragment.binding!!.edtGuardName.isFocusableInTouchMode = true
                fragment.binding!!.edtGuardName.clearFocus()
                fragment.binding!!.edtGuardName.isCursorVisible = true
                fragment.binding!!.edtGuardName.setTextColor(fragment.resources.getColor(R.color.black))
            }

            5 -> {
                // The picker opens on today's date, taken from a calendar in the default locale.
                val c = Calendar.getInstance(Locale.getDefault())
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)
                val dialog = DatePickerDialog(
                    fragment.activity!!,
                    DatePickedListener(fragment, fragment.binding!!.tvNomineeDob, 12),
                    year,
                    month,
                    day
                )
                // maxDate is set after show() and caps selection at the current moment, so a
                // future birth date cannot be picked.
                dialog.show()
                dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            }

            6 -> {
                // Utilities.X receives the six terms strings in the order listed and returns the
                // text to display.
                val displayStr = Utilities.X(
                    listOf(
                        fragment.getString(R.string.scssTNC_poin1),
                        fragment.getString(R.string.scssTNC_poin2),
                        fragment.getString(R.string.scssTNC_poin3),
                        fragment.getString(R.string.scssTNC_poin4),
                        fragment.getString(R.string.scssTNC_poin5),
                        fragment.getString(R.string.scssTNC_poin6)
                    )
                )
                // The terms fragment is titled with str_scss_title. supportFragmentManager is
                // unwrapped with !!, so a detached fragment throws here.
                MyFragmentManager.replaceFragmentWithBackStack(
                    fragment.activity?.supportFragmentManager!!,
                    CommonDisplayTNCFragment(
                        fragment.resources.getString(R.string.str_scss_title), displayStr
                    ),
                    R.id.container, null
                )
            }

            else -> {
                // Any action code outside 0 to 6 runs the same steps as action 6.
                val displayStr = Utilities.X(
                    listOf(
                        fragment.getString(R.string.scssTNC_poin1),
                        fragment.getString(R.string.scssTNC_poin2),
                        fragment.getString(R.string.scssTNC_poin3),
                        fragment.getString(R.string.scssTNC_poin4),
                        fragment.getString(R.string.scssTNC_poin5),
                        fragment.getString(R.string.scssTNC_poin6)
                    )
                )
                MyFragmentManager.replaceFragmentWithBackStack(
                    fragment.activity?.supportFragmentManager!!,
                    CommonDisplayTNCFragment(
                        fragment.resources.getString(R.string.str_scss_title), displayStr
                    ),
                    R.id.container, null
                )
            }
        }
    }
}
