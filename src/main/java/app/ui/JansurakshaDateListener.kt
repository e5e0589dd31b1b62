package app.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.JansurakshaNomineeFragment
import com.zaltelin.centralbank.utils.Utilities
import java.text.DateFormat
import java.text.SimpleDateFormat

/** Date picker callback of the nominee screen; [type] selects which date field is filled. */
class JansurakshaDateListener(
    val fragment: JansurakshaNomineeFragment,
    val type: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (type) {
            0 -> {
                // This builds dd/MM/yyyy with zero padding. DatePicker months are 0-based, hence
                // +1: day 5 and month 2 give "05/03/" followed by the year.
                fragment.pendingTag = "${if (dayOfMonth.toString().length < 2) "0${dayOfMonth}" else "${dayOfMonth}"}/" +
                        "${if ((month + 1).toString().length < 2) "0${month + 1}" else "${month + 1}"}/" +
                        "${year}"
                val format: DateFormat = SimpleDateFormat("dd/MM/yyyy")
                format.parse(fragment.pendingTag!!)
                fragment.binding!!.titleText.text = fragment.pendingTag
            }
            else -> {
                fragment.pendingValue = "${if (dayOfMonth.toString().length < 2) "0${dayOfMonth}" else "${dayOfMonth}"}/" +
                        "${if ((month + 1).toString().length < 2) "0${month + 1}" else "${month + 1}"}/" +
                        "${year}"
                val format: DateFormat = SimpleDateFormat("dd/MM/yyyy")
                format.parse(fragment.pendingValue!!)
                // selectedPosition holds the nominee's age in whole years, taken from the same text
                // that is shown in noteText; the proceed checks compare it with 18.
                fragment.selectedPosition = Utilities.calculateAge(fragment.pendingValue, "dd/MM/yyyy")
                fragment.binding!!.noteText.text = fragment.pendingValue
            }
        }
    }
}
