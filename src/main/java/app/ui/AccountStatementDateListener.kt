/*
 * Takes the date chosen in a statement picker and stores it on AccountStatementFragment in three
 * forms: a ddMMyyyy string, a parsed Date, and dd/MM/yyyy text in the given view. Mode 0 writes
 * endDate and toDate. Any other mode writes startDate and fromDate, then clears the to date, so a
 * new from date always forces the to date to be picked again within the bounds
 * AccountStatementClickListener derives from fromDate.
 */
package app.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import com.zaltelin.centralbank.account.fragment.AccountStatementFragment
import com.zaltelin.centralbank.utils.Utilities
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * textView is nullable but is dereferenced with !!, so it must be non-null by the time a date is
 * set.
 */
class AccountStatementDateListener(val fragment: AccountStatementFragment, val textView: TextView?,val mode:Int) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (mode) {

            0 -> {
                with(fragment) {
                    // Pads a single-digit day to two characters, so 7 becomes "07".
                    val dayText: String = if (dayOfMonth.toString().length < 2) {
                        "0$dayOfMonth"
                    } else {
                        dayOfMonth.toString()
                    }
                    // DatePicker months are zero-based, so month index 2 becomes "03". With day 5,
                    // dateText is "0503" followed by the four-digit year.
                    val monthText: String = if ((month + 1).toString().length < 2) {
                        "0" + (month + 1)
                    } else {
                        (month + 1).toString()
                    }

                    val dateText: String = dayText + monthText + (year)
                    // The value returned for dateText with the same ddMMyyyy pattern in and out
                    // becomes endDate. The next lines parse it with that pattern.
                    endDate = Utilities.d(dateText, "ddMMyyyy", "ddMMyyyy")

                    val df: DateFormat = SimpleDateFormat("ddMMyyyy",
                        Locale.ENGLISH)
                    // parse throws ParseException if endDate does not match ddMMyyyy. Its Date
                    // result is what toDate holds.
                    toDate = df.parse(endDate!!)
                    textView!!.text = Utilities.d(endDate,"ddMMyyyy","dd/MM/yyyy")
                }

            }
            else -> {
                with(fragment) {
                    val dayText: String = if (dayOfMonth.toString().length < 2) {
                        "0$dayOfMonth"
                    } else {
                        dayOfMonth.toString()
                    }
                    val monthText: String = if ((month + 1).toString().length < 2) {
                        "0" + (month + 1)
                    } else {
                        (month + 1).toString()
                    }

                    val dateText: String = dayText + monthText + (year)
                    // Same steps as mode 0, but they fill startDate and fromDate.
                    // AccountStatementClickListener checks startDate and reads fromDate.
                    startDate = Utilities.d(dateText, "ddMMyyyy", "ddMMyyyy")

                    val df: DateFormat = SimpleDateFormat("ddMMyyyy",
                        Locale.ENGLISH)
                    fromDate = df.parse(startDate!!)
                    textView!!.text = Utilities.d(startDate,"ddMMyyyy","dd/MM/yyyy")
                    // A new from date invalidates the previously chosen to date
                    endDate = ""
                    // toDateText is the fragment's separate to-date field. The safe call skips it
                    // when it is null, while textView above must be non-null.
                    toDateText?.text = ""
                }
            }
        }
    }


}
