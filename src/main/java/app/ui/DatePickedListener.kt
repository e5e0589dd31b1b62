/*
 * Turns a date chosen in an Android DatePickerDialog into a zero-padded string and writes it into
 * a field of one of several form fragments, picked by the integer flag given at construction. An
 * instance is registered as the dialog's OnDateSetListener, and onDateSet casts the held fragment
 * to the class tied to that flag. It stores the string in the layout that fragment expects
 * (dd/MM/yyyy, ddMMyyyy or yyyyMMdd) and shows a dd/MM/yyyy form in dateView. Some branches also
 * store an age from Utilities.calculateAge, and the fallback branch turns away ages below 60 with
 * an error dialog.
 */
package app.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.AccountStatementReqFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ECertificateFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.PositivePayRequestFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.APYOptionalNomineeFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.ApplyForSukanyaSamrudhiFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.MahilaSammanYojanaFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMJJBYFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMSBYFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.AplyPPFVASFragment
import com.zaltelin.centralbank.vas.fragments.GreenChannelDepositSubmissionFragment
import com.zaltelin.centralbank.vas.fragments.PpfNomineVASFragment
import com.zaltelin.centralbank.vas.fragments.SCSSNomineeVASFragment
import com.zaltelin.centralbank.vas.fragments.SCSSVASFragment
import com.zaltelin.centralbank.vas.fragments.ScssNotEligibleListener

import java.text.SimpleDateFormat

