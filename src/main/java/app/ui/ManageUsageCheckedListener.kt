/*
 * Turns a switch's checked state into "Y" or "N" on one of eight card usage fields of
 * ManageUsageFragment. Actions 0 to 3 set the domestic ATM, POS, e-commerce and contactless flags.
 * Actions 4 to 6 set the international ATM, POS and e-commerce flags, and any other value sets the
 * international contactless flag. The listener only writes these fields; any later use of them is
 * up to the fragment.
 */
package app.ui

import android.widget.CompoundButton
import com.zaltelin.centralbank.cardservices.fragment.ManageUsageFragment

// action selects which card usage flag is set to "Y" or "N"
class ManageUsageCheckedListener(
    val fragment: ManageUsageFragment,
    val action: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Each call overwrites one field, the one picked by action, and leaves the other seven as they
     * were. For example, action 2 with isChecked false sets domesticEcomValue to "N".
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (action) {
            0 -> {
                if (isChecked) {
                    fragment.domesticAtmValue = "Y"
                } else {
                    fragment.domesticAtmValue = "N"
                }
            }
            1 -> {
                if (isChecked) {
                    fragment.domesticPosValue = "Y"
                } else {
                    fragment.domesticPosValue = "N"
                }
            }
            2 -> {
                if (isChecked) {
                    fragment.domesticEcomValue = "Y"
                } else {
                    fragment.domesticEcomValue = "N"
                }
            }
            3 -> {
                if (isChecked) {
                    fragment.domesticContactlessValue = "Y"
                } else {
                    fragment.domesticContactlessValue = "N"
                }
            }
            4 -> {
                if (isChecked) {
                    fragment.internationalAtmValue = "Y"
                } else {
                    fragment.internationalAtmValue = "N"
                }
            }
            5 -> {
                if (isChecked) {
                    fragment.internationalPosValue = "Y"
                } else {
                    fragment.internationalPosValue = "N"
                }
            }
            6 -> {
                if (isChecked) {
                    fragment.internationalEcomValue = "Y"
                } else {
                    fragment.internationalEcomValue = "N"
                }
            }
            else -> {
                // Action 7 and any value out of range, such as -1 or 8, end up here.
                if (isChecked) {
                    fragment.internationalContactlessValue = "Y"
                } else {
                    fragment.internationalContactlessValue = "N"
                }
            }
        }
    }
}
