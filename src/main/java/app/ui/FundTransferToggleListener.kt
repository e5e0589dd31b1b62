/*
 * Reacts to a switch on a FundTransferFragment, and the mode chosen at construction decides which
 * pair of views it drives. Mode 0 ties the beneficiary switch to accountLabel, and any other mode
 * ties the confirm switch to neftRemarksText. Checking the switch applies the normal style, sets
 * the label "On" and makes the target view clickable. Unchecking applies the grey style, sets
 * "Off" and turns clicks off.
 */
package app.ui

import android.widget.CompoundButton
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment

class FundTransferToggleListener(
    val fragment: FundTransferFragment,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                if (isChecked) {
                    // The text style is applied through the fragment's activity, so the fragment
                    // must be attached. A detached fragment makes activity!! throw, as does a null
                    // view reference.
                    fragment.accountLabel!!.setTextAppearance(fragment.activity!!, R.style.TextViewForDatePicker)
                    fragment.beneficiaryCheckSwitch!!.text = "On"
                    fragment.accountLabel!!.isClickable = true
                } else {
                    fragment.accountLabel!!.setTextAppearance(fragment.activity!!, R.style.TextViewForDatePickerGrey)
                    fragment.beneficiaryCheckSwitch!!.text = "Off"
                    fragment.accountLabel!!.isClickable = false
                }
            }
            else -> {
                if (isChecked) {
                    fragment.neftRemarksText!!.setTextAppearance(fragment.activity!!, R.style.TextViewForDatePicker)
                    fragment.confirmSwitch!!.text = "On"
                    fragment.neftRemarksText!!.isClickable = true
                } else {
                    fragment.neftRemarksText!!.setTextAppearance(fragment.activity!!, R.style.TextViewForDatePickerGrey)
                    fragment.confirmSwitch!!.text = "Off"
                    fragment.neftRemarksText!!.isClickable = false
                }
            }
        }
    }
}
