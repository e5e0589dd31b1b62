/*
 * Handles every tap on the PPF nominee screen, with the index given at construction choosing the
 * action: showing the PPF terms, checking and submitting the nominee form, the minor Yes and No
 * choices, fetching registered nominees, resetting the form, and opening the date-of-birth picker.
 * The listener keeps no state of its own. It reads and writes fields on the fragment, mainly
 * selectedTitle, selectedRelation, minorFlag, sessionText, selectedPosition and requestModel.
 * Submission under index 1 needs minorFlag set first, and indexes 2 and 3 set it. Indexes 3 and 5
 * clear the date-of-birth state that index 1 checks.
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
import com.zaltelin.centralbank.vas.fragments.PpfNomineVASFragment
import com.zaltelin.centralbank.vas.services.VASInnerJson
import java.util.Calendar
import java.util.Locale

// Handles the clicks of the PPF nominee screen; index selects which view was clicked.
class PpfNomineClickListener(
    val fragment: PpfNomineVASFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                // The same seven PPF terms points are built here and in the else branch, one
                // string per bullet, in resource order.
                val headerListIKB = listOf(
                    fragment.getString(R.string.ppfTNC_poin1),
                    fragment.getString(R.string.ppfTNC_poin2),
                    fragment.getString(R.string.ppfTNC_poin3),
                    fragment.getString(R.string.ppfTNC_poin4),
                    fragment.getString(R.string.ppfTNC_poin5),
                    fragment.getString(R.string.ppfTNC_poin6),
                    fragment.getString(R.string.ppfTNC_poin7),
                )
                // The bulleted text goes with the str_ppf_acc title into CommonDisplayTNCFragment,
                // which is placed into R.id.container with a null bundle.
                val spannedTextIKB = Utilities.getBulletedText(headerListIKB)


                // The `!!` on supportFragmentManager throws if the fragment is no longer attached
                // to an activity when the tap arrives.
                MyFragmentManager.replaceFragmentWithBackStack(
                    fragment.activity?.supportFragmentManager!!,
                    CommonDisplayTNCFragment(
                        fragment.resources.getString(R.string.str_ppf_acc),
                        spannedTextIKB,
                    ),
                    R.id.container,
                    null
                )
            }
            1 -> {
                // The labelled run block sets errMsg and isValid. Each failed check leaves the
                // block through return@nomineeAdd, so only the first error is shown and isValid
                // stays false.
                var errMsg = ""
                var isValid = false
                run nomineeAdd@{
                    // A title counts as chosen only if it is non-null and has a non-empty id. The
                    // relation check below follows the same rule.
                    if ((fragment.selectedTitle == null) || (fragment.selectedTitle!!.id.isNullOrEmpty())) {
                        errMsg = "Please select Nominee prefix."
                        return@nomineeAdd
                    }
                    // isNullOrBlank also rejects text that is only spaces, such as "   ".
                    if (fragment.binding!!.edtNomiName.text.isNullOrBlank()) {
                        errMsg = "Please enter Nominee name."
                        return@nomineeAdd
                    }

                    if ((fragment.selectedRelation == null) || (fragment.selectedRelation!!.id.isNullOrEmpty())) {
                        errMsg = "Please select Nominee Relation"
                        return@nomineeAdd
                    }

                    // The title and relation compatibility check runs only once the address is
                    // filled. By then both were checked as non-null above, so the `!!` here cannot
                    // throw.
                    if (fragment.binding!!.edtNomiAddress.text.isNullOrBlank()) {
                        errMsg = "Please enter Nominee address"
                        return@nomineeAdd
                    } else if (!Constants.isRelationTitleCompatible(fragment.selectedRelation!!,fragment.selectedTitle!!)) {
                        errMsg = "Nominee Relation and title not matching."
                        return@nomineeAdd
                    }

                    // minorFlag stays null until index 2 or 3 sets it, so the user must choose Yes
                    // or No before the form can pass.
                    if (fragment.minorFlag == null) {
                        errMsg = "Please select if nominee is Minor or not"
                        return@nomineeAdd
                    }
                    // For a minor, three checks run in order: the date of birth must be non-blank,
                    // selectedPosition must be at most 17, and the guardian name must be
                    // non-blank.
                    if (fragment.minorFlag!!) {
                        if (fragment.sessionText.isNullOrBlank()) {
                            errMsg = "Please select Nominee Date of Birth"
                            return@nomineeAdd
                        }
                    }
                    if (fragment.minorFlag!!) {
                        // The comparison is strict: a selectedPosition of 17 passes and 18 is
                        // rejected with the under-18 message.
                        if (fragment.selectedPosition!! > 17) {
                            errMsg =
                                "As you have selected Nominee is a Minor, Nominee age should be less than 18. Please select correct Nominee Date of Birth."
                            return@nomineeAdd
                        }
                    }
                    if (fragment.minorFlag!!) {
                        if (fragment.binding!!.edtGuardName.text.isNullOrBlank()) {
                            errMsg = "Please enter Guardian Name and Address."
                            return@nomineeAdd
                        }
                    }
                    // The password must be non-blank and at least 8 characters long. For example,
                    // "abc12345" (8) passes and "abc1234" (7) fails, and both failure cases show
                    // the same message.
                    if (fragment.binding!!.edtTransPass.text.isNullOrBlank()) {
                        errMsg = "Please enter valid Transaction Password."
                        return@nomineeAdd
                    } else if (fragment.binding!!.edtTransPass.text.length < 8) {
                        errMsg = "Please enter valid Transaction Password."
                        return@nomineeAdd
                    }
                    isValid = true
                }
                // The snackbar is anchored to btnProceed and shows only the first failed check.
                if (errMsg.isNotBlank()) {
                    Utilities.showSnackBar(
                        fragment.binding!!.btnProceed,
                        fragment.activity,
                        errMsg
                    )
                }

                // The `!!` reads below rely on the checks above, which passed before isValid was
                // set to true.
                if (isValid) {
                    val nomineeTitle = fragment.selectedTitle!!.id
                    // Fields are written onto the model returned by fragment.requestModel. That
                    // model stays with the current fragment, which is hidden below.
                    val requestModel = fragment.requestModel
                    requestModel.nomineeTitle = nomineeTitle
                    requestModel.nomineeName =
                        fragment.binding!!.edtNomiName.text.toString().trim()
                    requestModel.nomineeAddress =
                        fragment.binding!!.edtNomiAddress.text.toString().trim()
                    requestModel.nomineeRelation =
                        fragment.selectedRelation!!.id
                    // sessionText is copied as it is. After index 3 or 5 it is the empty string,
                    // so a non-minor is sent with an empty date of birth unless a date was picked
                    // later.
                    requestModel.nomineeDob = fragment.sessionText
                    requestModel.minorFlag =
                        if (fragment.minorFlag!!) "Y" else "N"
                    // "N" while the remove-nominee view is shown
                    requestModel.checker =
                        if (fragment.binding!!.tvRemoveNominee.visibility == View.VISIBLE) "N" else "Y"
                    // The guardian name is sent for non-minors too. Index 3 clears it, so it
                    // normally goes out empty when minorFlag is "N".
                    requestModel.gurdianName =
                        fragment.binding!!.edtGuardName.text.toString().trim()
                    // One nominee is registered with the whole share, fixed at "100", and the
                    // registration flag is always "Y".
                    requestModel.nomineePercentage = "100"
                    requestModel.nomineeRegistrationFlag = "Y"
                    requestModel.tpin =
                        fragment.binding!!.edtTransPass.text.toString().trim()

                    // The confirmation rows appear in this order. Account number, holder name,
                    // both address lines and txn_amount are not set in this method, so they carry
                    // whatever requestModel already held.
                    val bundle = Bundle()
                    val confirmationList = ArrayList<ConfirmationModel>()
                    confirmationList.add(ConfirmationModel("Account Number", requestModel.accountno))
                    confirmationList.add(ConfirmationModel("Account Holder Name", requestModel.customerfullName))
                    confirmationList.add(ConfirmationModel("Address1", requestModel.Address1))
                    confirmationList.add(ConfirmationModel("Address2", requestModel.Address2))
                    confirmationList.add(ConfirmationModel("Nominee Name", requestModel.nomineeName))
                    confirmationList.add(ConfirmationModel("depositAmount", requestModel.txn_amount))
                    // putParcelableArrayList needs its elements to be Parcelable, so
                    // ConfirmationModel has to stay Parcelable for this call to compile.
                    bundle.putParcelableArrayList("ConfirmationList", confirmationList)
                    // fragment.confirmCallback is passed to ConfirmationFragment.newInstance and
                    // must already be set, or the `!!` throws before the confirmation screen is
                    // added.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.confirmCallback!!),
                        R.id.container,
                        bundle
                    )
                }
            }

            2 -> {
                // Indexes 2 and 3 both forward the click to binding.rgMinor first. They then differ in
                // the flag, the visibility and, for 3, the cleared fields.
                fragment.binding!!.rgMinor.onClick(view!!)
                // Choosing Yes shows the guardian section and turns on the date-of-birth, age and
                // guardian checks in index 1.
                fragment.minorFlag = true
                fragment.binding!!.clGuardian.visibility = View.VISIBLE
            }

            3 -> {
                fragment.binding!!.rgMinor.onClick(view!!)
                // Choosing No hides the guardian section and clears the guardian name, the
                // date-of-birth text and sessionText. This stops details entered for a minor from
                // being sent with minorFlag "N".
                fragment.minorFlag = false
                fragment.binding!!.clGuardian.visibility = View.GONE
                fragment.binding!!.edtGuardName.setText("")
                fragment.binding!!.tvNomineeDob.setText("")
                fragment.sessionText = ""


            }

            4 -> {
                  // The request is built and sent only while the fragment has an activity. If
                  // buildCustomerRequest returns null, nothing is sent.
                  if (fragment.activity != null) {
                                      val request = VASInnerJson(
                                          fragment.activity!!,
                                          BaseRequest.SubAction.GetNominees,
                                          BaseRequest.Action.GetNominees
                                      ).buildCustomerRequest()
                                      request?.let {
                                          // The please_wait text and the "GetNominees" string go
                                          // to the fragment's sendRequest together with the
                                          // request.
                                          fragment.sendRequest(
                                              fragment.activity!!,
                                              it,
                                              fragment.getString(R.string.please_wait),
                                              "GetNominees"
                                          )
                                      }
                  }
            }

            5 -> {
                    // Returns the form to a blank, editable state. Both spinners go back to
                    // position 0 and the name, address and password fields are emptied.
                    fragment.binding!!.spnNomineeTitle.setSelection(0)
                    fragment.binding!!.spnNomineeRelation.setSelection(0)
                    fragment.binding!!.edtNomiName.setText("")
                    fragment.binding!!.edtNomiAddress.setText("")
                    fragment.binding!!.edtTransPass.setText("")
                    // performClick runs rbNo's own click handling, as a real tap would, instead of
                    // only setting its checked state.
                    fragment.binding!!.rbNo.performClick()
                    fragment.sessionText = ""
                    // Clearing selectedPosition along with sessionText means an earlier date pick
                    // cannot carry over into the age check.
                    fragment.selectedPosition = null
                    fragment.binding!!.tvNomineeDob.setText("")
                    // With tvRemoveNominee hidden, index 1 sends checker as "Y".
                    fragment.binding!!.tvSelecteRegNominee.visibility = View.VISIBLE
                    fragment.binding!!.tvRemoveNominee.visibility = View.GONE
                    // Every input disabled elsewhere is turned back on. The address and guardian
                    // fields also get focus-in-touch-mode, a visible cursor and black text again.
                    fragment.binding!!.spnNomineeTitle.isEnabled = true
                    fragment.binding!!.spnNomineeRelation.isEnabled = true
                    fragment.binding!!.edtNomiName.isEnabled = true
                    fragment.binding!!.edtNomiAddress.isEnabled = true
                    fragment.binding!!.edtNomiAddress.isFocusableInTouchMode = true
                    fragment.binding!!.edtNomiAddress.clearFocus()
                    fragment.binding!!.edtNomiAddress.isCursorVisible = true
                    fragment.binding!!.edtNomiAddress.setTextColor(fragment.resources.getColor(R.color.black))

                    // The date-of-birth view and both minor radio buttons are re-enabled as well,
                    // so index 6 and indexes 2 and 3 can be used again.
                    fragment.binding!!.tvNomineeDob.isEnabled = true
                    fragment.binding!!.rbNo.isEnabled = true
                    fragment.binding!!.rbYes.isEnabled = true
                    fragment.binding!!.edtGuardName.isEnabled = true
                    fragment.binding!!.edtGuardName.isFocusableInTouchMode = true
                    fragment.binding!!.edtGuardName.clearFocus()
                    fragment.binding!!.edtGuardName.isCursorVisible = true
                    fragment.binding!!.edtGuardName.setTextColor(fragment.resources.getColor(R.color.black))
                }

            6 -> {
              // The dialog opens on today's year, month and day from a default-locale calendar.
              val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH)
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        val datePickerDialog = DatePickerDialog(
                            fragment.activity!!,
                            DatePickedListener(fragment,fragment.binding!!.tvNomineeDob!!,11),
                            year, month, day
                        )
                        datePickerDialog.show()
                        // no date after today can be picked
                        datePickerDialog.getDatePicker().setMaxDate(
                            Calendar.getInstance()
                                .getTimeInMillis()
                        )
                    }

            else -> {
                // Any index outside 0 to 6 shows the same PPF terms screen as index 0.
                val headerListIKB = listOf(
                    fragment.getString(R.string.ppfTNC_poin1),
                    fragment.getString(R.string.ppfTNC_poin2),
                    fragment.getString(R.string.ppfTNC_poin3),
                    fragment.getString(R.string.ppfTNC_poin4),
                    fragment.getString(R.string.ppfTNC_poin5),
                    fragment.getString(R.string.ppfTNC_poin6),
                    fragment.getString(R.string.ppfTNC_poin7),
                )
                val spannedTextIKB = Utilities.getBulletedText(headerListIKB)


                MyFragmentManager.replaceFragmentWithBackStack(
                    fragment.activity?.supportFragmentManager!!,
                    CommonDisplayTNCFragment(
                        fragment.resources.getString(R.string.str_ppf_acc),
                        spannedTextIKB,
                    ),
                    R.id.container,
                    null
                )
            }
        }
    }

}
