/*
 * Receives the date picked in a DatePickerDialog and stores it on the transaction-statement
 * fragment as a ddMMyyyy string plus a parsed Date. It also shows the date in dateField as
 * dd/MM/yyyy. A non-zero mode treats the pick as the start date and clears every end-date field,
 * so a new range needs the end date picked again. Mode 0 treats it as the end date.
 */
package app.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView

import com.zaltelin.centralbank.cardservices.fragment.NcmcTransactionStatementFragment
import com.zaltelin.centralbank.utils.Utilities

import java.text.DateFormat
import java.text.SimpleDateFormat

class NcmcDateSetListener(
    val fragment: NcmcTransactionStatementFragment,
    val dateField: TextView?,
    val mode: Int
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        when {
            mode != 0 -> {
                // Start date selected
                var dayString = dayOfMonth.toString()
                
                // Zero-padding keeps the string at a fixed eight characters, so "ddMMyyyy" parses
                // it unambiguously. For example, day 5 becomes "05".
                if (dayString.length < 2) {
                    dayString = "0$dayString"
                }
                
                // DatePicker months are 0-based, hence the +1. For example, monthOfYear 2 becomes
                // "03".
                val monthString = (monthOfYear + 1).toString().let { monthStr ->
                    if (monthStr.length < 2) "0$monthStr" else monthStr
                }
                
                fragment.startDate = "$dayString$monthString$year"
                val dateFormat: DateFormat = SimpleDateFormat("ddMMyyyy")
                // SimpleDateFormat uses the default locale and is lenient by default. The !!
                // relies on startDate having just been assigned.
                fragment.startDateValue = dateFormat.parse(fragment.startDate!!)
                // dateField is dereferenced with !!, so constructing the listener with a null
                // field throws here.
                dateField!!.text = Utilities.convertDateFormat(fragment.startDate, "ddMMyyyy", "dd/MM/yyyy")
                
                // Reset end date
                fragment.endDate = ""
                // Clearing the end date both in state and on screen stops a stale end date from
                // pairing with a new start date.
                fragment.endDateValue = null
                fragment.binding!!.endDateText.text = ""
            }
            
            else -> {
                // End date selected
                var dayString = dayOfMonth.toString()
                
                if (dayString.length < 2) {
                    dayString = "0$dayString"
                }
                
                val monthString = (monthOfYear + 1).toString().let { monthStr ->
                    if (monthStr.length < 2) "0$monthStr" else monthStr
                }
                
                fragment.endDate = "$dayString$monthString$year"
                val dateFormat: DateFormat = SimpleDateFormat("ddMMyyyy")
                // The end date is stored without comparing it to startDateValue. No ordering is
                // checked here.
                fragment.endDateValue = dateFormat.parse(fragment.endDate!!)
                dateField!!.text = Utilities.convertDateFormat(fragment.endDate, "ddMMyyyy", "dd/MM/yyyy")
            }
        }
    }
}
