/*
 * Routes clicks on the term-deposit nominee form to one of six actions chosen by the mode fixed at
 * construction: marking the nominee as a minor or not, opening a date-of-birth picker, requesting
 * the customer's nominees from the server, clearing the form, or validating and saving it. Every
 * branch reads or writes state held on the shared OpenTermDepositNomineeFragment, such as its view
 * binding, isMinor, nomineeDObText, nomineeAge and nomineeModel, so the listener holds no state
 * beyond its mode and fragment. The save branch relies on isMinor having been chosen and, for a
 * minor, on nomineeDObText and nomineeAge having been filled in. On success it hands nomineeModel
 * back as the NomineeDetails fragment result and leaves the screen.
 */
package app.ui

import android.app.DatePickerDialog
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.fragments.OpenTermDepositNomineeFragment
import com.zaltelin.centralbank.hamburgernavigation.model.TDAccountOpeningRequestModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson
import java.util.Calendar
import org.json.JSONObject

/**
 * Each view gets its own instance with a mode; values 0 to 4 pick a fixed action, and any other
 * value runs the validate-and-save branch.
 */
class NomineeClickListener2(fragment : OpenTermDepositNomineeFragment, mode : Int) : View.OnClickListener {
    val mode : Int
    val fragment : OpenTermDepositNomineeFragment

    init{

        this.mode = mode
        this.fragment = fragment

    }

