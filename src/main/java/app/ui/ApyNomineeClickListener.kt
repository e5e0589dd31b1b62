/*
 * Handles clicks on the APY nominee form of an APYOptionalNomineeFragment, and the action code
 * picks the behaviour. The Yes/No codes forward the click to the matching selector view and store
 * "Y" or "N" in one of the fragment's pending fields, which hold the form's shared state. Action 1
 * reads those fields and the binding to validate, fills enrollmentRequest, and opens a
 * confirmation screen, while any other code opens the nominee date picker. The minor choice (7 or
 * 8) should come before the date pick, because it sets the picker's allowed range and also clears
 * any earlier date.
 */
package app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.APYOptionalNomineeFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMSBYFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import java.util.Calendar

/**
 * Action codes come in pairs meaning Y then N: 0/2 for beneficiary of another scheme, 3/4 for
 * income tax payer, 5/6 for SMS alert and 7/8 for nominee minor; 1 submits the form.
 */
class ApyNomineeClickListener(
    @JvmField val fragment: APYOptionalNomineeFragment,
    @JvmField val action: Int
) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     */
    override fun onClick(view: View) {
        when (action) {

            // Both codes of a pair forward the same view to one selector, so the selector's own
            // click handling runs before the answer is recorded, and pendingTitle holds the
            // beneficiary answer.
            0 -> {
                val binding = fragment.binding!!
                binding.beneficiarySelector.onClick(view)
                fragment.pendingTitle="Y"
            }
            2 -> {
                val binding = fragment.binding!!
                binding.beneficiarySelector.onClick(view)
                fragment.pendingTitle="N"

            }

            // pendingMessage holds the income tax payer answer, which validation checks second.
            3 -> {
                val binding = fragment.binding!!
                binding.incomeTaxPayerSelector.onClick(view)
                fragment.pendingMessage="Y"
            }

            4 -> {
                val binding = fragment.binding!!
                binding.incomeTaxPayerSelector.onClick(view)
                fragment.pendingMessage="N"
            }

            // pendingSubtitle holds the SMS alert answer.
            5 -> {
                val binding = fragment.binding!!
                binding.smsAlertSelector.onClick(view)
                fragment.pendingSubtitle="Y"
            }

            6 -> {
                val binding = fragment.binding!!
                binding.smsAlertSelector.onClick(view)
                fragment.pendingSubtitle="N"
            }
            // Choosing a minor shows the guardian fields and wipes any nominee date already
            // picked, since the allowed range flips from at least 18 years old to under 18.
            7 -> {
                val binding = fragment.binding!!
                binding.nomineeMinorSelector.onClick(view)
                fragment.pendingTag="Y"
                binding.guardianLayout.visibility = View.VISIBLE
                binding.nomineeDobLayout.visibility = View.VISIBLE
                binding.nomineeDobText.visibility = View.VISIBLE
                binding.nomineeDobText.text=""
                fragment.pendingNumber=""

            }

            // Choosing an adult hides the guardian section and blanks its two fields, so the
            // guardianName later copied into enrollmentRequest is empty; the date is wiped for the
            // same range reason as code 7.
            8 -> {
                val binding = fragment.binding!!
                binding.nomineeMinorSelector.onClick(view)
                fragment.pendingTag="N"
                binding.guardianLayout.visibility = View.GONE
                binding.nomineeDobLayout.visibility = View.VISIBLE
                binding.nomineeDobText.visibility = View.VISIBLE
                binding.guardianNameText.setText("")
                binding.guardianAddressText.setText("")
                binding.nomineeDobText.text=""
                fragment.pendingNumber=""

            }

            // Validation stops at the first failing check. The shared answers are checked first,
            // and after that the minor and adult paths differ only in that the minor path also
            // needs a guardian name and address.
            1 -> {
                val binding = fragment.binding!!
                var message = ""
                var added = false
                if (fragment.pendingTitle.isNullOrEmpty()) {
                    message = "Please select is Beneficiary of other social Security Scheme"

                }else if (fragment.pendingMessage.isNullOrBlank()) {
                    message = "Please select if you are Income Tax Payer"


                } else if (fragment.pendingSubtitle.isNullOrBlank()) {
                    message = "Please select if you have subscribed for SMS Alert"

                } else if (binding.nomineeNameText.text.isNullOrBlank()) {
                    message = "Please enter nominee name"

                } else if (fragment.selectedRelationId.isNullOrBlank()) {
                    message = "Please select Nominee relationship"

                } else if (fragment.pendingTag.isNullOrBlank()) {
                    message = "Please select is Nominee Minor"

                } else if (fragment.pendingTag== "Y") {
                    if (fragment.pendingNumber.isNullOrBlank()) {
                        message = "Please select Nominee Date of Birth"

                    } else if (binding.guardianNameText.text.isNullOrBlank()) {
                        message = "Please enter Guardian name"

                    } else if (binding.guardianAddressText.text.isNullOrBlank()) {
                        message = "Please enter Guardian Address"

                    } else if (!binding.cbAcceptTNC.isChecked) {
                        message = "Please accept Terms and Conditions"

                    } else if (binding.transactionPasswordText.text.isNullOrBlank() || binding.transactionPasswordText.text.length < 8) {
                        message = "Please enter valid Transaction Password."

                    } else {
                        added=true
                    }


                } else if (fragment.pendingNumber.isNullOrBlank()) {
                    message = "Please select Nominee Date of Birth"

                } else if (!binding.cbAcceptTNC.isChecked) {
                    message = "Please accept Terms and Conditions"

                }else if (binding.transactionPasswordText.text.isNullOrBlank()) {
                    message = "Please enter valid Transaction Password."

                } else if (binding.transactionPasswordText.text.length < 8) {
                    message = "Please enter valid Transaction Password."

                } else {
                    added=true
                }
                if (message.isNotBlank()) {
                    Utilities.showSnackbar(
                        binding.rootLayout,
                        fragment.activity,
                        message
                    )
                }
                if (added){


                    // The stored answers map onto the request: pendingTitle to beneficiary_soc,
                    // pendingMessage to income_tax_payer, pendingSubtitle to subscription_flag,
                    // pendingTag to minorFlag and pendingNumber to nomineeDOB. The request object
                    // is changed in place and must already exist.
                    fragment.enrollmentRequest!!.let {
                        it.nominee_name=binding.nomineeNameText.text.toString()
                        it.relationship_with_subscriber=fragment.selectedRelationId
                        it.minorFlag=fragment.pendingTag
                        it.nomineeDOB=fragment.pendingNumber
                        it.beneficiary_soc=fragment.pendingTitle
                        it.income_tax_payer=fragment.pendingMessage
                        it.subscription_flag=fragment.pendingSubtitle
                        it.guardianName=binding.guardianNameText.text.toString()
                    }

                    // The confirmation screen receives its rows as a parcelable list of label and
                    // value pairs under the key ConfirmationList.
                    val bundle = Bundle()
                    val arrayList: ArrayList<ConfirmationModel> = arrayListOf<ConfirmationModel>()
                    arrayList.add(ConfirmationModel("Insured/Customer Name", fragment.enrollmentRequest!!.customername))
                    arrayList.add(ConfirmationModel("From Account", fragment.enrollmentRequest!!.accountno))
                    arrayList.add(ConfirmationModel("Customer Date of Birth", fragment.enrollmentRequest!!.customerDob))
                    // The mobile number and email are not on the request, so they are read from
                    // the UserInfoData store instead.
                    arrayList.add(ConfirmationModel("Mobile Number", UserInfoData.getInstance()!!.readDecryptedString("FKDC").toString()))
                    arrayList.add(ConfirmationModel("Email", UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString()))
                    arrayList.add(ConfirmationModel("Contribution Periodicity", fragment.enrollmentRequest!!.contrbtnPeriodLabel))

                    arrayList.add(ConfirmationModel("Pension Amount", Utilities.formatAmount(fragment.enrollmentRequest!!.pensionAmountlabl!!.toDouble())))
                    arrayList.add(ConfirmationModel("Contribution Amount", Utilities.formatAmount(fragment.enrollmentRequest!!.contribution_period_amt!!.toDouble())))
                    bundle.putParcelableArrayList("ConfirmationList", arrayList)

                    // ConfirmationFragment is built with the fragment's listenerFragment, which
                    // must be non-null here.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.listenerFragment!!),
                        R.id.container,
                        bundle
                    )
                }

            }

            // Nominee date of birth picker
            else -> {
                val binding = fragment.binding!!
                // This calendar first supplies today's date as the dialog's starting selection and
                // is then moved back 18 years to set the bounds. The shift happens after the
                // dialog was built, so the starting selection stays at today.
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]

                val dialog = DatePickerDialog(
                    fragment.activity!!,
                    DatePickedListener(
                        fragment,
                        binding.nomineeDobText,
                        4
                    ),
                    year,
                    month,
                    day
                )
                dialog.show()
                // An empty pendingTag, meaning no minor answer yet, gets the same adult range as
                // "N".
                if(fragment.pendingTag.isNotEmpty()) {
                    if (fragment.pendingTag == "Y") {
                        // Minor nominee: born within the last 18 years
                        calendar.add(Calendar.YEAR, -18) // Go back 18 years
                        // For a minor, the range runs from the same day 18 years ago up to now, so
                        // a nominee who turns 18 today can still be picked at the lower edge.
                        dialog.datePicker.minDate =
                            calendar.timeInMillis
                        val todayCal = Calendar.getInstance()
                        dialog.datePicker.maxDate =
                            todayCal.timeInMillis

                    }else{
                        // Adult nominee: at least 18 years old
                        calendar.add(Calendar.YEAR, -18) // Go back 18 years
                        // For an adult, only an upper bound is set, at the same day 18 years ago,
                        // which leaves all earlier dates open.
                        dialog.datePicker.maxDate =
                            calendar.timeInMillis


                    }
                }else{
                    // Adult nominee: at least 18 years old
                    calendar.add(Calendar.YEAR, -18) // Go back 18 years
                    dialog.datePicker.maxDate =
                        calendar.timeInMillis
                }

            }


        }
    }
}
