/*
 * Handles clicks on the passbook search screen. The action fixed at construction picks between
 * launching the search and updating filter state kept on the fragment. Radio actions set the
 * matching buttons and write transactionType or period. The launch action copies those two values,
 * the three text boxes and accountNumber into an Intent for VASActivity. Filter clicks must
 * therefore happen before the launch click, and an untouched filter travels as whatever the
 * fragment already holds.
 */
package app.ui

import android.content.Intent
import android.view.View

import com.zaltelin.centralbank.vas.VASActivity
import com.zaltelin.centralbank.vas.mpassbook.fragment.MPassbookSearchFragment

import unnamed.UiHelpers

class PassbookSearchClickListener(val fragment: MPassbookSearchFragment, val action:Int ) : View.OnClickListener {
    companion object{
        const val gotoPassbook=0
        const val lastMonth=4
        const val lastTwoMonth=5
        const val lastThreeMonth=6
        const val customMonth=7
        const val both=1
        const val debit=2
        const val credit=3
    }
    override fun onClick(v: View?) {
        when(action){
            gotoPassbook->{
                // The fields are filled crosswise to their names, but each extra still carries its
                // matching box. Remarks comes from remarksEditText, FromAmt from
                // fromAmountEditText and ToAmt from uptoAmountEditText. Only the two amount boxes
                // go through getTrimmedTextOrThrow.
                fragment.fromAmount=UiHelpers.getText(fragment.remarksEditText)
                fragment.uptoAmount=UiHelpers.getTrimmedTextOrThrow(fragment.fromAmountEditText)
                fragment.remarks=UiHelpers.getTrimmedTextOrThrow(fragment.uptoAmountEditText)
                val intent=Intent(fragment.context, VASActivity::class.java)
                intent.putExtra("Remarks",fragment.fromAmount)
                intent.putExtra("FromAmt",fragment.uptoAmount)
                intent.putExtra("ToAmt",fragment.remarks)
                intent.putExtra("TxnType",fragment.transactionType)
                intent.putExtra("PeriodType",fragment.period)
                // flowIdentifier tells VASActivity which screen started it.
                intent.putExtra("flowIdentifier","MPassbookSearchFragment")
                intent.putExtra("Account Number",fragment.accountNumber)
                fragment.startActivity(intent)
                // The search activity is finished only after the passbook activity has been
                // started; a null activity makes the !! throw.
                fragment.activity!!.finish()
            }
            both->{
                fragment.transactionTypeGroup!!.clearCheck()
                fragment.bothRadioButton!!.isChecked=true
                // Transaction type values sent are "Both", "DR" or "CR". Each branch clears the
                // group first so that only the chosen button remains checked.
                fragment.transactionType="Both"
            }
            debit->{
                fragment.transactionTypeGroup!!.clearCheck()
                fragment.debitRadioButton!!.isChecked=true
                fragment.transactionType="DR"
            }
            credit->{
                fragment.transactionTypeGroup!!.clearCheck()
                fragment.creditRadioButton!!.isChecked=true
                fragment.transactionType="CR"
            }
            lastMonth->{
                // Besides clearCheck, the month branches also uncheck the other period buttons by
                // hand. Buttons reached with ?. are skipped when null, while those reached with !!
                // throw. The custom branch relies on clearCheck alone.
                fragment.standInstDurationGroup!!.clearCheck()
                fragment.lastMonthRadioButton!!.isChecked=true
                fragment.lastTwoMonthsRadioButton?.isChecked = false
                fragment.lastThreeMonthsRadioButton?.isChecked = false
                fragment.allRadioButton?.isChecked = false
                fragment.period="1"
            }
            lastTwoMonth->{
                fragment.standInstDurationGroup!!.clearCheck()
                fragment.lastMonthRadioButton!!.isChecked=false
                fragment.lastTwoMonthsRadioButton!!.isChecked=true
                fragment.lastThreeMonthsRadioButton?.isChecked = false
                fragment.allRadioButton?.isChecked = false
                fragment.period="2"
            }
            lastThreeMonth->{
                fragment.standInstDurationGroup!!.clearCheck()
                fragment.lastMonthRadioButton!!.isChecked=false
                fragment.lastTwoMonthsRadioButton!!.isChecked=false
                fragment.lastThreeMonthsRadioButton!!.isChecked = true
                fragment.allRadioButton?.isChecked = false
                fragment.period="3"
            }
            customMonth->{
                fragment.standInstDurationGroup!!.clearCheck()
                fragment.customRadioButton!!.isChecked=true
                fragment.period="Custom"
            }
            // every other action selects the whole year
            else->{
                // Any action outside 0 to 7 lands here. Every button in this branch is
                // dereferenced with !!, so any missing one throws.
                fragment.standInstDurationGroup!!.clearCheck()
                fragment.allRadioButton!!.isChecked=true
                fragment.lastMonthRadioButton!!.isChecked=false
                fragment.lastTwoMonthsRadioButton!!.isChecked=false
                fragment.lastThreeMonthsRadioButton!!.isChecked = false
                fragment.period="12"
            }
        }
    }
}
