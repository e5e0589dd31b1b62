/*
 * Opens date pickers for the from and to dates of an account statement, each with its own range of
 * selectable days. Mode 0 opens the from-date picker and hands its result to
 * AccountStatementDateListener in mode 1, which fills fromDateText. Any other mode opens the
 * to-date picker, whose result goes to the listener's mode 0 and fills toDateText. The to-date
 * picker only opens once a from date exists, because its bounds are computed from the fragment's
 * fromDate, which the from-date listener sets.
 */
package app.ui

import android.app.DatePickerDialog
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.fragment.AccountStatementFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities
import java.util.Calendar

/**
 * Mode 0 picks the from date; every other value picks the to date.
 */
class AccountStatementClickListener(val fragment: AccountStatementFragment, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {

            0 -> {
                with(fragment) {
                    val year: Int
                    val month: Int
                    val day: Int
                    // The picker starts on today's date. The min and max bounds set after show()
                    // then limit which days can actually be chosen.
                    val c = Calendar.getInstance()
                    year = c.get(Calendar.YEAR)
                    month = c.get(Calendar.MONTH)
                    day = c.get(Calendar.DAY_OF_MONTH)

                    val dialog = DatePickerDialog(
                        activity!!,
                        AccountStatementDateListener(this, fromDateText, 1),
                        year,
                        month,
                        day
                    )

                    dialog.show()
                    // From date may go back at most three years and up to yesterday
                    var minCal = Calendar.getInstance()
                    minCal.add(Calendar.YEAR, -3)
                    dialog.datePicker.minDate = minCal.timeInMillis

                    // A fresh Calendar is needed here: reusing the three-years-back one would put
                    // yesterday three years in the past. For example, if today is the 1st, the max
                    // becomes the last day of the previous month.
                    minCal = Calendar.getInstance()
                    minCal.add(Calendar.DAY_OF_YEAR, -1)
                    dialog.datePicker.maxDate = minCal.timeInMillis
                }
            }
            else -> {
                with(fragment) {
                    // startDate is the ddMMyyyy string the from-date listener stores. While it is
                    // null or empty, no picker opens and the select_from_date text is passed to
                    // Utilities.M instead.
                    if (startDate.isNullOrEmpty()) {
                        Utilities.M(
                            context!!,
                            selfRef!!,
                            getString(
                                R.string.select_from_date
                            ),
                            Constants.ErrorDialogTag.CommonError,
                            "Ok",
                            ""
                        )
                    } else {
                        val year: Int
                        val month: Int
                        val day: Int
                        val c = Calendar.getInstance()
                        year = c.get(Calendar.YEAR)
                        month = c.get(Calendar.MONTH)
                        day = c.get(Calendar.DAY_OF_MONTH)

                        val dialog = DatePickerDialog(
                            activity!!,
                            AccountStatementDateListener(this, toDateText, 0),
                            year,
                            month,
                            day
                        )

                        dialog.show()

                        // To date lies after the from date, at most six months later and not in the future
                        var minCal = Calendar.getInstance()
                        // fromDate is the parsed Date stored with startDate, and !! relies on it
                        // being set whenever startDate is non-empty. With a from date on the 10th,
                        // the earliest selectable to date is the 11th.
                        minCal.time = fromDate!!
                        minCal.add(Calendar.DATE, 1)
                        dialog.datePicker.minDate = minCal.timeInMillis
                        minCal = Calendar.getInstance()
                        minCal.time = fromDate!!
                        // Calendar.MONTH addition clamps to the end of the target month. For
                        // example, the 31st moved six months onto a 30-day month lands on the
                        // 30th.
                        minCal.add(Calendar.MONTH, 6)
                        // If six months after the from date is still ahead of now, the cap is the
                        // current moment, so today is selectable here, unlike in the from-date
                        // picker. Otherwise the six-month point is the cap.
                        if (minCal.after(Calendar.getInstance())) {
                            dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                        } else {
                            dialog.datePicker.maxDate = minCal.timeInMillis
                        }
                    }
                }
            }
        }
    }
}
