/*
 * Handles clicks on the nominee enrollment form of a JansurakshaNomineeFragment, and what it does
 * depends on the action code given at construction. Codes 0 and 1 record in the fragment's
 * isProcessing flag whether the nominee is a minor, and they show or hide optionsLayout. Codes 2
 * and 3 open date pickers wired to a JansurakshaDateListener. Any other code runs one chain of
 * form checks that reads the binding views and the state kept on the fragment, so the minor rules
 * applied depend on which of codes 0 and 1 ran last. On success it fills a
 * JansurakshaEnrollmentRequestModel from kycInfo, stored preferences and the form, stores it on
 * the fragment, summarizes it as ConfirmationModel rows and passes those rows to a
 * ConfirmationFragment.
 */
package app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.JansurakshaNomineeFragment
import com.zaltelin.centralbank.insuranceAndinvestment.models.JansurakshaEnrollmentRequestModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers
import java.util.Calendar
import java.util.Locale

/**
 * Each instance is tied to one fragment and one fixed action code, and instances on the same
 * fragment share state only through that fragment's fields, such as isProcessing, pendingValue and
 * selectedPosition.
 */
class NomineeClickListener(
    val fragment: JansurakshaNomineeFragment,
    val action: Int
) : View.OnClickListener {
    /**
     * Chooses its behavior from action, not from the clicked view; v is used only by codes 0 and
     * 1, which forward it to radioGroup.
     */
    override fun onClick(v: View) {
        when (action) {
            // nominee is a minor
            0 -> {
                fragment.binding!!.radioGroup.onClick(v)
                // A true isProcessing marks the nominee as a minor, and while it holds the submit
                // branch requires every guardian field and a nominee age of 17 or less.
                fragment.isProcessing = true
                // optionsLayout stays visible while the nominee is marked a minor, and code 1
                // hides it again.
                fragment.binding!!.optionsLayout.visibility = View.VISIBLE
            }
            // nominee is not a minor
            1 -> {
                fragment.binding!!.radioGroup.onClick(v)
                // Clearing the flag drops every guardian check and also skips copying guardian
                // fields and adding guardian rows, even when those views were filled in earlier.
                fragment.isProcessing = false
                fragment.binding!!.optionsLayout.visibility = View.GONE
            }
            // guardian date of birth, must be at least 18 years ago
            3 -> {
                // The picker starts on today's date; Calendar.MONTH is zero-based, which is the
                // same convention DatePickerDialog takes.
                val calendar = Calendar.getInstance(Locale.getDefault())
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]


                // The listener gets mode 0 here and mode 1 in the nominee picker, so the two
                // pickers differ only by that argument; fragment.activity!! throws if the fragment
                // has no activity at click time.
                val datePickerDialog = DatePickerDialog(
                    fragment.activity!!,
                    JansurakshaDateListener(
                        fragment,
                        0
                    ),
                    year, month, day
                )
                datePickerDialog.show()
                // year, month and day were read before this shift, so the dialog still starts on
                // today. The shift only lowers the limit: with today as day D of month M in year
                // Y, the latest date that can be picked becomes day D of month M in year Y-18.
                calendar.add(Calendar.YEAR, -18)
                datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            }
            // nominee date of birth
            2 -> {
                // Same setup as the guardian picker, but calendar is never shifted.
                val calendar = Calendar.getInstance(Locale.getDefault())
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]


                val datePickerDialog = DatePickerDialog(
                    fragment.activity!!,
                    JansurakshaDateListener(
                        fragment,
                        1
                    ),
                    year, month, day
                )
                datePickerDialog.show()
                // maxDate is the current moment, so any past date can be picked but no future one;
                // the nominee's age rule is applied later through selectedPosition, not by this
                // picker.
                datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            }
            // validate the form and open the confirmation screen
            else -> {
                // message and state rule each other out: every failing branch sets a non-empty
                // message and leaves state false, and only the last password branch sets state
                // true while message stays empty.
                var message = ""
                var state = false
                val nomineeRelation = fragment.nomineeRelation
                // The checks form one if-else chain, so only the first failure is reported and
                // later fields are not examined.
                if (nomineeRelation == null || nomineeRelation.displayvalue.isNullOrEmpty()) {
                    message = "Please select Nominee Relationship"
                } else if (ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeCityEdit) == 0) {
                    message = "Please enter valid Nominee First Name"
                } else if (fragment.pendingValue.isNullOrEmpty()) {
                    message = "Please select Nominee Date of Birth"
                } else if (ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeCountryEdit) > 0 && !Constants.MobileValidator.isValidMobile(
                        fragment.binding!!.nomineeCountryEdit.text.toString()
                    )
                ) {
                    message = "Please enter valid Nominee Mobile Number"
                } else if (ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeIdEdit) > 0 && !Constants.EmailValidator.isValidEmail(
                        fragment.binding!!.nomineeIdEdit.text.toString()
                    )
                ) {
                    message = "Please enter valid Nominee Email Id"
                } else if (ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeEmailEdit) == 0) {
                    message = "Please enter valid Nominee Address 1"
                } else if (ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeShareEdit) == 0) {
                    message = "Please enter valid Nominee Pin-code"
                } else if (ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeShareEdit) != 6) {
                    message = "Please enter valid Nominee Pin-code"
                } else if (fragment.nomineeState.isNullOrEmpty()) {
                    message = "Please select state for Nominee"
                } else if (fragment.nomineeDistrict == null || fragment.nomineeDistrict!!.district.isNullOrEmpty()) {
                    message = "Please select District for Nominee"
                } else if (ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeAadhaarEdit) == 0) {
                    message = "Please enter City for Nominee"
                } else if (fragment.binding!!.radioGroup.checkedRadioButtonId == -1) {
                    message = "Please select is Nominee Minor"
                } else if (fragment.isProcessing && fragment.selectedPosition!! > 17) {
                    message =
                        "As you have selected Nominee is a Minor, Nominee age should be less than 18. Please select valid Nominee Date of Birth."
                } else if (!fragment.isProcessing && fragment.selectedPosition!! < 18) {
                    message =
                        "As you have selected Nominee is not a Minor, Nominee age should be greater than or equal to 18. Please select valid Nominee Date of Birth."
                } else if (fragment.isProcessing && (fragment.guardianRelation == null || fragment.guardianRelation!!.displayvalue.isNullOrEmpty())) {
                    message = "Please select Guardian Relationship"
                } else if (fragment.isProcessing && ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeAgeEdit) == 0) {
                    message = "Please enter valid Guardian First Name"
                } else if (fragment.isProcessing && ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeAccountEdit) > 0 && !Constants.MobileValidator.isValidMobile(
                        fragment.binding!!.nomineeAccountEdit.text.toString()
                    )
                ) {
                    message = "Please enter valid Guardian Mobile Number"
                } else if (fragment.isProcessing && ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineePhoneEdit) > 0 && !Constants.EmailValidator.isValidEmail(
                        fragment.binding!!.nomineePhoneEdit.text.toString()
                    )
                ) {
                    message = "Please enter valid Guardian Email Id"
                } else if (fragment.isProcessing && ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeNameEdit) == 0) {
                    message = "Please enter valid Guardian Address 1"
                } else if (fragment.isProcessing && ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeMobileEdit) == 0) {
                    message = "Please enter valid Guardian Pin-code"
                } else if (fragment.isProcessing && ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeMobileEdit) != 6) {
                    message = "Please enter valid Guardian Pin-code"
                } else if (fragment.isProcessing && fragment.guardianState.isNullOrEmpty()) {
                    message = "Please select state for Guardian"
                } else if (fragment.isProcessing && (fragment.guardianDistrict == null || fragment.guardianDistrict!!.district.isNullOrEmpty())) {
                    message = "Please select District for Guardian"
                } else if (fragment.isProcessing && ViewInflater.getTrimmedTextLength(fragment.binding!!.nomineeAddressEdit) == 0) {
                    message = "Please enter City for Guardian"
                } else if (fragment.binding!!.nomineeRemarksEdit.text.isNullOrBlank()) {
                    message = "Please enter valid Transaction Password."
                } else if (fragment.binding!!.nomineeRemarksEdit.text.length >= 8) {
                    state = true
                } else {
                    message = "Please enter valid Transaction Password."
                }

                // Errors are shown through Utilities.showMessage on the fragment's root layout; on
                // success message is still empty, so nothing is shown.
                if (message.isNotBlank()) {
                    Utilities.showMessage(fragment.binding!!.rootLayout, fragment.activity, message)
                }

                if (state) {
                    // The request is stored on the fragment before it is filled, and because the
                    // fragment holds the same object, every field set below can be read through
                    // enrollmentRequest.
                    val request = JansurakshaEnrollmentRequestModel()
                    fragment.enrollmentRequest = request
                    // kycInfo supplies the applicant fields, which are copied as they are, with no
                    // checks in this method.
                    val kycInfoResponseModel = fragment.kycInfo
                    request.rrn = kycInfoResponseModel.rrn
                    request.occupation = kycInfoResponseModel.occupation
                    request.accountNum = kycInfoResponseModel.selectedAccNo
                    request.customerId = kycInfoResponseModel.CIF
                    request.disabilityStatus = kycInfoResponseModel.isPhysicallyHandicap
                    request.disabilityDetails = kycInfoResponseModel.disabilityDetails
                    request.kycId1 = kycInfoResponseModel.Idtype1
                    request.kycIdValue1 = kycInfoResponseModel.ID_number1
                    request.kycId2 = kycInfoResponseModel.Idtype2
                    request.kycIdValue2 = kycInfoResponseModel.ID_number2
                    request.ckycNumber = kycInfoResponseModel.cKYC
                    request.dob = kycInfoResponseModel.doB
                    request.gender = kycInfoResponseModel.gender
                    // custName is read from stored preferences under the given key instead of from
                    // kycInfo; getInstance()!! throws if no instance is returned.
                    val objPrefs = UserInfoData.getInstance()!!
                    request.custName = objPrefs.readDecryptedString("VFKS")
                    request.firstName = kycInfoResponseModel.firstName
                    request.middleName = kycInfoResponseModel.middleName
                    request.lastName = kycInfoResponseModel.lastName
                    request.fatherName = kycInfoResponseModel.fatherName
                    request.mobileNo = kycInfoResponseModel.mobileNo
                    request.emailId = kycInfoResponseModel.email
                    request.address1 = kycInfoResponseModel.addressLine1
                    request.address2 = kycInfoResponseModel.addressLine2
                    request.pinCode = kycInfoResponseModel.PinCode
                    request.city = kycInfoResponseModel.city
                    request.cityLGDCode = kycInfoResponseModel.cityLGDCode
                    request.district = kycInfoResponseModel.district
                    request.districtLGDCode = kycInfoResponseModel.districtLGDCode
                    request.state = kycInfoResponseModel.state
                    request.stateLGDCode = kycInfoResponseModel.stateLGDCode
                    request.bankCode = kycInfoResponseModel.bankCode
                    request.branchCode = kycInfoResponseModel.branchCode
                    request.ifsc = kycInfoResponseModel.branchIFSC
                    request.schemeType = kycInfoResponseModel.schemeType
                    request.ruralCategory = kycInfoResponseModel.ruralUrban
                    // Nominee text fields are taken trimmed from the same views that validation
                    // checked, and the relation and district values come from the fragment's
                    // selections.
                    request.nomineeRelation=fragment.nomineeRelation?.displayvalue
                    request.nomineefirstName=fragment.binding!!.nomineeCityEdit.text.toString().trim()
                    request.nomineemiddleName=fragment.binding!!.nomineePincodeEdit.text.toString().trim()
                    request.nomineelastName=fragment.binding!!.nomineeStateEdit.text.toString().trim()
                    request.nomineeDob=fragment.pendingValue
                    request.nomineeMobile=fragment.binding!!.nomineeCountryEdit.text.toString().trim()
                    request.nomineeemail=fragment.binding!!.nomineeIdEdit.text.toString().trim()
                    request.nomineeaddress1=fragment.binding!!.nomineeEmailEdit.text.toString().trim()
                    request.nomineeaddress2=fragment.binding!!.nomineePanEdit.text.toString().trim()
                    request.nomineepincode=fragment.binding!!.nomineeShareEdit.text.toString().trim()
                    request.nomineecity=fragment.binding!!.nomineeAadhaarEdit.text.toString().trim()
                    request.nomineedistrict=fragment.nomineeDistrict?.district
                    request.nomineedistrictCode=fragment.nomineeDistrict?.districtCode
                    // The state name and code come from nomineeDistrict, not from nomineeState,
                    // and a missing district never reaches this point because validation rejects
                    // it.
                    request.nomineestate=fragment.nomineeDistrict?.state
                    request.nomineestateCode=fragment.nomineeDistrict?.stateCode
                    // Guardian fields are written only for a minor nominee; otherwise they keep
                    // whatever the new model holds by default.
                    if (fragment.isProcessing) {
                        request.guardianrelationShip=fragment.guardianRelation?.displayvalue
                        request.guardianfirstName=fragment.binding!!.nomineeAgeEdit.text.toString().trim()
                        request.guardianmiddleName=fragment.binding!!.nomineeBranchEdit.text.toString().trim()
                        request.guardianlastName=fragment.binding!!.nomineeIfscEdit.text.toString().trim()
                        // The two address lines are joined with one space, so lines A and B give
                        // "A B", and an empty second line leaves a trailing space, "A ".
                        request.guardianAddress= fragment.binding!!.nomineeNameEdit.text.toString().trim() + " " +
                                fragment.binding!!.nomineeRelationEdit.text.toString().trim()
                        request.guardianpincode=fragment.binding!!.nomineeMobileEdit.text.toString().trim()
                        request.guardianmobile= fragment.binding!!.nomineeAccountEdit.text.toString().trim()
                        request.guardianemail=fragment.binding!!.nomineePhoneEdit.text.toString().trim()
                        request.guardianstate=fragment.guardianDistrict?.state
                        request.guardianstateCode=fragment.guardianDistrict?.stateCode
                        request.guardiandistrict=fragment.guardianDistrict?.district
                        request.guardiandistrictCode=fragment.guardianDistrict?.districtCode
                        request.guardiancity=fragment.binding!!.nomineeAddressEdit.text.toString().trim()
                    }
                    // The rows are built in the order the confirmation screen lists them, and rows
                    // with an empty value act as section headings.
                    val bundle = Bundle()
                    val confirmationModels = ArrayList<ConfirmationModel>()
                    confirmationModels.add(ConfirmationModel("Personal Details", ""))
                    // Applicant rows call toString() on values that may be null, so a null value
                    // shows as the text null instead of the row being skipped.
                    confirmationModels.add(ConfirmationModel("Debit from", request.accountNum))
                    confirmationModels.add(
                        ConfirmationModel(
                            "First Name",
                            request.firstName.toString()
                        )
                    )
                    confirmationModels.add(
                        ConfirmationModel(
                            "Middle Name",
                            request.middleName.toString()
                        )
                    )
                    confirmationModels.add(
                        ConfirmationModel(
                            "Last Name",
                            request.lastName.toString()
                        )
                    )
                    confirmationModels.add(
                        ConfirmationModel(
                            "Father/Husband Name",
                            request.fatherName.toString()
                        )
                    )
                    confirmationModels.add(
                        ConfirmationModel(
                            "Mobile Number",
                            request.mobileNo.toString()
                        )
                    )
                    confirmationModels.add(ConfirmationModel("Date of birth", request.dob.toString()))
                    confirmationModels.add(ConfirmationModel("Gender", request.gender.toString()))
                    confirmationModels.add(
                        ConfirmationModel(
                            "CKYC Number",
                            request.ckycNumber.toString()
                        )
                    )
                    // Address details, occupation and account status are read straight from
                    // kycInfo rather than from the request.
                    confirmationModels.add(
                        ConfirmationModel(
                            "Address Details",
                            kycInfoResponseModel.addressDetails.toString()
                        )
                    )
                    confirmationModels.add(
                        ConfirmationModel(
                            "Occupation/Profession",
                            kycInfoResponseModel.occupation.toString()
                        )
                    )
                    confirmationModels.add(
                        ConfirmationModel(
                            "Status of Account",
                            kycInfoResponseModel.statusOfAccount.toString()
                        )
                    )
                    confirmationModels.add(ConfirmationModel("Email Id", request.emailId.toString()))
                    confirmationModels.add(ConfirmationModel("City", request.city.toString()))
                    confirmationModels.add(ConfirmationModel("District", request.district.toString()))
                    confirmationModels.add(ConfirmationModel("State", request.state.toString()))
                    confirmationModels.add(ConfirmationModel("Bank Code", request.bankCode.toString()))
                    confirmationModels.add(
                        ConfirmationModel(
                            "Branch Code",
                            request.branchCode.toString()
                        )
                    )
                    confirmationModels.add(
                        ConfirmationModel(
                            "Region",
                            request.ruralCategory.toString()
                        )
                    )
                    // disabilityStatus!! throws if kycInfo gave no status. Any value starting with
                    // Y counts as disabled, so Y and Yes both show Yes, while an empty value shows
                    // No.
                    if (request.disabilityStatus!!.startsWith("Y")) {
                        confirmationModels.add(ConfirmationModel("Is Disabled", "Yes"))
                    } else {
                        confirmationModels.add(ConfirmationModel("Is Disabled", "No"))
                    }

                    // Disability details are listed only for a disabled applicant, under the same
                    // test as the row above.
                    if (request.disabilityStatus!!.startsWith("Y")) {
                        confirmationModels.add(
                            ConfirmationModel(
                                "Disability Details",
                                request.disabilityDetails.toString()
                            )
                        )
                    }
                    confirmationModels.add(ConfirmationModel("Nominee Details", ""))
                    confirmationModels.add(
                        ConfirmationModel(
                            "Relationship",
                            request.nomineeRelation.toString()
                        )
                    )
                    confirmationModels.add(
                        ConfirmationModel(
                            "First Name",
                            request.nomineefirstName.toString()
                        )
                    )
                    // Optional nominee values are listed only when non-empty, so blank middle
                    // name, last name, mobile, email or address 2 produce no row.
                    if (!request.nomineemiddleName.isNullOrEmpty()) {
                        confirmationModels.add(
                            ConfirmationModel(
                                "Middle Name",
                                request.nomineemiddleName.toString()
                            )
                        )
                    }
                    if (!request.nomineelastName.isNullOrEmpty()) {
                        confirmationModels.add(
                            ConfirmationModel(
                                "Last Name",
                                request.nomineelastName.toString()
                            )
                        )
                    }
                    // This row shows the text of noteText, not pendingValue, so the displayed date
                    // and the nomineeDob that is sent come from different sources.
                    confirmationModels.add(
                        ConfirmationModel(
                            "Date of birth",
                            (fragment.binding!!.noteText.getText().toString().trim())
                        )
                    )

                    if (!request.nomineeMobile.isNullOrEmpty()) {
                        confirmationModels.add(
                            ConfirmationModel(
                                "Mobile Number",
                                request.nomineeMobile.toString()
                            )
                        )
                    }
                    if (!request.nomineeemail.isNullOrEmpty()) {
                        confirmationModels.add(
                            ConfirmationModel(
                                "Email Id",
                                request.nomineeemail.toString()
                            )
                        )
                    }

                    confirmationModels.add(
                        ConfirmationModel(
                            "Address 1",
                            request.nomineeaddress1.toString()
                        )
                    )

                    if (!request.nomineeaddress2.isNullOrEmpty()) {
                        confirmationModels.add(
                            ConfirmationModel(
                                "Address 2",
                                request.nomineeaddress2.toString()
                            )
                        )
                    }
                    confirmationModels.add(ConfirmationModel("Pincode", request.nomineepincode.toString()))
                    confirmationModels.add(ConfirmationModel("City", request.nomineecity.toString()))
                    confirmationModels.add(
                        ConfirmationModel(
                            "District",
                            request.nomineedistrict.toString()
                        )
                    )
                    confirmationModels.add(
                        ConfirmationModel(
                            "State",
                            request.nomineestate.toString()
                        )
                    )
                    // The guardian section appears only for a minor nominee, under the same flag
                    // that guarded the guardian copy into the request.
                    if (fragment.isProcessing) {
                        confirmationModels.add(ConfirmationModel("Guardian Details", ""))
                        confirmationModels.add(ConfirmationModel("Relationship", request.guardianrelationShip.toString()))
                        confirmationModels.add(
                            ConfirmationModel(
                                "First Name",
                                request.guardianfirstName.toString()
                            )
                        )
                        if (!request.guardianmiddleName.isNullOrEmpty()) {
                            confirmationModels.add(
                                ConfirmationModel(
                                    "Middle Name",
                                    request.guardianmiddleName.toString()
                                )
                            )
                        }
                        if (!request.guardianlastName.isNullOrEmpty()) {
                            confirmationModels.add(
                                ConfirmationModel(
                                    "Last Name",
                                    request.guardianlastName.toString()
                                )
                            )
                        }
                        // The guardian date row depends only on titleText being non-empty, and no
                        // guardian date is written into the request in this method.
                        if (fragment.binding!!.titleText.text.toString().length > 0) {
                            confirmationModels.add(
                                ConfirmationModel(
                                    "Date of birth",
                                    (fragment.binding!!.titleText.getText().toString().trim())
                                )
                            )
                        }

                        if (!request.guardianmobile.isNullOrEmpty()) {
                            confirmationModels.add(
                                ConfirmationModel(
                                    "Mobile Number",
                                    request.guardianmobile.toString()
                                )
                            )
                        }
                        if (!request.guardianemail.isNullOrEmpty()) {
                            confirmationModels.add(
                                ConfirmationModel(
                                    "Email Id",
                                    request.guardianemail.toString()
                                )
                            )
                        }

                        // The guardian address and pin code rows are read from the views through
                        // UiHelpers.getTrimmedText, while the request holds the joined
                        // guardianAddress string.
                        confirmationModels.add(ConfirmationModel("Address 1",
                            UiHelpers.getTrimmedText(fragment.binding!!.nomineeNameEdit)))

                        if (fragment.binding!!.nomineeRelationEdit.text.length > 0) {
                            confirmationModels.add(ConfirmationModel("Address 2",
                                UiHelpers.getTrimmedText(fragment.binding!!.nomineeRelationEdit)))
                        }
                        confirmationModels.add(ConfirmationModel("Pincode", UiHelpers.getTrimmedText(fragment.binding!!.nomineeMobileEdit)))
                        confirmationModels.add(ConfirmationModel("City", request.guardiancity.toString()))
                        confirmationModels.add(ConfirmationModel("District", request.guardiandistrict.toString()))
                        confirmationModels.add(ConfirmationModel("State", request.guardianstate.toString()))
                    }

                    // The rows go into the bundle under the key ConfirmationList. The bundle, the
                    // current fragment, R.id.container and a ConfirmationFragment built from
                    // fragment.self!! are then handed to MyFragmentManager.addAndHideFragment.
                    bundle.putParcelableArrayList("ConfirmationList", confirmationModels)
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.self!!),
                        R.id.container,
                        bundle
                    )
                }
            }
        }
    }
}
