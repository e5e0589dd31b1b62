/*
 * Reacts to radio button changes on several screens, with mode choosing which fragment type the
 * stored fragment is cast to and which group is being handled. Each branch writes state into that
 * fragment: the card branch field, payment codes on a transfer model, a GSTIN primary choice,
 * statement start and end dates, or a one-time jump to a nominee screen. The cast throws
 * ClassCastException if mode does not match the fragment that was passed in. Mode values outside 0
 * to 4 fall through to the term deposit branch.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.fragment.AccountStatementFragment
import com.zaltelin.centralbank.cardservices.fragment.ApplyNewDebitCardFragment
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.Apply15GHFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.GSTINFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.OpenTermDepoFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.OpenTermDepositNomineeFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class RadioCheckedListener(val fragment: Fragment, val mode: Int) :
    RadioGroup.OnCheckedChangeListener {


    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (mode) {
            // debit card issuance address: account branch or a new one
            1 -> {
                (fragment as ApplyNewDebitCardFragment).apply {
                    binding!!.apply {
                        // Current address copies the selected account's branch into a locked
                        // field; selectedAccount must already be set, or this throws.
                        if (checkedId == rbCurrentAdrress.id) {
                            etNewDebitCardBranch.setText(selectedAccount!!.branch)
                            etNewDebitCardBranch.isEnabled = false
                            etNewDebitCardBranch.background =
                                resources.getDrawable(R.drawable.editext_background_rounded_border_disabled)
                            etNewDebitCardBranch.setPadding(10, 10, 10, 10)
                        } else if (checkedId == rbNewAdrress.id) {
                            // New address empties the field and unlocks it for typing.
                            etNewDebitCardBranch.setText("")
                            etNewDebitCardBranch.isEnabled = true
                            etNewDebitCardBranch.background =
                                resources.getDrawable(R.drawable.editext_background_rounded_border)
                            etNewDebitCardBranch.setPadding(10, 10, 10, 10)
                        } else {
                            // Any other id only prints a message to standard output and leaves the
                            // form unchanged.
                            println(getString(R.string.something_went_wrong))
                        }
                    }
                }
            }

            // fund transfer payment mode
            2 ->{
                (fragment as FundTransferFragment).apply {
                    when (checkedId) {
                        R.id.rb_imps_other -> {
                            // Each change of payment mode unchecks the terms box, so it has to be
                            // ticked again after every switch.
                            termsCheckBox!!.isChecked = false
                            // All three model fields get the same code: P2A for the IMPS option
                            // and NEFT for the NEFT option; any other id leaves the model
                            // unchanged.
                            fundTransferModel!!.paymentMode = "P2A"
                            fundTransferModel!!.txnType = "P2A"
                            fundTransferModel!!.paymentType = "P2A"
                        }
                        R.id.rb_neft_other -> {
                            termsCheckBox!!.isChecked = false
                            fundTransferModel!!.paymentMode = "NEFT"
                            fundTransferModel!!.txnType = "NEFT"
                            fundTransferModel!!.paymentType = "NEFT"
                        }
                    }
                }
            }

            // form 15G / 15H type
            3 -> {
                (fragment as Apply15GHFragment).apply {
                    binding!!.apply {
                        when (checkedId) {
                            rbIncTaxYes.id -> {
                            }
                            rbIncTaxNo.id -> {
                            }
                            else -> {
                                println(getString(R.string.something_went_wrong))
                            }
                        }
                    }


                }
            }
            // GSTIN primary option
            4 -> {
                (fragment as GSTINFragment).apply {
                    binding!!.apply {
                        // primaryOption is stored as the string Yes or No; an id that matches
                        // neither button keeps the earlier value.
                        if (checkedId==rbPrimaryYes.id){
                            primaryOption = "Yes"
                        }else if (checkedId==rbPrimaryNo.id){
                            primaryOption = "No"
                        }
                    }

                }
            }


            // account statement period
            0 -> {
                (fragment as AccountStatementFragment).apply {
                    // Preset periods end today and start on the same day of the month N months
                    // earlier, both as ddMMyyyy. Example: on 15 March 2024 the three-month option
                    // gives startDate 15122023 and endDate 15032024. Calendar clamps the day when
                    // needed, so 31 May minus one month gives 30 April.
                    if (checkedId == R.id.rb_last_month) {
                        customDateLayout?.visibility = View.GONE
                        val dateFormat: DateFormat = SimpleDateFormat("ddMMyyyy")
                        endDate = dateFormat.format(Date())
                        val cal: Calendar = Calendar.getInstance()
                        cal.add(Calendar.MONTH, -1)
                        startDate = dateFormat.format(cal.time)

                    } else if (checkedId == R.id.rb_last_three_month) {
                        customDateLayout?.visibility = View.GONE
                        // The custom date labels are cleared so they do not show values from an
                        // earlier custom range alongside the preset.
                        toDateText?.text = ""
                        fromDateText?.text = ""
                        val dateFormat: DateFormat = SimpleDateFormat("ddMMyyyy")
                        endDate = dateFormat.format(Date())
                        val cal: Calendar = Calendar.getInstance()
                        cal.add(Calendar.MONTH, -3)
                        startDate = dateFormat.format(cal.time)
                    } else if (checkedId == R.id.rb_last_six_month) {
                        customDateLayout?.visibility = View.GONE
                        toDateText?.text = ""
                        fromDateText?.text = ""
                        val dateFormat: DateFormat = SimpleDateFormat("ddMMyyyy")
                        endDate = dateFormat.format(Date())
                        val cal: Calendar = Calendar.getInstance()
                        cal.add(Calendar.MONTH, -6)
                        startDate = dateFormat.format(cal.time)
                    } else if (checkedId == R.id.rb_last_one_yr) {
                        customDateLayout?.visibility = View.GONE
                        toDateText?.text = ""
                        fromDateText?.text = ""
                        val dateFormat: DateFormat = SimpleDateFormat("ddMMyyyy")
                        endDate = dateFormat.format(Date())
                        val cal: Calendar = Calendar.getInstance()
                        cal.add(Calendar.MONTH, -12)
                        startDate = dateFormat.format(cal.time)
                    } else if (checkedId == R.id.rb_cust_date) {
                        // Custom range shows the custom date layout and clears both dates, so new
                        // dates have to be chosen before they hold a value again.
                        customDateLayout?.visibility = View.VISIBLE
                        toDateText?.text = ""
                        fromDateText?.text = ""
                        startDate = ""
                        endDate = ""

                    }
                }
            }

            // open term deposit: nominee yes / no
            else -> {
                (fragment as OpenTermDepoFragment).apply {
                    binding!!.apply {
                        // Only the first Yes opens the nominee screen, because nomineeScreenOpened
                        // is set before navigating and nothing here clears it.
                        if (checkedId==rbAddNomineeYes.id){
                            if (!nomineeScreenOpened){
                                val bundle = Bundle()
                                // The current nomineeDetails is passed to the new screen under the
                                // key model.
                                bundle.putParcelable("model", nomineeDetails)
                                nomineeScreenOpened = true
                                MyFragmentManager.replaceFragmentWithBackStack(
                                    activity!!.supportFragmentManager,
                                    OpenTermDepositNomineeFragment(),
                                    R.id.container, bundle
                                )
                            }
                        }else if (checkedId==noNomineeRadio.id){

                        }
                    }
                }
            }
        }
    }
}
