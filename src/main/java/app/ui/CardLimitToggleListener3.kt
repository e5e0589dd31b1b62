/*
 * Keeps one card-limit channel's text field and seek bar in step with its on/off switch, with
 * channelIndex choosing the ATM, POS, ecommerce, MOTO or contactless controls on the fragment.
 * Switching off hands the pair to the fragment's disableLimitInput and may reset the amount to
 * "0", depending on the transaction-type spinner and the card model's enable strings. Switching on
 * hands the pair to enableLimitInput. The ecommerce branch also drives the MOTO switch, and the
 * MOTO branch may raise a Yes/No alert. The fragment's views and a non-null cardModel must already
 * exist when a toggle fires, or the !! calls throw.
 */
package app.ui

import android.widget.CompoundButton
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.FragmentManageCardLimitNew
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities

/**
 * Each instance serves one switch; channelIndex 0 to 3 pick fixed branches, and any other value,
 * negatives included, falls through to the contactless branch.
 */
class CardLimitToggleListener3(
    private val fragment: FragmentManageCardLimitNew,
    private val channelIndex: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        when (channelIndex) {
            0 -> {
                // The enabled state is written from isChecked and read back two lines later, so
                // the disable/enable branch always follows the new switch position.
                fragment.atmWithdrawalEdit.isEnabled = isChecked
                fragment.atmSeekBar.isEnabled = isChecked
                if (!fragment.atmWithdrawalEdit.isEnabled) {
                    fragment.disableLimitInput(fragment.atmWithdrawalEdit, fragment.atmSeekBar)
                    // The spinner label is compared ignoring case; a label that is neither
                    // Domestic nor International leaves the typed amount untouched.
                    if (fragment.txnTypeSpinner.selectedItem.toString().equals("Domestic",ignoreCase = true)) {
                        // The amount becomes "0" only when the domestic enable string is null or
                        // blank; a non-blank string keeps whatever amount was already shown.
                        if (fragment.cardModel!!.domesticEnable.isNullOrBlank()) fragment.atmWithdrawalEdit.setText(
                            "0"
                        )
                    }
                    if (fragment.txnTypeSpinner.selectedItem.toString().equals("International",ignoreCase = true)) {
                        // Same reset as the domestic case, but keyed to the international enable
                        // string, so the spinner decides which of the two strings is consulted.
                        if (fragment.cardModel!!.internationalEnable.isNullOrBlank()) fragment.atmWithdrawalEdit.setText(
                            "0"
                        )
                    }
                } else {
                    fragment.enableLimitInput(fragment.atmWithdrawalEdit, fragment.atmSeekBar)
                }

            }
            1 -> {
                fragment.posLimitEdit.isEnabled = isChecked
                fragment.posSeekBar.isEnabled = isChecked
                if (!fragment.posLimitEdit.isEnabled) {
                    fragment.disableLimitInput(fragment.posLimitEdit, fragment.posSeekBar)
                    if (fragment.txnTypeSpinner.selectedItem.toString().equals("Domestic",ignoreCase = true)) {
                        if (fragment.cardModel!!.domesticEnable.isNullOrBlank()) fragment.posLimitEdit.setText(
                            "0"
                        )
                    }
                    if (fragment.txnTypeSpinner.selectedItem.toString().equals("International",ignoreCase = true)) {
                        if (fragment.cardModel!!.internationalEnable.isNullOrBlank()) fragment.posLimitEdit.setText(
                            "0"
                        )
                    }
                } else {
                    fragment.enableLimitInput(fragment.posLimitEdit, fragment.posSeekBar)
                }


            }
            2 ->{
                fragment.ecomLimitEdit.isEnabled = isChecked
                fragment.ecomSeekBar.isEnabled = isChecked
                if (!fragment.ecomLimitEdit.isEnabled) {
                    fragment.disableLimitInput(fragment.ecomLimitEdit, fragment.ecomSeekBar)
                    // Turning ecommerce off also unchecks and locks the MOTO switch, so MOTO
                    // cannot be left on while ecommerce is off.
                    fragment.switchMoto.isChecked = false
                    fragment.switchMoto.isEnabled = false
                    if (fragment.txnTypeSpinner.selectedItem.toString().equals("Domestic",ignoreCase = true)) {
                        if (fragment.cardModel!!.domesticEnable.isNullOrBlank()) fragment.ecomLimitEdit.setText(
                            "0"
                        )
                    }
                    if (fragment.txnTypeSpinner.selectedItem.toString().equals("International",ignoreCase = true)) {
                        if (fragment.cardModel!!.internationalEnable.isNullOrBlank()) fragment.ecomLimitEdit.setText(
                            "0"
                        )
                    }
                } else {
                    fragment.enableLimitInput(fragment.ecomLimitEdit, fragment.ecomSeekBar)
                    // Turning ecommerce back on only unlocks MOTO; it stays unchecked until the
                    // user switches it on again.
                    fragment.switchMoto.isEnabled = true

                }

            }
            3 -> {
                fragment.motoLimitEdit.isEnabled = isChecked
                fragment.motoSeekBar.isEnabled = isChecked
                // A null internationalEnable, or one shorter than 13 characters, is treated as
                // MOTO not being enabled. The later null-or-blank check in this branch can match
                // either a null or a blank string.
                val internationalEnable = fragment.cardModel!!.internationalEnable
                // The alert is raised only when switching on, and the field and seek bar are
                // enabled regardless of it; a lower-case 'm' followed by '1' at those positions
                // also passes and shows no alert.
                if (isChecked) {
                    // alert unless position 11 is 'M' (any case) and position 12 is '1'
                    if (internationalEnable?.getOrNull(11)?.equals('M', ignoreCase = true) != true ||
                        internationalEnable?.getOrNull(12) != '1' )
                    {
                        Utilities.L(
                            fragment.activity!!, Constants.ErrorDialogTag.GreenPinAlert,
                            fragment.selfFragment!!, fragment.getString(R.string.moto_enable_alert), "Yes", "No"
                        )
                    }
                }
                // Because motoLimitEdit was set from isChecked above, this reset path runs only
                // when MOTO is switched off, after any alert logic has been skipped.
                if (!fragment.motoLimitEdit.isEnabled) {
                    fragment.disableLimitInput(fragment.motoLimitEdit, fragment.motoSeekBar)
                    if (fragment.txnTypeSpinner.selectedItem.toString().equals("Domestic",ignoreCase = true)) {
                        if (fragment.cardModel!!.domesticEnable.isNullOrBlank()) fragment.motoLimitEdit.setText(
                            "0"
                        )
                    }
                    if (fragment.txnTypeSpinner.selectedItem.toString().equals("International",ignoreCase = true)) {
                        if (fragment.cardModel!!.internationalEnable.isNullOrBlank()) fragment.motoLimitEdit.setText(
                            "0"
                        )
                    }
                } else {
                    fragment.enableLimitInput(fragment.motoLimitEdit, fragment.motoSeekBar)
                }
            }
            else ->{

                // Contactless controls follow the same rules as ATM and POS, with no linked switch
                // or alert.
                fragment.contactlessLimitEdit.isEnabled = isChecked
                fragment.contactlessSeekBar.isEnabled = isChecked
                if (!fragment.contactlessLimitEdit.isEnabled) {
                    fragment.disableLimitInput(fragment.contactlessLimitEdit, fragment.contactlessSeekBar)
                    if (fragment.txnTypeSpinner.selectedItem.toString().equals("Domestic",ignoreCase = true)) {
                        if (fragment.cardModel!!.domesticEnable.isNullOrBlank()) fragment.contactlessLimitEdit.setText(
                            "0"
                        )
                    }
                    if (fragment.txnTypeSpinner.selectedItem.toString().equals("International",ignoreCase = true)) {
                        if (fragment.cardModel!!.internationalEnable.isNullOrBlank()) fragment.contactlessLimitEdit.setText(
                            "0"
                        )
                    }
                } else {
                    fragment.enableLimitInput(fragment.contactlessLimitEdit, fragment.contactlessSeekBar)
                }
            }

        }


    }


}
