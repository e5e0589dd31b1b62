/*
 * Handles the transaction-search screen's buttons, selected by a fixed action code. Codes 0 and 1
 * open a date picker preset to today for the start or end field. Code 2 searches by transaction
 * ID, and any other code searches by date range. Each search first checks its input, showing a
 * snackbar or message and stopping on failure. It then fills an inputParam object on a
 * DashboardInnerJson: language, customer and mobile values from UserInfoData, referenceNo,
 * startDate, endDate, channelName and device. The two searches differ in which of referenceNo or
 * the date pair is filled and in the tag passed to fragment.requestTransactions.
 */
package app.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.example.tesstapp.SearchTransDatePickerListener1
import com.example.tesstapp.SearchTransDatePickerListener2
import com.example.tesstapp.SearchTransFragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

class SearchTransClickListener(
    val fragment: SearchTransFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The clicked view is cast to TextView, so attaching this listener to any other
                // view type throws ClassCastException.
                val tvStartDate = view as TextView
                var dialog: Dialog? = null
                val currentDate = Calendar.getInstance()
                // Calendar fields 1, 2 and 5 are YEAR, MONTH (0-based) and DAY_OF_MONTH, which is
                // the order DatePickerDialog expects.
                val year = currentDate.get(1)
                val month = currentDate.get(2)
                val day = currentDate.get(5)
                val activity = fragment.activity
                if (activity != null) {
                    dialog = DatePickerDialog(
                        activity,
                        SearchTransDatePickerListener1(tvStartDate, fragment),
                        year,
                        month,
                        day
                    )
                }
                // The dialog stays null when the fragment has no activity, so nothing is shown.
                dialog?.show()
            }

            1 -> {
                val tvEndDate = view as TextView
                var dialog: Dialog? = null
                val currentDate = Calendar.getInstance()
                val year = currentDate.get(1)
                val month = currentDate.get(2)
                val day = currentDate.get(5)
                val activity = fragment.activity
                if (activity != null) {
                    dialog = DatePickerDialog(
                        activity,
                        SearchTransDatePickerListener2(tvEndDate, fragment),
                        year,
                        month,
                        day
                    )
                }
                dialog?.show()
            }

            2 -> {
                var isAllGood = true
                // The lambda trims every character up to and including space, matching Java's
                // String.trim.
                val txnId: String = UiHelpers.getText(fragment.transactionIdInput).trim { it <= ' ' }
                if (txnId.isEmpty()) {
                    Utilities.showSnackBar(
                        fragment.rootView,
                        fragment.context,
                        fragment.getString(R.string.str_txnId_empty)
                    )
                    isAllGood = false
                } else {
                    val txtIdNew: String = UiHelpers.getText(fragment.transactionIdInput).trim { it <= ' ' }
                    // The ID is checked after trimming: "1234" is rejected as too short, while
                    // "12345" passes.
                    if (txtIdNew.length < 5) {
                        Utilities.showSnackBar(
                            fragment.rootView,
                            fragment.context,
                            fragment.getString(R.string.str_valid_txnId_empty)
                        )
                        isAllGood = false
                    }
                }

                if (isAllGood) {
                    // Stays null if the fragment has no activity, in which case no request is
                    // sent.
                    var gettxnbyidrequest: JSONObject? = null
                    val activity = fragment.activity
                    if (activity != null) {
                        val dashboardInnerJson = DashboardInnerJson(
                            activity,
                            BaseRequest.SubAction.TransactionSearchService,
                            BaseRequest.Action.TransactionSearchService
                        )
                        val enteredTxnId: String = UiHelpers.getTrimmedTextOrThrow(fragment.transactionIdInput)
                        gettxnbyidrequest = dashboardInnerJson.baseRequestJson
                        dashboardInnerJson.inpuParams = JSONObject()
                        try {
                            dashboardInnerJson.inpuParams!!.put("language", "en_US")
                            dashboardInnerJson.inpuParams!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                            dashboardInnerJson.inpuParams!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                            dashboardInnerJson.inpuParams!!.put("referenceNo", enteredTxnId)
                            // Empty date fields mark this request as a search by reference number.
                            dashboardInnerJson.inpuParams!!.put("startDate", "")
                            dashboardInnerJson.inpuParams!!.put("endDate", "")
                            dashboardInnerJson.inpuParams!!.put("channelName", "MBANKING")
                            dashboardInnerJson.inpuParams!!.put(
                                "device",
                                InnerJsonHandler.buildDeviceJson(dashboardInnerJson.context)
                            )
                            // inputParam is attached after it is fully filled. A JSONException
                            // partway through still leaves the outer request non-null, so it is
                            // sent with the fields put so far.
                            gettxnbyidrequest!!.put("entityId", "CBI")
                            gettxnbyidrequest.put("inputParam", dashboardInnerJson.inpuParams)
                        } catch (e: JSONException) {
                            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                        }
                    }

                    if (gettxnbyidrequest != null) {
                        // The activity is read again here and dereferenced with !!.
                        fragment.requestTransactions(
                            fragment.activity!!,
                            gettxnbyidrequest,
                            fragment.getString(R.string.please_wait),
                            "gettxnbyidService"
                        )
                    }
                }
            }

            else -> {
                var isAllGood = true
                // Emptiness is judged from the displayed text views, while the comparisons below
                // use the fragment's fromDate and toDate values.
                val startDateTextView = fragment.fromDateView!!
                val startDateText: String = startDateTextView.text.toString().trim { it <= ' ' }
                if (startDateText.isEmpty()) {
                    Utilities.showSnackBar(
                        fragment.rootView,
                        fragment.context,
                        fragment.getString(R.string.str_startDate_empty)
                    )
                    isAllGood = false
                } else {
                    val endDate: String = fragment.toDateView!!.text.toString().trim { it <= ' ' }
                    if (endDate.isEmpty()) {
                        Utilities.showSnackBar(
                            fragment.rootView,
                            fragment.context,
                            fragment.getString(R.string.str_endDate_empty)
                        )
                        isAllGood = false
                    } else if(fragment.fromDate == fragment.toDate) {
                        Utilities.showMessage(fragment.context, fragment.resources.getString(R.string.Start_date_same_end_date))
                        isAllGood = false
                    }else {
                        val startDateValue = fragment.fromDate
                        val endDateValue = fragment.toDate
                        // Both values are parsed as dd/MM/yyyy, and a start later than the end is
                        // rejected. An equal start and end never reaches this point.
                        val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")

                        try {
                            val startDate = dateFormat.parse(startDateValue)
                            val endDateFormat = dateFormat.parse(endDateValue)
                            if (startDate!!.after(endDateFormat)) {
                                Utilities.showMessage(
                                    fragment.context,
                                    fragment.resources.getString(R.string.Start_date_greater_than_end_date)
                                )
                                isAllGood = false
                            }
                        } catch (e: ParseException) {
                            // Ignore parse errors for date formatting
                        }
                    }
                }

                if (isAllGood) {
                    // The server receives year-first dates: a dd/MM/yyyy value with day 07 and
                    // month 03 becomes yyyy-03-07.
                    val formattedStartDate = Utilities.convertDateFormat(fragment.fromDate, "dd/MM/yyyy", "yyyy-MM-dd")
                    val formattedEndDate = Utilities.convertDateFormat(fragment.toDate, "dd/MM/yyyy", "yyyy-MM-dd")
                    var gettxnbydurationrequest: JSONObject? = null
                    val activity = fragment.activity
                    if (activity != null) {
                        val dashboardInnerJson = DashboardInnerJson(
                            activity,
                            BaseRequest.SubAction.TransactionSearchService,
                            BaseRequest.Action.TransactionSearchService
                        )
                        gettxnbydurationrequest = dashboardInnerJson.baseRequestJson
                        dashboardInnerJson.inpuParams = JSONObject()
                        try {
                            dashboardInnerJson.inpuParams!!.put("language", "en_US")
                            dashboardInnerJson.inpuParams!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                            dashboardInnerJson.inpuParams!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                            // Empty referenceNo paired with filled dates marks this as a search by
                            // date range.
                            dashboardInnerJson.inpuParams!!.put("referenceNo", "")
                            dashboardInnerJson.inpuParams!!.put("startDate", formattedStartDate)
                            dashboardInnerJson.inpuParams!!.put("endDate", formattedEndDate)
                            dashboardInnerJson.inpuParams!!.put("channelName", "MBANKING")
                            dashboardInnerJson.inpuParams!!.put(
                                "device",
                                InnerJsonHandler.buildDeviceJson(dashboardInnerJson.context)
                            )
                            gettxnbydurationrequest!!.put("entityId", "CBI")
                            gettxnbydurationrequest.put("inputParam", dashboardInnerJson.inpuParams)
                        } catch (e: JSONException) {
                            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                        }
                    }

                    if (gettxnbydurationrequest != null) {
                        // The "gettxnbydurationService" tag distinguishes this call from the by-ID
                        // search's "gettxnbyidService".
                        fragment.requestTransactions(
                            fragment.activity!!,
                            gettxnbydurationrequest,
                            fragment.getString(R.string.please_wait),
                            "gettxnbydurationService"
                        )
                    }
                }
            }
        }
    }
}
