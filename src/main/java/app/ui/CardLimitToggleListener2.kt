/*
 * Listens to one on/off switch and copies its state into one flag field of the given
 * ManageCardLimitsFragment. It stores "Y" when the switch is checked and "N" when it is not. The
 * type number, fixed at construction, picks which field is written, so each switch gets its own
 * instance.
 */
package app.ui

import android.widget.CompoundButton
import com.zaltelin.centralbank.cardservices.fragment.ManageCardLimitsFragment

class CardLimitToggleListener2(
    private val fragment: ManageCardLimitsFragment,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        // Types 0 to 6 each pick one named field. Every other value, negatives included, falls to
        // intlContactlessEnabled. For example, type 5 with the switch checked sets intlPosEnabled
        // to "Y".
        when (type) {
            0 -> {
                if (isChecked) fragment.domAtmEnabled = "Y" else fragment.domAtmEnabled = "N"
            }
            1 -> {
                if (isChecked) fragment.domPosEnabled = "Y" else fragment.domPosEnabled = "N"
            }
            2 -> {
                if (isChecked) fragment.domEcomEnabled = "Y" else fragment.domEcomEnabled = "N"
            }
            3 -> {
                if (isChecked) fragment.domContactlessEnabled = "Y" else fragment.domContactlessEnabled = "N"
            }
            4 -> {
                if (isChecked) fragment.intlAtmEnabled = "Y" else fragment.intlAtmEnabled = "N"
            }
            5 -> {
                if (isChecked) fragment.intlPosEnabled = "Y" else fragment.intlPosEnabled = "N"
            }
            6 -> {
                if (isChecked) fragment.intlEcomEnabled = "Y" else fragment.intlEcomEnabled = "N"
            }
            else -> {
                if (isChecked) fragment.intlContactlessEnabled = "Y" else fragment.intlContactlessEnabled = "N"
            }
        }
    }
}
