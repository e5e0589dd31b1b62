/*
 * Copies a compound button's checked state into one of the fragment's two banking-enabled
 * properties, chosen by the kind fixed at construction, so one listener class can serve both
 * switches.
 */
package app.ui

import android.widget.CompoundButton
import com.zaltelin.centralbank.hamburgernavigation.fragments.DigitalChannelEnableDisableFragment

// Checked-change listener for the digital channel enable/disable screen.
// kind 0 = update enableInternet flag, other kinds = update enableMobile flag.
class DigitalChannelCheckedListener(
    val fragment: DigitalChannelEnableDisableFragment,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // Any kind other than 0, including negative values, falls through to the mobile banking
        // property.
        when (kind) {
            0 -> {
                val captured = DigitalChannelEnableDisableFragment.DEFAULT_VALUE
                fragment.internetBankingEnabled = isChecked
            }
            else -> {
                val captured = DigitalChannelEnableDisableFragment.DEFAULT_VALUE
                fragment.mobileBankingEnabled = isChecked
            }
        }
    }
}