    override fun onClick(view : View?) {
        when (mode) {

            0 -> {
                run {
                    // Passes the click to the minor radio group's own onClick; view must be
                    // non-null here, or the !! throws.
                    this.fragment.viewBinding.rgNomiMinor.onClick(view!!)
                    // Yes: marks the nominee as a minor, which makes the save branch require a
                    // date of birth, an age under 18 and a guardian name.
                    this.fragment.isMinor = java.lang.Boolean.TRUE
                    this.fragment.viewBinding.llGuardianDetails.setVisibility(View.VISIBLE)
                }
            }

            1 -> {
                run {
                    this.fragment.viewBinding.rgNomiMinor.onClick(view!!)
                    // No: with isMinor false the save branch skips the date of birth, age and
                    // guardian checks.
                    this.fragment.isMinor = false
                    this.fragment.viewBinding.llGuardianDetails.visibility =
                        View.GONE
                    // Choosing No clears the guardian name, the date of birth and the age.
                    this.fragment.viewBinding.etGuardianName.setText("")
                    this.fragment.nomineeDObText = ""
                    this.fragment.nomineeAge = null
                    this.fragment.viewBinding.tvNomineeDob.setText("")
                }
            }

            2 -> {
                run {
                    // on below line we are getting
                    // the instance of our calendar.
                    val calendar = Calendar.getInstance()

                    // on below line we are getting
                    // our day, month and year.
                    val year = calendar[Calendar.YEAR]
                    // Calendar.MONTH is zero-based, which is also what DatePickerDialog takes, so
                    // it is passed unchanged.
                    val month = calendar[Calendar.MONTH]
                    val day = calendar[Calendar.DAY_OF_MONTH]

                    // on below line we are creating a
                    // variable for date picker dialog.
                    val datePickerDialog = DatePickerDialog(
                        this.fragment.activity!!,
                        DateSetListener(this.fragment, 1),
                        year,
                        month,
                        day
                    )

                    // the date of birth cannot be in the future
                    datePickerDialog.show()
                    // The limit is set on the picker after show, using a fresh Calendar, so the
                    // current moment is the latest date that can be chosen.
                    datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                }
            }

            3 -> {
                run {
                    // Mode 3 fetches the customer's nominees; nothing happens if the fragment has
                    // no activity or the request body comes back null.
                    val activity : FragmentActivity? = this.fragment.activity
                    if (activity != null) {
                        val baseRequest : JSONObject? =
                            VASInnerJson(
                                activity,
                                BaseRequest.SubAction.GetNominees,
                                BaseRequest.Action.GetNominees
                            )
                                .buildCustomerRequest()

                        if (baseRequest != null) {
                            val currentActivity : FragmentActivity = this.fragment.activity!!
                            val pleaseWait : String = fragment.getString(R.string.please_wait)
                            //check network state here
                            if (Utilities.isNetworkAvailable(currentActivity)) {
                                // If getInstance returns null, the safe call below sends nothing
                                // and shows no message.
                                val requestQueue : VolleyRequestQueue? =
                                    VolleyRequestQueue.getInstance(currentActivity)

                                // The fragment itself is passed as two of the arguments, along
                                // with the tag GetNominees and the please_wait text.
                                requestQueue?.sendRequest(
                                    fragment.activity,
                                    fragment.viewBinding.root,
                                    this.fragment,
                                    this.fragment,
                                    "GetNominees",
                                    pleaseWait,
                                    baseRequest
                                )

                            } else {
                                // With no network, an error dialog tagged NetworkError with Retry
                                // and Cancel buttons is shown instead of sending the request.
                                Utilities.showErrorDialog(
                                    this.fragment.context!!,
                                    this.fragment,
                                    this.fragment.getResources().getString(R.string.str_connection_failed),
                                    Constants.ErrorDialogTag.NetworkError,
                                    "Retry", "Cancel"
                                )
                            }
                        }
                    }
                }
            }

            4 -> {
                run {
                    run {
                        // Mode 4 removes the nominee: spinners go back to their first entry and
                        // text fields, the date of birth and the age are emptied.
                        fragment.viewBinding.spNomineeTitle.setSelection(0)
                        fragment.viewBinding.spNomineeRelation.setSelection(0)
                        fragment.viewBinding.etNomineeName.setText("")
                        fragment.viewBinding.etNomineeAddress.setText("")
                        // performClick on the No button runs whatever listener that button has,
                        // rather than setting isMinor directly.
                        fragment.viewBinding.rbNomiMinorNo.performClick()
                        fragment.nomineeDObText = ""
                        fragment.nomineeAge = null
                        fragment.viewBinding.tvNomineeDob.setText("")
                        // The remove button hides itself once the form is cleared.
                        fragment.viewBinding.btnRemoveNominee.visibility =
                            View.GONE
                        // checker is set to Y only on an existing model; with no model this line
                        // does nothing.
                        fragment.nomineeModel?.checker = "Y"

                        //enable all controls
                        fragment.viewBinding.spNomineeTitle.setEnabled(true)
                        fragment.viewBinding.spNomineeRelation.setEnabled(true)
                        fragment.viewBinding.etNomineeName.setEnabled(true)

                        // The address and guardian fields are made editable and focusable again,
                        // and their text colour is set to black.
                        fragment.viewBinding.etNomineeAddress.setEnabled(true)
                        fragment.viewBinding.etNomineeAddress.setFocusableInTouchMode(true)
                        fragment.viewBinding.etNomineeAddress.clearFocus()
                        fragment.viewBinding.etNomineeAddress.setCursorVisible(true)
                        val color1 = fragment.getResources().getColor(R.color.black)
                        fragment.viewBinding.etNomineeAddress.setTextColor(color1)

                        fragment.viewBinding.tvNomineeDob.setEnabled(true)

                        fragment.viewBinding.rbNomiMinorYes.setEnabled(true)
                        fragment.viewBinding.rbNomiMinorNo.setEnabled(true)
                        fragment.viewBinding.tvNomineeDob.setEnabled(true)

                        fragment.viewBinding.etGuardianName.setEnabled(true)
                        fragment.viewBinding.etGuardianName.setFocusableInTouchMode(true)
                        fragment.viewBinding.etGuardianName.clearFocus()
                        fragment.viewBinding.etGuardianName.setCursorVisible(true)


                        val color = fragment.getResources().getColor(R.color.black)

                        fragment.viewBinding.etGuardianName.setTextColor(color)
                    }
                }
            }

            else -> {
                run {
                    // Any other mode validates the form; message ends up holding the first failing
                    // check, in the order title, name, address, relation, relation-title match,
                    // minor choice, date of birth, age, guardian name, and result turns true only
                    // when all of them pass.
                    var message = ""
                    var result = false
                    if ((fragment.selectedTitle != null) && !fragment.selectedTitle!!.id.isNullOrEmpty()) {
                        run {
                            if (fragment.viewBinding.etNomineeName.text != null && !fragment.viewBinding.etNomineeName.text.isBlank()) {
                                run {
                                    if (fragment.viewBinding.etNomineeAddress.text != null && !fragment.viewBinding.etNomineeAddress.text.isBlank()) {
                                        run {
                                            if ((fragment.selectedRelation != null) && !fragment.selectedRelation!!.id
                                                    .isNullOrEmpty()
                                            ) {
                                                run {
                                                    // Constants.isRelationTitleCompatible decides
                                                    // whether the chosen relation fits the chosen title,
                                                    // for example a relation chosen with a title it does
                                                    // not accept stops here.
                                                    if (!Constants.isRelationTitleCompatible(
                                                            fragment.selectedRelation!!, fragment.selectedTitle!!
                                                        )
                                                    ) {
                                                        message = "Nominee Relation and title not matching."
                                                    } else {

                                                        if (fragment.isMinor == null) {
                                                            message =
                                                                "Please select if nominee is Minor or not"
                                                        } else if (fragment.isMinor!! && (fragment.nomineeDObText == null || fragment.nomineeDObText!!.isBlank())) {
                                                            message =
                                                                "Please select Nominee Date of Birth"
                                                        } else if (fragment.isMinor!! && fragment.nomineeAge!! > 17) {
                                                            message =
                                                                "As you have selected Nominee is a Minor, Nominee age should be less than 18. Please select correct Nominee Date of Birth."
                                                        } else if (!fragment.isMinor!! || (fragment.viewBinding.etGuardianName.text != null && !fragment.viewBinding.etGuardianName.text.isEmpty())) {
                                                            message = ""
                                                            result = true
                                                        } else {
                                                            message = "Please enter Guardian Name"
                                                        }
                                                    }
                                                }
                                            } else {
                                                message = "Please select Nominee Relation"
                                            }
                                        }
                                    } else {
                                        message = "Please enter Nominee address"
                                    }
                                }
                            } else {
                                message = "Please enter nominee name."
                            }
                        }
                    } else {
                        message = "Please select Nominee prefix."
                    }


                    // show the validation message, if any
                    if (!message.isBlank()) {
                        Utilities.showSnackbar(fragment.viewBinding.root, fragment.activity, message)
                    }


                    if (result) {
                        // On success the model is created if absent and filled from the form;
                        // isMinor cannot be null here because validation stops on null.
                        if (fragment.nomineeModel == null) {
                            fragment.nomineeModel = TDAccountOpeningRequestModel()
                        }
                        if (fragment.isMinor!!) {
                            fragment.nomineeModel!!.minorFlag = "Y"
                        } else {
                            fragment.nomineeModel!!.minorFlag = "N"
                        }
                        // The guardian name is copied even for a non-minor, for whom mode 1 has
                        // already emptied the field.
                        fragment.nomineeModel!!.gurdianName = fragment.viewBinding.etGuardianName.text.toString()
                        fragment.nomineeModel!!.nomineeName = fragment.viewBinding.etNomineeName.text.toString()
                        fragment.nomineeModel!!.nomineeAddress = fragment.viewBinding.etNomineeAddress.text.toString()

                        fragment.nomineeModel!!.nomineeTitle = fragment.selectedTitle!!.id
                        fragment.nomineeModel!!.nomineeRelation = fragment.selectedRelation!!.id

                        fragment.nomineeModel!!.nomineeDob = fragment.nomineeDObText
                        // nomineeRegistrationFlag is emptied on every save.
                        fragment.nomineeModel!!.nomineeRegistrationFlag = ""
                        //set checker as Y on Nominee form save, if it is not set yet
                        var checker = fragment.nomineeModel!!.checker
                        if (checker.isNullOrEmpty()) {
                            fragment.nomineeModel!!.checker = "Y"
                        }
                        // below line is use to set data to bundle.
                        val bundle = bundleOf("data" to fragment.nomineeModel)
                        // in below line we are setting fragment result.
                        fragment.setFragmentResult("NomineeDetails", bundle)
                        // The result is set before onBackPressed, so the NomineeDetails bundle
                        // with key data is in place when the screen is left.
                        fragment.activity!!.onBackPressed()
                    }
                }
            }
        }
    }
}
