/*
 * Turns a picked date into the standing instruction fragment's ddMMyyyy string, a parsed Date and
 * a dd/MM/yyyy label, with mode 0 for the end date and any other mode for the start date. Picking
 * a start date clears the end date in all three places, so the end date has to be picked after the
 * start date.
 */
package app.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.StandingInstructionFragment
import java.text.SimpleDateFormat

class StandingInstructionDateListener(
    val fragment: StandingInstructionFragment,
    val textView: TextView?,
    val mode: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        when (mode) {
            // end date picked
            0 -> {
                var day = day.toString()
                if (day.length < 2)
                    day = "0$day"
                // DatePicker months are zero-based, hence the +1; day and month are padded to two
                // digits. Example: 5 March 2024 (month 2) gives 05032024 and the label 05/03/2024.
                var month: String = (month + 1).toString()
                if (month.length < 2)
                    month = "0$month"
                fragment.endDate = day + month + year
                var dateFormat: SimpleDateFormat = SimpleDateFormat("ddMMyyyy")
                fragment.endDateValue = dateFormat.parse(fragment.endDate!!)
                textView!!.text = (fragment.endDate).let {
                    Utilities.convertDateFormat(it, "ddMMyyyy", "dd/MM/yyyy")
                }
            }
            // start date picked; resets the end date
            else -> {
                var day: String = day.toString()
                if (day.length < 2)
                    day = "0$day"
                var month: String = (month + 1).toString()
                if (month.length < 2)
                    month = "0$month"
                // pendingFlag is true only for days 1 through 5 of the month.
                fragment.pendingFlag = day.toInt().let { 1 <= it && it < 6 }
                fragment.startDate = day + month + year
                var dateFormat: SimpleDateFormat = SimpleDateFormat("ddMMyyyy")
                fragment.startDateValue = dateFormat.parse(fragment.startDate!!)
                textView!!.text = (fragment.startDate).let {
                    Utilities.convertDateFormat(it, "ddMMyyyy", "dd/MM/yyyy")
                }
                fragment.endDate = ""
                fragment.endDateValue = null
                fragment.fragmentStandardInstructionBinding!!.tvEndDate.text = ""
            }
        }
    }
}