// flag selects which fragment receives the picked date and in which format it is stored
class DatePickedListener(val fragment: Fragment, val dateView: TextView?, val flag: Int) : DatePickerDialog.OnDateSetListener {
    /**
     * DatePicker reports the month zero-based, so each branch adds 1, and day and month are padded
     * to two digits by checking their string length. Example: dayOfMonth 5 and month 8 give "05"
     * and "09", while dayOfMonth 17 and month 10 give "17" and "11". The flag and the fragment's
     * class must agree, because every branch casts with as and throws ClassCastException on a
     * mismatch.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        // Flags 0 to 12 each map to one fragment class; any other value, negative ones included,
        // falls to the else branch and is treated as SCSSVASFragment.
        when(flag){
            0 -> {
                (fragment as FundTransferFragment).scheduleDate = "${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}/${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}/$year"
                // The stored value is already dd/MM/yyyy, so it is shown unchanged; dateView must
                // be non-null for this flag or !! throws NullPointerException.
                dateView!!.text = fragment.scheduleDate
            }
            1 -> {
                (fragment as AccountStatementReqFragment).frequencyCode = "${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}/${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}/$year"
                // The parse result is discarded; SimpleDateFormat.parse throws ParseException when
                // the text does not fit the pattern, so on a failure dateView is never updated.
                SimpleDateFormat("dd/MM/yyyy").parse(fragment.frequencyCode!!)
                dateView!!.text = fragment.frequencyCode
            }
            2 ->{
                (fragment as ECertificateFragment).panCard = "${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}/${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}/$year"
                SimpleDateFormat("dd/MM/yyyy").parse(fragment.panCard!!)
                dateView!!.text = Utilities.convertDateFormat(fragment.panCard, "yyyyMMdd", "dd/MM/yyyy")
            }
            3 -> {
                (fragment as PositivePayRequestFragment).chqDate = "${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}$year"
                SimpleDateFormat("ddMMyyyy").parse(fragment.chqDate!!)
                dateView!!.text = Utilities.convertDateFormat(fragment.chqDate, "ddMMyyyy", "dd/MM/yyyy")
            }
            4 -> {
                (fragment as APYOptionalNomineeFragment).pendingNumber = "${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}$year"
                SimpleDateFormat("ddMMyyyy").parse(fragment.pendingNumber!!)
                dateView!!.text = Utilities.convertDateFormat(fragment.pendingNumber, "ddMMyyyy", "dd/MM/yyyy")
            }
            5 -> {
                (fragment as ApplyForSukanyaSamrudhiFragment).daughterDob = "$year${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}"
                SimpleDateFormat("yyyyMMdd").parse(fragment.daughterDob!!)
                dateView!!.text = Utilities.convertDateFormat(fragment.daughterDob, "yyyyMMdd", "dd/MM/yyyy")
            }
            6 -> {
                (fragment as MahilaSammanYojanaFragment).pendingText = "${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}/${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}/$year"
                SimpleDateFormat("dd/MM/yyyy").parse(fragment.pendingText!!)
                // calculateAge gets the same dd/MM/yyyy pattern used to build pendingText, and it
                // runs after the parse check, so a string that fails to parse never reaches it;
                // the age lands in nomineePercentage.
                fragment.nomineePercentage = Utilities.calculateAge(fragment.pendingText, "dd/MM/yyyy")
                dateView!!.text = fragment.pendingText
            }
            7 -> {
                (fragment as PMJJBYFragment).placeholderText = "$year${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}"
                SimpleDateFormat("yyyyMMdd").parse(fragment.placeholderText!!)
                dateView!!.text = Utilities.convertDateFormat(fragment.placeholderText, "yyyyMMdd", "dd/MM/yyyy")
            }
            8 -> {
                (fragment as PMSBYFragment).fallbackText = "${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}$year"
                SimpleDateFormat("ddMMyyyy").parse(fragment.fallbackText!!)
                dateView!!.text = Utilities.convertDateFormat(fragment.fallbackText, "ddMMyyyy", "dd/MM/yyyy")
            }
            9 -> {
                (fragment as AplyPPFVASFragment).pendingAddress = "${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}$year"
                SimpleDateFormat("ddMMyyyy").parse(fragment.pendingAddress!!)
                dateView!!.text = Utilities.convertDateFormat(fragment.pendingAddress, "ddMMyyyy", "dd/MM/yyyy")
            }
            10 -> {
                (fragment as GreenChannelDepositSubmissionFragment).depositDate = "${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}$year"
                SimpleDateFormat("ddMMyyyy").parse(fragment.depositDate!!)
                dateView!!.text = Utilities.convertDateFormat(fragment.depositDate, "ddMMyyyy", "dd/MM/yyyy")
            }
            11 -> {
                (fragment as PpfNomineVASFragment).sessionText = "${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}/${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}/$year"
                SimpleDateFormat("dd/MM/yyyy").parse(fragment.sessionText!!)
                // As in case 6, the age from the stored dd/MM/yyyy string is written to
                // selectedPosition before the text is shown.
                fragment.selectedPosition = Utilities.calculateAge(fragment.sessionText, "dd/MM/yyyy")
                dateView!!.text = fragment.sessionText
            }
            12 -> {
                (fragment as SCSSNomineeVASFragment).responseTag = "${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}$year"
                SimpleDateFormat("ddMMyyyy").parse(fragment.responseTag!!)
                // selectedTitleIndex receives the age derived from the ddMMyyyy value, so this pattern
                // must match the one used to build responseTag.
                fragment.selectedTitleIndex = Utilities.calculateAge(fragment.responseTag, "ddMMyyyy")
                dateView!!.text = Utilities.convertDateFormat(fragment.responseTag, "ddMMyyyy", "dd/MM/yyyy")
            }
            else ->{
                (fragment as SCSSVASFragment).title = "${if(dayOfMonth.toString().length < 2) "0$dayOfMonth" else dayOfMonth.toString()}${if((month + 1).toString().length < 2) "0${month + 1}" else month + 1}$year"
                // Here the age is computed before any parse check, so calculateAge receives the
                // raw ddMMyyyy string just built.
                val age =  Utilities.calculateAge(fragment.title, "ddMMyyyy")
                // applicants younger than 60 are rejected and the picked date is cleared
                if(age >= 60){
                    SimpleDateFormat("ddMMyyyy").parse(fragment.title!!)
                    // dateView is dereferenced only on this accepted path; the rejected path
                    // leaves its earlier text as it was.
                    dateView!!.text = Utilities.convertDateFormat(fragment.title, "ddMMyyyy", "dd/MM/yyyy")
                }else{
                    fragment.title = ""
                    // fragment.context!! throws if the fragment is no longer attached; the
                    // dialog's listener is built around the same fragment, and the message text
                    // comes from a string resource.
                    Utilities.showErrorDialog(fragment.context!!, ScssNotEligibleListener(fragment), fragment.resources.getString(R.string.str_you_are_not_eligible_for_scss_account), Constants.ErrorDialogTag.NetworkError, "OK", "")

                }
            }
        }
    }
}
