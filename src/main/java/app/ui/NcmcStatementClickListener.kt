/*
 * Handles clicks on NcmcTransactionStatementFragment. Mode 0 opens the start-date picker, mode 1
 * the end-date picker, mode 2 validates the chosen range and calls fetchAccountSummary, and any
 * other mode calls Utilities.L with DownloadPdfPopUpCallback. Picker results go to
 * NcmcDateSetListener, in its mode 1 for the start date and mode 0 for the end date. Modes 1 and 2
 * read the fragment's startDate, endDate, startDateValue and endDateValue. For mode 2 and above,
 * an empty card account number stops the click before any date check.
 */
package app.ui

import android.app.DatePickerDialog
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.DownloadPdfPopUpCallback
import com.zaltelin.centralbank.cardservices.fragment.NcmcTransactionStatementFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities
import java.util.Calendar

/**
 * Mode 0 is the start picker, 1 the end picker, 2 fetches the summary, and any other value goes to
 * the download branch.
 */
class NcmcStatementClickListener(val fragment: NcmcTransactionStatementFragment, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {

            0 -> {
                with(fragment) {
                    val year: Int
                    val month: Int
                    val day: Int
                    // The picker starts on today's date. The bounds set after show() restrict
                    // which days can be chosen.
                    val c = Calendar.getInstance()
                    year = c.get(Calendar.YEAR)
                    month = c.get(Calendar.MONTH)
                    day = c.get(Calendar.DAY_OF_MONTH)

                    val dialog = DatePickerDialog(
                        activity!!,
                        NcmcDateSetListener(this, binding.tvStartDatePicker, 1),
                        year,
                        month,
                        day
                    )

                    dialog.show()
                    // Selectable range: from one year before yesterday up to yesterday
                    var minCal = Calendar.getInstance()
                    // The same Calendar is reused, so the order matters. The max is set to
                    // yesterday first, and the min is then one year before yesterday, not one year
                    // before today.
                    minCal.add(Calendar.DAY_OF_YEAR, -1)
                    dialog.datePicker.maxDate = minCal.timeInMillis
                    minCal.add(Calendar.YEAR, -1)
                    dialog.datePicker.minDate = minCal.timeInMillis
                }
            }
            1 -> {
                with(fragment) {
                    // Without a start date, no picker opens and the bbps_lbl_from_date text is
                    // passed to Utilities.S.
                    if (startDate.isNullOrEmpty()) {
                        Utilities.S(view, activity, getString(R.string.bbps_lbl_from_date))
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
                            NcmcDateSetListener(this, binding.tvEndDatePicker, 0),
                            year,
                            month,
                            day
                        )

                        dialog.show()

                        // The end date may equal the start date, because the min is startDateValue
                        // itself with no day added. The max is the current moment, so today is
                        // selectable, unlike in the start picker.
                        var minCal = Calendar.getInstance()
                        minCal.time = startDateValue
                        dialog.datePicker.minDate = minCal.timeInMillis
                        minCal = Calendar.getInstance()
                        dialog.datePicker.maxDate = minCal.timeInMillis
                    }
                }
            }

            2 -> {
                with(fragment) {
                    // cardModel must be set because of the !!. An empty or null account number
                    // means the str_cannot_generate_statement_msg text is passed to Utilities.V
                    // and no date checks run.
                    if (cardModel!!.accountNumber.isNullOrEmpty()) {
                        Utilities.V(requireContext(), getString(R.string.str_cannot_generate_statement_msg),)
                    } else {
                        // The start date is checked before the end date, so when both are missing
                        // only the from-date text is shown.
                        if (startDate.isNullOrEmpty()) {
                            Utilities.S(
                                view,
                                activity,
                                getString(R.string.bbps_lbl_from_date)
                            )
                        } else if (endDate.isNullOrEmpty()) {
                            Utilities.S(view, activity, getString(R.string.bbps_lbl_to_date))
                        } else {
                            // Equal from and to dates are accepted; only a from date after the
                            // to date takes the rejection branch.
                            if (!startDateValue!!.after(endDateValue)) {
                                // Runs only after the account number, both date strings and the
                                // date order have all passed their checks.
                                fetchAccountSummary()
                            } else {
                                Utilities.S(
                                    view,
                                    activity,
                                    resources.getString(R.string.start_date_cannot_be_greater_than_end_date)
                                )
                            }
                        }
                    }
                }
            }

                else-> {
                    // Unlike mode 2, this branch checks only the account number and not the dates.
                    // It passes the fragment wrapped in DownloadPdfPopUpCallback, together with
                    // the statement, download and send-to-mail strings, to Utilities.L.
                    with(fragment) {
                        if (cardModel!!.accountNumber.isNullOrEmpty()) {
                            Utilities.V(requireContext(), getString(R.string.str_cannot_generate_statement_msg))
                        } else {
                            Utilities.L(
                                requireActivity(),
                                Constants.ErrorDialogTag.CommonError,
                                DownloadPdfPopUpCallback(this),
                                resources.getString(R.string.str_statement),
                                resources.getString(R.string.str_download),
                                resources.getString(R.string.str_send_to_mail)
                            )
                        }
                    }
                }
            }

            }

    }
