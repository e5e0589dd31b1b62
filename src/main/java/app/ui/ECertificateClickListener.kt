/*
 * Handles clicks on the e-certificate screen in one of two roles fixed by type. A type of 0 opens
 * a date picker, and DatePickedListener writes the picked date into dateTextView. Any other type
 * checks the fragment's selections for the chosen certificate type in a fixed order and stops at
 * the first gap, so at most one message is shown through Utilities.showMessage. When the checks
 * pass, a VASInnerJson is built for the matching action, its requestParams are filled and nested
 * under inputParam, and the result goes to fragment.requestECertificate with a tag naming the
 * certificate.
 */
package app.ui

import unnamed.UiHelpers
import android.app.DatePickerDialog
import android.util.Log
import android.view.View

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.hamburgernavigation.fragments.ECertificateFragment
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson

import java.util.Calendar

import org.json.JSONException

/**
 * All state is read from the fragment at click time, so activity, binding and
 * selectedCertificateType must be non-null when the view is tapped; each !! here throws
 * NullPointerException otherwise.
 */
class ECertificateClickListener(val fragment: ECertificateFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Today's date seeds the picker's initial year, month and day, and the same
                // Calendar is then reused to compute the upper limit.
                val c: Calendar = Calendar.getInstance()
                val mYear = c[Calendar.YEAR]
                val mMonth = c[Calendar.MONTH]
                val mDay = c[Calendar.DAY_OF_MONTH]

                val datePickerDialog: DatePickerDialog = DatePickerDialog(fragment.activity!!,
                    DatePickedListener(fragment, fragment.binding!!.dateTextView, 2), mYear, mMonth, mDay)
                datePickerDialog.show()
                // latest selectable date is yesterday
                c.add(Calendar.DAY_OF_MONTH, -1)
                // The fields passed to the dialog were read before the subtraction, so only the
                // maximum moves back a day; for example, on the 10th the limit becomes the 9th at
                // the current time of day.
                datePickerDialog.datePicker.maxDate = c.timeInMillis
            }

            else -> {


                // Each branch below sets both values, and message stays empty exactly when the
                // flag ends true, so the two never disagree.
                var isEverythingVerified = false
                var message = ""
                // equals with ignoreCase false is an exact match; id 0 is the entry whose message
                // asks the user to select a certificate, so nothing is sent until another type is
                // chosen.
                if(fragment.selectedCertificateType!!.id.equals("0", false))
                {
                    isEverythingVerified = false

                    message="Please Select Certificate"
                }
                else if(fragment.selectedCertificateType!!.id.equals("1", false))
                {
                    if(fragment.selectedFinancialYear==null || fragment.selectedFinancialYear!!.isEmpty()) {
                        isEverythingVerified = false
                        message = "Please select Financial Year"
                    }
                    else if(fragment.selectedQuarter==null || fragment.selectedQuarter!!.isEmpty()) {
                        isEverythingVerified = false
                        message = "Please select Quarter"
                    }
                    else if(fragment.binding!!.panNumberEditText.text==null || fragment.binding!!.panNumberEditText.text!!.isEmpty() || fragment.binding!!.panNumberEditText.getTextLength() <10) {
                        isEverythingVerified = false
                        message = "Please enter valid Pancard Number"
                    }
                    else
                    {
                        isEverythingVerified = true
                    }
                }
                else if(fragment.selectedCertificateType!!.id.equals("2", false))
                {
                    if(fragment.selectedFinancialYear==null || fragment.selectedFinancialYear!!.isEmpty()) {
                        isEverythingVerified = false
                        message = "Please select Financial Year"
                    }
                    else {
                        isEverythingVerified = true
                    }
                }
                else if(fragment.selectedCertificateType!!.id.equals("3", false))
                {
                    // Types 3 and 4 share the same checks: first an account with a non-empty
                    // accNum, then a financial year.
                    if(fragment.selectedAccount==null || fragment.selectedAccount!!.accNum.isNullOrEmpty()) {
                        isEverythingVerified = false
                        message = "Please select Debit account"
                    }
                    else if(fragment.selectedFinancialYear==null || fragment.selectedFinancialYear!!.isEmpty()) {
                        isEverythingVerified = false
                        message = "Please select Financial Year"
                    }
                    else {
                        isEverythingVerified = true
                    }
                }
                else if(fragment.selectedCertificateType!!.id.equals("4", false))
                {
                    if(fragment.selectedAccount==null || fragment.selectedAccount!!.accNum.isNullOrEmpty()) {
                        isEverythingVerified = false
                        message = "Please select Debit account"
                    }
                    else if(fragment.selectedFinancialYear==null || fragment.selectedFinancialYear!!.isEmpty()) {
                        isEverythingVerified = false
                        message = "Please select Financial Year"
                    }
                    else {
                        isEverythingVerified = true
                    }
                }
                else
                {
                    // Any id other than 0 to 4 passes without checks and ends up in the final
                    // request branch below.
                    isEverythingVerified = true
                }

                // The message is shown independently of the flag; a non-blank message only ever
                // comes from a failed check.
                if(message.isNotBlank())
                {

                    Utilities.showMessage(fragment.binding!!.layoutRoot, fragment.activity,message)
                }

                if(isEverythingVerified)
                {

                    // The same id chain is walked again to pick the request, and only ids 1, 2 and
                    // 3 get their own payload.
                    if(fragment.selectedCertificateType!!.id.equals("1", false)) {

                        fragment.activity?.also {
                            val vasInnerJson = VASInnerJson(it,  BaseRequest.SubAction.DepositForm16,
                                BaseRequest.Action.DepositForm16)
                            val financialYear = fragment.selectedFinancialYear!!
                            val pancNumber = UiHelpers.getTrimmedText(fragment.binding!!.panNumberEditText)
                            val quarter = fragment.selectedQuarter!!
                            val dob = fragment.panCard!!

                            // The outer request is built before the try block, and the fields
                            // below go into vasInnerJson.requestParams, which is then nested under
                            // inputParam; the trimmed PAN is also passed to the builder.
                            val vasRequest = vasInnerJson.buildRequestWithoutCheck( pancNumber)
                            try {
                                // Only JSONException is caught, so a null requestParams or
                                // vasRequest hitting !! escapes as NullPointerException rather
                                // than being logged.
                                vasInnerJson.requestParams!!.run {
                                    put("language", "en_US")
                                    put("financialYear", financialYear)
                                    put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                                    put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString(
                                        "FKDC"))
                                    put("panNo", pancNumber)
                                    put("quarter", quarter)
                                    put("dob", dob)
                                    // Form 16 requests carry the fixed type 01 alongside the
                                    // quarter and the PAN.
                                    put("type", "01")
                                }
                                vasRequest!!.run {
                                    put("entityId", "CBI")
                                    put("inputParam", vasInnerJson.requestParams)
                                }
                            } catch (e: JSONException) {
                                // After a JSON error is logged, vasRequest is still non-null, so
                                // the request below is sent with whatever fields were put before
                                // the failure.
                                Log.e("CENT", "" + e)
                            }



                            if (vasRequest != null) {


                                    // The last argument is a fixed tag naming this certificate
                                    // type, and the please_wait string goes along with the
                                    // request.
                                    fragment.requestECertificate(fragment.activity, vasRequest, fragment.getString(R.string.please_wait),
                                        "ECertificateDepositForm16"
                                    )
                            }
                        }
                    }
                    else if(fragment.selectedCertificateType!!.id.equals("2", false)) {
                        fragment.activity?.also {
                            val vasInnerJson = VASInnerJson(it,  BaseRequest.SubAction.DepositCertificate,
                                BaseRequest.Action.DepositCertificate)
                            val financialYear = fragment.selectedFinancialYear!!


                            // The deposit interest request uses the no-argument builder and sends
                            // the phone value under mobileNumber, unlike the mobileNo key used by
                            // the other two requests.
                            val vasRequest = vasInnerJson.buildRequestWithoutCheck()
                            try {
                                vasInnerJson.requestParams!!.run {
                                    put("language", "en_US")
                                    put("financialYear", financialYear)
                                    put("mobileNumber", UserInfoData.getInstance()!!.readDecryptedString(
                                        "FKDC"))
                                    put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                                }
                                vasRequest!!.run {
                                    put("entityId", "CBI")
                                    put("inputParam", vasInnerJson.requestParams)
                                }
                            } catch (e: JSONException) {
                                Log.e("CENT", "" + e)
                            }



                            if (vasRequest != null) {


                                fragment.requestECertificate(fragment.activity, vasRequest, fragment.getString(R.string.please_wait),
                                    "ECertificateDepositInterest"
                                )
                            }
                        }
                    }
                    else if(fragment.selectedCertificateType!!.id.equals("3", false)) {
                        fragment.activity?.also {
                            val vasInnerJson = VASInnerJson(it,  BaseRequest.SubAction.LoanCertificate,
                                BaseRequest.Action.LoanCertificate)
                            val financialYear = fragment.selectedFinancialYear!!
                            // The account number comes from the account already checked above for
                            // a non-empty accNum, and it is sent under accountno.
                            val accNum = UiHelpers.getAccNumOrThrow(fragment.selectedAccount)


                            val vasRequest = vasInnerJson.buildRequestWithoutCheck()
                            try {
                                vasInnerJson.requestParams!!.run {
                                    put("language", "en_US")
                                    put("financialYear", financialYear)
                                    put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString(
                                        "FKDC"))
                                    put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                                    put("accountno", accNum)
                                }
                                vasRequest!!.run {
                                    put("entityId", "CBI")
                                    put("inputParam", vasInnerJson.requestParams)
                                }
                            } catch (e: JSONException) {
                                Log.e("CENT", "" + e)
                            }



                            if (vasRequest != null) {


                                fragment.requestECertificate(fragment.activity, vasRequest, fragment.getString(R.string.please_wait),
                                    "ECertificateHomeLoan"
                                )
                            }
                        }
                    }
                    else {
                        fragment.activity?.also {
                            // Id 4 and any id outside 0 to 3 land here: the request is built with
                            // buildCheckRequest, no financial year or account is added, and it is
                            // sent with the GenerateECertificate tag.
                            val vasRequest = VASInnerJson(it,  BaseRequest.SubAction.FetchAddressService,
                                BaseRequest.Action.FetchAddressService).buildCheckRequest()

                            if (vasRequest != null) {


                                fragment.requestECertificate(fragment.activity, vasRequest, fragment.getString(R.string.please_wait),
                                    "GenerateECertificate"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
