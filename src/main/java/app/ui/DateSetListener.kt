package app.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.AddLockerNominationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.OpenTermDepositNomineeFragment
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.AddNomineeFragment
import com.zaltelin.centralbank.vas.fragments.ApplyProductFragment
import com.zaltelin.centralbank.vas.fragments.EditNomineeDetailFragment
import com.zaltelin.centralbank.vas.fragments.NominationVASFragment
import java.util.Locale

/**
 * The nominee date-of-birth pickers (and the product application's date): flag names the screen.
 * The date is kept and shown as dd/MM/yyyy (the product application keeps ddMMyyyy); where the
 * screen keeps the nominee's age, it is worked out from the date.
 */
class DateSetListener(val fragment: Fragment, val flag: Int) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date = String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year)
        when (flag) {
            0 -> (fragment as AddLockerNominationFragment).apply {
                nomineeDob = date
                nomineeAge = Utilities.getAgeInYears(date, "dd/MM/yyyy")
                binding!!.tvNomineeDob.setText(date)
            }
            1 -> (fragment as OpenTermDepositNomineeFragment).apply {
                nomineeDObText = date
                nomineeAge = Utilities.getAgeInYears(date, "dd/MM/yyyy")
                viewBinding.tvNomineeDob.text = date
            }
            2 -> (fragment as AddNomineeFragment).binding!!.tvNomineeDob.setText(date)
            3 -> (fragment as ApplyProductFragment).apply {
                selectedDate = String.format(Locale.US, "%02d%02d%04d", dayOfMonth, month + 1, year)
                binding!!.tvDob.setText(date)
            }
            4 -> (fragment as EditNomineeDetailFragment).apply {
                nomineeDob = date
                binding!!.tvNomineeDob.setText(date)
            }
            5 -> (fragment as NominationVASFragment).apply {
                nomineeDob = date
                nomineeAge = Utilities.getAgeInYears(date, "dd/MM/yyyy")
                binding.tvNomineeDob.text = date
                binding.edtNomineeAge.setText(nomineeAge.toString())
            }
        }
    }
}
